package com.jalvirex.android.view.quotationchartviews;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.view.chart.interfaces.Swipe2LineInterface;
import com.jalvirex.android.view.chart.interfaces.ZoomStopCallBack;
import com.jalvirex.android.view.chart.viewbeans.BSIndex;
import com.jalvirex.android.view.chart.viewbeans.Boll;
import com.jalvirex.android.view.chart.viewbeans.BrokenLine;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.chart.viewbeans.TrendInvestmentLawLine;
import com.jalvirex.android.view.chart.views.QuotationChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;

public class SimpleChartView extends BaseChartView implements ZoomStopCallBack , Swipe2LineInterface {

    /**
     * Each constant carries the point count returned by getPointNum. Several constants share a
     * count (GGT_ONE_DAY and HK_ONE_DAY are both 342), so the count alone cannot tell the types
     * apart.
     */
    public enum ChartType {
        AB_ONE_DAY(242),/**AB股走势图 242点*/
        GGT_ONE_DAY(342),/**港股通 342点*/
        HK_ONE_DAY(342),/**港股 342点*/
        FF_ONE_DAY(270),/**270点*/
        FIVE_DAY(305), /**5日走势图 305点*/
        HG_DAY(272),/**沪港通 272点*/
        PO268_DAY(268),/**268点*/
        GGT_FIVE_DAY(345),/**港股通5日 345点*/
        HK_FIVE_DAY(350),/**港股5日 350点*/
        HG_FIVE_DAY(345),/**沪港通5日 345点*/
        LARGE_RETAIL(242),/**主散力道 242点*/
        PROFIT(4),
        VERTICAL_K_DAY(55),
        LANDSPACE_K_DAY(100);
        private int pointNum = 0;

        ChartType(int num) {
            pointNum = num;
        }

        public int getPointNum() {
            return this.pointNum;
        }
    }
    /**
     * Defaults to AB_ONE_DAY, a 242-point type. Volume uses the K-style histogram only after this
     * is set to one of the two K-day types.
     */
    private ChartType chartType = ChartType.AB_ONE_DAY;

    private QuotationChartView mainView = null;
    private QuotationChartView sideView = null;

    private boolean isShowFunction = true;

    private int queKouNumber = 0;

    private Histogram turnoverLineElement = null;
    private Histogram turnoverLineKElement = null;
    private Histogram mainTrendElement = null;
    private View turnoverTitleView = null;

    private CandleLine kLineElement = null;
    private BSIndex bsIndexElement = null;

    private BrokenLine ma5 = null;
    private BrokenLine ma10 = null;
    private BrokenLine ma20 = null;
    private BrokenLine ma60 = null;
    private BrokenLine ma80 = null;

    private BrokenLine volumeMa5 = null;
    private BrokenLine volumeMa10 = null;
    private BrokenLine volumeMa20 = null;
    private BrokenLine volumeMa60 = null;
    private BrokenLine volumeMa80 = null;

    private BrokenLine klineBroken = null;

    private View kdjTitleView = null;
    private BrokenLine k = null;
    private BrokenLine d = null;
    private BrokenLine j = null;

    private View macdTitleView = null;
    private BrokenLine dif = null;
    private BrokenLine ema = null;

    private Histogram macdHistogram = null;

    private View dmiTitleView = null;
    private BrokenLine pdi = null;
    private BrokenLine mdi = null;
    private BrokenLine adx = null;
    private BrokenLine adxr = null;

    private View wrTitleView = null;
    private BrokenLine wr = null;

    private View obvTitleView = null;
    private BrokenLine obv = null;

    private View bollTitleView = null;
    private BrokenLine up = null;
    private BrokenLine middle = null;
    private BrokenLine down = null;
    private Boll boll = null;

    /**
     * Records which subview indicator was loaded last: 0 volume, 1 KDJ, 2 MACD, 3 BOLL, 4 WR, 5
     * OBV, 13 DMI, 16 main trend. Each set...ChartData method writes its value before it rebuilds
     * the subview.
     */
    private int mSubViewIndexType = 0;

    private boolean mABooleanFif;
    private boolean mABooleanFour;
    private boolean mABooleanThird;
    private boolean mABooleanSecond;
    private boolean mABooleanFirst;

    private TrendInvestmentLawLine trendInvestmentLawLine;

    /**
     * Bound to the main looper, so posted work always runs on the UI thread.
     */
    private Handler longClickHandler = new Handler(Looper.getMainLooper());

    private boolean showLIT = false;

    /**
     * Passed to both volume histograms by setVolumeChartData each time volume data is loaded.
     */
    private int maHeight = 0;

    private boolean kStyle = false;

    /**
     * 显示日K指标 *
     */
    private void kDay() {
        // kLineElement is created lazily on first use. turnoverLineKElement is used below with no
        // null check of its own, so it has to exist by this point as well.
        if (kLineElement == null) {
            initKElements();
        }
        if (kLineElement != null) {
            // When kStyle is true the fill is switched off, for the candles and the K-day volume
            // bars alike.
            kLineElement.setFill(!kStyle);
        }
        if (turnoverLineKElement != null) {
            turnoverLineKElement.setFill(!kStyle);
        }
        // Both views are emptied before the elements are added again, so repeated calls don't
        // stack duplicates. mainView is used without a null check and must be set; sideView may be
        // null.
        mainView.removeAllChildren();
        if (sideView != null) {
            sideView.removeAllChildren();
        }
        mainView.setCrossLineStyle(true, true, true);
        if (sideView != null) {
            sideView.setCrossLineStyle(true, false, false);
        }
        kLineElement.setQueKou(queKouNumber);
        kLineElement.setColor(QuotationConfigUtils.sPriceUpColorInt, QuotationConfigUtils.sPriceDownColorInt, QuotationConfigUtils.sPriceDownColorInt);
        turnoverLineKElement.setColor(QuotationConfigUtils.sPriceUpColorInt, QuotationConfigUtils.sPriceDownColorInt, QuotationConfigUtils.sPriceDownColorInt);
        mainView.addChildren(kLineElement);
        // Each mABoolean flag controls a pair of lines: the price MA here and the matching volume
        // MA further down. For example, mABooleanThird adds both ma20 and volumeMa20, so one flag
        // shows or hides both.
        if (mABooleanFirst) {
            mainView.addChildren(ma5);
        }
        if (mABooleanSecond) {
            mainView.addChildren(ma10);
        }
        if (mABooleanThird) {
            mainView.addChildren(ma20);
        }
        if (mABooleanFour) {
            mainView.addChildren(ma60);
        }
        if (mABooleanFif) {
            mainView.addChildren(ma80);
        }
        if (showLIT) {
            mainView.addChildren(trendInvestmentLawLine);
        }
        mainView.addChildren(klineBroken);
        // The BS index element is added under the key "BS_INDEX", unlike the other children.
        mainView.addChildren("BS_INDEX",bsIndexElement);
        if (sideView != null) {
            sideView.addChildren(turnoverLineKElement);
            if (mABooleanFirst) {
                sideView.addChildren(volumeMa5);
            }
            if (mABooleanSecond) {
                sideView.addChildren(volumeMa10);
            }
            if (mABooleanThird) {
                sideView.addChildren(volumeMa20);
            }
            if (mABooleanFour) {
                sideView.addChildren(volumeMa60);
            }
            if (mABooleanFif) {
                sideView.addChildren(volumeMa80);
            }
        }
        // These show-type codes go with the element sets just added. The subview uses 3, the same
        // code the volume and main-trend subviews use.
        mainView.setChartShowType(2);
        if (sideView != null) {
            sideView.setChartShowType(3);
        }

        // Posting to the main-looper handler moves these visibility changes onto the UI thread and
        // runs them after kDay returns, even when kDay is already on that thread. The zoom view is
        // shown in both branches; only the slide controls depend on isShowFunction.
        longClickHandler.post(() -> {
            if (isShowFunction) {
                setSlideOtherVisibility(View.VISIBLE, false);
            } else {
                setSlideOtherVisibility(View.GONE, true);
            }
            setZoomViewVisibility(View.VISIBLE);
        });
    }


    /**
     * 显示主力趋势指标
     */
    public void showMainTrendChart(KLineBean kLineBean) {
        // Data first, then orientation, then one redraw, so the redraw sees both. The other
        // show...Chart methods follow the same order.
        setMainTrendChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }

    /**
     * 设置主力趋势指标数据
     */
    public void setMainTrendChartData(KLineBean kLineBean) {
        if (sideView == null || kLineBean == null) {
            return;
        }
        // 16 marks the main-trend subview. Every other child is removed first, so only this
        // histogram stays attached.
        mSubViewIndexType = 16;
        sideView.removeAllChildren();
        mainTrendElement.setDrawIndex(getDrawCandleIndex());
        mainTrendElement.setShowNumbers(getCandleShowNums());
        // 200 is the default show count for every subview element in this class. The actual window
        // comes from getCandleShowNums and getDrawCandleIndex, so indicators stay aligned with the
        // candles.
        mainTrendElement.setDefaultShowNumbers(200);
        mainTrendElement.setDataList(kLineBean.getTurnovers());
        // The contains check keeps the element from being added twice if it is already a child.
        if (!sideView.getViewContainer().getChildrenList()
                .contains(mainTrendElement)) {
            sideView.addChildren(mainTrendElement);
        }
        sideView.setChartShowType(3);
        // The axis values are recalculated and applied last, after all data lists are in place.
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    /**
     * 显示趋势投资法则线
     */
    public void showTIL(KLineBean kLineBean) {
        // The law line itself is attached only in kDay, and only when showLIT is set. This method
        // just recomputes axis values and redraws.
        if (mainView == null || kLineBean == null) {
            return;
        }
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
        invalidateAllView();
    }

    /**
     * 显示成交量指标
     */
    public void showVolumeChart(KLineBean kLineBean) {
        setVolumeChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }


    /**
     * 设置成交量指标数据
     */
    public void setVolumeChartData(KLineBean kLineBean) {
        // A null subview or bean returns without changing mSubViewIndexType or clearing anything.
        if (sideView == null || kLineBean == null) {
            return;
        }
        mSubViewIndexType = 0;
        sideView.removeAllChildren();
        // 日K图表使用K线成交量柱
        if (chartType == ChartType.VERTICAL_K_DAY || chartType == ChartType.LANDSPACE_K_DAY) {
            turnoverLineKElement.setShowMANumber(true);
            turnoverLineKElement.setMaHeight(maHeight);
            turnoverLineKElement.setDrawIndex(getDrawCandleIndex());
            turnoverLineKElement.setShowNumbers(getCandleShowNums());
            turnoverLineKElement.setDefaultShowNumbers(200);
            turnoverLineKElement.setDataList(kLineBean.getTurnovers());
        } else {
            turnoverLineElement.setShowMANumber(true);
            turnoverLineElement.setMaHeight(maHeight);
            turnoverLineElement.setDrawIndex(getDrawCandleIndex());
            turnoverLineElement.setShowNumbers(getCandleShowNums());
            turnoverLineElement.setDefaultShowNumbers(200);
            turnoverLineElement.setDataList(kLineBean.getTurnovers());
        }

        // The volume MA lines get fresh data whenever they exist, whatever their flag says. The
        // flags below only decide whether each line is attached to the subview.
        if (volumeMa5 != null) {
            volumeMa5.setDrawIndex(getDrawCandleIndex());
            volumeMa5.setShowNumbers(getCandleShowNums());
            volumeMa5.setDefaultShowNumbers(200);
            volumeMa5.setDataListFloat(kLineBean.getVolumeMa5DataList());
        }
        if (volumeMa10 != null) {
            volumeMa10.setDrawIndex(getDrawCandleIndex());
            volumeMa10.setShowNumbers(getCandleShowNums());
            volumeMa10.setDefaultShowNumbers(200);
            volumeMa10.setDataListFloat(kLineBean.getVolumeMa10DataList());
        }
        if (volumeMa20 != null) {
            volumeMa20.setDrawIndex(getDrawCandleIndex());
            volumeMa20.setShowNumbers(getCandleShowNums());
            volumeMa20.setDefaultShowNumbers(200);
            volumeMa20.setDataListFloat(kLineBean.getVolumeMa20DataList());
        }
        if (volumeMa60 != null) {
            volumeMa60.setDrawIndex(getDrawCandleIndex());
            volumeMa60.setShowNumbers(getCandleShowNums());
            volumeMa60.setDefaultShowNumbers(200);
            volumeMa60.setDataListFloat(kLineBean.getVolumeMa60DataList());
        }
        if (volumeMa80 != null) {
            volumeMa80.setDrawIndex(getDrawCandleIndex());
            volumeMa80.setShowNumbers(getCandleShowNums());
            volumeMa80.setDefaultShowNumbers(200);
            volumeMa80.setDataListFloat(kLineBean.getVolumeMa80DataList());
        }

        // This K-day test must match the one above, which filled the data. Otherwise the element
        // added here is a different histogram from the one that just got the turnover data.
        if (chartType == ChartType.VERTICAL_K_DAY || chartType == ChartType.LANDSPACE_K_DAY) {
            if (!sideView.getViewContainer().getChildrenList().contains(turnoverLineKElement)) {
                sideView.addChildren(turnoverLineKElement);
            }
        } else {
            if (!sideView.getViewContainer().getChildrenList().contains(turnoverLineElement)) {
                sideView.addChildren(turnoverLineElement);
            }
        }
        if (volumeMa5 != null && mABooleanFirst) {
            if (!sideView.getViewContainer().getChildrenList().contains(volumeMa5)) {
                sideView.addChildren(volumeMa5);
            }
        }
        if (volumeMa10 != null && mABooleanSecond) {
            if (!sideView.getViewContainer().getChildrenList().contains(volumeMa10)) {
                sideView.addChildren(volumeMa10);
            }
        }
        if (volumeMa20 != null && mABooleanThird) {
            if (!sideView.getViewContainer().getChildrenList().contains(volumeMa20)) {
                sideView.addChildren(volumeMa20);
            }
        }
        if (volumeMa60 != null && mABooleanFour) {
            if (!sideView.getViewContainer().getChildrenList().contains(volumeMa60)) {
                sideView.addChildren(volumeMa60);
            }
        }
        if (volumeMa80 != null && mABooleanFif) {
            if (!sideView.getViewContainer().getChildrenList().contains(volumeMa80)) {
                sideView.addChildren(volumeMa80);
            }
        }
        sideView.setChartShowType(3);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    /**
     * GONE also frees the title's layout space, unlike INVISIBLE. A null title view is skipped.
     */
    public void hideVolumeTitleView() {
        if(turnoverTitleView!=null){
            turnoverTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示MACD指标 *
     */
    public void showMACDChart(KLineBean kLineBean) {
        // Any exception from setting MACD data or redrawing stops here and is not rethrown. The
        // subview may then be left cleared or partly filled, with no redraw.
        try {
            setMACDChartData(kLineBean);
            setSubviewIsHorizontal(isHorizontal);
            invalidateAllView();

        } catch (Exception e) {
        }
    }

    /**
     * 设置MACD指标数据 *
     */
    public void setMACDChartData(KLineBean kLineBean) {
        if (sideView == null) {
            return;
        }
        // Only dif is checked before init; ema and macdHistogram are used as though they were
        // created along with it. kLineBean is dereferenced without a null check, so callers must
        // pass a non-null bean.
        if (dif == null) {
            initMACDElements();
        }
        mSubViewIndexType = 2;
        if (sideView != null)
            sideView.removeAllChildren();
        dif.setDrawIndex(getDrawCandleIndex());
        ema.setDrawIndex(getDrawCandleIndex());
        macdHistogram.setDrawIndex(getDrawCandleIndex());
        dif.setDefaultShowNumbers(200);
        ema.setDefaultShowNumbers(200);
        macdHistogram.setDefaultShowNumbers(200);
        dif.setShowNumbers(getCandleShowNums());
        ema.setShowNumbers(getCandleShowNums());
        macdHistogram.setShowNumbers(getCandleShowNums());
        dif.setDataListFloat(kLineBean.getDIF());
        ema.setDataListFloat(kLineBean.getEMA());
        // The histogram is added before dif and ema, and the subview then switches to show type 5.
        macdHistogram.setDataList(kLineBean.getMacdTurnoversList());
        if (!sideView.getViewContainer().getChildrenList()
                .contains(macdHistogram)) {
            sideView.addChildren(macdHistogram);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(dif)) {
            sideView.addChildren(dif);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(ema)) {
            sideView.addChildren(ema);
        }
        sideView.setChartShowType(5);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideMACDTitleView() {
        if(macdTitleView != null){
            macdTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示DMI指标 *
     */
    public void showDMIChart(KLineBean kLineBean) {
        setDMIChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }

    /**
     * 设置DMI指标数据 *
     */
    public void setDMIChartData(KLineBean kLineBean) {
        if (sideView == null) {
            return;
        }
        // pdi stands in for all four DMI lines; mdi, adx and adxr are used as though they were
        // created along with it. kLineBean must be non-null.
        if (pdi == null) {
            initDMIElements();
        }
        mSubViewIndexType = 13;
        sideView.removeAllChildren();
        pdi.setDrawIndex(getDrawCandleIndex());
        mdi.setDrawIndex(getDrawCandleIndex());
        adx.setDrawIndex(getDrawCandleIndex());
        adxr.setDrawIndex(getDrawCandleIndex());
        pdi.setDefaultShowNumbers(200);
        mdi.setDefaultShowNumbers(200);
        adx.setDefaultShowNumbers(200);
        adxr.setDefaultShowNumbers(200);
        pdi.setShowNumbers(getCandleShowNums());
        mdi.setShowNumbers(getCandleShowNums());
        adx.setShowNumbers(getCandleShowNums());
        adxr.setShowNumbers(getCandleShowNums());
        pdi.setDataListFloat(kLineBean.getPdi());
        mdi.setDataListFloat(kLineBean.getMdi());
        adx.setDataListFloat(kLineBean.getAdx());
        adxr.setDataListFloat(kLineBean.getAdxr());
        if (!sideView.getViewContainer().getChildrenList().contains(pdi)) {
            sideView.addChildren(pdi);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(mdi)) {
            sideView.addChildren(mdi);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(adx)) {
            sideView.addChildren(adx);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(adxr)) {
            sideView.addChildren(adxr);
        }
        // Subview show types set by this class: 3 volume and main trend, 4 KDJ, 5 MACD, 6 DMI, 7
        // WR, 8 OBV, 9 BOLL.
        sideView.setChartShowType(6);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideDMITitleView() {
        if(dmiTitleView != null){
            dmiTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示KDJ指标 *
     */
    public void showKDJChart(KLineBean kLineBean) {
        setKDJChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }

    /**
     * 设置KDJ指标数据 *
     */
    public void setKDJChartData(KLineBean kLineBean) {
        if (sideView == null) {
            return;
        }
        // k stands in for all three KDJ lines; d and j are used as though they were created along
        // with it. kLineBean must be non-null.
        if (k == null) {
            initKDJElements();
        }
        mSubViewIndexType = 1;
        if (sideView != null)
            sideView.removeAllChildren();
        k.setDrawIndex(getDrawCandleIndex());
        d.setDrawIndex(getDrawCandleIndex());
        j.setDrawIndex(getDrawCandleIndex());
        k.setDefaultShowNumbers(200);
        d.setDefaultShowNumbers(200);
        j.setDefaultShowNumbers(200);
        k.setShowNumbers(getCandleShowNums());
        d.setShowNumbers(getCandleShowNums());
        j.setShowNumbers(getCandleShowNums());
        k.setDataListFloat(kLineBean.getK());
        d.setDataListFloat(kLineBean.getD());
        j.setDataListFloat(kLineBean.getJ());
        if (!sideView.getViewContainer().getChildrenList().contains(k)) {
            sideView.addChildren(k);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(d)) {
            sideView.addChildren(d);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(j)) {
            sideView.addChildren(j);
        }
        sideView.setChartShowType(4);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideKDJTitleView() {
        if(kdjTitleView != null){
            kdjTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示BOLL指标 *
     */
    public void showBOLLChart(KLineBean kLineBean) {
        setBOLLChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }

    /**
     * 设置BOLL指标数据 *
     */
    public void setBOLLChartData(KLineBean kLineBean) {
        if (sideView == null) {
            return;
        }
        // up stands in for the BOLL group; middle, down and boll are used as though they were
        // created along with it. Unlike the three band lines, boll is fed the candle data list.
        if (up == null) {
            initBOLLElements();
        }
        mSubViewIndexType = 3;
        sideView.removeAllChildren();
        up.setDrawIndex(getDrawCandleIndex());
        middle.setDrawIndex(getDrawCandleIndex());
        down.setDrawIndex(getDrawCandleIndex());
        boll.setDrawIndex(getDrawCandleIndex());
        up.setDefaultShowNumbers(200);
        middle.setDefaultShowNumbers(200);
        down.setDefaultShowNumbers(200);
        boll.setDefaultShowNumbers(200);
        up.setShowNumbers(getCandleShowNums());
        middle.setShowNumbers(getCandleShowNums());
        down.setShowNumbers(getCandleShowNums());
        boll.setShowNumbers(getCandleShowNums());
        up.setDataListFloat(kLineBean.getUp());
        middle.setDataListFloat(kLineBean.getMiddle());
        down.setDataListFloat(kLineBean.getDown());
        boll.setDataList(kLineBean.getCandleLineDataList());
        if (!sideView.getViewContainer().getChildrenList().contains(boll)) {
            sideView.addChildren(boll);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(up)) {
            sideView.addChildren(up);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(middle)) {
            sideView.addChildren(middle);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(down)) {
            sideView.addChildren(down);
        }
        sideView.setChartShowType(9);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideBOLLTitleView() {
        if(bollTitleView != null){
            bollTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示WR指标 *
     */
    public void showWRChart(KLineBean kLineBean) {
        setWRChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }

    /**
     * 设置WR指标数据 *
     */
    public void setWRChartData(KLineBean kLineBean) {
        if (sideView == null) {
            return;
        }
        if (wr == null) {
            initWRElements();
        }
        mSubViewIndexType = 4;
        sideView.removeAllChildren();
        wr.setDrawIndex(getDrawCandleIndex());
        wr.setDefaultShowNumbers(200);
        wr.setShowNumbers(getCandleShowNums());
        wr.setDataListFloat(kLineBean.getWr());
        if (!sideView.getViewContainer().getChildrenList().contains(wr)) {
            sideView.addChildren(wr);
        }
        sideView.setChartShowType(7);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideWRTitleView() {
        if(wrTitleView != null){
            wrTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示OBV指标 *
     */
    public void showOBVChart(KLineBean kLineBean) {
        setOBVChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }

    /**
     * 设置OBV指标数据 *
     */
    public void setOBVChartData(KLineBean kLineBean) {
        if (sideView == null) {
            return;
        }
        if (obv == null) {
            initOBVElements();
        }
        mSubViewIndexType = 5;
        sideView.removeAllChildren();
        obv.setDrawIndex(getDrawCandleIndex());
        obv.setDefaultShowNumbers(200);
        obv.setShowNumbers(getCandleShowNums());
        // OBV is the only series here set through setDataListDouble; the other lines take float
        // lists.
        obv.setDataListDouble(kLineBean.getObv());
        if (!sideView.getViewContainer().getChildrenList().contains(obv)) {
            sideView.addChildren(obv);
        }
        sideView.setChartShowType(8);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideOBVTitleView() {
        if(obvTitleView != null){
            obvTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示RSI指标 *
     */
    public void showRSIChart(KLineBean kLineBean) {
        setRSIChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }
}
