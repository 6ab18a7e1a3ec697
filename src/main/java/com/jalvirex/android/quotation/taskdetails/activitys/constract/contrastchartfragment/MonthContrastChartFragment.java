/*
 * Shows a one-month comparison chart of several securities as one page of a parent
 * ContrastChartFragment. getAllSuccess receives a full ContrastChartBean, and analysisData cuts it
 * to the last MONTH_DAY point count, recomputes each line's changes from the cut prices and stores
 * the result in mChartBean. restChartViewChild then pushes the visibility recorded in showLineMap
 * into ContrastChartView, and setChartData recomputes the coordinates. showChartData refreshes the
 * parent's legend values and redraws on the UI thread. Cross-line touch events and legend values
 * go back to the parent, which can also toggle single lines through hideLine and showLine.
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

public class MonthContrastChartFragment extends BasContrastFragment implements CrossLineCallBack {

    /**
     * Set in findViews and cleared in onDestroy; showChartData, hideLine and showLine skip drawing
     * while it is null.
     */
    private ContrastChartView mChartView;
    /**
     * Trimmed bean built by analysisData, or the raw bean if that throws; while it is null most
     * methods return early or skip drawing.
     */
    private ContrastChartBean mChartBean;
    private StockContrastChartImpl mService;
    private ArrayList<OptionalBean> mHisBeans;
    /**
     * Parent that supplies the legend rows and receives the cross-line events and updated legend
     * values.
     */
    private ContrastChartFragment chartFragment;
    private String masterName;
    private String masterCode;
    private String masterMarket;
    /**
     * Converted by StockTypeUtils.type2int on every setChartData call.
     */
    private String masterType;


    /**
     * The bundle must carry code, type, market and name, which are copied into fields; the bundle
     * is also kept as the fragment arguments, and the parent and history list are held by
     * reference.
     */
    public static MonthContrastChartFragment newInstance(ContrastChartFragment fragment, ArrayList<OptionalBean> hisBeans, Bundle bundle) {
        MonthContrastChartFragment instence = new MonthContrastChartFragment();
        instence.mHisBeans = hisBeans;
        instence.chartFragment = fragment;
        instence.masterCode = bundle.getString("code");
        instence.masterType = bundle.getString("type");
        instence.masterMarket = bundle.getString("market");
        instence.masterName = bundle.getString("name");
        instence.setArguments(bundle);
        return instence;
    }

    public int obtainLayoutId() {
        return R.layout.fragment_chartcontrast_five_layout;
    }


    /**
     * Once these references are dropped, later calls take their null-guarded exits; for example,
     * setInstructionData returns at once without mChartBean.
     */
    public void onDestroy() {
        super.onDestroy();
        mService = null;
        mChartBean = null;
        mChartView = null;
        mHisBeans = null;
    }

    private void initIntent() {
    }

    public void initObject() {
        super.initObject();
        // Service that setChartData uses to compute the chart coordinates.
        mService = new StockContrastChartImpl();
        mService.setChartDataType(StockContrastChartImpl.CHART_DATA_MONTH_TYPE);
    }

    public String getFragmentName() {
        return null;
    }

    public void findViews() {
        // setListeners and initViews use mChartView without a null check, so this must run before
        // them.
        mChartView = (ContrastChartView) findViewById(R.id.chart_container_fragment_chartView_five);
    }

    protected void setListeners() {
        mChartView.setShowCrossLineCallBack(this);
    }

    protected void initData() {
    }

    private void showChartData(){
        if(mChartView != null){
            // runOnUiThread runs the body at once when already on the UI thread and posts it
            // otherwise, so this method can be reached from a data callback on any thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setInstructionData();
                    mChartView.invalidateAllView();
                }
            });
        }
    }


    /**先去掉不需要显示的线*/
    private void restChartViewChild(){
        // Replays the choices recorded by hideLine and showLine, so toggles made before data
        // arrived or while paused take effect.
        Set<String> s = showLineMap.keySet();

        for(String i :s){
            if(showLineMap.get(i) == false){
                mChartView.hideLine(i);
            }else{
                mChartView.showLine(i);
            }
        }
        // Every caller checks mChartBean for null before reaching here.
        setChartData(mChartBean);
    }


    private void setChartData(ContrastChartBean chartBean){
        mChartView.setmType(StockTypeUtils.type2int(masterType));
        // The chart type is set only on the first calculation; because isCalculated stays true
        // afterwards, later calls reuse it.
        if(!isCalculated){
            mChartView.setChartType(ContrastChartView.ChartType.MONTH_DAY);
        }
        // The view computes coordinates, the service then processes the bean with the two 5
        // arguments, and only after that are coordinates and data handed back to the view.
        mChartView.calacCoordinatesValues(chartBean);
        mService.calacChartCoordinatesValues(chartBean, 5, 5);
        mChartView.setCoordinatesValues(chartBean);
        mChartView.setContrasrtChartData(chartBean);
        isCalculated = true;

    }

    @Override
    public void setInstructionData() {
        // There is nothing to fill until data has arrived, a parent exists and this page is
        // chosen.
        if(mChartBean == null || chartFragment == null || isChoose == false){
            return;
        }
        ArrayList<ContrastInstrBean> beens = chartFragment.getInstructionData();
        HashMap<String,ContrastLineBean> map = mChartBean.getLines();
        if(beens != null){
            for(int a = 0;a<beens.size();a++){
                ContrastInstrBean instruBean = beens.get(a);
                // Legend rows are matched to lines by the same "market:code" key used in the lines
                // map; rows without a line keep their current value.
                String marketCode = beens.get(a).getMarket()+":"+beens.get(a).getCode();
                if(!map.containsKey(marketCode)){
                    continue;
                }
                ContrastLineBean lineBean = map.get(marketCode);
                float[] zdfs = lineBean.getZdf();
                // The last change value in the window is shown, formatted by NumberUtils.format
                // with a percent sign appended; a value above zero then gets a leading plus.
                double zdf = zdfs[zdfs.length-1];
                String zdfSt = NumberUtils.format(zdf, 2, true)+"%";
                // The effective index equals the window's point count only when the line's first
                // effective point lies past the window's end, so "--" replaces the number.
                if(lineBean.getEffectiveIndex() == ContrastChartView.ChartType.MONTH_DAY.getPointNum()) {
                    zdfSt = "--";
                }
                if(zdf > 0.0f){
                    zdfSt = "+"+zdfSt;
                }
                instruBean.setValue(zdfSt);
            }
            // The updated rows go back to the parent together with this page as their source.
            chartFragment.setInstructionData(beens, this);
        }
    }

    protected void initViews() {
        mChartView.setSupportTouchEvent(true);
    }

    public void fragmentOnResume() {
        super.fragmentOnResume();
        // Only a resumed fragment redraws; setInstructionData below still runs and returns early
        // on its own when there is nothing to show.
        if (isResumed()) {
            if(mChartBean != null){
                restChartViewChild();
            }
            showChartData();
        }
        setInstructionData();
    }

    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    public void onRefresh() {
        initData();
    }

    public void onResume() {
        super.onResume();
        // fragmentOnResume already replays visibility and redraws when data exists, and the block
        // below repeats both steps.
        fragmentOnResume();
        if(mChartBean != null){
            restChartViewChild();
            showChartData();
        }
    }

    @Override
    public void crossLineShowCallBack(int index) {
        if(mChartBean != null){
            // The chart view was given the trimmed bean, so index counts points of the window, not
            // of the full series.
            chartFragment.showCrossLineCallBack(mChartBean,index,false);
        }
    }

    @Override
    public void crossLineHideCallBack() {
        chartFragment.hideCrossLineCallBack();
    }


    /**
     * Only the complete result in getAllSuccess drives the chart; per-item results and failures
     * are ignored.
     */
    @Override
    public void getOneSuccess(int index, ContrastChartBean chartBean) {
    }

    @Override
    public void getOneFaild(int index, String errorCode, String errorInfo) {
    }

    @Override
    public void getAllSuccess(ContrastChartBean bean) {
        try {
            // If analysisData throws CloneNotSupportedException, the untrimmed bean is used as it
            // is.
            analysisData(bean);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            mChartBean = bean;
        }
        // Data that arrives while the page is hidden or paused is only stored, and the resume path
        // draws it later.
        if(isVisible() && isResumed()){
            restChartViewChild();
            showChartData();
        }
    }

    /**解释返回的数据*/
    private void analysisData(ContrastChartBean chartBean) throws CloneNotSupportedException {
        mChartBean = new ContrastChartBean();
        int allSize = chartBean.getDates().size();
        // Gives the window's start in the full series; for example, 120 dates with a 22-point
        // window give a start of 98, so indexes 98 to 119 are kept.
        int start = allSize-ContrastChartView.ChartType.MONTH_DAY.getPointNum();
        HashMap<String ,ContrastLineBean> map = chartBean.getLines();
        Set<String> keys = chartBean.getLines().keySet();
        LinkedHashMap<String, ContrastLineBean> resultMap = new LinkedHashMap<>();
        // Dates, prices and per-line data are all cut with the same start and end, so their
        // indexes stay aligned.
        ArrayList<String> resultDates = NumberUtils.ArrayListIntercept(chartBean.getDates(), start, allSize);
        for(String k:keys){
            ContrastLineBean bean = map.get(k);
            float[] prices = NumberUtils.ArrayIntercept(bean.getPrice(), start, allSize);
            // calZfByClose only sees the cut prices, so the changes depend on the window alone.
            float[] zdfs = calZfByClose(prices);
            // Lines whose prices could not be cut are left out of the result.
            if(prices == null){
                continue;
            }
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
            // Shifts the effective index into window positions and clamps it at 0; with a start of
            // 98, an index of 105 becomes 7 and an index of 40 becomes 0.
            int cha = bean.getEffectiveIndex()-start;
            if(cha<0) {
                cha = 0;
            }
            resBean.setEffectiveIndex(cha);
            resultMap.put(k,resBean);
        }
        // Dates are appended only when the cut returned a list.
        if(resultDates != null){
            mChartBean.getDates().addAll(resultDates);
        }
        // A LinkedHashMap keeps the lines in the source map's iteration order.
        mChartBean.setLines(resultMap);
    }

    @Override
    void hideLine(int postion,String marketCode) {
        // The choice is recorded even before data or the view exist, so restChartViewChild can
        // apply it later.
        showLineMap.put(marketCode,false);
        if(mChartBean != null){
            mChartBean.getLines().get(marketCode).setNeedShow(false);
        }

        // With both the view and data present, the line is hidden on the view, and the coordinates
        // are recomputed and redrawn at once.
        if(mChartView != null && mChartBean != null){
            mChartView.hideLine(marketCode);
            mChartBean.getLines().get(marketCode).setNeedShow(false);
            setChartData(mChartBean);
            mChartView.invalidateAllView();
        }
    }

    @Override
    void showLine(int postion, String marketCode) {
        // Mirrors hideLine: it records the choice, marks the line as shown and, when the view and
        // data exist, recomputes and redraws.
        showLineMap.put(marketCode,true);
        if(mChartBean != null){
            mChartBean.getLines().get(marketCode).setNeedShow(true);
        }
        if(mChartView != null && mChartBean != null){
            mChartView.showLine(marketCode);
            mChartBean.getLines().get(marketCode).setNeedShow(true);
            setChartData(mChartBean);
            mChartView.invalidateAllView();
        }
    }
}
