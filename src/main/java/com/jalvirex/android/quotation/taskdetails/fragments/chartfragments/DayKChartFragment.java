/*
 * Daily and other K-line chart fragment. The factories store the stock and kLineType and map
 * kLineType to a service type. initObject creates a DayKFragmentController, and setListeners
 * registers the chart view with it under a set of command ids. initData fills a BaseStockParameter
 * from preferences, data source and stock type, requests chart data, and enables history mode only
 * for service type 2 on non-HK, non-Bk stocks.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.widget.ProgressBar;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller.DayKFragmentController;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;

/**
 * desc : 日K
 */
public class DayKChartFragment extends BaseStockKlineChartFragment {

    /**
     * 不需要显示标签的构造方法
     */
    public static DayKChartFragment newInstance(BasicStockBean basicStockBean, String kLineType) {
        DayKChartFragment dayKChartFragment = new DayKChartFragment();
        // kLineType must be set before initServiceTypes, which switches on it.
        dayKChartFragment.setKLineType(kLineType);
        dayKChartFragment.basicStockBean = basicStockBean;
        initServiceTypes(dayKChartFragment);
        return dayKChartFragment;
    }

    /**
     * 需要显示标签的构造方法
     */
    public static DayKChartFragment newInstance(BasicStockBean basicStockBean, int tagNumber, String kLineType) {
        DayKChartFragment dayKChartFragment = new DayKChartFragment();
        dayKChartFragment.basicStockBean = basicStockBean;
        dayKChartFragment.tagNumber = tagNumber;
        dayKChartFragment.setKLineType(kLineType);
        initServiceTypes(dayKChartFragment);
        return dayKChartFragment;
    }

    private static void initServiceTypes(DayKChartFragment dayKChartFragment){
        // Maps kLineType to service type: "1" gives 2, "2" gives 3, "3" gives 4, and any other
        // string falls back to 2.
        switch (dayKChartFragment.getKLineType()) {
            case "1":
                dayKChartFragment.setServiceType(2);
                break;
            case "2":
                dayKChartFragment.setServiceType(3);
                break;
            case "3":
                dayKChartFragment.setServiceType(4);
                break;
            default:
                dayKChartFragment.setServiceType(2);
                break;
        }
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_dayk_chart_layout;
    }

    @Override
    public void initObject() {
        super.initObject();
        // The controller is created once and then reused. setListeners registers nothing if this
        // has not run yet.
        if (mController == null) {
            mController = new DayKFragmentController(this, mActivity);
        }
    }

    /***********************************
     * 隐藏十字线
     ************************************/
    @Override
    public void hideCrossLine() {
        if (mSimpleChartView != null) {
            mSimpleChartView.hideCrossLine();
        }
    }


    @Override
    public void findViews() {
        mSimpleChartView = (SimpleChartView) findViewById(R.id.fragment_dayk_chartview);
        if (mSimpleChartView != null) {
            // The chart receives the same kLineType that initData sends in the request.
            mSimpleChartView.setKLineType(getKLineType());
        }
        mLoadingBar = (ProgressBar) findViewById(R.id.fragment_dayk_progressbar);
    }

    /**
     * 设置监听，向 Controller 注册图表的各类指令
     */
    @Override
    protected void setListeners() {
        if (mController != null) {
            ((DayKFragmentController) mController).setSimpleChartView(mSimpleChartView);
            // The same chart view is registered under each command id, so the controller routes
            // all of them to this chart.
            mController.register(1574017, mSimpleChartView);
            mController.register(10066322, mSimpleChartView);
            mController.register(10066329, mSimpleChartView);
            mController.register(10066323, mSimpleChartView);
            mController.register(10066324, mSimpleChartView);
            mController.register(10066325, mSimpleChartView);
            mController.register(10066326, mSimpleChartView);
            mController.register(10066327, mSimpleChartView);
            mController.register(10066328, mSimpleChartView);
            mController.register(10066321, mSimpleChartView);
        }
    }

    //请求图形数据
    @Override
    protected void initData() {
        if (stockParameter == null) {
            stockParameter = new BaseStockChartModuleImpl.BaseStockParameter();
        }
        // Re-runs initObject when the stock info type differs from the cached mTempStockInfoType
        // or no chart module exists yet.
        if (mTempStockInfoType != StockTypeUtils.getStockInfoType(mTypeInt) || stockChartModule == null) {
            initObject();
        }
        if (mActivity != null) {
            // The restoration (fq) choice comes from preferences with a default of 2. Indexes
            // always use 1.
            int complexType = PreferencesUtil.getInt(mActivity, "ror_option_setting_new", 2);
            if (isIndex) {
                complexType = 1;
            }
            stockParameter.setStockCode(mCode);
            stockParameter.setStockMarket(mMarket);
            stockParameter.setkType(getKLineType());
            stockParameter.setCount("310");
            int requestType = DataSource.getInstance().getSourceType();
            // Source type 1 sends "0" as the last count. Type 2 sends today's date string from
            // DateUtils. Any other type leaves the previous value in place.
            if (requestType == 1) {
                stockParameter.setLastCount("0");
            } else if (requestType == 2) {
                stockParameter.setLastCount(DateUtils.getStrTimeYearDay());
            }
            stockParameter.setServiceType(2);
            if (!isNDO) {
                // Service type 2 requests a longer field list than the other service types.
                if (getServiceType() == 2) {
                    stockParameter.setFields("1:2:3:4:5:6:7:8:9:10:11:18:19:20:21:22");
                } else {
                    stockParameter.setFields("1:2:3:4:5:6:7:8:9:10:11:18:19");
                }
                // Preference values 1 to 3 pass through as the fq type. Any other value, for
                // example 5, falls back to fq type 1 with service type 2.
                switch (complexType) {
                    case 1:
                        stockParameter.setFqType(1);
                        break;
                    case 2:
                        stockParameter.setFqType(2);
                        break;
                    case 3:
                        stockParameter.setFqType(3);
                        break;
                    default:
                        stockParameter.setServiceType(2);
                        stockParameter.setFqType(1);
                        break;
                }
            } else {
                // NDO stocks use their own field list, and no fq type is set for them.
                stockParameter.setFields("1:2:3:4:5:6:7:8:9:10:17");
            }
            stockParameter.setReloadData(true);
            getChartData(isShowLoading, (BaseStockChartModuleImpl) stockChartModule);
            boolean isPaperGoods = StockTypeUtils.isHK(mTypeInt) || StockTypeUtils.isBk(mTypeInt);

            // History chart mode is allowed only for service type 2 and only when the stock is
            // neither HK nor Bk. For example, a Bk stock with kLineType "1" still has history
            // disabled.
            mSimpleChartView.setSupportHistoryChart(getServiceType() == 2 && !isPaperGoods);
        }
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public boolean isZooming() {
        // Returns false when no chart view exists.
        return mSimpleChartView != null && mSimpleChartView.isZooming();
    }


}
