/*
 * Shows a quote header for one instrument (name, last price, change and change percent) above a
 * one-day time-sharing chart, and opens the instrument's detail screen when the chart is tapped.
 * The two full constructors inflate the layout, then initObject creates a ChartDateCalculateUtil
 * that reports back through pushCall, and initView binds the views. setStockData stores the
 * instrument and calls initDate, which looks it up on the server, fills the header from the first
 * result and only then configures and starts the chart util. Later pushes for the same market and
 * code redraw the header from the live price. onStop, onResume, onRelease and clearData pass
 * lifecycle changes to the util and chart.
 */
package com.jalvirex.android.quotation.trade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.agent.OptionalAgent;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 交易行情头部View
 */
public class TimeSharingPlanView extends LinearLayout implements ChartDateCalculateUtil.PushCallBack {
    /**
     * The setter stores an instance as given; only the one created in initObject is registered
     * with this view through setPushCallBack.
     */
    private ChartDateCalculateUtil dateRequestUtil;

    private String market = "";
    private String code = "";
    private String name = "";
    /**
     * -999 means no instrument; clearData restores it, and initDate overwrites it with the type
     * the server returns.
     */
    private int type = -999;
    /**
     * Set only from the server result in initDate; pushCall measures change against it, and while
     * it is 0 the change and ratio stay 0.
     */
    private double yesterdayClose;
    /**
     * The three colours are parsed once from QuotationConfigUtils strings when the view is built,
     * so later changes to those strings do not reach this view.
     */
    private int normColor;
    private int upColor;
    private int downColor;

    private TextView nameTv;

    private TextView priceTv;

    private TextView upDownTv;

    private TextView ratioTv;

    private SimpleChartView chartView;
    /**
     * Optional listener, notified on a chart tap before the detail activity starts.
     */
    private ChartClickCallBack mChartClickCallBack;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public TimeSharingPlanView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.fragment_time_sharingplant_layout, this, true);

        initObject();
        initView();
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    @Deprecated
    public TimeSharingPlanView(Context context, @Nullable AttributeSet attrs) {
        // Unlike the other constructors, this one neither inflates the layout nor runs initObject
        // and initView, so the view fields and dateRequestUtil stay null.
        super(context, attrs);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param market  市场
     * @param code    代码
     * @param name    名称
     * @param type    类型
     */
    public TimeSharingPlanView(Context context, String market, String code, String name, int type) {
        // Stores the instrument but loads nothing; data arrives only after setStockData or
        // initDate.
        super(context);
        this.market = market;
        this.code = code;
        this.name = name;
        this.type = type;
        LayoutInflater.from(context).inflate(R.layout.fragment_time_sharingplant_layout, this, true);

        initObject();
        initView();
    }

    public ChartDateCalculateUtil getDateRequestUtil() {
        return dateRequestUtil;
    }

    public void setDateRequestUtil(ChartDateCalculateUtil dateRequestUtil) {
        this.dateRequestUtil = dateRequestUtil;
    }

    private void initObject() {
        normColor = Color.parseColor(QuotationConfigUtils.sPriceNorColor);
        upColor = Color.parseColor(QuotationConfigUtils.sPriceUpColor);
        downColor = Color.parseColor(QuotationConfigUtils.sPriceDownColor);
        dateRequestUtil = new ChartDateCalculateUtil();
        dateRequestUtil.setPushCallBack(this);
    }

    /**
     * name and type given here may be replaced by the server's values once initDate's lookup
     * succeeds.
     */
    public void setStockData(String name, String market, String code, int type) {
        this.name = name;
        this.market = market;
        this.code = code;
        this.type = type;
        loadTimeData();
    }

    //显示空的图表
    public void setEmptyChart() {
        // Does nothing once onRelease has cleared chartView.
        if (chartView != null) {
            chartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
            chartView.setStockType(type);
            chartView.setFenshiSimpleChartViewEmpty(type, "");
            chartView.invalidateAllView();
        }
    }

    private void loadTimeData() {
        initDate();
    }

    private void initView() {
        nameTv = (TextView) findViewById(R.id.trade_fragment_fenShi_head_nameTv);
        priceTv = (TextView) findViewById(R.id.trade_fragment_fenShi_head_priceTv);
        upDownTv = (TextView) findViewById(R.id.trade_fragment_fenShi_head_upDownTv);
        ratioTv = (TextView) findViewById(R.id.trade_fragment_fenShi_head_ratioTv);
        chartView = (SimpleChartView) findViewById(R.id.trade_fragment_fenShi_head_cv);
        // A tap does nothing while market or code is empty, for example after clearData. Otherwise
        // it launches the detail screen with a one-item list at index 0. FLAG_ACTIVITY_NEW_TASK
        // lets startActivity work when the view's context is not an Activity. Any exception is
        // printed instead of thrown.
        chartView.setOnClickListener(view -> {
            try {
                if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(code)) {
                    if (null != mChartClickCallBack) {
                        mChartClickCallBack.chartClickCall();
                    }

                    ArrayList<OptionalBean> optionalBeans = new ArrayList<>();
                    optionalBeans.add(new OptionalBean(name, market, code, type));
                    Intent intent = new Intent(view.getContext(), StockDetailsFragmentsActivity.class);
                    intent.putExtra("StockListIndex", 0);
                    intent.putParcelableArrayListExtra("StockList", optionalBeans);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        });
    }


    /**
     * The server query key joins market and code with a colon, so market "SH" and code "600000"
     * give "SH:600000".
     */
    public void initDate() {
        OptionalAgent.get().searchOptionalListOnServer(new ICallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void successCallBack(Object result) {
                // Only the first element of the result is used; a null or empty result leaves the
                // header and chart untouched.
                OptionalBean optionalBean = null;
                if (result != null) {
                    ArrayList<OptionalBean> list = (ArrayList<OptionalBean>) result;
                    //取第一条数据
                    if (list.size() > 0) {
                        optionalBean = list.get(0);
                    }
                }
                //解析数据
                if (optionalBean != null) {
                    // Kept as the base for later pushes, because pushes carry only the current
                    // price.
                    yesterdayClose = optionalBean.getLastClosePrice();
                    type = optionalBean.getType();
                    String stockName = optionalBean.getName();
                    nameTv.setText(stockName);
                    name = stockName;

                    priceTv.setText(NumberUtils.format(optionalBean.getNow(), optionalBean.getType()));

                    // The change ratio is a fraction. Times 100 to two decimals, 0.0123 shows as
                    // "+1.23%". Only positive values get an explicit "+", since negative numbers
                    // carry their own minus sign.
                    if (optionalBean.getChangeRatio() > 0) {
                        upDownTv.setText("+" + NumberUtils.format(optionalBean.getChangeValue(), optionalBean.getType()));

                        ratioTv.setText("+" + NumberUtils.format(optionalBean.getChangeRatio() * 100f, 2, true) + "%");
                        upDownTv.setTextColor(upColor);
                        ratioTv.setTextColor(upColor);
                        priceTv.setTextColor(upColor);
                    } else if (optionalBean.getChangeRatio() < 0) {
                        upDownTv.setText(NumberUtils.format(optionalBean.getChangeValue(), optionalBean.getType()));
                        ratioTv.setText(NumberUtils.format(optionalBean.getChangeRatio() * 100f, 2, true) + "%");
                        upDownTv.setTextColor(downColor);
                        ratioTv.setTextColor(downColor);
                        priceTv.setTextColor(downColor);
                    } else {
                        upDownTv.setText(NumberUtils.format(optionalBean.getChangeValue(), optionalBean.getType()));
                        ratioTv.setText(NumberUtils.format(optionalBean.getChangeRatio() * 100f, 2, true) + "%");
                        upDownTv.setTextColor(normColor);
                        ratioTv.setTextColor(normColor);
                        priceTv.setTextColor(normColor);
                    }

                    //开始分时图
                    dateRequestUtil.setMarketCode(market, code, optionalBean.getType(), optionalBean.getLastClosePrice());
                    dateRequestUtil.getData(chartView, new ICallBack() {
                        @Override
                        public void successCallBack(Object result) {
                            chartView.invalidateAllView();
                        }

                        @Override
                        public void failCallBack(String errorCode, String errorInfo) {

                        }
                    });
                    dateRequestUtil.onResume();
                }
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {
                // Error code and message are joined with no separator.
                ToastUtils.Toast(getContext(), errorCode + errorInfo);
            }
        }, market + ":" + code);
    }

    /**
     * 推送数据
     *
     * @param stype 品种
     * @param mkt   市场
     * @param stock 代码
     * @param json  json
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void pushCall(int stype, String mkt, String stock, JSONObject json) {
        // Market matches ignoring case and code matches exactly, and only stype 1 is handled. With
        // yesterdayClose 10.00 and now 10.50, upDown is 0.50 and ratio 0.05, which shows "+0.50"
        // and "+5.00%" in the up colour. Prices here are formatted with stype, not the stored
        // type.
        if (mkt.equalsIgnoreCase(market) && stock.equals(code)) {
            if (stype == 1) {

                double now = NumberUtils.parseDouble(json.optString("now"));
                double upDown = 0;
                double ratio = 0;

                // Until initDate has stored a previous close, this guard avoids division by zero
                // and the header shows 0 change in the normal colour.
                if (yesterdayClose != 0) {
                    upDown = now - yesterdayClose;
                    ratio = upDown / yesterdayClose;
                }

                priceTv.setText(NumberUtils.format(now, stype));

                if (ratio > 0) {

                    upDownTv.setText("+" + NumberUtils.format(upDown, stype));
                    ratioTv.setText("+" + NumberUtils.format(ratio * 100f, 2, true) + "%");
                    upDownTv.setTextColor(upColor);
                    ratioTv.setTextColor(upColor);
                    priceTv.setTextColor(upColor);
                } else if (ratio < 0) {
                    upDownTv.setText(NumberUtils.format(upDown, stype));
                    ratioTv.setText(NumberUtils.format(ratio * 100f, 2, true) + "%");
                    upDownTv.setTextColor(downColor);
                    ratioTv.setTextColor(downColor);
                    priceTv.setTextColor(downColor);
                } else {
                    upDownTv.setText(NumberUtils.format(upDown, stype));
                    ratioTv.setText(NumberUtils.format(ratio * 100f, 2, true) + "%");
                    upDownTv.setTextColor(normColor);
                    ratioTv.setTextColor(normColor);
                    priceTv.setTextColor(normColor);
                }
            }
        }
    }

    /**
     * 处于停止状态
     */
    public void onStop() {
        // The null checks make these calls do nothing after onRelease.
        if (dateRequestUtil != null) {
            dateRequestUtil.onStop();
        }
    }

    /**
     * 处于恢复状态
     */
    public void onResume() {
        if (dateRequestUtil != null) {
            dateRequestUtil.onResume();
        }
    }

    /**
     * 释放资源
     */
    public void onRelease() {
        // Releases and drops both the util and the chart. Afterwards the null checks in onStop,
        // onResume, setEmptyChart and clearData skip them.
        if (dateRequestUtil != null) {
            dateRequestUtil.release();
        }
        dateRequestUtil = null;
        if (chartView != null) {
            chartView.release();
        }
        chartView = null;
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Stops updates, empties the chart and resets the texts to "--" in the normal colour. It
        // then clears the instrument, so taps do nothing and pushes match only an empty market.
        if (dateRequestUtil != null) {
            dateRequestUtil.onStop();
        }

        if (chartView != null) {
            chartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
            // The chart is emptied with the current type before type is reset to -999 below.
            chartView.setStockType(type);
            chartView.setFenshiSimpleChartViewEmpty(type, "");
            chartView.invalidateAllView();
        }

        nameTv.setText("--");
        priceTv.setText("--");
        priceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
        upDownTv.setText("--");
        upDownTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
        ratioTv.setText("--");
        ratioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));

        market = "";
        code = "";
        name = "";
        type = -999;
    }

    public void setChartClickCallBack(ChartClickCallBack chartClickCallBack) {
        mChartClickCallBack = chartClickCallBack;
    }

    /**
     * 点击回调接口
     */
    public interface ChartClickCallBack {
        /**
         * Called on the UI click path just before the detail activity is started.
         */
        void chartClickCall();
    }
}
