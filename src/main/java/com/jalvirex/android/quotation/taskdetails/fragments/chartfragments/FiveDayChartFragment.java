/*
 * Fragment that shows a five-day chart for one stock, built through newInstance. The constructor
 * sets service type 1. initObject creates the controller once, findViews binds the chart and its
 * progress bar, and setListeners registers the chart with the controller under three ids. initData
 * sets load service type 1 and requests chart data. On a load error, or when the presenter has no
 * time-sharing data, the chart is switched to an empty five-day state.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.view.View;
import android.widget.ProgressBar;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller.FiveDayFragmentController;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;

/**
 * Description: 五日线页面
 */
public class FiveDayChartFragment extends BaseStockTimeLineFragment {

    /**
     * 创建FiveDayChartFragment实例的方法
     *
     * @param basicStockBean 股票实体类
     * @return 返回FiveDayChartFragment实例
     */
    public static FiveDayChartFragment newInstance(BasicStockBean basicStockBean) {
        FiveDayChartFragment fragment = new FiveDayChartFragment();
        fragment.basicStockBean = basicStockBean;
        return fragment;
    }

    public static FiveDayChartFragment newInstance(BasicStockBean basicStockBean, int tagNumber) {
        FiveDayChartFragment fragment = new FiveDayChartFragment();
        fragment.basicStockBean = basicStockBean;
        // Unlike the single-argument overload, this one also sets tagNumber.
        fragment.tagNumber = tagNumber;
        return fragment;
    }

    public FiveDayChartFragment() {
        // Set in the constructor, so the service type is in place before any lifecycle method
        // runs.
        setServiceType(1);
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_fiveday_chart_layout;
    }

    @Override
    public int getPushServiceType() {
        return 2;
    }

    @Override
    public void initObject() {
        super.initObject();

        // Set after super.initObject, so the base setup cannot change it afterwards.
        isShowOverlayLine = false;

        // Created only once and kept when initObject runs again.
        if (mController == null) {
            mController = new FiveDayFragmentController(this, mActivity);
        }
    }

    @Override
    public void hideCrossLine() {
        if (mSimpleChartView != null) {
            mSimpleChartView.hideCrossLine();
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void showLoadingError() {
        super.showLoadingError();
        // After the base error handling, the chart is emptied with a null bean.
        setAnEmptyChartData(null);
    }

    @Override
    public void showChartLoading() {
        // The bar is shown only when it is GONE. After closeChartLoading it is INVISIBLE and stays
        // hidden until setAnEmptyChartData sets it to GONE.
        if (mLoadingBar != null && mLoadingBar.getVisibility() == View.GONE) {
            mLoadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeChartLoading() {
        if (mLoadingBar != null) {
            mLoadingBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setAnEmptyChartData(BaseFieldBean basicBean) {
        super.setAnEmptyChartData(basicBean);
        // The empty state is applied only when the presenter holds no time-sharing bean.
        if (presenter.getTimeSharingBean() == null) {
            if (mLoadingBar != null) {
                mLoadingBar.setVisibility(View.GONE);
            }
            if (mSimpleChartView != null) {
                mSimpleChartView.setChartType(SimpleChartView.ChartType.FIVE_DAY);
                mSimpleChartView.setFiveSimpleChartViewEmpty();
                mSimpleChartView.invalidateAllView();
            }
        }
    }

    @Override
    public void findViews() {
        mSimpleChartView = (SimpleChartView) findViewById(R.id.fragment_fiveday_chartview);
        if (mSimpleChartView != null) {
            mSimpleChartView.isNeedSupportClick(true);
        }
        mLoadingBar = (ProgressBar) findViewById(R.id.fragment_fiveday_progressbar);
    }

    @Override
    protected void setListeners() {
        if (mController != null) {
            // All three registrations are skipped when no controller exists yet.
            mController.register(1574017, mSimpleChartView);
            mController.register(10066322, mSimpleChartView);
            mController.register(10066325, mSimpleChartView);
        }
    }

    @Override
    protected boolean isLoadPanKou() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();

        if (presenter != null) {
            // Set before getChartData so the request uses load service type 1.
            presenter.setLoadServiceType(1);
        }
        getChartData();
    }
}
