/*
 * Connects one minute K-line chart fragment to the touch callbacks of its SimpleChartView and
 * turns chart gestures into fragment redraws and widget messages. register hands this single
 * instance to each listener setter by id. The chart then calls back here: on cross-line moves and
 * hides, on zoom and move, and when the sub-chart or its side index is tapped. The chosen
 * sub-chart type lives in the "optional_k_type" preference, which both indicator paths read and
 * write. The picker dialog keeps its selection state in fields that its wheel and confirm
 * callbacks share and its dismiss listener clears.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.message.TimeKInfoBean;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.MinutesKChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.bean.event.DetailMaLineDataBean;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.quotation.views.wheelPicker.ArrayWheelAdapter;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.interfaces.ZoomMoveCallBack;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.ChartIndexBean;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.util.DoubleClickListener;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every chart listener interface itself, so register can pass the same instance to
 * whichever SimpleChartView setter the id selects.
 */
public class MinutesKFragmentController extends ListenerControllerAdapter implements
        View.OnClickListener, CrossLineCallBack, ZoomMoveCallBack, SimpleChartView.SimpleChartChildViewClick, SimpleChartView.ZoomCalculate, DoubleClickListener, SimpleChartView.SimpleExpandClick, SimpleChartView.SimpleChartSideIndexClick {

    /**
     * 显示竖线
     */
    public final static int ON_SHOW_CROSSLINE = 10066322;

    /**
     * 图形移动
     */
    public final static int ON_CANDLE_ZOOM_MOVE = 10066323;

    /**
     * 图形伸缩
     */
    public final static int ON_CANDLE_ZOOM_CLAC = 10066324;

    /**
     * 图形横屏
     */
    public final static int ON_CHART_DOUBLE_CLICK = 1574017;

    /**
     * 图形被点击，切换副图
     */
    public final static int ON_SIMPLE_CHART_CLICK = 10066325;

    /**
     * 图形放大
     */
    public final static int ON_SIMPLE_VIEW_EXPAND = 10066326;

    /**
     * 点击指标
     */
    public final static int ON_SIMPLE_SIDE_INDEX_CLICK = 10066327;

    private MinutesKChartFragment mFragment = null;

    private Activity mActivity = null;

    /**
     * Holds the picker opened by the latest sideViewIndexClick; the cancel, confirm and wheel
     * lambdas reach the dialog through this field rather than a local.
     */
    private SelfAdaptionDialog dialog = null;

    /**
     * One bean reused for every cross-line move: each show callback overwrites its price fields
     * before sending it, so nothing is allocated per touch.
     */
    private StockFieldBean fieldBean = new StockFieldBean();

    public MinutesKFragmentController(MinutesKChartFragment chartFragment, Activity activity) {
        mFragment = chartFragment;
        mActivity = activity;
    }

    /**
     * Ids that match no case are ignored. Every case except the plain click id casts the view to
     * SimpleChartView, so those ids must only be registered with that view type or the cast
     * throws.
     */
    @Override
    public void register(int id, View view) {
        switch (id) {
            case 7974913:
                view.setOnClickListener(this);
                break;
            case ON_CHART_DOUBLE_CLICK:
                ((SimpleChartView) view).setDoubleClickListener(this);
                break;
            case ON_SHOW_CROSSLINE:
                ((SimpleChartView) view).setShowCrossLineCallBack(this);
                break;
            case ON_CANDLE_ZOOM_MOVE:
                ((SimpleChartView) view).setCandleZoomMoveCallBack(this);
                break;
            case ON_CANDLE_ZOOM_CLAC:
                ((SimpleChartView) view).setZoomCalculate(this);
                break;
            case ON_SIMPLE_CHART_CLICK:
                ((SimpleChartView) view).setSimpleChartChildViewClick(this);
                break;
            case ON_SIMPLE_VIEW_EXPAND:
                ((SimpleChartView) view).setSimpleExpandClick(this);
                break;
            case ON_SIMPLE_SIDE_INDEX_CLICK:
                ((SimpleChartView) view).setChartSideIndexClick(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 存在预热到DrawView上的默认显示状态
     */
    @Override
    public void calacCoordinates() {
        // Resets the indicator readout to the newest candle position (getCandleLineNewShowNum)
        // before recomputing coordinates and redrawing.
        SimpleChartUtil.candleLineShowIndexKlineDF(mFragment.getSumViewChartType(), mFragment.getSimpleChartView(), mFragment.getKLineBean(), mFragment.getCandleLineNewShowNum(), false);
        mFragment.calacCoordinates(mFragment.getKLineBean());
        mFragment.invalidate();
    }

    @Override
    public void pageLoadChart() {

    }

    /**
     * 显示竖线
     *
     * @param index 当前显示竖线的数据角标
     */
    @Override
    public void crossLineShowCallBack(int index) {
        // Skipped while isCrossLineHiding is set, so a touch arriving just after a global hide
        // does not bring the readout back. index must be a valid position in the candle list or
        // get throws.
        if (mFragment != null && !isCrossLineHiding) {
            CandleLine.CandleLineBean candleLineBean = mFragment.getKLineBean().getCandleLineDataList().get(index);
            float price = candleLineBean.getClosePrice();
            float prec = candleLineBean.getLastClose();
            double changePer;
            double change;
            // NDO markets use the change values stored on the candle; all others derive them from
            // close and previous close. Example: close 10.5, previous 10 gives changePer 0.05 (a
            // fraction, not a percent) and change 0.5. A previous close of 0 forces both to 0
            // instead of dividing by zero.
            if (mFragment.isNDO()) {
                changePer = candleLineBean.getZdf();
                change = candleLineBean.getZd();
            } else {
                if (prec == 0) {
                    changePer = 0;
                } else {
                    changePer = (price - prec) / prec;
                }
                if (prec == 0) {
                    change = 0;
                } else {
                    change = price - prec;
                }
            }

            float turnover = candleLineBean.getTurnover();
            float heightPrice = candleLineBean.getHeightPrice();
            float openPrice = candleLineBean.getOpenPrice();
            float lowPrice = candleLineBean.getLowPrice();
            float amount = candleLineBean.getAmount();
            float hsl = candleLineBean.getHsl();
            // Both kcb fields are written as -1 on every call, overwriting whatever an earlier
            // call left on the shared bean.
            double kCBVolume = -1;
            double kCBAmount = -1;
            fieldBean.setCurPri(price);
            fieldBean.setPrec(prec);
            fieldBean.setChangePer(changePer);
            fieldBean.setChange(change);
            // Turnover is truncated, not rounded, into the long volume field, e.g. 1234.9 becomes
            // 1234.
            fieldBean.setVolume((long) turnover);
            fieldBean.setOpenPri(openPrice);
            fieldBean.setHighPri(heightPrice);
            fieldBean.setLowPri(lowPrice);
            fieldBean.setKcbAmount(kCBAmount);
            fieldBean.setKcbVolume(kCBVolume);
            // The HK, Bk and default branches all set hsl and amount; only NDO sets the long
            // position instead and leaves hsl and amount as they were on the reused bean.
            if (mFragment.isHK()) {
                fieldBean.setHsl(hsl);
                fieldBean.setAmount(amount);
            } else if (mFragment.isBk()) {
                fieldBean.setHsl(hsl);
                fieldBean.setAmount(amount);
            } else if (mFragment.isNDO()) {
                fieldBean.setTotalLongPosition((long) candleLineBean.getPosition());
            } else {
                fieldBean.setAmount(amount);
                fieldBean.setHsl(hsl);
            }

            // Sends the touched candle's values to the info widget, then the MA-line data for the
            // same index, then moves the indicator readout to that index.
            HqWidgetMsgSender.send_w010(mFragment, new TimeKInfoBean(mFragment.getTagNumber(), true, fieldBean, 2, true));
            HqWidgetMsgSender.send_w005(mFragment, new DetailMaLineDataBean(mFragment.getMarket(), mFragment.getCode(), index, mFragment.getKLineBean()));
            SimpleChartUtil.candleLineShowIndexKlineDF(mFragment.getSumViewChartType(), mFragment.getSimpleChartView(), mFragment.getKLineBean(), index, false);

        }
        // Runs on every show callback, even when the update above was skipped. When the action
        // fires, the listener first runs the normal hide while the flag is still clear, then
        // unregisters itself and raises isCrossLineHiding. From then on show callbacks are
        // ignored, and the next hide callback only clears the flag.
        GlobalActionBus.getInstance().registerGlobalAction("GLOBAL_ACTION_HIDE_CHART_CROSSLINE", new GlobalActionBus.OnActionListener() {
            @Override
            public void onAction(String actionId, Object actionParam) {
                crossLineHideCallBack();
                GlobalActionBus.getInstance().unRegisterGlobalAction("GLOBAL_ACTION_HIDE_CHART_CROSSLINE");
                isCrossLineHiding = true;
                if(mFragment.getSimpleChartView() != null){
                    mFragment.getSimpleChartView().hideCrossLine();
                }
            }
        });
    }

    /**
     * 标记变量，用以实现第一次销毁或者切换之后对消息是否允许处理的条件
     */
    private boolean isCrossLineHiding = false;

    /**
     * 隐藏竖线
     */
    @Override
    public void crossLineHideCallBack() {
        // When the flag is set, the else branch just clears it, so one global hide absorbs exactly
        // one later hide callback.
        if (!isCrossLineHiding && mFragment != null && mFragment.getSimpleChartView() != null) {
            KLineBean lineBean = mFragment.getKLineBean();
            SimpleChartView chartView = mFragment.getSimpleChartView();
            if (lineBean != null && chartView != null) {
                // Restores the indicator readout to the newest candle before the MA data for the
                // last candle is sent; an empty or null list skips that message, since size() - 1
                // would be -1.
                SimpleChartUtil.candleLineShowIndexKlineDF(mFragment.getSumViewChartType(), chartView, lineBean, mFragment.getCandleLineNewShowNum(), false);
                List<CandleLine.CandleLineBean> candleLineBeans = lineBean.getCandleLineDataList();

                if (candleLineBeans != null && candleLineBeans.size() > 0) {
                    HqWidgetMsgSender.send_w005(mFragment, new DetailMaLineDataBean(mFragment.getMarket(), mFragment.getCode(), candleLineBeans.size() - 1, lineBean));
                }
            }
            // Sends an info bean with false and a null field bean, so the widget drops the
            // per-candle values it showed during the touch.
            HqWidgetMsgSender.send_w010(mFragment, new TimeKInfoBean(mFragment.getTagNumber(), false, null, 2, false));
            SimpleChartUtil.setSimpleViewHideCallSuccess(mFragment.getSimpleChartView());
        }else {
            isCrossLineHiding = false;
        }
    }

    /**
     * 计算显示的数据
     */
    @Override
    public void calculateData() {
        // Used during zoom: it only recomputes coordinates and redraws, leaving the indicator
        // readout as it is, unlike calacCoordinates.
        if (mFragment != null) {
            mFragment.calacCoordinates(mFragment.getKLineBean());
            mFragment.invalidate();
        }
    }

    @Override
    public void mainViewClick(View view) {

    }

    /**
     * 副图点击 改变指标
     */
    @Override
    public void sideViewClick(View view) {
        if (mFragment != null) {
            // Steps to the next sub-chart type and wraps at 13. For example, a stored 12 becomes
            // 13, and if checkSubViewType returns it unchanged, 13 % 13 gives type 0.
            int sumViewChartType = PreferencesUtil.getInt(mActivity, "optional_k_type", 0);
            sumViewChartType = (sumViewChartType + 1);
            sumViewChartType = SimpleChartUtil.checkSubViewType(mActivity, sumViewChartType);
            mFragment.setSumViewChartType(sumViewChartType % 13);
            TextView textView = mFragment.getSimpleChartView().getSubViewTv();
            if (textView != null) {
                String string = SimpleChartUtil.getIndexENameByType(sumViewChartType % 13);
                // A "vol" name, compared case-insensitively, is shown as the Chinese volume label
                // instead of its short name.
                if ("vol".equalsIgnoreCase(string)) {
                    string = "成交量";
                }
                textView.setText(string);
            }
            // Stores the value read back from the fragment; sideViewIndexClick reads this same key
            // to preselect the picker.
            PreferencesUtil.putInt(mActivity, "optional_k_type", mFragment.getSumViewChartType());
            SimpleChartUtil.kLineTrans(mFragment.getSimpleChartView(), mFragment.getKLineBean(), mFragment.getSumViewChartType());
            // The final flag is true for every type except 0.
            SimpleChartUtil.candleLineShowIndexKlineDF(mFragment.getSumViewChartType(), mFragment.getSimpleChartView(), mFragment.getKLineBean(), mFragment.getCandleLineNewShowNum(),
                    mFragment.getSumViewChartType() != 0);

        }
    }

    /**
     * 横屏
     */
    @Override
    public void onDoubleClick(View v) {
        Intent intent = new Intent(mActivity, StockDetailsHorizontalFragmentActivity.class);
        intent.putExtra("stockName", mFragment.getName());
        intent.putExtra("stockMarket", mFragment.getMarket());
        intent.putExtra("stockCode", mFragment.getCode());
        intent.putExtra("stockType", mFragment.getType());
        intent.putExtra("serviceType", mFragment.getServiceType());
        intent.putExtra("subType", mFragment.getSubType());
        intent.putExtra("StockList", mActivity.getIntent().getParcelableArrayListExtra("StockList"));
        mActivity.startActivity(intent);
    }

    /**
     * 放大全屏
     */
    @Override
    public void expandView(boolean isExpand) {
    }

    /**
     * 横屏
     */
    @Override
    public void expandHorView(View view) {
        Intent intent = new Intent(mActivity, StockDetailsHorizontalFragmentActivity.class);
        intent.putExtra("stockName", mFragment.getName());
        intent.putExtra("stockMarket", mFragment.getMarket());
        intent.putExtra("stockCode", mFragment.getCode());
        intent.putExtra("stockType", mFragment.getType());
        intent.putExtra("serviceType", mFragment.getServiceType());
        intent.putExtra("subType", mFragment.getSubType());
        intent.putExtra("StockList", mActivity.getIntent().getParcelableArrayListExtra("StockList"));
        mActivity.startActivity(intent);
    }

    /**
     * 切换K线右侧指标点击显示
     */
    @Override
    public void sideViewIndexClick(View view) {
        // Loaded lazily and set back to null by the dismiss listener, so each opening of the
        // picker reads the list again.
        if (needShowChartIndexList == null) {
            needShowChartIndexList = SimpleChartUtil.getNeedShowChartIndexList();
        }

        // The stored type becomes the default selection, so confirming without moving the wheel
        // would keep it; subCharShowString is cleared for the confirm check below.
        int sumViewChartType = PreferencesUtil.getInt(mActivity, "optional_k_type", 0);
        sumViewChartTypeIndex = sumViewChartType;
        subCharShowString = null;
        // Converts the type into a wheel position. For example, a stored 15 gives type 2, and if
        // the list entry at position 1 has index 2, the wheel opens at position 1. If no entry
        // matches, the type value itself is used as the position.
        sumViewChartType = sumViewChartType % 13;
        for (int i = 0; i < needShowChartIndexList.size(); i++) {
            ChartIndexBean bean = needShowChartIndexList.get(i);
            if (bean.getIndex() == sumViewChartType) {
                sumViewChartType = i;
                break;
            }
        }
        dialog = DialogUtils.showIndexPickerDialog(mFragment.getContext(), "指标选择", "", "确认", false, sumViewChartType,
                acview -> {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                },
                acview -> {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog.cancel();
                    }

                    // subCharShowString is set only in the wheel callback and is cleared when the
                    // dialog opens. Confirming before any wheel change returns here.
                    if (VerifyUtils.isEmptyStr(subCharShowString)) {
                        return;
                    }

                        // Applies the chosen entry's index value, which the wheel callback wrote
                        // into sumViewChartTypeIndex, not its wheel position. It then stores,
                        // converts and redraws in the same order as sideViewClick.
                        mFragment.setSumViewChartType(sumViewChartTypeIndex);
                        PreferencesUtil.putInt(mActivity, "optional_k_type", mFragment.getSumViewChartType());
                        SimpleChartUtil.kLineTrans(mFragment.getSimpleChartView(), mFragment.getKLineBean(), mFragment.getSumViewChartType());
                        SimpleChartUtil.candleLineShowIndexKlineDF(mFragment.getSumViewChartType(), mFragment.getSimpleChartView(), mFragment.getKLineBean(), mFragment.getCandleLineNewShowNum(),
                                mFragment.getSumViewChartType() != 0);
                        mFragment.getSimpleChartView().getSubViewTv().setText("vol".equalsIgnoreCase(subCharShowString) ? "成交量" : subCharShowString);
                },
                new ArrayWheelAdapter<>(SimpleChartUtil.getNeedShowChartIndexStrings()), index -> {
                    // Records the scrolled entry's name and type index and refreshes the
                    // description text. Any exception, such as a position outside the list, is
                    // printed and swallowed, leaving the previous selection in place.
                    try {
                        if (indexContentTv == null) {
                            indexContentTv = (TextView) dialog.findViewById(R.id.activity_dialog_side_index_content_tv);
                        }
                        if (indexTitleTv == null) {
                            indexTitleTv = (TextView) dialog.findViewById(R.id.activity_dialog_side_index_title_tv);
                        }
                        ChartIndexBean indexBean = needShowChartIndexList.get(index);
                        subCharShowString = indexBean.geteName();
                        sumViewChartTypeIndex = indexBean.getIndex();
                        setIndexContentString(indexBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        if (dialog != null) {
            // Clearing the list and text views on dismiss makes the next opening fetch them from
            // its new dialog, not from this one.
            dialog.setOnDismissListener(dialog -> {
                needShowChartIndexList = null;
                indexContentTv = null;
                indexTitleTv = null;
            });
            dialog.showDialog();
            // Fetched after showDialog so the initially selected entry's text can be filled in
            // straight away; the wheel callback reuses these references.
            if (indexContentTv == null) {
                indexContentTv = (TextView) dialog.findViewById(R.id.activity_dialog_side_index_content_tv);
            }
            if (indexTitleTv == null) {
                indexTitleTv = (TextView) dialog.findViewById(R.id.activity_dialog_side_index_title_tv);
            }
            // Uses the wheel position computed above, so it must fall within the list.
            ChartIndexBean indexBean = needShowChartIndexList.get(sumViewChartType);
            setIndexContentString(indexBean);
        }

    }

    private String subCharShowString;
    private int sumViewChartTypeIndex;

    /**
     * 根据指标内容，给对话框设置内容文本，修改文本大小
     */
    private void setIndexContentString(ChartIndexBean indexBean) {
        // Builds the title as the short name at 32dp, two spaces, then the long name at 22dp.
        // Example: a 4-character short name spans 0..4, the spaces bring the length to 6, and a
        // 4-character long name spans 6..10. Both text views must already be set.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        AbsoluteSizeSpan eNameSizeSpan = new AbsoluteSizeSpan((int) ScreenUtils.dp2px(mActivity, 32));
        AbsoluteSizeSpan cNameSizeSpan = new AbsoluteSizeSpan((int) ScreenUtils.dp2px(mActivity, 22));
        stringBuilder.append(indexBean.geteName());
        stringBuilder.setSpan(eNameSizeSpan, 0, indexBean.geteName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.append("  ");
        stringBuilder.append(indexBean.getcName());
        stringBuilder.setSpan(cNameSizeSpan, stringBuilder.length() - indexBean.getcName().length(), stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        indexTitleTv.setText(stringBuilder);
        // The builder is emptied and reused for the body: introduction, a usage label, then the
        // rule text.
        stringBuilder.delete(0, stringBuilder.length());
        stringBuilder.append(indexBean.getIntroduction());
        stringBuilder.append("参考用法:\n");
        stringBuilder.append(indexBean.getRule());
        indexContentTv.setText(stringBuilder);
    }

    /**
     * Ordered like the wheel's strings, so a wheel position is used directly as an index into this
     * list.
     */
    private ArrayList<ChartIndexBean> needShowChartIndexList;

    private TextView indexContentTv;
    private TextView indexTitleTv;

}
