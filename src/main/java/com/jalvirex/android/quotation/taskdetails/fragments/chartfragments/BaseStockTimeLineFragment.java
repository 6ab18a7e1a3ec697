/*
 * Abstract base for the time-share and K-line chart fragments: it owns a BaseTimeChartPresenter,
 * forwards fragment lifecycle events to it and turns its callbacks into chart view updates.
 * initObject derives display flags from mTypeInt and rebuilds the presenter when the stock info
 * type changes. initData then drives the presenter in a fixed order: stock info, service, data.
 * Index overlay lines apply only to FenShiChartFragment; their checked state is stored in
 * preferences under "<index>_tk_hq_time_share_djx" and read back on init and resume. Many view
 * callbacks are empty here so that subclasses can override only what they need.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.drateto.core.AddValueModel;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.LargeRetailBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;

/**
 * <p>Desc: 分时线和日K界面的基类</p>
 */
public abstract class BaseStockTimeLineFragment extends BaseStockChartFragment implements BaseStockTimeContract.BaseStockTimeView, IPushDataCallBack {

    // 基类的Presenter，分时和日K继承
    protected BaseTimeChartPresenter presenter;

    // 昨收价
    protected float yesterdayPrice;

    /**
     * 是否显示指数对比叠加线
     */
    protected boolean isShowOverlayLine = false;

    /**
     * 判断所持股票是否显示level2买卖档、成交明细、九转序列等模块
     */
    protected boolean isLevel2Show = false;
    /**
     * Set in initObject: needs both a type that StockTypeUtils allows for level 2 and the
     * IS_USE_LEVEL2_QUOTATION config equal to "true", ignoring case.
     */
    protected boolean isNeedShowLV2 = false;       // 是否需要显示level2盘口和逐笔

    /**
     * Starts at -1 so that the first initObject call normally sees a changed type and builds a
     * presenter.
     */
    protected int stockTypeInfo = -1; // 个股类型

    protected boolean isSHA = false;

    @Override
    protected void initData() {
        // Nothing is requested until code, market and type are all non-empty. An existing
        // presenter is reused. Otherwise one is built with the no-argument constructor, unlike
        // loadService, which passes isLoadPanKou().
        if (!TextUtils.isEmpty(mCode) && !TextUtils.isEmpty(mMarket) && !TextUtils.isEmpty(mType)) {
            if (presenter != null) {
                presenter.initStockInfo();
                presenter.loadService();
                presenter.initData();
            } else {
                presenter = new BaseTimeChartPresenter();
                presenter.subscriber(this);
                presenter.initStockInfo();
                presenter.loadService();
                presenter.initData();
            }
        }
    }

    @Override
    public void setAddOneContrastLineType(int type, int serviceType, int stockType) {
        if (mSimpleChartView != null) {
            mSimpleChartView.setStockType(mTypeInt);
            if (StockTypeUtils.isGGT(mTypeInt)) {
                mSimpleChartView.setChartType(serviceType == 0 ? SimpleChartView.ChartType.GGT_ONE_DAY : SimpleChartView.ChartType.GGT_FIVE_DAY);
            } else if (isCYB || isKCB) {
                mSimpleChartView.setChartType(serviceType == 0 ? SimpleChartView.ChartType.PO268_DAY : SimpleChartView.ChartType.FIVE_DAY);
            } else {
                mSimpleChartView.setChartType(serviceType == 0 ? SimpleChartView.ChartType.AB_ONE_DAY : SimpleChartView.ChartType.FIVE_DAY);
            }
        }
    }


    @SuppressLint("CheckResult")
    protected void checkDayContrastIndexLine(int type, boolean isCheck, int serverType) {
        PreferencesUtil.putBoolean(mActivity, type + "_tk_hq_time_share_djx", isCheck);
        HqWidgetMsgSender.send_w016(type, serverType);
    }

    /*********************  设置指数对比（日 K界面不用） *************************/
    // 指数（沪、深、创业板）对比指标，展示选中对比指数状态
    private int[] mContrastChecArray = {14, 15, 16};

    @Override
    protected void initViews() {
        initContrastChart();
    }

    /**
     * Has an effect only on the time-share fragment. KCB always hides the zoom view. Otherwise the
     * zoom view is shown only when overlays are allowed, and each index checkbox is set from its
     * stored preference, which defaults to unchecked.
     */
    protected void initContrastChart() {
        if (this instanceof FenShiChartFragment) {
            if (isKCB) {
                if (mSimpleChartView != null) {
                    mSimpleChartView.setZoomViewVisibility(View.GONE);
                }
            } else {
                if (isShowOverlayLine) {
                    if (mSimpleChartView != null) {
                        mSimpleChartView.setZoomViewVisibility(View.VISIBLE);
                    }
                    for (int key : mContrastChecArray) {
                        if (PreferencesUtil.getBoolean(mActivity, key + "_tk_hq_time_share_djx", false)) {
                            if (mSimpleChartView != null) {
                                switch (key) {
                                    case 14:
                                        mSimpleChartView.setHuIndexChecked(true);
                                        break;
                                    case 15:
                                        mSimpleChartView.setShenZhengIndexChecked(true);
                                        break;
                                    case 16:
                                        mSimpleChartView.setGEMIndexChecked(true);
                                        break;
                                }
                            }
                        } else {
                            if (mSimpleChartView != null) {
                                switch (key) {
                                    case 14:
                                        mSimpleChartView.setHuIndexChecked(false);
                                        break;
                                    case 15:
                                        mSimpleChartView.setShenZhengIndexChecked(false);
                                        break;
                                    case 16:
                                        mSimpleChartView.setGEMIndexChecked(false);
                                        break;
                                }
                            }
                        }
                    }
                } else {
                    if (mSimpleChartView != null) {
                        mSimpleChartView.setZoomViewVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 初始化数据的一些标示符和开关，以及检查当前类型的 stock_type 是否发生了变化
     */
    @Override
    public void initObject() {
        // Overlays are allowed only when the stock is not HK, GGT, fund, third-board, bond or NDO.
        // For example, any bond leaves isShowOverlayLine false, so no contrast line is ever
        // requested.
        super.initObject();
        isShowOverlayLine = !isHK && !StockTypeUtils.isGGT(mTypeInt) && !StockTypeUtils.isfound(mTypeInt) && !StockTypeUtils.isThird(mTypeInt) && !StockTypeUtils.isbond(mTypeInt) && !isNDO;
        updateLevel2ShowState();
        isNeedShowLV2 = StockTypeUtils.isNeedShowLV2(mTypeInt) && "true".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("IS_USE_LEVEL2_QUOTATION"));
        int stockTypeInfoTemp = StockTypeUtils.getStockInfoType(mTypeInt);
        // The presenter is rebuilt whenever the stock info type changes. The else branch still
        // creates one when the type matches but no presenter exists yet, for example when
        // getStockInfoType itself returns -1.
        if (stockTypeInfoTemp != stockTypeInfo) {
            stockTypeInfo = stockTypeInfoTemp;
            loadService();
        } else if (presenter == null) {
            loadService();
        }
    }

    /**
     * 订阅 通用 Presenter
     */
    protected void loadService() {
        // Replaces any current presenter without releasing it here. isLoadPanKou() lets each
        // subclass decide whether order-book (pankou) data is loaded.
        presenter = new BaseTimeChartPresenter(isLoadPanKou());
        presenter.subscriber(this);
    }

    @Override
    public void getContrastChartData() {
        // Runs only for the time-share fragment with overlays allowed and not KCB. A contrast line
        // is added for each checked index, but only while the presenter's service type is 0 (the
        // one-day view).
        if (this instanceof FenShiChartFragment && isShowOverlayLine && !isKCB) {
            // 遍历获取对比指标，如果有一个进行了选择，那么打开对比
            for (int key : mContrastChecArray) {
                boolean isChecked = PreferencesUtil.getBoolean(mActivity, key + "_tk_hq_time_share_djx", false);
                if (isChecked) {
                    int severType = presenter.getServiceType();
                    if (severType == 0) {
                        presenter.addOneContrastLine(key, severType);
                    }
                }
                // Runs once per index inside the loop, so the checkbox state is resynced after
                // each possible add.
                initContrastChart();
            }
        }
    }

    //请求图形数据
    @SuppressLint("CheckResult")
    public void getChartData() {
        if (presenter != null) {
            presenter.getChartData();
        }
    }

    @Override
    public void showChartDateOnError(String errorCode, String errorInfo) {

    }

    public void getLargeRetailData() {

    }

    public void updateZoomViewVisibility() {
        if (mSimpleChartView != null) {
            // Hides zoom for KCB stocks that are not also CYB. The chart itself is then made
            // visible if it is not already.
            if (!isCYB && isKCB) {
                mSimpleChartView.setZoomViewVisibility(View.GONE);
            }
            if (mSimpleChartView.getVisibility() != View.VISIBLE) {
                mSimpleChartView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showChartData() {
        // The chart is redrawn before the loading bar is hidden. Without a chart view, only the
        // loading bar is hidden.
        if (mSimpleChartView != null) {
            updateZoomViewVisibility();
            mSimpleChartView.invalidateAllView();
        }
        if (mLoadingBar != null && mLoadingBar.getVisibility() != View.GONE) {
            mLoadingBar.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
    }

    public void loadingFinish() {
    }

    @Override
    public void showLoadingError() {
    }

    @Override
    public void setAnEmptyChartData(BaseFieldBean fieldBean) {

    }


    @Override
    public boolean setTimeShareDetailData(int serviceType, DealDetailsBean data) {
        return false;
    }

    @Override
    public boolean showTimeShareDetailsData(int serviceType, DealDetailsBean data) {
        return false;
    }

    @Override
    public void updateDetailsData(int serviceType, boolean success) {

    }

    @Override
    public void showLV2FoundData(AddValueModel psh) {

    }

    @Override
    public void showLargeRetailChart() {

    }

    @Override
    public void setLargeRetailChartData(LargeRetailBean mRetailBean) {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        if (presenter != null) {
            presenter.onResume();
        }
        // Runs after the presenter resumes, so contrast lines are requested against a live
        // presenter.
        getContrastChartData(); // 数据初始化和 Resume 时去请求对比线
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        // Sets the presenter's pankou max and min to -1 before pausing.
        setPanKouPrice(-1, -1);
        super.fragmentOnPause();

        if (presenter != null) {
            presenter.onPause();
        }

        if (isLevel2Show) {

        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads only once the view exists. onChartRefresh routes here as well.
        if (isOnCreateView()) {
            initData();
        }
    }

    @Override
    public void showPanKouData(int pushId, BaseFieldBean fieldBean) {

    }

    @Override
    public void showServiceTime(int pushId, String time) {

    }


    public void updateLevel2ShowState() {
        isLevel2Show = StockTypeUtils.isLevel2Show(mTypeInt);
    }

    @Override
    public void fragmentOnRelease() {
        super.fragmentOnRelease();
        if (presenter != null) {
            presenter.onRelease();
        }
    }

    @Override
    public void onDestroy() {
        // The controller is dropped and the chart is destroyed and nulled before super.onDestroy.
        // Later null checks on mSimpleChartView then skip work on it.
        mController = null;
        if (mSimpleChartView != null) {
            mSimpleChartView.destroy();
            mSimpleChartView = null;
        }
        super.onDestroy();
    }

    @Override
    public TimeSharingBean getTimeShareBean() {
        return getTimeSharingBean();
    }

    @Override
    public DealDetailsBean getDealBean() {
        return null;
    }

    @Override
    public DealDetailsBean getDetailsBean() {
        return null;
    }

    @Override
    public SimpleChartView getPushSimpleChartView() {
        return mSimpleChartView;
    }

    @Override
    public boolean isAllowPushDetails() {
        return true;
    }

    @Override
    public void showDetailsData(int serviceType, DealDetailsBean data) {

    }

    @Override
    public BaseFieldBean getBaseFieldBean() {
        return null;
    }

    @Override
    public void onChartRefresh() {
        onRefresh();
    }

    @Override
    public double getLastPrice() {
        return 0;
    }

    public void setPanKouPrice(double maxPrice, double minPrice) {
        // Without a presenter the prices are discarded.
        if (presenter != null) {
            presenter.setPanKouMaxPrice(maxPrice);
            presenter.setPanKouMinPrice(minPrice);
        }
    }

    public float getYesterdayPrice() {
        return yesterdayPrice;
    }

    @Override
    public void sendMsgToH5GetCC() {
        // Asks the H5 side for CC data only when QuotationConfigUtils.mIsCCCB is set.
        if (QuotationConfigUtils.mIsCCCB) {
            SimpleChartUtil.sendMsgToH5GetCC(mActivity, mSimpleChartView, mMarket, mCode, mType);
        }
    }


    @Override
    public TimeSharingBean getTimeSharingBean() {
        // Returns null until a presenter exists; getTimeShareBean delegates here.
        return presenter == null ? null : presenter.getTimeSharingBean();
    }

    /**
     * 创建 Presenter 时是否加载盘口数据
     */
    protected abstract boolean isLoadPanKou();

    @Override
    public void updateDetailsUi(int serviceType) {

    }

}
