/*
 * Draws one trading day of price-change lines for several securities on a shared ContrastChartView
 * and feeds each line's latest change rate into the parent ContrastChartFragment's legend.
 * initData sends one request per entry in mHisBeans through a StockContrastChartImpl set to today
 * data. Each success reorders the lines to match mHisBeans, lets the parent assign colors,
 * calculates coordinates in setChartData and redraws on the UI thread. The last calculated bean is
 * kept in mChartBean. The inherited showLineMap holds per-line visibility, which hideLine,
 * showLine and the resume path apply again. initObject must run before initData and findViews
 * before setChartData, since both use the service and the view without null checks.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.contrastchartfragment;

import android.os.Bundle;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.activitys.StockContrastResultActiivity;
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

public class TodayContrastChartFragment extends BasContrastFragment implements CrossLineCallBack {
    private ContrastChartView mChartView;
    private StockContrastChartImpl mService;

    private ArrayList<OptionalBean> mHisBeans;
    private String masterCode;
    private String masterType;
    private String masterMarket;
    private String masterName;
    private ContrastChartFragment chartFragment;
    private StockContrastResultActiivity resultActiivity;
    private ContrastChartBean mChartBean;

    /**
     * Sets the fields directly and also keeps the bundle as arguments, so initData can still find
     * the "lists" entry when mHisBeans is null. The bundle must not be null.
     */
    public static TodayContrastChartFragment newInstance(ContrastChartFragment chartFragment,ArrayList<OptionalBean> hisBeans, Bundle bundle) {
        TodayContrastChartFragment fragment = new TodayContrastChartFragment();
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
    public void initObject() {
        super.initObject();
        this.resultActiivity = (StockContrastResultActiivity)getActivity();
        mService = new StockContrastChartImpl();
        // The data type is set here, before initData makes any request.
        mService.setChartDataType(StockContrastChartImpl.CHART_DATA_TODAY_TYPE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the service, bean, view and list so the fragment no longer holds them after it
        // is destroyed.
        mService = null;
        mChartBean = null;
        mChartView = null;
        mHisBeans = null;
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
        // Falls back to the parcelable list in the arguments when no list was passed to
        // newInstance.
        if (mHisBeans == null) {
            mHisBeans = getArguments().getParcelableArrayList("lists");
        }
        // Each security gets its own request, and every success callback runs the whole chart
        // update on its own, so three securities can mean three recalculations and redraws.
        for (int i = 0; i < mHisBeans.size(); i++) {
            String code = mHisBeans.get(i).getCode();
            String market = mHisBeans.get(i).getMarket();
            String type = "" + mHisBeans.get(i).getType();
            String name = "" + mHisBeans.get(i).getName();
            mService.getTodayLineData(name,code, market, type, new ICallBack() {
                @Override
                public void successCallBack(Object obj) {
                    //处理顺序
                    LinkedHashMap<String, ContrastLineBean> lineMap = ((ContrastChartBean) obj).getLines();
                    // Rebuilds the map in mHisBeans order under "market:code" keys, so lines
                    // follow the list and not the order of the response. A security missing from
                    // the response stays as a key with a null value. Clearing and refilling keeps
                    // the map object that the bean already holds.
                    LinkedHashMap<String, ContrastLineBean> tempMap = new LinkedHashMap<>();
                    for (OptionalBean bean : mHisBeans) {
                        String mk = bean.getMarket() + ":" + bean.getCode();
                        tempMap.put(mk, lineMap.get(mk));
                    }
                    lineMap.clear();
                    lineMap.putAll(tempMap);
                    //顺序处理完毕

                    if (chartFragment != null) {
                        // The parent assigns colors before the coordinates are calculated and
                        // drawn.
                        chartFragment.setDataColor(((ContrastChartBean) obj));
                    }
                    setChartData((ContrastChartBean) obj);
                    showChartData();
                    if(resultActiivity != null){
                        // The hosting activity gets the same bean only after the chart has been
                        // updated.
                        resultActiivity.getTodaySuccessCall((ContrastChartBean) obj);
                    }
                }

                // A failed request is ignored, so the chart keeps whatever it last drew.
                @Override
                public void failCallBack(String errorCode, String errorInfo) {

                }
            });
        }

    }

    private void showChartData() {
        // Posts to the UI thread because it is called from the request callback. It skips the
        // redraw once the view is released or the fragment is detached.
        if (mChartView != null && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                    setInstructionData();
                    mChartView.invalidateAllView();

            });
        }
    }

    private void restChartViewChild(){
        // Applies the flags stored in showLineMap to the view, then recalculates from mChartBean.
        // Callers check that mChartBean is not null first.
        Set<String> s = showLineMap.keySet();
        for (String i : s) {
            if (!showLineMap.get(i)) {
                mChartView.hideLine(i);
            } else {
                mChartView.showLine(i);
            }
        }
        setChartData(mChartBean);
    }

    private void setChartData(ContrastChartBean chartBean) {
        mChartView.setmType(StockTypeUtils.type2int(masterType));
        // isCalculated (inherited) makes the chart type get set only on the first calculation.
        // Later calls keep whatever type the view already has.
        if (!isCalculated) {
            mChartView.setChartType(ContrastChartView.ChartType.AB_ONE_DAY);
        }

        // The view computes its values first, the service then adjusts the same bean, and only
        // after that are the coordinates and data handed back to the view. Changing this order
        // changes what the view receives.
        mChartView.calacCoordinatesValues(chartBean);
        mService.calacTodayChartCoordinatesValues(chartBean, 5, 5);
        mChartView.setCoordinatesValues(chartBean);
        mChartView.setContrasrtChartData(chartBean);
        this.mChartBean = chartBean;
        isCalculated = true;
    }


    @Override
    public void setInstructionData() {
        // The legend is updated only when this fragment is the chosen tab (isChoose) and data has
        // arrived.
        if (mChartBean != null && chartFragment != null && isChoose) {
            ArrayList<ContrastInstrBean> beens = chartFragment.getInstructionData();
            HashMap<String, ContrastLineBean> map = mChartBean.getLines();
            if (beens != null) {
                for (int a = 0; a < beens.size(); a++) {
                    ContrastInstrBean instruBean = beens.get(a);
                    // Legend entries are matched to lines by the same "market:code" key used when
                    // ordering. Entries with no line keep their old value.
                    String marketCode = beens.get(a).getMarket() + ":" + beens.get(a).getCode();
                    if (map.containsKey(marketCode)) {
                        float[] zdfs = map.get(marketCode).getZdf();
                        // The last point is the current change rate, so the array must not be
                        // empty. A value such as 1.23% is shown as +1.23%, while zero and negative
                        // values get no added sign.
                        double zdf = zdfs[zdfs.length - 1];
                        String zdfSt = NumberUtils.format(zdf, 2, true) + "%";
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
    public void fragmentOnResume() {
        super.fragmentOnResume();
        // Any exception during the resume refresh is caught and dropped.
        try {
            if(isResumed()) {
                if (mChartBean != null) {
                    restChartViewChild();
                }
                showChartData();
            }
            setInstructionData();
        } catch (Exception e) {

        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public void onRefresh() {
        // A refresh sends every request again through initData.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // fragmentOnResume may already have redrawn, and the block below applies visibility and
        // redraws again when data exists.
        fragmentOnResume();
        if (mChartBean != null) {
            restChartViewChild();
            showChartData();
        }
    }

    @Override
    public void crossLineShowCallBack(int index) {
        if (mChartBean != null && chartFragment != null) {
            // Passes true as the third argument, where the yearly fragment passes false.
            chartFragment.showCrossLineCallBack(mChartBean, index, true);
        }
    }

    @Override
    public void crossLineHideCallBack() {
        if (chartFragment != null) {
            chartFragment.hideCrossLineCallBack();
        }
    }

    @Override
    public void getOneSuccess(int index, ContrastChartBean chartBean) {

    }

    @Override
    public void getOneFaild(int index, String errorCode, String errorInfo) {

    }

    @Override
    public void getAllSuccess(ContrastChartBean bean) {

    }

    @Override
    void hideLine(int i, String marketCode) {
        // The flag is stored first so restChartViewChild can apply it again on the next resume,
        // even when no data has arrived yet.
        showLineMap.put(marketCode, false);
        if(mChartBean != null ){
            mChartBean.getLines().get(marketCode).setNeedShow(false);
        }
        if (mChartView != null) {
            if (mChartBean != null) {
                mChartView.hideLine(marketCode);
                mChartBean.getLines().get(marketCode).setNeedShow(false);
                // Recalculates the coordinates with the updated needShow flags before the redraw.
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
