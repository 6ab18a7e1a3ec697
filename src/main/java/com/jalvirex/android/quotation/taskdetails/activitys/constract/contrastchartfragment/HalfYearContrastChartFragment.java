/*
 * Shows the half-year slice of a stock comparison chart inside a parent ContrastChartFragment.
 * getAllSuccess hands the full series to analysisData, which keeps only the trailing half-year
 * window and rebuilds each line with recomputed change values. restChartViewChild reapplies the
 * saved per-line visibility and setChartData recomputes coordinates, then showChartData redraws on
 * the UI thread. Visibility toggles are kept in showLineMap so they survive reloads, and
 * cross-line touches and latest change values are reported back to the parent.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.contrastchartfragment;

import android.os.Bundle;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.module.StockContrastChartImpl;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.quotationchartviews.ContrastChartView;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastInstrBean;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastLineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * 走势界面的半年线数据展示UI
 *
 */
public class HalfYearContrastChartFragment extends BasContrastFragment implements CrossLineCallBack {

    /**
     * Created in initObject with the half-year data type, and used by setChartData to compute
     * coordinates.
     */
    private StockContrastChartImpl mService;

    private ContrastChartView mChartView;

    /**
     * Holds the trimmed half-year data from analysisData; it is null until the first
     * getAllSuccess, and display work is skipped until then.
     */
    private ContrastChartBean mChartBean;

    private ArrayList<OptionalBean> mHisBeans;

    /**
     * Parent that supplies the instruction rows and receives their values and the cross-line
     * events.
     */
    private ContrastChartFragment chartFragment;

    private String masterCode;

    /**
     * Read by setChartData to set the chart view's type.
     */
    private String masterType;

    private String masterMarket;

    private String masterName;

    /**
     * Copies code, type, market and name out of the bundle, so the bundle must not be null.
     */
    public static HalfYearContrastChartFragment newInstance(ContrastChartFragment fragment, ArrayList<OptionalBean> hisBeans, Bundle bundle) {
        HalfYearContrastChartFragment fragmentFive = new HalfYearContrastChartFragment();
        fragmentFive.mHisBeans = hisBeans;
        fragmentFive.chartFragment = fragment;
        fragmentFive.masterCode = bundle.getString("code");
        fragmentFive.masterType = bundle.getString("type");
        fragmentFive.masterMarket = bundle.getString("market");
        fragmentFive.masterName = bundle.getString("name");
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }


    @Override
    public int obtainLayoutId() {
        // Shares the five-day layout, and findViews looks up the chart view by the five-day id.
        return R.layout.fragment_chartcontrast_five_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the service, data, view and history list once the fragment is destroyed.
        mService = null;
        mChartBean = null;
        mChartView = null;
        mHisBeans = null;
    }

    @Override
    public void initObject() {
        super.initObject();
        mService = new StockContrastChartImpl();
        // initObject must run before setChartData, which uses mService.
        mService.setChartDataType(StockContrastChartImpl.CHART_DATA_HALFYEAR_TYPE);
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public void findViews() {
        mChartView = (ContrastChartView) findViewById(R.id.chart_container_fragment_chartView_five);
    }

    @Override
    protected void setListeners() {
        // Cross-line events from the view come back to this fragment and are forwarded to the
        // parent.
        mChartView.setShowCrossLineCallBack(this);
    }

    @Override
    protected void initData() {
    }

    /**
     * Skipped when the view is gone or the fragment has no activity; otherwise it refreshes the
     * instruction values and redraws on the UI thread.
     */
    private void showChartData() {
        if (mChartView != null && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                    setInstructionData();
                    mChartView.invalidateAllView();
            });
        }
    }

    /**
     * Applies every saved visibility flag to the view before recomputing, so hidden lines stay
     * hidden across new data and resumes.
     */
    private void restChartViewChild() {
        Set<String> keys = showLineMap.keySet();
        for (String key : keys) {
            if (showLineMap.get(key)) {
                mChartView.showLine(key);
            } else {
                mChartView.hideLine(key);
            }
        }
        setChartData(mChartBean);
    }

    private void setChartData(ContrastChartBean chartBean) {
        mChartView.setmType(StockTypeUtils.type2int(masterType));
        // The chart type is set only before the first calculation; isCalculated keeps it from
        // being reset on later calls.
        if (!isCalculated) {
            mChartView.setChartType(ContrastChartView.ChartType.HALF_YEAR_DAY);
        }
        // The view first derives its values from the bean, the service then computes coordinates
        // with the arguments 5 and 5, and both results are pushed back into the view in this
        // order.
        mChartView.calacCoordinatesValues(chartBean);
        mService.calacChartCoordinatesValues(chartBean, 5, 5);
        mChartView.setCoordinatesValues(chartBean);
        mChartView.setContrasrtChartData(chartBean);
        isCalculated = true;
    }

    @Override
    public void setInstructionData() {
        // Works only with data, a parent, and this tab chosen (isChoose); otherwise the parent's
        // rows stay as they are.
        if (mChartBean == null || chartFragment == null || !isChoose) {
            return;
        }
        ArrayList<ContrastInstrBean> beens = chartFragment.getInstructionData();
        HashMap<String, ContrastLineBean> map = mChartBean.getLines();
        if (beens == null) {
            return;
        }
        for (int i = 0; i < beens.size(); i++) {
            ContrastInstrBean instruBean = beens.get(i);
            // The key format market:code matches the keys of the lines map; for example, market X
            // with code 123 looks up X:123.
            String marketCode = beens.get(i).getMarket() + ":" + beens.get(i).getCode();
            if (map.containsKey(marketCode)) {
                ContrastLineBean lineBean = map.get(marketCode);
                float zdfs[] = lineBean.getZdf();
                // Uses the last change value in the window. When the effective index equals the
                // half-year point count, the text becomes --, and a positive value gets a leading
                // plus.
                double zdf = zdfs[zdfs.length - 1];
                String zdfSt = NumberUtils.format(zdf, 2, true) + "%";
                zdfSt = lineBean.getEffectiveIndex() == ContrastChartView.ChartType.HALF_YEAR_DAY
                        .getPointNum() ? "--" : zdfSt;
                if (zdf > 0) {
                    zdfSt = "+" + zdfSt;
                }
                instruBean.setValue(zdfSt);
            }
        }
        // Hands the updated rows back with this fragment as their source.
        chartFragment.setInstructionData(beens,this);
    }

    @Override
    protected void initViews() {
        mChartView.setSupportTouchEvent(true);
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        // Redraws only while the fragment is resumed, but the instruction refresh below runs
        // regardless and relies on its own checks.
        if (isResumed()) {
            if (mChartBean != null) {
                restChartViewChild();
            }
            showChartData();
        }
        setInstructionData();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the five-day fragment, onResume here does not call fragmentOnResume; it only
        // reapplies visibility and redraws once data exists.
        if (mChartBean != null) {
            restChartViewChild();
            showChartData();
        }
    }

    @Override
    public void crossLineShowCallBack(int index) {
        if (mChartBean != null) {
            // The trimmed bean is sent, so the index is a position within the half-year window.
            chartFragment.showCrossLineCallBack(mChartBean,index,false);
        }
    }

    @Override
    public void crossLineHideCallBack() {
        chartFragment.hideCrossLineCallBack();
    }

    @Override
    public void getOneSuccess(int index, ContrastChartBean chartBean) {

    }

    @Override
    public void getOneFaild(int index, String errorCode, String errorInfo) {

    }

    @Override
    public void getAllSuccess(ContrastChartBean bean) {
        // If CloneNotSupportedException escapes while trimming, the full untrimmed bean is kept
        // instead.
        try {
            analysisData(bean);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            mChartBean = bean;
        }
        // Draws only when the fragment is visible and resumed; otherwise onResume draws later.
        if (isVisible() && isResumed()) {
            restChartViewChild();
            showChartData();
        }
    }


    /**
     * Builds a new mChartBean from the last getPointNum() dates of the half-year type, slicing the
     * prices and data of each line the same way. For example, with 300 dates and a point count of
     * 120, start is 180. An effective index of 200 becomes 20, and one below 180 is clamped to 0.
     */
    private void analysisData(ContrastChartBean chartBean) throws CloneNotSupportedException {
        mChartBean = new ContrastChartBean();
        int allSize = chartBean.getDates().size();
        int start = allSize - ContrastChartView.ChartType.HALF_YEAR_DAY.getPointNum();
        HashMap<String, ContrastLineBean> map = chartBean.getLines();
        Set<String> keys = chartBean.getLines().keySet();
        LinkedHashMap<String, ContrastLineBean> resultMap = new LinkedHashMap<>();
        ArrayList<String> resultDates = NumberUtils.ArrayListIntercept(chartBean.getDates(), start, allSize);
        for (String k : keys) {
            ContrastLineBean bean = map.get(k);
            // 截取最后半年的数据，并据此重新计算涨跌幅
            float prices[] = NumberUtils.ArrayIntercept(bean.getPrice(), start, allSize);
            float zdfs[] = calZfByClose(prices);
            // A line whose price slice is null is dropped from the result.
            if(prices!=null) {
                ContrastLineBean resBean = new ContrastLineBean();
                resBean.setMarket(bean.getMarket());
                resBean.setCode(bean.getCode());
                resBean.setType(bean.getType());
                resBean.setName(bean.getName());
                resBean.setDatas(NumberUtils.ArrayListIntercept(bean.getDatas(), start, allSize));
                resBean.setZdf(zdfs);
                resBean.setPrice(prices);
                resBean.setNeedShow(bean.isNeedShow());
                resBean.setLineColor(bean.getLineColor());
                int cha = bean.getEffectiveIndex() - start;
                if (cha < 0) {
                    cha = 0;
                }
                resBean.setEffectiveIndex(cha);
                resultMap.put(k, resBean);
            }
        }
        // The lines keep their input order because resultMap is a LinkedHashMap.
        mChartBean.getDates().addAll(resultDates);
        mChartBean.setLines(resultMap);
    }

    /**
     * 隐藏指标对应实体类的曲线
     */
    @Override
    void hideLine(int postion, String marketCode) {
        // The flag is saved before any data or view work, so restChartViewChild can apply it
        // later.
        showLineMap.put(marketCode, false);
        if (mChartBean != null) {
            // marketCode must already be a key of the current lines, or get returns null.
            mChartBean.getLines().get(marketCode).setNeedShow(false);
        }
        if (mChartView != null && mChartBean != null) {
            mChartView.hideLine(marketCode);
            mChartBean.getLines().get(marketCode).setNeedShow(false);
            // Recomputes the coordinates with the line's updated flag, then redraws.
            setChartData(mChartBean);
            mChartView.invalidateAllView();
        }
    }


    /**
     * 显示指标对应实体类的曲线
     *
     */
    @Override
    void showLine(int postion, String marketCode) {
        // The flag is saved first, so it is reapplied after later reloads even when no data or
        // view exists yet.
        showLineMap.put(marketCode, true);
        if (mChartBean != null) {
            mChartBean.getLines().get(marketCode).setNeedShow(true);
        }
        if (mChartView != null && mChartBean != null) {
            mChartView.showLine(marketCode);
            mChartBean.getLines().get(marketCode).setNeedShow(true);
            setChartData(mChartBean);
            mChartView.invalidateAllView();
        }
    }


}
