/*
 * Draws the compared securities over the yearly point window on a ContrastChartView and fills the
 * parent's legend with each line's change rate. It sends no request of its own: initData is empty
 * and data arrives through getAllSuccess. That method trims every line in analysisData to the last
 * YEAR_DAY point count, recomputes the change rates and stores the result in mChartBean.
 * setChartData calculates coordinates from that bean, and the redraw is posted to the UI thread.
 * Per-line visibility lives in the inherited showLineMap and is applied again on resume and after
 * new data.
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

public class YearContrastChartFragment extends BasContrastFragment implements CrossLineCallBack {
    private ContrastChartView mChartView;
    private StockContrastChartImpl mService;

    private ArrayList<OptionalBean> mHisBeans;
    private String masterCode;
    private String masterType;
    private String masterMarket;
    private String masterName;
    private ContrastChartBean mChartBean;
    private ContrastChartFragment chartFragment;

    /**
     * Copies the list, parent and master fields straight into the new instance and keeps the
     * bundle as arguments. The bundle must not be null.
     */
    public static YearContrastChartFragment newInstance(ContrastChartFragment chartFragment,ArrayList<OptionalBean> hisBeans,Bundle bundle) {
        YearContrastChartFragment fragment = new YearContrastChartFragment();
        fragment.mHisBeans = hisBeans;
        fragment.chartFragment = chartFragment;
        fragment.masterCode = bundle.getString("code");
        fragment.masterType =  bundle.getString("type");
        fragment.masterMarket = bundle.getString("market");
        fragment.masterName = bundle.getString("name");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_chartcontrast_five_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mService = null;
        mChartBean = null;
        mChartView = null;
        mHisBeans = null;
    }

    @Override
    public void initObject() {
        super.initObject();
        mService = new StockContrastChartImpl();
        // Sets the yearly data type on the service. setChartData depends on it when it calculates
        // coordinates.
        mService.setChartDataType(StockContrastChartImpl.CHART_DATA_YEAR_TYPE);
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public void findViews() {
        mChartView = findViewById(R.id.chart_container_fragment_chartView_five);
    }

    @Override
    protected void setListeners() {
        mChartView.setShowCrossLineCallBack(this);
    }

    @Override
    protected void initData() {
    }

    private void showChartData() {
        if (mChartView != null) {
            // Both the legend update and the view invalidation run on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setInstructionData();
                    mChartView.invalidateAllView();
                }
            });
        }
    }

    private void restChartViewChild(){
        Set<String> s = showLineMap.keySet();
        for (String i : s) {
            if (!showLineMap.get(i)) {
                mChartView.hideLine(i);
            } else {
                mChartView.showLine(i);
            }
        }
        // Applies the stored flags to the view, then recalculates. Callers make sure mChartBean is
        // set first.
        setChartData(mChartBean);
    }

    /**
     * Unlike the intraday version, this does not store the bean. mChartBean is assigned only in
     * analysisData or in the fallback in getAllSuccess.
     */
    private void setChartData(ContrastChartBean chartBean) {
        mChartView.setmType(StockTypeUtils.type2int(masterType));
        if (!isCalculated) {
            mChartView.setChartType(ContrastChartView.ChartType.YEAR_DAY);
        }
        mChartView.calacCoordinatesValues(chartBean);
        // Uses the general coordinate calculation with the same 5, 5 arguments, not the today
        // variant.
        mService.calacChartCoordinatesValues(chartBean, 5, 5);
        mChartView.setCoordinatesValues(chartBean);
        mChartView.setContrasrtChartData(chartBean);
        isCalculated = true;
    }


    @Override
    public void setInstructionData() {
        if (mChartBean != null && chartFragment != null && isChoose) {
            ArrayList<ContrastInstrBean> beens = chartFragment.getInstructionData();
            HashMap<String, ContrastLineBean> map = mChartBean.getLines();
            if (beens != null) {
                for (int a = 0; a < beens.size(); a++) {
                    ContrastInstrBean instruBean = beens.get(a);
                    String marketCode = beens.get(a).getMarket() + ":" + beens.get(a).getCode();
                    if (map.containsKey(marketCode)) {
                        ContrastLineBean lineBean =  map.get(marketCode);
                        float[] zdfs = lineBean.getZdf();
                        // Reads the change rate from the last point of the trimmed series, so the
                        // array must not be empty.
                        double zdf = zdfs[zdfs.length - 1];
                        String zdfSt = NumberUtils.format(zdf, 2, true) + "%";
                        // When a line's effective index equals the full window size, "--" is shown
                        // in place of the number.
                        if(lineBean.getEffectiveIndex()== ContrastChartView.ChartType.YEAR_DAY.getPointNum()){
                            zdfSt = "--";
                        }
                        if (zdf > 0) {
                            zdfSt = "+" + zdfSt;
                        }
                        instruBean.setValue(zdfSt);
                    }
                }
                chartFragment.setInstructionData(beens, this);
            }
        }
    }

    @Override
    protected void initViews() {
        mChartView.setSupportTouchEvent(true);
    }


    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the shared resume path, then applies visibility and redraws once more when data is
        // present.
        fragmentOnResume();
        if (mChartBean != null) {
            restChartViewChild();
            showChartData();
        }
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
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
    public void crossLineShowCallBack(int index) {
        if (mChartBean != null) {
            // Passes false as the third argument, where the intraday fragment passes true.
            chartFragment.showCrossLineCallBack(mChartBean, index, false);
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
        // If cloning fails, the untrimmed bean is kept as it came in, so the chart still has data.
        try {
           analysisData(bean);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            mChartBean = bean;
        }
        // Redraws only when the fragment is on screen. Otherwise onResume redraws later from the
        // stored mChartBean.
        if(isVisible() && isResumed()){
            restChartViewChild();
            showChartData();
        }
    }

    // Keeps only the last YEAR_DAY points of every line and recalculates the change rates
    private void analysisData(ContrastChartBean chartBean) throws CloneNotSupportedException {
        // Builds a new bean rather than trimming the incoming one, so the caller's bean is left as
        // it was.
        mChartBean = new ContrastChartBean();
        int allSize = chartBean.getDates().size();
        // Example: with 300 dates and a window of 250 points, start = 300 - 250 = 50, and slicing
        // from 50 to 300 keeps the last part of the series.
        int start = allSize - ContrastChartView.ChartType.YEAR_DAY.getPointNum();
        HashMap<String, ContrastLineBean> map = chartBean.getLines();
        Set<String> keys = chartBean.getLines().keySet();
        LinkedHashMap<String, ContrastLineBean> resultMap = new LinkedHashMap<>();
        // The same date slice is shared by the result bean and every line bean.
        ArrayList<String> resultDates = NumberUtils.ArrayListIntercept(chartBean.getDates(), start, allSize);
        for(String k : keys){
            ContrastLineBean bean = map.get(k);
            float[] prices = NumberUtils.ArrayIntercept(bean.getPrice(), start, allSize);
            // The change rates are recomputed from the sliced closes, so they are measured against
            // the start of the window and not against the original series.
            float[] zdfs = calZfByClose(prices);
            // A line whose price slice comes back null is dropped from the result.
            if(prices != null){
                ContrastLineBean resBean = new ContrastLineBean();
                resBean.setMarket(bean.getMarket());
                resBean.setCode(bean.getCode());
                resBean.setType(bean.getType());
                resBean.setName(bean.getName());
                resBean.setDatas(resultDates);
                resBean.setZdf(zdfs);
                resBean.setPrice(prices);
                resBean.setNeedShow(bean.isNeedShow());
                resBean.setLineColor(bean.getLineColor());
                // Shifts the effective index into the trimmed range. For example, 70 with start 50
                // becomes 20, and 30 would give -20, which is clamped to 0.
                int cha = bean.getEffectiveIndex() - start;
                if(cha < 0){
                    cha = 0;
                }
                resBean.setEffectiveIndex(cha);
                resultMap.put(k,resBean);
            }
        }
        // Appends to the dates list of the fresh bean, then replaces its lines with the ordered
        // result map.
        mChartBean.getDates().addAll(resultDates);
        mChartBean.setLines(resultMap);
    }

    @Override
    void hideLine(int i, String marketCode) {
        // Records the flag before touching the bean or view, so it still applies after data
        // arrives or the fragment resumes.
        showLineMap.put(marketCode, false);
        if(mChartBean != null ){
            mChartBean.getLines().get(marketCode).setNeedShow(false);
        }
        if (mChartView != null) {
            if (mChartBean != null) {
                mChartView.hideLine(marketCode);
                mChartBean.getLines().get(marketCode).setNeedShow(false);
                // Recalculates the coordinates with the changed needShow flag before invalidating.
                setChartData(mChartBean);
                mChartView.invalidateAllView();
            }
        }
    }

    @Override
    void showLine(int i, String marketCode) {
        showLineMap.put(marketCode, true);
        if(mChartBean != null ){
            mChartBean.getLines().get(marketCode).setNeedShow(true);
        }
        if (mChartView != null) {
            if (mChartBean != null) {
                mChartView.showLine(marketCode);
                mChartBean.getLines().get(marketCode).setNeedShow(true);
                setChartData(mChartBean);
                mChartView.invalidateAllView();
            }
        }
    }
}
