/*
 * Shows a bottom-anchored popup with one past trading day's intraday chart for a stock, driven by
 * the candle index selected in the day K-line fragment. Callers set an index through
 * loadHistoryDatas, loadHistoryDatasDelay, showBeforeDayDatas or showAfterDayDatas. Each updates
 * currentPosition and the arrow colours, then reads that candle and its date from the fragment's
 * KLineBean, fills the header texts and requests the day's chart from SimpleChartModule. The
 * result is converted into chart type and coordinates on the UI scheduler, then either the chart
 * or the placeholder view is shown. close dismisses and drops the PopupWindow; the next show
 * rebuilds it through initPop.
 */
package com.jalvirex.android.quotation.views.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.DayKChartFragment;
import com.jalvirex.android.quotation.views.LongClickLinearLayout;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.module.SimpleChartModule;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;
import com.jalvirex.skin.content.res.SkinCompatResources;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Long presses on the day arrows arrive through LongClickResponseInterface and take the same path
 * as ordinary clicks.
 */
public class HistoricalTimeSharingPop implements View.OnClickListener, LongClickLinearLayout.LongClickResponseInterface {

    private Context mContext;

    private PopupWindow mTimeSharePop;

    private OnShowPopListener mOnShowPopListener;

    private View mRoot;

    private TextView mDataTv,mAverageTv,mInfoTv;

    private ImageView mCloseIg;

    private SimpleChartView simpleChartView;

    private LinearLayout simpleChartNorView;

    private LongClickLinearLayout mAfterParent, mBeforeParent;

    private TextView mAfterTv, mBeforeTv;

    /**
     * These four flags are computed once in the constructor and pick the chart type in
     * showLoadingError and setChartData.
     */
    private boolean isKCB = false;

    private boolean isCYB = false;

    private boolean isHG = false;

    private boolean isGGT = false;

    /**
     * -1 means no candle is selected yet; the delayed runnable's bounds check skips loading while
     * the index is negative.
     */
    private int currentPosition = -1;

    private int stockType;

    /**
     * Assigned in setChartData before showChartData reads its averages on the success path.
     */
    private TimeSharingBean timeSharingBean;

    private String mCode, mMarket, mSubType;

    private DayKChartFragment mFragment;

    private SimpleChartModule mChartModule;

    /**
     * Kept so that each new request disposes the previous one, and a late reply for an earlier day
     * cannot replace the chart of the day now selected.
     */
    private DisposableSubscriber<Boolean> mChartSubscriber;

    /**
     * Debounce delay in milliseconds: each scheduling call removes the pending runnable first, so
     * three quick taps on the previous-day arrow cause one fetch, for the index three steps back.
     */
    private final int DELAY_TIME = 120;

    private Handler mHistoryHandler = new Handler(Looper.getMainLooper());

    /**
     * The K-line data is read only when the runnable runs, and the index is checked against the
     * list size at that moment, so an index that no longer fits is ignored instead of throwing.
     */
    private Runnable mShowDataRunnable = new Runnable() {
        @Override
        public void run() {
            JalvirexInitializer.getInstance().getHandler().post(() -> {
                KLineBean kLineBean = mFragment.getKLineBean();
                if (kLineBean != null && currentPosition >= 0 && currentPosition < kLineBean.getCandleLineDataList().size()) {
                    CandleLine.CandleLineBean candleLineBean = kLineBean.getCandleLineDataList().get(currentPosition);
                    String dateString = kLineBean.getDates().get(currentPosition);
                    showTimeSharePopData(candleLineBean, dateString);
                }
            });
        }
    };

    /**
     * Copies code, market, type and subtype out of the stock bean, derives the board flags from
     * them, and builds the popup views immediately.
     */
    public HistoricalTimeSharingPop(Context context, DayKChartFragment fragment, BasicStockBean stockBean, @NonNull SimpleChartModule chartModule) {
        this.mContext = context;
        this.mFragment = fragment;
        this.mCode = stockBean.getCode();
        this.mMarket = stockBean.getMarket();
        this.stockType = stockBean.getType();
        this.mSubType = stockBean.getSubType();
        this.mChartModule = chartModule;
        isKCB = StockTypeUtils.isKCB(stockType, mSubType);
        isHG = StockTypeUtils.isHG(stockType);
        isGGT = StockTypeUtils.isGGT(stockType);
        isCYB = StockTypeUtils.isCYB(stockType, mSubType);
        initPop();
    }

    /**
     * 初始化
     */
    @SuppressLint("InflateParams")
    private void initPop() {
        // The root view is inflated only once and reused; the PopupWindow is recreated here after
        // close has set it to null.
        if(null == mRoot) {
            mRoot = LayoutInflater.from(mContext).inflate(R.layout.hq_simpleview_time_sharing_pop, null, false);
        }
        if (mTimeSharePop == null) {
            mTimeSharePop = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The popup is non-focusable and is not dismissed by outside touches, so the screen
        // underneath stays usable while it is open; it is dismissed through close.
        mTimeSharePop.setBackgroundDrawable(new ColorDrawable());
        mTimeSharePop.setFocusable(false);
        mTimeSharePop.setOutsideTouchable(false);
        mTimeSharePop.setAnimationStyle(R.style.pop_menu_animstyle);
        mTimeSharePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The views are looked up again on every call, but because mRoot is reused they resolve to
        // the same views with the same listeners.
        mDataTv = (TextView) mRoot.findViewById(R.id.hq_historical_time_sharing_pop_data);
        mAverageTv = (TextView) mRoot.findViewById(R.id.hq_historical_time_sharing_pop_average);
        mInfoTv = (TextView) mRoot.findViewById(R.id.hq_historical_time_sharing_pop_info);
        mCloseIg = (ImageView) mRoot.findViewById(R.id.hq_historical_time_sharing_pop_close);
        simpleChartView = (SimpleChartView) mRoot.findViewById(R.id.hq_historical_time_sharing_pop_chart_view);
        simpleChartView.isNeedSupportClick(false);
        simpleChartNorView = (LinearLayout) mRoot.findViewById(R.id.ll_hq_histori_time_chart_nor);
        mAfterParent = (LongClickLinearLayout) mRoot.findViewById(R.id.hq_historical_time_sharing_pop_after_day_parent);
        mAfterTv = (TextView) mRoot.findViewById(R.id.hq_historical_time_sharing_pop_after_day);
        mBeforeParent = (LongClickLinearLayout) mRoot.findViewById(R.id.hq_historical_time_sharing_pop_before_day_parent);
        mBeforeTv = (TextView) mRoot.findViewById(R.id.hq_historical_time_sharing_pop_before_day);
        mCloseIg.setOnClickListener(this);
        mAfterParent.setOnClickListener(this);
        // Registers this object for long presses on both arrows; onLongClick forwards them to
        // onClick.
        mAfterParent.setLongClickResponseInterface(this, true);
        mBeforeParent.setOnClickListener(this);
        mBeforeParent.setLongClickResponseInterface(this, true);
    }

    /**
     * 设置弹窗显示监听
     */
    public void setOnShowPopListener(OnShowPopListener listener) {
        mOnShowPopListener = listener;
    }

    /**
     * 显示弹窗
     */
    public void showTimeSharePop(View mReactView, Activity mActivity, OnShowPopListener listener) {
        // Does nothing without an anchor view and an activity, so no listener callback or global
        // action is registered in that case.
        if(ObjectUtil.isNUll(mReactView) || ObjectUtil.isNUll(mActivity)) {
            return ;
        }
        // Needed because close nulls mTimeSharePop; without this, a second show would fail on a
        // null popup.
        initPop();
        mTimeSharePop.showAtLocation(mReactView, Gravity.BOTTOM, 0, 0);
        // The listener passed here replaces any listener set earlier.
        setOnShowPopListener(listener);
        if (mOnShowPopListener != null) {
            mOnShowPopListener.onShow(true);
        }
        // Lets any code that posts this action id close the popup; close removes the registration
        // again.
        GlobalActionBus.getInstance().registerGlobalAction("ACTION_TIMER_SHARE_POP_CLOSE", new GlobalActionBus.OnActionListener() {
            @Override
            public void onAction(String actionId, Object object) {
                close();
            }
        });
    }

    /**
     * 设置主图当前位置
     */
    public void setCurrentPosition(int position) {
        // Only records the index and recolours the arrows; loading the day's data is done by the
        // callers.
        currentPosition = position;
        chanagedBtnState();
    }

    /**
     * 更新信息
     */
    @SuppressLint("SetTextI18n")
    private void showTimeSharePopData(CandleLine.CandleLineBean candleLineBean, String mData) {
        // When the date is empty the previous date header stays on screen, but the chart request
        // below is still made with that empty date.
        if(!TextUtils.isEmpty(mData)){
            mDataTv.setText(DateFormantUtil.formatToYY_MM_DD(mData) + "    收盘");
        }
        String closeStr = NumberUtils.format(candleLineBean.getClosePrice(), stockType);
        double zd = candleLineBean.getZd();
        String zdStr = NumberUtils.format(zd, stockType);
        // The change ratio is scaled to a percent before formatting, so a stored 0.0123 becomes
        // 1.23 with a "%" appended.
        String zdfStr = NumberUtils.format(candleLineBean.getZdf() * 100, 2, true) + "%";
        mInfoTv.setText(closeStr + "  " + zdStr + "  " + zdfStr);
        // Colour follows the sign of the absolute change: above zero uses the up colour, below
        // zero the down colour, and exactly zero the neutral colour.
        if(zd > 0) {
            mInfoTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
        }else if(zd < 0) {
            mInfoTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
        }else {
            mInfoTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
        }
        getChartData(mData);
    }

    /**
     * 获取分时图数据
     */
    @SuppressLint("CheckResult")
    private void getChartData(String mData) {
        // The request carries the stock code, market and the chosen historical date.
        BaseStockChartModuleImpl.BaseStockParameter baseStockParameter = new BaseStockChartModuleImpl.BaseStockParameter();
        baseStockParameter.setServiceType(20);
        baseStockParameter.setStockCode(mCode);
        baseStockParameter.setStockMarket(mMarket);
        baseStockParameter.setHisDate(mData);
        // Cancels any request still in flight before a new one starts.
        if (mChartSubscriber != null) {
            mChartSubscriber.dispose();
        }
        // map runs on the UI scheduler because setChartData changes views; any exception there
        // becomes false, so onNext shows the error view instead of the stream failing.
        mChartSubscriber = (DisposableSubscriber<Boolean>) mChartModule.getChartData(baseStockParameter)
                .observeOn(SchedulerProvider.getInstance().ui())
                .map(obj -> {
                    boolean results = true;
                    try {
                        setChartData(obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                        results = false;
                    }
                    return results;
                })
                .subscribeWith(new DisposableSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            showChartData();
                        } else {
                            showLoadingError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showLoadingError();
                    }

                    @Override
                    public void onComplete() {
                        // The subscriber disposes itself once the single result has been handled.
                        dispose();
                    }
                });
    }

    /**
     * 显示图表数据
     */
    @SuppressLint("SetTextI18n")
    public void showChartData() {
        // On success the chart is shown and the no-data layout hidden, the reverse of
        // showLoadingError.
        if (simpleChartView != null) {
            simpleChartView.setVisibility(View.VISIBLE);
            simpleChartView.invalidateAllView();
        }
        if (simpleChartNorView != null) {
            simpleChartNorView.setVisibility(View.GONE);
        }
        // The label uses the last entry of the averages array, the average price at the day's last
        // point; for 241 entries it reads index 240. An empty or missing array leaves the previous
        // label.
        if (mAverageTv != null && timeSharingBean.getAverages() != null && timeSharingBean.getAverages().length > 0) {
            int size = timeSharingBean.getAverages().length;
            float average = timeSharingBean.getAverages()[size-1];
            mAverageTv.setText("均价  " + NumberUtils.format(average, stockType));
        }
    }

    /**
     * 显示加载图表失败界面
     */
    public void showLoadingError() {
        // Even on failure the chart type is set to match the stock class before the chart is
        // hidden and the placeholder shown; nothing changes if the chart view is null.
        if (simpleChartView != null) {
            if (isCYB || isKCB) {
                simpleChartView.setChartType(SimpleChartView.ChartType.PO268_DAY);
            } else if (isHG) {
                simpleChartView.setChartType(SimpleChartView.ChartType.HG_DAY);
            } else if (isGGT) {
                simpleChartView.setChartType(SimpleChartView.ChartType.GGT_ONE_DAY);
            } else {
                simpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
            }
            simpleChartView.setVisibility(View.GONE);
            if (simpleChartNorView != null) {
                simpleChartNorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置数据
     */
    private void setChartData(Object obj) {
        // A result that is not a TimeSharingBean throws a ClassCastException here, which the map
        // step turns into the error view.
        timeSharingBean = (TimeSharingBean) obj;
        if (simpleChartView != null) {
            simpleChartView.setStockType(stockType);
            // The checks run in a fixed order, so a type matching both GGT and HK gets
            // GGT_ONE_DAY.
            if (StockTypeUtils.isGGT(stockType)) {
                simpleChartView.setChartType(SimpleChartView.ChartType.GGT_ONE_DAY);
            } else if (StockTypeUtils.isHK(stockType)) {
                simpleChartView.setChartType(SimpleChartView.ChartType.HK_ONE_DAY);
            } else if (StockTypeUtils.isHG(stockType)) {
                // When the day has fewer points than the chart type's full count, the point count
                // is set to the number actually present; otherwise the type's own count is kept.
                if (timeSharingBean.getDrawPointSize() < SimpleChartView.ChartType.HG_DAY.getPointNum()) {
                    simpleChartView.setChartType(SimpleChartView.ChartType.HG_DAY);
                    simpleChartView.setPointNumbers(timeSharingBean.getDrawPointSize());
                } else {
                    simpleChartView.setChartType(SimpleChartView.ChartType.HG_DAY);
                }
            } else if (isCYB || isKCB) {
                if (timeSharingBean.getDrawPointSize() < SimpleChartView.ChartType.PO268_DAY.getPointNum()) {
                    simpleChartView.setChartType(SimpleChartView.ChartType.PO268_DAY);
                    simpleChartView.setPointNumbers(timeSharingBean.getDrawPointSize());
                } else {
                    simpleChartView.setChartType(SimpleChartView.ChartType.PO268_DAY);
                }
            } else {
                simpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
            }
        }
        // Coordinates are computed only after the chart type is set, since that type is already
        // applied when the values are calculated.
        setTodayPoint(timeSharingBean);
    }

    /**
     * 设置坐标点集合
     * @param timeSharingBean
     */
    private void setTodayPoint(TimeSharingBean timeSharingBean) {
        // A null bean causes no coordinate calculation.
        if (timeSharingBean != null) {
            calacCoordinates(timeSharingBean);
        }
    }

    /**
     * 计算坐标集合
     * @param stockDetailChartBean
     */
    private void calacCoordinates(StockDetailChartBean stockDetailChartBean) {
        TimeSharingBean timeSharingBean =  (TimeSharingBean) stockDetailChartBean;
        if (simpleChartView != null) {
            // 设置数据 ，为了方便计算
            simpleChartView.setPriceData(timeSharingBean);
            // 计算出坐标轴数值
            simpleChartView.calacCoordinatesValues(timeSharingBean);
            // Five grid lines each way are passed to the coordinate calculation along with the y
            // range and turnover maximum taken from the bean.
            int latitude = 5;
            int longitude = 5;
            // 计算出绘制的坐标集合
            KLinesUtils.calculationTimeChartValues(timeSharingBean, isCYB || isKCB, stockType, 0, latitude, longitude, timeSharingBean.getYMaxPrice(), timeSharingBean.getYMinPrice(), timeSharingBean.getYMaxTurnover());
            // Hands the computed coordinates back to the chart; showChartData then calls
            // invalidateAllView to draw them.
            simpleChartView.setCoordinatesValues(timeSharingBean);
        }
    }

    /**
     * 左、右按钮状态
     */
    private void chanagedBtnState() {
        // A hint-colour arrow means there is no candle in that direction. With one candle both
        // arrows are greyed; with 10 candles, index 9 greys the later-day arrow and index 0 or -1
        // greys the earlier-day arrow. A null K-line leaves the colours unchanged.
        KLineBean kLineBean = mFragment.getKLineBean();
        if(null != kLineBean) {
            SkinCompatResources res = SkinCompatResources.getInstance();
            if(kLineBean.getCandleLineDataList().size() == 1) {
                mAfterTv.setTextColor(res.getColor(R.color.tk_hq_other_hint_color));
                mBeforeTv.setTextColor(res.getColor(R.color.tk_hq_other_hint_color));
            }else if(currentPosition >= kLineBean.getCandleLineDataList().size() - 1){
                mAfterTv.setTextColor(res.getColor(R.color.tk_hq_other_hint_color));
                mBeforeTv.setTextColor(res.getColor(R.color.tk_hq_main_tv_color));
            }else if(currentPosition <= 0) {
                mAfterTv.setTextColor(res.getColor(R.color.tk_hq_main_tv_color));
                mBeforeTv.setTextColor(res.getColor(R.color.tk_hq_other_hint_color));
            }else {
                mAfterTv.setTextColor(res.getColor(R.color.tk_hq_main_tv_color));
                mBeforeTv.setTextColor(res.getColor(R.color.tk_hq_main_tv_color));
            }
        }
    }

    @Override
    public void onLongClick(View view) {
        // Repeats the click action so that holding an arrow behaves like tapping it.
        onClick(view);
    }

    @Override
    public void onClick(View v) {
        // The arrows only report an offset to the listener, -1 for earlier and +1 for later; this
        // handler does not change currentPosition itself.
        int id = v.getId();
        if (id == R.id.hq_historical_time_sharing_pop_close) {
            close();
        } else if (id == R.id.hq_historical_time_sharing_pop_before_day_parent) {
            if (mOnShowPopListener != null) {
                mOnShowPopListener.onMoveCursor(-1);
            }
        } else if (id == R.id.hq_historical_time_sharing_pop_after_day_parent) {
            if (mOnShowPopListener != null) {
                mOnShowPopListener.onMoveCursor(1);
            }
        }
    }

    /**
     * 关闭
     */
    public void close() {
        // The global action is removed first, so a later post of the action id no longer reaches
        // this popup. A second close only repeats that removal, because the popup is already null.
        GlobalActionBus.getInstance().unRegisterGlobalAction("ACTION_TIMER_SHARE_POP_CLOSE");
        try {
            if(mTimeSharePop != null) {
                mTimeSharePop.dismiss();
                mTimeSharePop = null;
                // The listener hears onShow(false) only when a popup was actually dismissed.
                if (mOnShowPopListener != null) {
                    mOnShowPopListener.onShow(false);
                }
            }
        } catch (Exception e){}
    }

    /**
     * 前日数据
     */
    public void showBeforeDayDatas() {
        // The index is clamped at the start: index 0 stays 0 and reloads the same day. An index of
        // -1 stays -1, and the runnable then skips loading.
        int beforePositon = currentPosition - 1;
        if(beforePositon < 0) {
            beforePositon = currentPosition;
        }
        setCurrentPosition(beforePositon);
        mHistoryHandler.removeCallbacks(mShowDataRunnable);
        mHistoryHandler.postDelayed(mShowDataRunnable, DELAY_TIME);
    }

    /**
     * 后日数据
     */
    public void showAfterDayDatas() {
        // This method requires the fragment's K-line to be present. The index is clamped at the
        // end of the list: with 10 candles, index 9 stays 9.
        KLineBean kLineBean = mFragment.getKLineBean();
        int afterPositon = currentPosition + 1;
        if(afterPositon >= kLineBean.getCandleLineDataList().size()) {
            afterPositon = currentPosition;
        }
        setCurrentPosition(afterPositon);
        mHistoryHandler.removeCallbacks(mShowDataRunnable);
        mHistoryHandler.postDelayed(mShowDataRunnable, DELAY_TIME);
    }

    /**
     * 延时加载指定位置的数据
     */
    public void loadHistoryDatasDelay(int position) {
        // Same debounced path as the arrow methods, for a position supplied by the caller.
        setCurrentPosition(position);
        mHistoryHandler.removeCallbacks(mShowDataRunnable);
        mHistoryHandler.postDelayed(mShowDataRunnable, DELAY_TIME);
    }

    /**
     * 加载指定位置的数据
     */
    public void loadHistoryDatas(int position) {
        // Loads at once without the delay. Any failure, such as a missing K-line or an
        // out-of-range index, is swallowed after the index and arrow colours have already been
        // updated.
        try {
            setCurrentPosition(position);
            KLineBean kLineBean = mFragment.getKLineBean();
            CandleLine.CandleLineBean candleLineBean = kLineBean.getCandleLineDataList().get(currentPosition);
            String dateString = kLineBean.getDates().get(currentPosition);
            showTimeSharePopData(candleLineBean, dateString);
        }catch (Exception e){}
    }

    /**
     * Implemented by the popup's owner. It hears onShow(true) on show and onShow(false) on close,
     * and gets the arrow offsets through onMoveCursor.
     */
    public interface OnShowPopListener {

        /**
         * 显示状态
         */
        void onShow(boolean isShow);

        /**
         * 移动光标
         * @param offset = 1为向右移动 = -1 为向左移动
         */
        void onMoveCursor(int offset);
    }
}
