/*
 * Shows a minute-period K-line chart in a SimpleChartView with a progress bar. initObject creates
 * a MinutesKFragmentController, findViews binds the chart and bar, and setListeners registers the
 * chart with the controller under seven event ids. initData builds the request in the inherited
 * BaseStockParameter from the inherited code, market, K-line type and service type. It clears the
 * cached chart data and hands the request to getChartData through stockChartModule.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.widget.ProgressBar;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller.MinutesKFragmentController;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;

public class MinutesKChartFragment extends BaseStockKlineChartFragment {

    public static MinutesKChartFragment newInstance(BasicStockBean basicStockBean) {
        MinutesKChartFragment minutesKChartFragment = new MinutesKChartFragment();
        minutesKChartFragment.basicStockBean = basicStockBean;
        return minutesKChartFragment;
    }

    public static MinutesKChartFragment newInstance(BasicStockBean basicStockBean, int tagNumber) {
        MinutesKChartFragment minutesKChartFragment = new MinutesKChartFragment();
        minutesKChartFragment.tagNumber = tagNumber;
        minutesKChartFragment.basicStockBean = basicStockBean;
        return minutesKChartFragment;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_minutesk_chart_layout;
    }

    @Override
    public void initObject() {
        super.initObject();
        // Unlike the index fragment, the controller is created even when mActivity is null.
        if (mController == null){
            mController = new MinutesKFragmentController(this, mActivity);
        }
    }

    @Override
    public void hideCrossLine() {
        if (mSimpleChartView != null) {
            mSimpleChartView.hideCrossLine();
        }
    }

    @Override
    public void findViews() {
        mSimpleChartView = (SimpleChartView) findViewById(R.id.fragment_minutesk_chartview);
        if (mSimpleChartView != null){
            mSimpleChartView.isNeedSupportClick(true);
        }
        mLoadingBar = (ProgressBar) findViewById(R.id.fragment_minutesk_progressbar);
    }

    @Override
    protected void setListeners() {
        // With no controller, no event ids are registered.
        if (mController != null){
            mController.register(1574017, mSimpleChartView);
            mController.register(10066322, mSimpleChartView);
            mController.register(10066323, mSimpleChartView);
            mController.register(10066324, mSimpleChartView);
            mController.register(10066325, mSimpleChartView);
            mController.register(10066326, mSimpleChartView);
            mController.register(10066327, mSimpleChartView);
        }
    }

    @Override
    protected void initData() {
        // The parameter object is reused across loads; the cached detail and K-line beans are
        // cleared before each request.
        if (stockParameter == null){
            stockParameter = new BaseStockChartModuleImpl.BaseStockParameter();
        }
        stockDetailChartBean = null;
        kLineBean = null;
        stockParameter.setStockCode(mCode);
        stockParameter.setStockMarket(mMarket);
        stockParameter.setCount("310");
        // Last count is "0" for source type 1 and DateUtils.getStrTimeMinTime() for type 2; any
        // other type leaves the value from the previous load, or the new parameter's default.
        int dataType = DataSource.getInstance().getSourceType();
        if (dataType == 1) {
            stockParameter.setLastCount("0");
        } else if (dataType == 2) {
            stockParameter.setLastCount(DateUtils.getStrTimeMinTime());
        }

        stockParameter.setkType(getKLineType());
        // fqType, the field list and the reload flag are fixed for every request.
        stockParameter.setFqType(1);
        stockParameter.setServiceType(getServiceType());
        stockParameter.setFields("1:2:3:4:5:6:7:8:9:10:11:17");
        stockParameter.setReloadData(true);
        // initObject runs again if the chart module is still null; the cast below needs a
        // BaseStockChartModuleImpl.
        if (stockChartModule == null) {
            initObject();
        }
        getChartData(isShowLoading, (BaseStockChartModuleImpl) stockChartModule);
    }

    @Override
    public void fragmentOnResume() {
        // Resume and pause only delegate to the base class.
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

}
