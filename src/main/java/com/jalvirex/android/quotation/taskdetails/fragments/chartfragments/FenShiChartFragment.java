/*
 * Drives an intraday time-sharing chart screen for one security: a main chart, a panel that
 * switches between five-level quotes and trade details, and, when level-2 is shown, a capital-flow
 * section with a large/retail chart and four net-inflow labels. QuotationConfigUtils.lowerPart
 * decides whether that panel lives below the chart or on its right, and most methods send their
 * call to whichever widget matches. Presenter results pass through setTimeShareDetailData and
 * showTimeShareDetailsData, which cache beans and forward them to the active widget. A
 * TimerRefreshTask is created in initData, started on resume, paused on pause and destroyed with
 * the fragment. Widget messages re-layout the panel, toggle contrast lines and adopt a late
 * sub-type.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.drateto.core.AddValueModel;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.message.DetailPanKouInfoMessage;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.TimerRefreshTask;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller.FenShiFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.widget.FSBottomWuDangWidget;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.widget.FSRightWuDangWidget;
import com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments.StockDetailsFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.StockSettingFragment;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.guideview.GuideView;
import com.jalvirex.android.quotation.views.guideview.GuideViewHelper;
import com.jalvirex.android.quotation.views.guideview.style.CenterLeftStyle;
import com.jalvirex.android.quotation.views.guideview.style.CenterTopStyle;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.LargeRetailChartView;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.LargeRetailBean;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Fields such as presenter, mController, mSimpleChartView, mTypeInt and the market flags (isIndex,
 * isBk, isHK, isQQQH, isLevel2Show) are not declared here and are used as inherited state from
 * BaseStockTimeLineFragment.
 */
public class FenShiChartFragment extends BaseStockTimeLineFragment {
    /**
     * Tab style values for the panel. fragmentOnResume compares the cached tab type against
     * TIME_SHARE_DETAIL_CHECKED only, so any other cached value, not just 1, checks the five-level
     * radio button.
     */
    public static int TIME_SHARE_FIVE_CHECKED = 1;
    public static int TIME_SHARE_DETAIL_CHECKED = 2;

    //=============分时五档==========
    //=====盘口信息
    private int curPage = 1;
    /**
     * Page size passed with curPage to the widgets' reqDatasAndShow in initData; initData always
     * sends the current values, so a changed page through setCurPage is what later initData calls
     * request.
     */
    private int pageNum = 30;
    /**
     * Set by expandView; while true, loadingFinish and showLoadingError hide the panel instead of
     * showing it.
     */
    private boolean isExpand = false;
    private boolean goToLast = true;//是否默认滚到最底部
    /**
     * Together with isShowDetailsTab this gates isAllowPushDetails: pushes are allowed only after
     * a details request (service type 4 or 1) and a later updateDetailsData. A new details request
     * clears this flag again, so pushes wait for the next update.
     */
    private boolean isHasUpdateDetails;
    private boolean isShowDetailsTab;

    /**
     * Holds the last bean for service types 0 and 5; every other service type is kept in dealBean.
     * openShanBuySell reads prices from this bean.
     */
    private DealDetailsBean detailsBean;
    private DealDetailsBean dealBean;
    private TimerRefreshTask timerRefreshTask;
    /**
     * Last style pushed through setCheckStyle, kept so getCheckStyle can report it after both
     * widgets received it.
     */
    private int checkStyle = TIME_SHARE_FIVE_CHECKED;
    /**
     * Only the first factory and setStockDetailsFragment fill this; while it is null, sell/buy
     * forwarding and openShanBuySell do nothing.
     */
    private StockDetailsFragment stockDetailsFragment;

    private FSRightWuDangWidget rightWuDangWidget;
    private FSBottomWuDangWidget bottomWuDangWidget;

    /**
     * Service type 0 here matches the constant returned by getServiceType and passed to the
     * presenter in initData.
     */
    public FenShiChartFragment() {
        setServiceType(0);
    }

    /**
     * Assigns fields directly on the new instance; this variant also links the owning details
     * fragment so middle prices and quick-trade calls reach it.
     */
    public static FenShiChartFragment newInstance(BasicStockBean basicStockBean, StockDetailsFragment stockDetailsFragment) {
        FenShiChartFragment fsChartFragment = new FenShiChartFragment();
        fsChartFragment.basicStockBean = basicStockBean;
        fsChartFragment.stockDetailsFragment = stockDetailsFragment;
        return fsChartFragment;
    }

    /**
     * Sets tagNumber from tarNumber and leaves stockDetailsFragment null until
     * setStockDetailsFragment is called.
     */
    public static FenShiChartFragment newInstance(BasicStockBean basicStockBean, int tarNumber) {
        FenShiChartFragment fsChartFragment = new FenShiChartFragment();
        fsChartFragment.basicStockBean = basicStockBean;
        fsChartFragment.tagNumber = tarNumber;
        return fsChartFragment;
    }

    public static FenShiChartFragment newInstance(BasicStockBean basicStockBean) {
        FenShiChartFragment fsChartFragment = new FenShiChartFragment();
        fsChartFragment.basicStockBean = basicStockBean;
        return fsChartFragment;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_fenshi_chart_layout;
    }

    /**
     * The controller is created only once and reused; type and subType are pushed to the chart on
     * every call, which is why the w011 handler calls this again after it adopts a new sub-type.
     */
    @Override
    public void initObject() {
        super.initObject();
        if (mController == null) {
            mController = new FenShiFragmentController(this, mActivity);
        }
        if (mSimpleChartView != null) {
            mSimpleChartView.setStockType(mTypeInt);
            mSimpleChartView.setSubType(subType);
        }
    }

    /**
     * The guide is tried before the base resume, and only while the static flag is unset. The tab
     * selection is then restored per security, keyed by market plus code, into whichever widget
     * the layout uses. The timer starts last, and only if initData has already created it.
     */
    @Override
    public void fragmentOnResume() {
        //进入引导界面
        if (!QuotationConfigUtils.DETAIL_WD_GUIDE_VIEW_SHOW) {
            initGuideView();
        }
        super.fragmentOnResume();
        int wdmxTabType = DetailStateCache.getInstance().getWudMingxTabSelectType(mMarket + mCode);
        if (isNeedWD()) {
            if (QuotationConfigUtils.lowerPart) {
                if (null != bottomWuDangWidget) {
                    bottomWuDangWidget.setCheckStyle(wdmxTabType);
                    if (wdmxTabType == TIME_SHARE_DETAIL_CHECKED) {
                        if (null != bottomWuDangWidget.getDetailRb()) {
                            bottomWuDangWidget.getDetailRb().setChecked(true);
                        }
                    } else {
                        if (null != bottomWuDangWidget.getWuDangRb()) {
                            bottomWuDangWidget.getWuDangRb().setChecked(true);
                        }
                    }
                }
            } else {
                if (null != rightWuDangWidget) {
                    rightWuDangWidget.setCheckStyle(wdmxTabType);
                    if (wdmxTabType == TIME_SHARE_DETAIL_CHECKED) {
                        if (null != rightWuDangWidget.getDetailRb()) {
                            rightWuDangWidget.getDetailRb().setChecked(true);
                        }
                    } else {
                        if (null != rightWuDangWidget.getWuDangRb()) {
                            rightWuDangWidget.getWuDangRb().setChecked(true);
                        }
                    }
                }
            }
        }
        if (timerRefreshTask != null) {
            timerRefreshTask.start();
        }
    }

    /**
     * Pausing the timer stops contrast refreshes while the fragment is not visible;
     * fragmentOnResume starts it again.
     */
    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if (timerRefreshTask != null) {
            timerRefreshTask.pause();
        }
    }

    @Override
    public void findViews() {
        // Chart clicks are enabled here so the message numbers registered in setListeners can
        // reach the chart through the controller.
        mSimpleChartView = (SimpleChartView) findViewById(R.id.fragment_fenshi_chartview);
        if (mSimpleChartView != null) {
            mSimpleChartView.isNeedSupportClick(true);
        }
        mLoadingBar = (ProgressBar) findViewById(R.id.fragment_fenshi_progressbar);
    }

    /**
     * Registers the chart view with the controller under four message numbers; nothing is
     * registered if either object is still null.
     */
    @Override
    protected void setListeners() {
        if (mController != null && mSimpleChartView != null) {
            //注册收到控制器传递的消息
            mController.register(1574017, mSimpleChartView);
            mController.register(10066322, mSimpleChartView);
            mController.register(10066325, mSimpleChartView);
            mController.register(10066326, mSimpleChartView);
        }
    }

    @Override
    public void hideCrossLine() {
        if (mSimpleChartView != null) {
            mSimpleChartView.hideCrossLine();
        }
    }

    /**
     * Only a GONE bar is made visible. closeChartLoading leaves it INVISIBLE, so it stays hidden
     * on later calls until setAnEmptyChartData sets it back to GONE.
     */
    @Override
    public void showChartLoading() {
        if (mLoadingBar != null && mLoadingBar.getVisibility() == View.GONE) {
            mLoadingBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides hiding the bar, each call registers the chart under one more message number with the
     * controller.
     */
    @Override
    public void closeChartLoading() {
        if (mLoadingBar != null) {
            mLoadingBar.setVisibility(View.INVISIBLE);
        }
        if (mController != null){
            mController.register(1574019, mSimpleChartView);
        }
    }

    @Override
    public int getServiceType() {
        return 0;
    }

    /**
     * The order is base setup, the service-0 timer request, chart data, creating (not starting)
     * the contrast timer, panel data for page curPage of size pageNum, and level-2 flow data.
     * onRefresh and a change of panel area in loadWuDangShow both run this whole sequence again.
     */
    @Override
    protected void initData() {
        super.initData();
        // 定时刷新
        if (presenter != null) {
            presenter.setLoadServiceType(getServiceType());
            presenter.addTimerRequest(0);
        }
        getChartData();
        timerGetContrastChartData();

        if (isNeedWD()) {
            // 分时五档或详情
            if (QuotationConfigUtils.lowerPart) {
                if (null != bottomWuDangWidget) {
                    bottomWuDangWidget.reqDatasAndShow(mTypeInt, mMarket, mCode, curPage, pageNum);
                }
            } else {
                if (null != rightWuDangWidget) {
                    rightWuDangWidget.reqDatasAndShow(mTypeInt, mMarket, mCode, curPage, pageNum);
                }
            }
        }
        // 即使为一级市场 如果显示了二级市场 则也请求数据
        if (isLevel2Show) {
            getLargeRetailData();
        }
    }

    /**
     * 指数和板块五档不显示，不请求数据
     */
    public boolean isNeedWD() {
        return !isIndex && !isBk;
    }


    @Override
    protected boolean isLoadPanKou() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadWuDangShow();
    }

    /**
     * True for sectors, NDO, HK and QQQH securities, regardless of level-2 state.
     */
    public boolean isGoneLv2TvBotton() {
        return isBk || isNDO || isHK || isQQQH;
    }

    /**
     * The capital-flow stub is hidden first. Without a panel, both widgets and the chart's expand
     * view are hidden. Otherwise the widget for the chosen area is created once, reused, and
     * re-initialised on every call. Area 1 means bottom, 0 means right. Example: built with
     * lowerPart false, so oldWdShowArea is 0; the user switches to bottom and w003 arrives,
     * currentWdShowArea becomes 1, differs, and initData re-requests data for the new widget.
     */
    public void loadWuDangShow() {
        if (mSimpleChartView != null) {
            setFenShiSellBuyVisibility(View.GONE);
            if (!isNeedWD()) {
                hideMAndW();
                mSimpleChartView.showOrHidenExpendView(View.GONE);
            } else {
                int currentWdShowArea;
                if (QuotationConfigUtils.lowerPart) {
                    currentWdShowArea = 1;
                    mSimpleChartView.showOrHidenExpendView(View.GONE);
                    hideRight();
                    if (null == bottomWuDangWidget) {
                        bottomWuDangWidget =
                                new FSBottomWuDangWidget(mActivity, getRoot(), (FenShiFragmentController) mController);
                    }
                    bottomWuDangWidget.setFenShiChartFragment(this);
                    bottomWuDangWidget.initView();
                } else {
                    currentWdShowArea = 0;
                    mSimpleChartView.showOrHidenExpendView(View.VISIBLE);
                    hideBottom();
                    if (null == rightWuDangWidget) {
                        rightWuDangWidget =
                                new FSRightWuDangWidget(mActivity, getRoot(), (FenShiFragmentController) mController);
                    }
                    rightWuDangWidget.setStockDetailsFragment(stockDetailsFragment);
                    rightWuDangWidget.setFenShiChartFragment(this);
                    rightWuDangWidget.initView();

                }
                // Comparing with the stored area keeps a settings refresh that keeps the same
                // layout from re-requesting all data.
                if (oldWdShowArea != currentWdShowArea) {
                    oldWdShowArea = currentWdShowArea;
                    initData();
                }
            }
        }
    }

    /**
     * Initialised when the fragment is constructed, so it records the layout that was in force
     * before any w003 message.
     */
    private int oldWdShowArea = QuotationConfigUtils.lowerPart == false ? 0 : 1; //0 X轴右侧 1 X轴下方


    /**
     * 请求五档/明细数据
     *
     * @param serviceType
     * @param args
     */
    @SuppressLint("CheckResult")
    public void getHandicapDetailsData(int serviceType, BasePanKouModuleImpl.PanKouModuleParameter args) {
        if (serviceType == 4 || serviceType == 1) {
            isShowDetailsTab = true;
            isHasUpdateDetails = false;
        } else if (serviceType == 0 || serviceType == 5) {
            isShowDetailsTab = false;
        }
        presenter.getHandicapDetailsData(serviceType, args);
        presenter.addMXServiceType(serviceType);
    }

    @Override
    public boolean setTimeShareDetailData(int serviceType, DealDetailsBean data) {
        if (serviceType == 0 || serviceType == 5) {
            detailsBean = data;
        } else {
            dealBean = data;
        }
        return showTimeShareDetailsData(serviceType, data);
    }

    @Override
    public boolean showTimeShareDetailsData(int serviceType, DealDetailsBean data) {
        if (serviceType == 0 || serviceType == 5) {
            if (detailsBean == null) {
                detailsBean = data;
            }
            if(data != null){
                if(stockDetailsFragment != null){
                    List<Double> dealPriceList = data.getDealPriceList();
                    if(isLevel2Show){
                        if(dealPriceList.size() == 20){
                            stockDetailsFragment.setSell(dealPriceList.get(9));
                            stockDetailsFragment.setBuy(dealPriceList.get(10));
                        }
                    }else {
                        if(dealPriceList.size() == 10){
                            stockDetailsFragment.setSell(dealPriceList.get(4));
                            stockDetailsFragment.setBuy(dealPriceList.get(5));
                        }
                    }
                }
            }
        } else {
            if (dealBean == null) {
                dealBean = data;
            }
        }
        if (isLevel2Show) {
            presenter.getLargeRetailData();
        }
        return QuotationConfigUtils.lowerPart ? bottomWuDangWidget.showTimeShareDetailsData(serviceType, data)
                : rightWuDangWidget.showTimeShareDetailsData(serviceType, data);
    }

    @Override
    public void updateDetailsData(int serviceType, boolean isForceRefresh) {
        super.updateDetailsData(serviceType, isForceRefresh);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (QuotationConfigUtils.lowerPart) {
                    bottomWuDangWidget.updateDetailsData(serviceType, isForceRefresh);
                } else {
                    rightWuDangWidget.updateDetailsData(serviceType, isForceRefresh);
                }
            });
        }

        isHasUpdateDetails = true;
    }

    /**
     * The observer is added once, when the task is created. It always reports a forced refresh,
     * auto-refreshes only when DateUtils.isRefreshTime accepts the time for "AB", never
     * intercepts, and on each refresh requests contrast chart data.
     */
    private void timerGetContrastChartData() {
        if (timerRefreshTask == null) {
            timerRefreshTask = new TimerRefreshTask();

            timerRefreshTask.addTimerRefreshObserver(new TimerRefreshTask.OnTimeRefreshObserver() {
                @Override
                public boolean isForceRefresh() {
                    return true;
                }

                @Override
                public boolean isAutoRefresh(long l) {
                    return DateUtils.isRefreshTime(l, "AB");
                }

                @Override
                public void onAutoRefresh(long l) {
                    getContrastChartData();
                }

                @Override
                public boolean onInterceptAutoRefresh(long l) {
                    return false;
                }
            });
        }
    }

    /**
     * Only the right widget is told about expansion. Expanding hides the right panel only in the
     * right layout. Collapsing calls showMXWD in either layout.
     */
    public void expandView(boolean isExpand) {
        this.isExpand = isExpand;
        if (rightWuDangWidget != null) {
            rightWuDangWidget.setExpand(isExpand);
        }
        if (isExpand) {
            if (!QuotationConfigUtils.lowerPart) {
                hideRight();
            }
        } else {
            showMXWD();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void getLargeRetailData() {
        if (mVeryLargeTv == null) {
            initSellBuyLayout();
        }
        if (mLargeCharView != null) {
            mLargeCharView.setType(mTypeInt);
            if (StockTypeUtils.isHG(mTypeInt)) {
                mLargeCharView.setChartType(LargeRetailChartView.ChartType.HG_ONE_DAY);
            } else {
                mLargeCharView.setChartType(LargeRetailChartView.ChartType.AB_ONE_DAY);
            }
        }
        presenter.getLargeRetailData();
    }

    /**
     * 设置 2级主力流向数据
     *
     * @param addValueModel
     */
    @Override
    public void showLV2FoundData(AddValueModel addValueModel) {
        super.showLV2FoundData(addValueModel);
        //控件数据显示

        if (VerifyUtils.isEmptyStr(addValueModel.getUltraLargeNetInflow())) {
            mVeryLargeTv.setText("--");
        } else {
            double netInFlow = NumberUtils.parseDouble(addValueModel.getUltraLargeNetInflow());
            mVeryLargeTv.setText(netInFlow == 0 ? "0.00" : NumberUtils.formatToChinesePri(netInFlow));
            if (netInFlow > 0) {
                mVeryLargeTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            } else if (netInFlow < 0) {
                mVeryLargeTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            } else {
                mVeryLargeTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
            }
        }

        if (VerifyUtils.isEmptyStr(addValueModel.getLargeNetInflow())) {
            mLargeTv.setText("--");
        } else {
            double netInFlow = NumberUtils.parseDouble(addValueModel.getLargeNetInflow());
            mLargeTv.setText(netInFlow == 0 ? "0.00" : NumberUtils.formatToChinesePri(netInFlow));
            if (netInFlow > 0) {
                mLargeTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            } else if (netInFlow < 0) {
                mLargeTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            } else {
                mLargeTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
            }
        }

        if (VerifyUtils.isEmptyStr(addValueModel.getMediumNetInflow())) {
            mMidTv.setText("--");
        } else {
            double netInFlow = NumberUtils.parseDouble(addValueModel.getMediumNetInflow());
            mMidTv.setText(netInFlow == 0 ? "0.00" : NumberUtils.formatToChinesePri(netInFlow));
            if (netInFlow > 0) {
                mMidTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            } else if (netInFlow < 0) {
                mMidTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            } else {
                mMidTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
            }
        }
        if (VerifyUtils.isEmptyStr(addValueModel.getSmallNetInflow())) {
            mSmallTv.setText("--");
        } else {
            double netInFlow = NumberUtils.parseDouble(addValueModel.getSmallNetInflow());
            mSmallTv.setText(netInFlow == 0 ? "0.00" : NumberUtils.formatToChinesePri(netInFlow));
            if (netInFlow > 0) {
                mSmallTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            } else if (netInFlow < 0) {
                mSmallTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            } else {
                mSmallTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
            }
        }
    }

    @Override
    public void setLargeRetailChartData(LargeRetailBean mRetailBean) {
        super.setLargeRetailChartData(mRetailBean);
        if (mLargeCharView != null) {
            mLargeCharView.setChartData(mRetailBean);
            mLargeCharView.calacCoordinatesValues(mRetailBean);
            KLinesUtils.calacTimeChartCoordinatesValues(mTypeInt, mRetailBean, mRetailBean.getYMaxPrice(), mRetailBean.getYMinPrice());
            mLargeCharView.setCoordinatesValues(mRetailBean);
        }
    }

    @Override
    public void showLargeRetailChart() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mLargeCharView != null) {
                    mLargeCharView.invalidateAllView();
                }
            });
        }
    }

    /**
     * 设置无数据过程中 的刷新
     *
     * @param fieldBean
     */
    @Override
    public void setAnEmptyChartData(BaseFieldBean fieldBean) {
        super.setAnEmptyChartData(fieldBean);
        if (fieldBean == null) {
            if (mSimpleChartView != null) {
                if (isHK) {
                    mSimpleChartView.setChartType(SimpleChartView.ChartType.GGT_ONE_DAY);
                } else {
                    mSimpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
                }
                mSimpleChartView.setFenshiSimpleChartViewEmpty(mTypeInt, "0");
                mSimpleChartView.setVisibility(View.VISIBLE);
                mSimpleChartView.invalidateAllView();
            }
        } else {
            if (mSimpleChartView != null) {
                if (isHK) {
                    mSimpleChartView.setChartType(SimpleChartView.ChartType.GGT_ONE_DAY);
                } else {
                    mSimpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
                }
                if (isQQQH) {
                    mSimpleChartView
                            .setFenshiSimpleChartViewEmpty(mTypeInt, NumberUtils.format("", mTypeInt));
                } else if (isHK) {
                    mSimpleChartView
                            .setFenshiSimpleChartViewEmpty(mTypeInt, NumberUtils.format(((StockFieldBean) fieldBean).getPrec(), mTypeInt));
                } else {
                    mSimpleChartView
                            .setFenshiSimpleChartViewEmpty(mTypeInt, NumberUtils.format(((StockFieldBean) fieldBean).getPrec(), mTypeInt));
                }
                mSimpleChartView.setVisibility(View.VISIBLE);
                mSimpleChartView.invalidateAllView();
            }
        }
        if (mLoadingBar != null) {
            mLoadingBar.setVisibility(View.GONE);
        }

    }

    /**
     * 添加同期数据
     *
     * @param date
     * @param isCheck
     */
    public void checkDayContrastIndexLine(int date, boolean isCheck) {
        checkDayContrastIndexLine(date, isCheck, presenter.getServiceType());
    }

    @Override
    public void showChartDateOnError(String code, String message) {
        if ("-1".equals(code)) {
            showLoading();
        } else {
            presenter.setAnEmptyChart();
        }
    }

    /**
     * 显示时间线主图
     *
     * @param isShow
     */
    public void showLeftTimeSharing(boolean isShow) {
        if (rightWuDangWidget != null) {
            rightWuDangWidget.showLeftTimeSharing(isShow);
        }
    }

    //————————大单资金动向———————
    private LargeRetailChartView mLargeCharView;//大单资金动向
    private View mLargeClickV;//大单资金点击
    private TkAutoTextView mVeryLargeTv, mLargeTv, mMidTv, mSmallTv;
    /**
     * Stays null until initSellBuyLayout finds it, and this null check is what makes that setup
     * run only once.
     */
    private ViewStub mFenShiSellBuy;

    /**
     * The stub is inflated before its child views are looked up, because those views exist only
     * after inflation. The chart and its click area are registered with the controller under the
     * same message number, so mController must be set. If the stub is not found, the field stays
     * null and the next call repeats the whole lookup.
     */
    public void initSellBuyLayout() {
        if (mFenShiSellBuy == null) {
            mFenShiSellBuy = (ViewStub) findViewById(R.id.fragmnet_chart_fenshi_bottom_stub);
            if (mFenShiSellBuy != null) {
                mFenShiSellBuy.inflate();
            }
            mLargeCharView = (LargeRetailChartView) findViewById(R.id.fragment_fenshi_larger_retail_chartview);
            if (mLargeCharView != null) {
                mLargeCharView.isNeedSupportClick(true);
            }
            mLargeClickV = findViewById(R.id.fragment_fenshi_larger_retail_top_v);
            mVeryLargeTv = (TkAutoTextView) findViewById(R.id.time_share_game_very_large_tv);
            mLargeTv = (TkAutoTextView) findViewById(R.id.time_share_game_large_tv);
            mMidTv = (TkAutoTextView) findViewById(R.id.time_share_game_mid_tv);
            mSmallTv = (TkAutoTextView) findViewById(R.id.time_share_game_small_tv);
            mController.register(7974913, mLargeCharView);
            mController.register(7974913, mLargeClickV);
        }
    }

    /**
     * Has no effect before initSellBuyLayout; after inflation, ViewStub applies the visibility to
     * the view it inflated.
     */
    public void setFenShiSellBuyVisibility(int visibility) {
        if (mFenShiSellBuy != null) {
            mFenShiSellBuy.setVisibility(visibility);
        }
    }

    public void refreshComplete() {
        if (rightWuDangWidget != null) {
            rightWuDangWidget.refreshComplete();
        }
    }

    /**
     * 加载中
     */
    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * 加载数据有异常
     */
    @Override
    public void showLoadingError() {
        super.showLoadingError();
        if (presenter != null) {
            presenter.setAnEmptyChart();
        }

        if (!isNeedWD()) {
            hideMXWD();
        } else if (!isExpand) {
            showMXWD();
        } else {
            hideMXWD();
        }
    }

    /**
     * 数据加载完成
     */
    @Override
    public void loadingFinish() {
        super.loadingFinish();
        if (!isNeedWD()) {
            hideMXWD();
        } else if (!isExpand) {
            showMXWD();
        } else {
            hideMXWD();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        initData();
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    /**
     * Hides the widget of the layout that is not selected: the right one when lowerPart is set,
     * the bottom one otherwise.
     */
    public void hideMXWD() {
        if (QuotationConfigUtils.lowerPart) {
            hideRight();
        } else {
            hideBottom();
        }
    }

    private void hideMAndW() {
        hideBottom();
        hideRight();
    }

    private void hideRight() {
        if (rightWuDangWidget != null) {
            rightWuDangWidget.hideLeft();
        }
    }

    private void hideBottom() {
        if (bottomWuDangWidget != null) {
            bottomWuDangWidget.hideBottom();
        }
    }

    /**
     * For index and sector this only hides the widget of the layout that is not selected.
     */
    public void showMXWD() {
        if (!isNeedWD()) {// 此种情况无分时五档（指数、板块）
            hideMXWD();
        } else if (QuotationConfigUtils.lowerPart) {
            bottomWuDangWidget.showMXWD();
        } else {
            rightWuDangWidget.showMXWD();
        }
    }

    public void showWD() {
        if (QuotationConfigUtils.lowerPart) {
            bottomWuDangWidget.showWD();
        } else {
            rightWuDangWidget.showWD();
        }
    }

    public void showMX() {
        if (QuotationConfigUtils.lowerPart) {
            if (null != bottomWuDangWidget) {
                bottomWuDangWidget.showMX();
            }
        } else {
            if (null != rightWuDangWidget) {
                rightWuDangWidget.showMX();
            }
        }
    }

    /**
     * Runs only when a panel is needed, the flag is unset and the target view exists. For the
     * right layout with level-2, the guide's fourth offset is pulled up when it would not fit.
     * Example at one pixel per dp: a full-screen device with screen height 780 gives a location of
     * 210 and 570 to the bottom; full screen always takes the else branch, so minus = 563 - (570 -
     * 80) = 73 and the offset is -73. Both buttons close and release the guide, then set the
     * static flag and persist it so it is not shown again.
     */
    private void initGuideView() {
        if (isNeedWD()) {
            if (QuotationConfigUtils.lowerPart == false && rightWuDangWidget != null &&
                    rightWuDangWidget.getDetailsRl() != null && !QuotationConfigUtils.DETAIL_WD_GUIDE_VIEW_SHOW) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_detail_wd_right_guide,
                        (ViewGroup) mActivity.getWindow().getDecorView(), false);
                GuideView.DocRectF guideDocRectF = null;
                if (isLevel2Show) {
                    boolean isFullScreen = ScreenUtils.isAllScreenDevice(mActivity);  // 全面屏
                    int locationHeight;
                    int viewHeight = (int) ScreenUtils.dp2px(mActivity, 563); // 引导图的高度
                    if (isFullScreen) {
                        locationHeight = (int) ScreenUtils.dp2px(mActivity, 210); // 按钮距屏幕顶部的距离
                    } else {
                        locationHeight = (int) ScreenUtils.dp2px(mActivity, 210) + ScreenUtils.getStatusBarHeight(mActivity); // 按钮距屏幕顶部的距离
                    }
                    int otherHeight = (int) ScreenUtils.dp2px(mActivity, 80);       // 按钮下方不包括引导图的距离
                    int screenHeight = (int) ScreenUtils.getScreenHeight(mActivity);   // 屏幕高度
                    int locationHeightToBottom = screenHeight - locationHeight; // 按钮距屏幕底部的距离
                    if (locationHeightToBottom > viewHeight && !isFullScreen) {
                        guideDocRectF = new GuideView.DocRectF(0, 0, 10, 0);
                    } else {
                        int minus = viewHeight - (locationHeightToBottom - otherHeight);
                        guideDocRectF = new GuideView.DocRectF(0, 0, 10, -minus);
                    }
                } else {
                    guideDocRectF = new GuideView.DocRectF(0, 0, 10, 0);
                }
                GuideViewHelper.getInstance().initGuideView(mActivity)
                        .alpha(180)
                        .addRoundXY(10f, 10f)
                        .addPadding(0)
                        .addView(rightWuDangWidget.getDetailsRl(), guideDocRectF,
                                new CenterLeftStyle(view, 0, (int) ScreenUtils.dp2px(mActivity, 45)))
                        .addChildView(view.findViewById(R.id.fragment_optional_quotation_list_guide_ok_bt), (v) -> {
                            GuideViewHelper.getInstance().closeGuideView();
                            GuideViewHelper.getInstance().release();
                            QuotationConfigUtils.DETAIL_WD_GUIDE_VIEW_SHOW = true;
                            PreferencesUtil.putBoolean(mActivity, "DETAIL_WD_GUIDE_VIEW_SHOW", true);
                        })
                        .addChildView(view.findViewById(R.id.fragment_optional_quotation_list_guide_setting_bt), (v) -> {
                            // Opens the settings fragment in a new task, then closes the guide
                            // exactly like the confirm button.
                            Intent intent = new Intent(mActivity, OthersListShowInfoActivity.class);
                            intent.putExtra("fragmentPath", StockSettingFragment.class.getName());
                            intent.putExtra("title", "五档位置设置");
                            intent.putExtra("isNeedRefresh", false);
                            intent.putExtra("isShowTitle", false);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mActivity.startActivity(intent);
                            GuideViewHelper.getInstance().closeGuideView();
                            GuideViewHelper.getInstance().release();
                            QuotationConfigUtils.DETAIL_WD_GUIDE_VIEW_SHOW = true;
                            PreferencesUtil.putBoolean(mActivity, "DETAIL_WD_GUIDE_VIEW_SHOW", true);
                        })
                        // 显示出来
                        .postShowAll();

            } else if (QuotationConfigUtils.lowerPart == true && bottomWuDangWidget != null &&
                    bottomWuDangWidget.getFenshiLowLl() != null && !QuotationConfigUtils.DETAIL_WD_GUIDE_VIEW_SHOW) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_detail_wd_low_guide,
                        (ViewGroup) mActivity.getWindow().getDecorView(), false);
                GuideViewHelper.getInstance().initGuideView(mActivity)
                        .alpha(180)
                        .addRoundXY(10f, 10f)
                        .addPadding(0)
                        .addView(bottomWuDangWidget.getFenshiLowLl(),
                                new GuideView.DocRectF(0, 0, 0, 0),
                                new CenterTopStyle(view, 0, 0))
                        .addChildView(view.findViewById(R.id.fragment_optional_quotation_list_guide_ok_bt), (v) -> {
                            GuideViewHelper.getInstance().closeGuideView();
                            GuideViewHelper.getInstance().release();
                            QuotationConfigUtils.DETAIL_WD_GUIDE_VIEW_SHOW = true;
                            PreferencesUtil.putBoolean(mActivity, "DETAIL_WD_GUIDE_VIEW_SHOW", true);
                        })
                        .addChildView(view.findViewById(R.id.fragment_optional_quotation_list_guide_setting_bt), (v) -> {
                            Intent intent = new Intent(mActivity, OthersListShowInfoActivity.class);
                            intent.putExtra("fragmentPath", StockSettingFragment.class.getName());
                            intent.putExtra("title", "五档位置设置");
                            intent.putExtra("isNeedRefresh", false);
                            intent.putExtra("isShowTitle", false);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mActivity.startActivity(intent);
                            GuideViewHelper.getInstance().closeGuideView();
                            GuideViewHelper.getInstance().release();
                            QuotationConfigUtils.DETAIL_WD_GUIDE_VIEW_SHOW = true;
                            PreferencesUtil.putBoolean(mActivity, "DETAIL_WD_GUIDE_VIEW_SHOW", true);
                        })
                        // 显示出来
                        .postShowAll();
            }
        }

    }

    /**
     * Returns the radio group of the active layout's widget, so that widget must already exist.
     */
    public RadioGroup getRadioGroup() {
        return QuotationConfigUtils.lowerPart ? bottomWuDangWidget.getRadioGroup() : rightWuDangWidget.getRadioGroup();
    }


    @Override
    public DealDetailsBean getDealBean() {
        return isNeedWD() == false ? null : dealBean;
    }

    @Override
    public DealDetailsBean getDetailsBean() {
        return isNeedWD() == false ? null : detailsBean;
    }

    @Override
    public boolean isAllowPushDetails() {
        return isShowDetailsTab && isHasUpdateDetails;
    }

    /**
     * 显示查看的详细
     *
     * @param serviceType
     */
    @Override
    public void showDetailsData(int serviceType, DealDetailsBean data) {
        if (isLevel2Show) {
            showTimeShareDetailsData(serviceType == 0 ? 5 : serviceType, data);
        } else {
            showTimeShareDetailsData(serviceType, data);
        }
    }

    /**
     * 显示查看的详细
     *
     * @param serviceType
     */
    @Override
    public void updateDetailsUi(int serviceType) {
        updateDetailsData(serviceType, true);
    }

    @Override
    public int getPushServiceType() {
        return 1;
    }

    public RadioButton getDetailRb() {
        return QuotationConfigUtils.lowerPart ? bottomWuDangWidget.getDetailRb() : rightWuDangWidget.getDetailRb();
    }

    public RadioButton getWuDangRb() {
        return QuotationConfigUtils.lowerPart ? bottomWuDangWidget.getWuDangRb() : rightWuDangWidget.getWuDangRb();
    }

    /**
     * The style is pushed to whichever widgets already exist, so both layouts stay in step if the
     * user switches placement.
     */
    public void setCheckStyle(int checkStyle) {
        this.checkStyle = checkStyle;
        if (rightWuDangWidget != null) {
            rightWuDangWidget.setCheckStyle(checkStyle);
        }
        if (bottomWuDangWidget != null) {
            bottomWuDangWidget.setCheckStyle(checkStyle);
        }
    }

    public int getCheckStyle() {
        return checkStyle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GuideViewHelper.getInstance().clean();
        GuideViewHelper.getInstance().release();
        if (timerRefreshTask != null) {
            timerRefreshTask.destroy();
            timerRefreshTask = null;
        }
        detailsBean = null;
        dealBean = null;
        mController = null;
        mSimpleChartView = null;
    }

    public boolean isGoToLast() {
        return goToLast;
    }

    public void setGoToLast(boolean goToLast) {
        this.goToLast = goToLast;
    }

    public void setStockDetailsFragment(StockDetailsFragment stockDetailsFragment) {
        this.stockDetailsFragment = stockDetailsFragment;
    }

    public boolean isLevel2Show() {
        return isLevel2Show;
    }

    public boolean isNeedShowLV2(){
        return isNeedShowLV2;
    }

    /**
     * 打开闪买闪卖弹窗
     * @param position
     */
    public void openShanBuySell(int position){
        if(stockDetailsFragment != null){
            String typeBuy = StockTypeUtils.isfound(mTypeInt) ? "6" : "0";
            String price = "";
            if(detailsBean != null && !ObjectUtil.isEmpty(detailsBean.getDealPriceList())
                    && position < detailsBean.getDealPriceList().size()){
                if(isLevel2Show ? detailsBean.getDealPriceList().size() != 20 :detailsBean.getDealPriceList().size() != 10 ){
                    return;
                }else {
                    price = NumberUtils.format(String.valueOf(detailsBean.getDealPriceList().get(position)), mTypeInt);
                }
            }
            TransactionJumpHelper.getInstance().getExternalInteraction().shanFresh(mName, mCode, mMarket, mType, typeBuy,
                    stockDetailsFragment.getNowPrice(), price, stockDetailsFragment.getLimitUp(), stockDetailsFragment.getLimtDown(),"100",s -> {
                        // The callback checks the detail radio button when the reply's isShowing
                        // is "0"; JSON parse errors are ignored.
                        try {
                            JSONObject obj = new JSONObject(s);
                            if("0".equals(obj.optString("isShowing"))){
                                if(getDetailRb() != null){
                                    getDetailRb().setChecked(true);
                                }
                            }
                        } catch (Exception e) {

                        }
                    });
        }
    }

    @Override
    public void setStockData(BasicStockBean basicStockBean, int tagNumber) {
        // After the base class takes the new stock data, the chart's cleanBSSnktYdqk is called;
        // this is skipped once onDestroy has nulled the chart.
        super.setStockData(basicStockBean, tagNumber);
        if(mSimpleChartView != null){
            mSimpleChartView.cleanBSSnktYdqk();
        }
    }

    /**
     * widget 回调消息
     *
     * @param widgetMessage
     */
    @Override
    public void onWidgetMsgHandler(WidgetMessage widgetMessage) {
        // The message parameter is read for every message but used only for w016. w003 re-runs the
        // panel layout, which may trigger initData when the area changed.
        super.onWidgetMsgHandler(widgetMessage);
        JSONObject data = widgetMessage.getParam();
        switch (widgetMessage.getMsgNo()) {
            case "w003":
                //设置页显隐变更
                loadWuDangShow();
                break;
            case "w016":
                //添加同期对比
                initContrastChart();
                // The preference key is built from the type. Example: type 3 reads
                // "3_tk_hq_time_share_djx", and true adds that contrast line while false removes
                // it.
                int type = data.optInt("type");
                int serviceType = data.optInt("serviceType");
                boolean isCheck = PreferencesUtil.getBoolean(mActivity,type + "_tk_hq_time_share_djx",false);
                if(isCheck){
                    presenter.addOneContrastLine(type,serviceType);
                }else {
                    presenter.removeOneContrastLine(type,serviceType);
                }
                break;
            case "w011":
                //盘口信息回调
                Object object = widgetMessage.getObject();
                if (null != object && object instanceof DetailPanKouInfoMessage) {
                    DetailPanKouInfoMessage message = (DetailPanKouInfoMessage) object;
                    BaseFieldBean fieldBean = message.getFieldBean();
                    if (fieldBean instanceof StockFieldBean) {
                        StockFieldBean stockFieldBean = (StockFieldBean) fieldBean;
                        // A sub-type is adopted only when none is set yet and the new one is
                        // non-empty, so this re-initialisation runs at most once per sub-type gap.
                        // It then reapplies type info to the chart, updates the zoom views and
                        // resets the presenter's type info.
                        if (TextUtils.isEmpty(getSubType()) && !TextUtils.isEmpty(stockFieldBean.getSubType())) {
                            setSubType(stockFieldBean.getSubType());
                            initObject();
                            updateZoomViewVisibility();
                            if (null != presenter) {
                                presenter.resetStockTypeInfo();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
