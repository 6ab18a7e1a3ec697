/*
 * Shows an index's intraday time-sharing chart in a SimpleChartView on top of
 * BaseStockTimeLineFragment. initObject creates the controller and, when a stock bean is present,
 * a push-analysis helper bound to that stock's market, code and type, with this fragment as its
 * data callback. setStockData rebinds that helper when the stock changes, and pushQuotationData
 * feeds pushed JSON into it. Data is requested through onRefresh from initData and again on every
 * resume. A failed request either keeps the loading state (code "-1") or asks the presenter for an
 * empty chart, which setAnEmptyChartData then draws.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.support.annotation.NonNull;
import android.view.View;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller.IndexTimeSharingFragmentController;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.util.IPushAnalysisUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 大盘分时图
 *
 */
public class IndexTimeSharingChartFragment extends BaseStockTimeLineFragment {

    /**
     * Optional-stock list from the four-argument factory or setBasicStockBeans; this class only
     * stores and returns it.
     */
    private ArrayList<OptionalBean> basicStockBeans;

    /**
     * Created in initObject only when basicStockBean is non-null; while it is null, setStockData
     * and pushQuotationData skip all push handling.
     */
    private IPushAnalysisUtils pushAnalysisUtils;

    public static IndexTimeSharingChartFragment newInstance(StockChartFragment stockChartFragment) {
        IndexTimeSharingChartFragment fenShiChartFragment = new IndexTimeSharingChartFragment();
        return fenShiChartFragment;
    }

    /**
     * Writes the inherited fields directly on the new instance, so they are set before any
     * lifecycle method reads them.
     */
    public static IndexTimeSharingChartFragment newInstance(StockChartFragment stockChartFragment, BasicStockBean basicStockBean, ArrayList<OptionalBean> basicStockBeans, int tagNumber) {
        IndexTimeSharingChartFragment fenShiChartFragment = new IndexTimeSharingChartFragment();
        fenShiChartFragment.basicStockBean = basicStockBean;
        fenShiChartFragment.basicStockBeans = basicStockBeans;
        fenShiChartFragment.tagNumber = tagNumber;
        return fenShiChartFragment;
    }

    public static IndexTimeSharingChartFragment newInstance(StockChartFragment stockChartFragment, BasicStockBean basicStockBean) {
        IndexTimeSharingChartFragment fenShiChartFragment = new IndexTimeSharingChartFragment();
        fenShiChartFragment.basicStockBean = basicStockBean;
        return fenShiChartFragment;
    }

    public static IndexTimeSharingChartFragment newInstance(int tarNumber) {
        IndexTimeSharingChartFragment fenShiChartFragment = new IndexTimeSharingChartFragment();
        return fenShiChartFragment;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_index_time_sharing_chart_layout;
    }

    @Override
    public void initObject() {
        super.initObject();
        // Keeps a controller that already exists, and waits while mActivity is null because the
        // controller is built with it.
        if (mController == null && mActivity != null) {
            mController = new IndexTimeSharingFragmentController(this, mActivity);
        }

        if (basicStockBean != null) {
            // Binds push parsing to this stock; parsed data comes back to this fragment through
            // setDataCallBack.
            pushAnalysisUtils = IPushAnalysisUtils.createIPushAnalysisUtils(basicStockBean.getMarket(), basicStockBean.getCode(), basicStockBean.getType());
            pushAnalysisUtils.setDataCallBack(this);
        }
    }

    /**
     * Both loading hooks are empty, so this fragment shows no loading state of its own through
     * them.
     */
    @Override
    public void showChartLoading() {
    }

    @Override
    public void closeChartLoading() {
    }

    @Override
    public void findViews() {
        mSimpleChartView = (SimpleChartView) findViewById(R.id.fragment_index_time_sharing_chart_view);
        if (mSimpleChartView != null) {
            mSimpleChartView.isNeedSupportClick(true);
        }
    }

    @Override
    protected void setListeners() {
        // Relies on initObject having created mController; the same chart view is registered under
        // two event ids.
        mController.register(7974913, mSimpleChartView);
        mController.register(10066322, mSimpleChartView);
    }

    @Override
    protected void initData() {
        super.initData();
        // onRefresh runs here and again in fragmentOnResume, so data is requested again each time
        // the fragment resumes.
        onRefresh();
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        onRefresh();
    }

    /**
     * 设置大盘分时的信息，请在传递的basicStockBean中添加market，type信息
     * @param basicStockBean 股票信息
     * @param tagNumber 当前的标签号
     */
    @Override
    public void setStockData( BasicStockBean basicStockBean, int tagNumber) {
        // The base class stores the new stock first; the existing push helper is then rebound to
        // the new market, code and type rather than recreated.
        super.setStockData(basicStockBean, tagNumber);
        if (pushAnalysisUtils != null) {
            pushAnalysisUtils.resetStockInfo(basicStockBean.getMarket(), basicStockBean.getCode(), basicStockBean.getType());
        }
    }

    @Override
    protected boolean isLoadPanKou() {
        return true;
    }

    /**
     * 请求失败时的处理
     *
     * @param errorCode
     * @param errorInfo
     */
    @Override
    public void showChartDateOnError(String errorCode, String errorInfo) {
        // Code "-1" keeps the loading display; any other code, null included, asks the presenter
        // for an empty chart.
        if ("-1".equals(errorCode)) {
            showLoading();
        } else {
            presenter.setAnEmptyChart();
        }
    }

    /**
     * 加载失败
     */
    @Override
    public void showLoadingError() {
        if (presenter != null) {
            presenter.setAnEmptyChart();
        }
    }

    /**
     * 为空时显示
     * @param fieldBean
     */
    @Override
    public void setAnEmptyChartData(BaseFieldBean fieldBean) {
        // Both branches pick GGT_ONE_DAY for HK and AB_ONE_DAY otherwise; with no field bean the
        // empty chart gets "0", otherwise a value from NumberUtils.format.
        if (fieldBean == null) {
            if (mSimpleChartView != null) {
                if (isHK) {
                    mSimpleChartView.setChartType(SimpleChartView.ChartType.GGT_ONE_DAY);
                } else {
                    mSimpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
                }
                mSimpleChartView.setFenshiSimpleChartViewEmpty(mTypeInt,
                        "0");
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
                // QQQH formats an empty string; the HK and default branches both format the
                // stock's prec.
                if (isQQQH) {
                    mSimpleChartView.setFenshiSimpleChartViewEmpty(mTypeInt,
                            NumberUtils.format("", mTypeInt));
                } else if (isHK) {
                    mSimpleChartView.setFenshiSimpleChartViewEmpty(mTypeInt,
                            NumberUtils.format(((StockFieldBean) fieldBean).getPrec(), mTypeInt));
                } else {
                    mSimpleChartView.setFenshiSimpleChartViewEmpty(mTypeInt,
                            NumberUtils.format(((StockFieldBean) fieldBean).getPrec(), mTypeInt));
                }
                mSimpleChartView.setVisibility(View.VISIBLE);
                mSimpleChartView.invalidateAllView();
            }
        }
        // The loading bar is hidden in every case, even when the chart view is null.
        if (mLoadingBar != null) {
            mLoadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Sets the presenter's load service type to 0 before each request.
        presenter.setLoadServiceType(0);
        getChartData();
    }

    @Override
    public void fragmentOnRelease() {
        super.fragmentOnRelease();
        // After release, initObject builds a new controller because mController is null, and
        // findViews looks up the chart view again.
        mController = null;
        mSimpleChartView = null;
    }

    // 自选
    public void setBasicStockBeans(ArrayList<OptionalBean> basicStockBeans) {
        this.basicStockBeans = basicStockBeans;
    }

    public ArrayList<OptionalBean> getBasicStockBeans() {
        return basicStockBeans;
    }


    /**
     * Pushed data is dropped when no helper was created.
     */
    public void pushQuotationData(int type, @NonNull JSONObject object) {
        if (pushAnalysisUtils != null) {
            pushAnalysisUtils.pushQuotationData(type, object);
        }
    }

    @Override
    public int getPushServiceType() {
        // Push service type 1 here; NdoProfitLossFragment returns 0.
        return 1;
    }

}
