/*
 * Connects a day-K chart view's callbacks to its DayKChartFragment. register hooks this one object
 * into a SimpleChartView as whichever listener a type constant names. The callbacks then read the
 * fragment's K-line data, redraw coordinates or sub-chart indicators, and send widget messages.
 * The sub-chart indicator type is kept in the preference "optional_k_type" and changed either by
 * cycling on a side-view click or through a picker dialog. Pressure-line, buy/sell-marker and
 * bottom-line clicks send a module message or open a historical time-sharing popup, and
 * isCrossLineHiding links a global hide action with the next crosshair-hide callback.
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
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.message.TimeKInfoBean;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.DayKChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.bean.event.DetailMaLineDataBean;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.factory.ServicesModuleFactory;
import com.jalvirex.android.quotation.views.pop.HistoricalTimeSharingPop;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.quotation.views.wheelPicker.ArrayWheelAdapter;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.CrossCursorMoveCallBack;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.interfaces.ICrossLineCursor;
import com.jalvirex.android.view.chart.interfaces.ZoomMoveCallBack;
import com.jalvirex.android.view.chart.viewbeans.BSIndex;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Coordinates;
import com.jalvirex.android.view.chart.viewbeans.CrossLine;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.ChartIndexBean;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.module.SimpleChartModule;
import com.jalvirex.android.view.quotationchartviews.util.DoubleClickListener;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance implements every chart listener interface, so a single controller can fill any
 * listener slot that register is asked for.
 */
public class DayKFragmentController extends ListenerControllerAdapter implements
        View.OnClickListener, CrossLineCallBack, ZoomMoveCallBack,
        SimpleChartView.SimpleChartChildViewClick, SimpleChartView.SimpleExpandClick,
        SimpleChartView.ZoomCalculate, DoubleClickListener,
        SimpleChartView.SimpleChartSideIndexClick, CrossLine.CrossLineClick, ICrossLineCursor,
        Coordinates.PressureLineClick, BSIndex.BSIndexClickCallBack {

    /**
     * Type codes passed to register to pick which listener this controller becomes; their values
     * are only compared in register's switch.
     */
    public static final int ON_PRESSURELINE_CLICK = 10066321;
    public static final int ON_SHOW_CROSSLINE = 10066322;
    public static final int ON_CANDLE_ZOOM_MOVE = 10066323;
    public static final int ON_CANDLE_ZOOM_CLAC = 10066324;
    public static final int ON_SIMPLE_CHART_CLICK = 10066325;
    public static final int ON_SIMPLE_VIEW_EXPAND = 10066326;
    public static final int ON_CHART_DOUBLE_CLICK = 1574017;
    public static final int ON_SIMPLE_SIDE_INDEX_CLICK = 10066327;
    public static final int ON_CROSS_LINE_CLICK = 10066328;
    public static final int ON_SHOW_CROSSLINE_CURSOR = 10066329;

    private Activity mActivity;
    private SimpleChartView mSimpleChartView;

    /**
     * Picker dialog from the latest sideViewIndexClick; the dialog's button lambdas read this
     * field, so it must hold the dialog they belong to.
     */
    private SelfAdaptionDialog dialog = null;
    private TextView indexTitleTv;
    private TextView indexContentTv;
    /**
     * Indicators offered by the picker, loaded when the picker opens and set to null again when it
     * is dismissed, so each opening reloads it.
     */
    private ArrayList<ChartIndexBean> needShowChartIndexList;
    /**
     * English name of the row last chosen on the picker wheel; null until the wheel reports a
     * choice after the dialog opens.
     */
    private String subCharShowString;
    /**
     * Indicator type pending in the picker: it starts as the stored preference and is replaced by
     * each wheel choice.
     */
    private int sumViewChartTypeIndex;
    /**
     * A single bean is refilled on every crosshair move and sent, so fields that a branch below
     * does not set keep their earlier values.
     */
    private StockFieldBean fieldBean = new StockFieldBean();
    /**
     * Created on the first bottom-line click and reused after that.
     */
    private HistoricalTimeSharingPop historicalTimeSharingPop;
    /**
     * Set after the global hide action runs. While it is true, crosshair updates are skipped and
     * the next crossLineHideCallBack only clears it back to false.
     */
    private boolean isCrossLineHiding = false;


    private DayKChartFragment mFragment;

    public DayKFragmentController(DayKChartFragment fragment, Activity activity) {
        super();
        this.mFragment = fragment;
        this.mActivity = activity;
        // The listener removes itself by action id on its first run, so this controller reacts to
        // the global hide action at most once.
        GlobalActionBus.getInstance().registerGlobalAction("GLOBAL_ACTION_HIDE_CHART_CROSSLINE", new GlobalActionBus.OnActionListener() {
            @Override
            public void onAction(final String actionId, final Object actionParam) {
                // The direct call comes before the flag is set, so it does the full reset. The
                // flag then turns any hide callback that follows into a no-op that just clears it.
                crossLineHideCallBack();
                GlobalActionBus.getInstance().unRegisterGlobalAction("GLOBAL_ACTION_HIDE_CHART_CROSSLINE");
                isCrossLineHiding = true;
                if (mFragment.getSimpleChartView() != null) {
                    mFragment.getSimpleChartView().hideCrossLine();
                }
            }
        });
    }


    /**
     * Only the bottom-line popup callbacks use this field; every other method reaches the view
     * through mFragment.getSimpleChartView().
     */
    public void setSimpleChartView(SimpleChartView mSimpleChartView) {
        this.mSimpleChartView = mSimpleChartView;
    }

    @Override
    public void register(final int type, View view) {
        // Every case except 7974913 casts the view to SimpleChartView, so it must be one. 7974913
        // accepts any View and sets a plain click listener, and unlisted types are ignored.
        switch (type) {
            case ON_PRESSURELINE_CLICK:
                ((SimpleChartView) view).setBSIndexClickCallBack(this);
                ((SimpleChartView)view).setPressureLineClick(this);
                break;
            case ON_SHOW_CROSSLINE:
                ((SimpleChartView) view).setShowCrossLineCallBack(this);
                break;
            case ON_SHOW_CROSSLINE_CURSOR:
                ((SimpleChartView) view).setCrossLineCursor(this);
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
            case ON_CHART_DOUBLE_CLICK:
                ((SimpleChartView) view).setDoubleClickListener(this);
                break;
            case ON_SIMPLE_SIDE_INDEX_CLICK:
                ((SimpleChartView) view).setChartSideIndexClick(this);
                break;
            case ON_CROSS_LINE_CLICK:
                ((SimpleChartView) view).setCrossLineClick(this);
                break;
            case 7974913:
                view.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void calacCoordinates() {
        // Redraws the indicator panel for the newest visible candle before recomputing coordinates
        // and redrawing the fragment.
        SimpleChartUtil.candleLineShowIndexKlineDF(mFragment.getSumViewChartType(),
                mFragment.getSimpleChartView(), mFragment.getKLineBean(),
                mFragment.getCandleLineNewShowNum(), false);
        mFragment.calacCoordinates(mFragment.getKLineBean());
        mFragment.invalidate();
    }

    @Override
    public void pageLoadChart() {

    }

    @Override
    public void onShowCrossLineCursor(int direction, int position) {
        // Does nothing until the popup exists. Only direction 1 reloads the popup's history for
        // the new position.
        if (historicalTimeSharingPop != null) {
            if (direction == 1) {
                historicalTimeSharingPop.loadHistoryDatasDelay(position);
            }
        }
    }

    @Override
    public void onHideCrossLineCursor(int direction, int position) {

    }

    @Override
    public void crossLineShowCallBack(int position) {
        crossLineRefreshUi(position);
    }

    /**
     * position must be a valid index into the fragment's candle list, since it is read directly
     * with get.
     */
    private void crossLineRefreshUi(int position) {
        if (mFragment != null && !isCrossLineHiding) {
            CandleLine.CandleLineBean candleLineBean = mFragment.getKLineBean().getCandleLineDataList().get(position);

            float curPri = candleLineBean.getClosePrice();
            float prec = candleLineBean.getLastClose();
            double changePer;
            double change;

            // For the NDO case the change values come from the bean. Otherwise they are computed
            // from the last close: close 10.5 and last close 10 give changePer 0.05 (a fraction,
            // not a percent) and change 0.5, and a last close of 0 gives 0 for both so there is no
            // division by zero.
            if (mFragment.isNDO()) {
                changePer = candleLineBean.getZdf();
                change = candleLineBean.getZd();
            } else {
                changePer = prec == 0 ? 0 : (curPri - prec) / prec;
                change = prec == 0 ? 0 : curPri - prec;
            }

            float volume = candleLineBean.getTurnover();
            float highPri = candleLineBean.getHeightPrice();
            float openPri = candleLineBean.getOpenPrice();
            float lowPri = candleLineBean.getLowPrice();
            float amount = candleLineBean.getAmount();
            float hsl = candleLineBean.getHsl();

            float kcbAmount = candleLineBean.getTradeAmount();
            int kcbVolume = candleLineBean.getTradeVolume();

            fieldBean.setCurPri(curPri);
            fieldBean.setPrec(prec);
            fieldBean.setChangePer(changePer);
            fieldBean.setChange(change);
            // The cast drops any fractional part of the volume.
            fieldBean.setVolume((long) volume);
            fieldBean.setOpenPri(openPri);
            fieldBean.setHighPri(highPri);
            fieldBean.setLowPri(lowPri);

            // Trade amount and volume are passed only for K-line type "1"; any other type gets -1
            // for both.
            if ("1".equals(mFragment.getKLineType())) {
                fieldBean.setKcbAmount(kcbAmount);
                fieldBean.setKcbVolume(kcbVolume);
            } else {
                fieldBean.setKcbAmount(-1);
                fieldBean.setKcbVolume(-1);
            }
            // The HK, Bk and default branches set the same amount and hsl. The NDO branch sets the
            // long position instead, so amount and hsl keep whatever the reused bean held before.
            if (mFragment.isHK()) {
                fieldBean.setAmount(amount);
                fieldBean.setHsl(hsl);
            } else if (mFragment.isBk()) {
                fieldBean.setAmount(amount);
                fieldBean.setHsl(hsl);
            } else if (mFragment.isNDO()) {
                fieldBean.setTotalLongPosition((long) candleLineBean.getPosition());
            } else {
                fieldBean.setAmount(amount);
                fieldBean.setHsl(hsl);
            }
            // Sends the filled quote with the true flags; the hide path sends the same message
            // with false flags and a null bean.
            HqWidgetMsgSender.send_w010(mFragment, new TimeKInfoBean(mFragment
                    .getTagNumber(), true, fieldBean, 2, true));

            //发送MA均线消息
            HqWidgetMsgSender.send_w005(mFragment, new DetailMaLineDataBean(mFragment.
                    getMarket(), mFragment.getCode(), position, mFragment.getKLineBean()));

            // Shows the indicator values at the crosshair's candle rather than at the newest one.
            SimpleChartUtil.candleLineShowIndexKlineDF(mFragment.getSumViewChartType(),
                    mFragment.getSimpleChartView(), mFragment.getKLineBean(), position, false);
        }
    }

    @Override
    public void crossLineHideCallBack() {
        // Resets the panel to the newest candle. With 120 candles the MA message uses index 119,
        // and an empty or null list skips the MA message but still sends the hide message.
        if (!isCrossLineHiding && mFragment != null && mFragment.getSimpleChartView() != null) {
            KLineBean kLineBean = mFragment.getKLineBean();
            SimpleChartView sv = mFragment.getSimpleChartView();
            if (kLineBean != null && sv != null) {
                SimpleChartUtil.candleLineShowIndexKlineDF(mFragment.getSumViewChartType(),
                        sv, kLineBean, mFragment.getCandleLineNewShowNum(), false);
                List<CandleLine.CandleLineBean> candleInitLineBeanList = kLineBean.getCandleLineDataList();
                if (candleInitLineBeanList != null && candleInitLineBeanList.size() > 0) {
                    HqWidgetMsgSender.send_w005(mFragment, new DetailMaLineDataBean(mFragment.
                            getMarket(), mFragment.getCode(), candleInitLineBeanList.size() - 1, kLineBean));
                }
            }
            HqWidgetMsgSender.send_w010(mFragment, new TimeKInfoBean(mFragment.getTagNumber(),
                    false, null, 2, false));

            SimpleChartUtil.setSimpleViewHideCallSuccess(mFragment.getSimpleChartView());
        } else {
            // Also reached when the fragment or view is missing; in every case it only clears the
            // flag.
            isCrossLineHiding = false;
        }
    }

    @Override
    public void calculateData() {
        // Recomputes coordinates and redraws without touching the indicator panel, unlike
        // calacCoordinates.
        if (mFragment != null) {
            mFragment.calacCoordinates(mFragment.getKLineBean());
            mFragment.invalidate();
        }
    }

    @Override
    public void mainViewClick(View mainView) {
    }

    @Override
    public void sideViewClick(View sideView) {
        if (mFragment != null) {
            // Cycles to the next indicator type: the stored value plus one is passed to
            // checkSubViewType, which may adjust it.
            int sumViewChartType = PreferencesUtil.getInt(mActivity, "optional_k_type", 0);
            sumViewChartType += 1;
            sumViewChartType = SimpleChartUtil.checkSubViewType(mActivity, sumViewChartType);
            // Modulo 13 keeps the type in 0..12, so a non-negative value wraps: a stored 12
            // becomes 13 and then 0, unless checkSubViewType changes it.
            mFragment.setSumViewChartType(sumViewChartType % 13);
            //根据切换行情K线指标修改行情更多中副图maTv的展示
            TextView maTv = mFragment.getSimpleChartView().getSubViewTv();
            if (maTv != null) {
                // The label uses the same wrapped type, with the name "vol" shown as its Chinese
                // volume label.
                String content = SimpleChartUtil.getIndexENameByType(sumViewChartType % 13);
                if ("vol".equalsIgnoreCase(content)) {
                    content = "成交量";
                }
                maTv.setText(content);
            }
            // Stored so that the next cycle and the picker both start from this type.
            PreferencesUtil.putInt(mActivity, "optional_k_type", mFragment.getSumViewChartType());

            //查询预存的指标计算数据并展示
            SimpleChartUtil.kLineTrans(mFragment.getSimpleChartView(), mFragment.getKLineBean(), mFragment.getSumViewChartType());
            SimpleChartUtil.candleLineShowIndexKlineDF(mFragment.getSumViewChartType(), mFragment
                            .getSimpleChartView(), mFragment.getKLineBean(), mFragment.getCandleLineNewShowNum(),
                    (mFragment.getSumViewChartType() != 0));
        }
    }

    @Override
    public void onDoubleClick(View v) {
        // Opens the horizontal detail screen for this stock and forwards the host activity's
        // "StockList" extra. It builds the same intent as expandHorView but starts it from the
        // activity.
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

    @Override
    public void expandView(boolean expandView) {

    }

    @Override
    public void expandHorView(View view) {
        // Same intent as onDoubleClick, but created and started from the fragment's context.
        Intent intent = new Intent(mFragment.getContext(), StockDetailsHorizontalFragmentActivity.class);
        intent.putExtra("stockName", mFragment.getName());
        intent.putExtra("stockMarket", mFragment.getMarket());
        intent.putExtra("stockCode", mFragment.getCode());
        intent.putExtra("stockType", mFragment.getType());
        intent.putExtra("serviceType", mFragment.getServiceType());
        intent.putExtra("subType", mFragment.getSubType());
        intent.putExtra("StockList", mActivity.getIntent().getParcelableArrayListExtra("StockList"));
        mFragment.getContext().startActivity(intent);
    }

    @Override
    public void sideViewIndexClick(View indexAnnotView) {
        if (needShowChartIndexList == null) {
            needShowChartIndexList = SimpleChartUtil.getNeedShowChartIndexList();
        }
        sumViewChartTypeIndex = PreferencesUtil.getInt(mActivity, "optional_k_type", 0);
        subCharShowString = null;
        // Maps the stored type to a wheel row. With list indices [0, 3, 5] and a stored 5, choose
        // becomes row 2; if no entry matches, the type value itself is used as the row.
        int choose = sumViewChartTypeIndex % 13;
        for (int i = 0; i < needShowChartIndexList.size(); i++) {
            ChartIndexBean chartIndexBean = needShowChartIndexList.get(i);
            if (chartIndexBean.getIndex() == choose) {
                choose = i;
                break;
            }
        }
        // The first listener only closes the dialog. The second also applies the wheel choice, and
        // the wheel listener records each row picked.
        dialog = DialogUtils.showIndexPickerDialog(mFragment.getContext(),
                "指标选择",
                "",
                "确认",
                false,
                choose,
                v -> {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                },
                v -> {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                    // Confirm applies a type only when subCharShowString is set. That string is
                    // filled only by the wheel listener, and is cleared when the dialog opens.
                    if (!VerifyUtils.isEmptyStr(subCharShowString)) {
                        // Applies the type taken from the wheel, stores it, rebuilds the indicator
                        // data and panel, and updates the sub-chart label the same way
                        // sideViewClick does.
                        mFragment.setSumViewChartType(sumViewChartTypeIndex);
                        PreferencesUtil.putInt(mActivity, "optional_k_type", mFragment.getSumViewChartType());
                        SimpleChartUtil.kLineTrans(mFragment.getSimpleChartView(), mFragment.
                                getKLineBean(), mFragment.getSumViewChartType());
                        SimpleChartUtil.candleLineShowIndexKlineDF(mFragment.getSumViewChartType(),
                                mFragment.getSimpleChartView(), mFragment.getKLineBean(), mFragment.getCandleLineNewShowNum(),
                                (mFragment.getSumViewChartType() != 0));
                        mFragment.getSimpleChartView().getSubViewTv().setText("vol".equalsIgnoreCase(subCharShowString) ? "成交量" : subCharShowString);
                    }
                },
                new ArrayWheelAdapter<>(SimpleChartUtil.getNeedShowChartIndexStrings()),
                (position) -> {
                    // The text views are looked up on first use, because the wheel may report a
                    // row before they are set. Errors here are printed and the choice is left
                    // unchanged.
                    try {
                        if (indexContentTv == null) {
                            indexContentTv = dialog.findViewById(R.id.activity_dialog_side_index_content_tv);
                        }
                        if (indexTitleTv == null) {
                            indexTitleTv = dialog.findViewById(R.id.activity_dialog_side_index_title_tv);
                        }
                        ChartIndexBean chartIndexBean = needShowChartIndexList.get(position);
                        subCharShowString = chartIndexBean.geteName();
                        sumViewChartTypeIndex = chartIndexBean.getIndex();
                        setIndexContentString(chartIndexBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        if (dialog != null) {
            // Clearing these on dismiss makes the next opening reload the list and look up the
            // views of the new dialog.
            dialog.setOnDismissListener((dialog) -> {
                needShowChartIndexList = null;
                indexContentTv = null;
                indexTitleTv = null;
            });
            dialog.showDialog();
            // Shows the description of the preselected row as soon as the dialog opens, before any
            // wheel movement.
            if (indexContentTv == null) {
                indexContentTv = dialog.findViewById(R.id.activity_dialog_side_index_content_tv);
            }
            if (indexTitleTv == null) {
                indexTitleTv = dialog.findViewById(R.id.activity_dialog_side_index_title_tv);
            }
            ChartIndexBean chartIndexBean = needShowChartIndexList.get(choose);
            setIndexContentString(chartIndexBean);
        }
    }

    /**
     * Requires both text views to be set. The title shows the English name at 32dp and the Chinese
     * name at 22dp with two spaces between them: a 4-letter English name and a 3-character Chinese
     * name give spans 0–4 and 6–9.
     */
    private void setIndexContentString(ChartIndexBean chartIndexBean) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        AbsoluteSizeSpan engTextSizeSpan = new AbsoluteSizeSpan((int) ScreenUtils.dp2px(mActivity, 32));//英文字区
        AbsoluteSizeSpan cnTextSizeSpan = new AbsoluteSizeSpan((int) ScreenUtils.dp2px(mActivity, 22));//中文字区
        ssb.append(chartIndexBean.geteName());
        ssb.setSpan(engTextSizeSpan, 0, chartIndexBean.geteName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append("  ");
        ssb.append(chartIndexBean.getcName());
        ssb.setSpan(cnTextSizeSpan, ssb.length() - chartIndexBean.getcName().length(), ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        indexTitleTv.setText(ssb);
        // The builder is emptied and reused for the body text: the introduction, then the usage
        // heading, then the rule.
        ssb.delete(0, ssb.length());
        ssb.append(chartIndexBean.getIntroduction());
        ssb.append("参考用法:\n");
        ssb.append(chartIndexBean.getRule());
        indexContentTv.setText(ssb);
    }

    @Override
    public void onClickBottomLine(boolean isClick, int position) {
        // The popup is built once, with a chart module chosen by the fragment's type number.
        if (historicalTimeSharingPop == null) {
            SimpleChartModule mSimpleChartModule = ServicesModuleFactory.getInstance().
                    createChartModule(mFragment.getTypeInt());
            historicalTimeSharingPop = new HistoricalTimeSharingPop(mActivity,
                    mFragment, mFragment.getBasicStockBean(), mSimpleChartModule);
        }
        historicalTimeSharingPop.showTimeSharePop(mActivity.getWindow().getDecorView(), mActivity, new HistoricalTimeSharingPop.OnShowPopListener() {
            @Override
            public void onShow(boolean isShow) {
                if (isShow) {
                    // Mode 1 is set while the popup is showing and mode 0 once it is hidden.
                    mSimpleChartView.setCrossLineMode(1);
                } else {
                    mSimpleChartView.setCrossLineMode(0);
                }
            }

            @Override
            public void onMoveCursor(int direction) {
                // A crosshair past the left edge is first reset to the first position. Otherwise a
                // negative direction steps left and a positive one steps right, and a zero
                // direction moves nothing.
                if (mSimpleChartView.isCrosslineExceedLeft()) {
                    int position = mSimpleChartView.resetCursorToFirstPosition(true);
                    historicalTimeSharingPop.loadHistoryDatasDelay(position);
                } else if (direction < 0) {
                    int position = mSimpleChartView.leftMoveCrossCursor(true);
                    historicalTimeSharingPop.loadHistoryDatasDelay(position);
                } else if (direction > 0) {
                    int position = mSimpleChartView.rightMoveCrossCursor(true);
                    historicalTimeSharingPop.loadHistoryDatasDelay(position);
                }
                // When a cursor step stops at an edge, the callback removes itself and scrolls the
                // chart one step that way, so each install handles one stop.
                mSimpleChartView.setCrossCursorMoveCallBack(
                        new CrossCursorMoveCallBack() {
                            @Override
                            public void crossCursorLeftMoveStop() {
                                mSimpleChartView.setCrossCursorMoveCallBack(null);
                                mSimpleChartView.swipe2Left(1);
                            }

                            @Override
                            public void crossCursorRightMoveStop() {
                                mSimpleChartView.setCrossCursorMoveCallBack(null);
                                mSimpleChartView.swipe2Right(1);
                            }
                        });

            }
        });
        // Loads history for the clicked candle right after showing the popup, then sends the w001
        // widget message.
        historicalTimeSharingPop.loadHistoryDatas(position);
        HqWidgetMsgSender.send_w001(mFragment);
    }

    @Override
    public boolean isShowHisPop() {
        // Always reports that the history popup is not shown, whatever historicalTimeSharingPop
        // holds.
        return false;
    }

    @Override
    public void onPressureLineClick() {
        // Builds a message 50115 sent to every module ("*"). The URL joins the configured chart
        // address, the token, this stock's market and code, hidden=0 and chartType=2.
        JSONObject params = new JSONObject();
        try {
            params.put("moduleName", "bsStockPool");
            params.put("url", ConfigManager.getInstance().getAddressConfigBean("HQ_SSHX_CHART_URL").getPriorityValue()
                    + "?token=" + ConfigManager.getInstance().getItemConfigValue("bsChartToken") + "&market=" + mFragment.getMarket() + "&code=" + mFragment.getCode() + "&hidden=0&chartType=2");
            params.put("openLoadBar", "0");
            params.put("statusColor", "#8c0004");
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMessage message = new AppMessage(50115, params);
        message.setTargetModule("*");
        message.setSourceModule("hqDispatcher");
        MessageManager.getInstance().sendMessage(message);
    }

    @Override
    public void onBSIndexClick(String buyOrSell) {
        JSONObject params = new JSONObject();
        try {
            params.put("moduleName", "bsStockPool");
            if (buyOrSell.contains("买")) {
                params.put("url", ConfigManager.getInstance().getAddressConfigValue("BS_CHART_URL") + "?strategyName=yd&hidden=0"
                        + "&token=" + ConfigManager.getInstance().getItemConfigValue("bsChartToken") + "&chartType=2");
            } else {
                params.put("url", ConfigManager.getInstance().getAddressConfigValue("BS_CHART_URL") + "?strategyName=sn&hidden=0"
                        + "&token=" + ConfigManager.getInstance().getItemConfigValue("bsChartToken") + "&chartType=2");
            }
            params.put("openLoadBar", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMessage message = new AppMessage(50115, params);
        message.setTargetModule("*");
        message.setSourceModule("hqDispatcher");
        MessageManager.getInstance().sendMessage(message);
    }

}
