package com.jalvirex.android.view.quotationchartviews;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.view.chart.interfaces.Swipe2LineInterface;
import com.jalvirex.android.view.chart.interfaces.ZoomStopCallBack;
import com.jalvirex.android.view.chart.viewbeans.BSIndex;
import com.jalvirex.android.view.chart.viewbeans.BrokenLine;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.chart.viewbeans.MidHistogram;
import com.jalvirex.android.view.chart.viewbeans.RadarMap;
import com.jalvirex.android.view.chart.viewbeans.TrendInvestmentLawLine;
import com.jalvirex.android.view.chart.views.QuotationChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import java.util.List;

public class SimpleChartView extends BaseChartView implements ZoomStopCallBack, Swipe2LineInterface {

    private boolean mABooleanFif;
    private boolean mABooleanFirst;
    private boolean mABooleanFour;
    private boolean mABooleanSecond;
    private boolean mABooleanThird;
    private View tilPromptView;
    private TrendInvestmentLawLine trendInvestmentLawLine;
    /**
     * -1 means no stock type is set yet; it is neither 30 nor 24, so oneDay() and fiveDay() still
     * add the average line.
     */
    private int mStockType = -1;
    private ChartType chartType = ChartType.AB_ONE_DAY;
    /**
     * sideView may be null (a chart with no sub-pane), so every use of it is guarded. mainView is
     * used unguarded in most methods and must be set first.
     */
    private QuotationChartView mainView = null;
    private QuotationChartView sideView = null;
    private boolean isShowFunction = true;
    private BrokenLine shIndexRatioElement = null;
    private BrokenLine szIndexRatioElement = null;
    private BrokenLine cyIndexRatioElement = null;
    private RadarMap radarMap = null;
    private BrokenLine lxLineElement = null;
    private MidHistogram riseLineElement = null;
    private BrokenLine priceLineElement = null;
    private BSIndex priceBSIndex = null;
    private BrokenLine averageLineElement = null;
    private Histogram turnoverLineElement = null;
    private Histogram turnoverLineKElement = null;
    private CandleLine kLineElement = null;
    private BSIndex bsIndexElement = null;
    private BrokenLine ma5 = null, ma10 = null, ma20 = null, ma60 = null, ma80 = null;
    private BrokenLine volumeMa5 = null, volumeMa10 = null, volumeMa20 = null, volumeMa60 = null, volumeMa80 = null;
    private BrokenLine klineBroken = null;
    private boolean isNeedSHIndexLine = false;
    private boolean isNeedSZIndexLine = false;
    private boolean isNeedCYIndexLine = false;
    /**
     * Bound to the main looper so posted visibility changes always run on the UI thread, even when
     * the chart type is switched from another thread.
     */
    private Handler longClickHandler = new Handler(Looper.getMainLooper());
    /**
     * Candle count from the previous setKData call; only the growth since then moves drawIndex.
     */
    private int lastIndex = 0;
    private int maHeight = 0;
    private boolean isRadarMapView = true;

    /**
     * Each chart type carries a point count; for VERTICAL_K_DAY it is the number of candles shown
     * in portrait, and setKData uses it to place the window at the newest candles.
     */
    public enum ChartType {
        AB_ONE_DAY(242),
        GGT_ONE_DAY(342),
        HK_ONE_DAY(342),
        FF_ONE_DAY(270),
        FIVE_DAY(305),
        HG_DAY(272),
        PO268_DAY(268),
        GGT_FIVE_DAY(345),
        HK_FIVE_DAY(350),
        HG_FIVE_DAY(345),
        LARGE_RETAIL(242),
        PROFIT(4),
        VERTICAL_K_DAY(55),//竖屏K线显示个数
        LANDSPACE_K_DAY(100);
        private int pointNum = 0;
        ChartType(int num) {
            this.pointNum = num;
        }

        public int getPointNum(){
            return pointNum;
        }
    }

    /**
     * Feeds one time-sharing snapshot to every present element. Always draws from index 0 with
     * getChartPointNum() slots. timeSharingBean must not be null. The method is synchronized with
     * setKData, so the two never interleave.
     */
    public synchronized void setPriceData(TimeSharingBean timeSharingBean) {
        if(shIndexRatioElement != null){
            // When the flag is off, the data is set to null so a line disabled after an earlier
            // load stops showing stale values.
            if(isNeedSHIndexLine && timeSharingBean.getSHRelativePrice() != null){
                shIndexRatioElement.setDataListFloat(timeSharingBean.getSHRelativePrice());
            }else{
                shIndexRatioElement.setDataListFloat(null);
            }
            shIndexRatioElement.setDrawIndex(0);
            shIndexRatioElement.setShowNumbers(getChartPointNum());
            shIndexRatioElement.setDefaultShowNumbers(200);
        }
        if(szIndexRatioElement != null){
            if(isNeedSZIndexLine && timeSharingBean.getSZRelativePrice() != null){
                szIndexRatioElement.setDataListFloat(timeSharingBean.getSZRelativePrice());
            }else{
                szIndexRatioElement.setDataListFloat(null);
            }
            szIndexRatioElement.setDrawIndex(0);
            szIndexRatioElement.setShowNumbers(getChartPointNum());
            szIndexRatioElement.setDefaultShowNumbers(200);
        }
        if(cyIndexRatioElement != null){
            if(isNeedCYIndexLine && timeSharingBean.getCYRelativePrice() != null){
                cyIndexRatioElement.setDataListFloat(timeSharingBean.getCYRelativePrice());
            }else{
                cyIndexRatioElement.setDataListFloat(null);
            }
            cyIndexRatioElement.setDrawIndex(0);
            cyIndexRatioElement.setShowNumbers(getChartPointNum());
            cyIndexRatioElement.setDefaultShowNumbers(200);
        }
        if(radarMap != null){
            radarMap.setDataList(timeSharingBean.getPrices());
            radarMap.setDrawIndex(0);
            radarMap.setShowNumbers(getChartPointNum());
            radarMap.setDefaultShowNumbers(200);
        }
        if(priceLineElement != null){
            priceLineElement.setDataListFloat(timeSharingBean.getPrices());
            priceLineElement.setDrawIndex(0);
            priceLineElement.setShowNumbers(getChartPointNum());
            priceLineElement.setDefaultShowNumbers(200);
        }
        // Only one branch is refreshed per call. The lx/rise pair or the average line keeps
        // whatever data it last received.
        if(timeSharingBean.isDrawIndexLxx()){
            if(lxLineElement != null){
                lxLineElement.setDataListFloat(timeSharingBean.getLxValues());
                lxLineElement.setDrawIndex(0);
                lxLineElement.setShowNumbers(getChartPointNum());
                lxLineElement.setDefaultShowNumbers(200);
            }
            if(riseLineElement != null){
                riseLineElement.setDataList(timeSharingBean.getRise());
                riseLineElement.setDrawIndex(0);
                riseLineElement.setShowNumbers(getChartPointNum());
                riseLineElement.setDefaultShowNumbers(200);
            }
        }else{
            if(averageLineElement != null){
                averageLineElement.setDataListFloat(timeSharingBean.getAverages());
                averageLineElement.setDrawIndex(0);
                averageLineElement.setShowNumbers(getChartPointNum());
                averageLineElement.setDefaultShowNumbers(200);
            }
        }
        if(priceBSIndex != null){
            priceBSIndex.setTimeShareList(timeSharingBean.getPrices());
            priceBSIndex.setDrawIndex(0);
            priceBSIndex.setShowNumbers(getChartPointNum());
            priceBSIndex.setDefaultShowNumbers(200);
        }

        if(turnoverLineElement != null){
            turnoverLineElement.setShowMANumber(true);
            turnoverLineElement.setMaHeight(maHeight);
            turnoverLineElement.setDataList(timeSharingBean.getTurnovers());
            turnoverLineElement.setDrawIndex(0);
            turnoverLineElement.setShowNumbers(getChartPointNum());
            turnoverLineElement.setDefaultShowNumbers(200);
        }
        // mainView is dereferenced without a check here, so this method must not run before
        // mainView exists.
        mainView.setDefaultShowNumbers(200);
        if(sideView != null){
            sideView.setDefaultShowNumbers(200);
        }
        mainView.setCrossLinePointData(timeSharingBean);
        if(sideView != null){
            sideView.setCrossLinePointData(timeSharingBean);
        }
        mainView.setDrawIndex(0);
        if(sideView != null){
            sideView.setDrawIndex(0);
        }
        mainView.setCrossLineShowNums(getChartPointNum());
        if(sideView != null){
            sideView.setCrossLineShowNums(getChartPointNum());
        }
    }

    /**
     * Feeds K-line data to every present element with a shared drawIndex so candles, MAs, BS marks
     * and volume stay aligned.
     */
    public synchronized void setKData(KLineBean kLineBean, boolean reSetLastIndex) {
        // Page-loading is cleared before the null check, so a null bean still ends the loading
        // state.
        if(sideView != null){
            sideView.setPageLoading(false);
        }
        if(mainView != null){
            mainView.setPageLoading(false);
        }
        if(kLineBean != null){

            // kList is used without a null check; a bean with no candle list throws here.
            List<CandleLine.CandleLineBean> kList = kLineBean.getCandleLineDataList();
            // Pass true when the list is replaced rather than extended; otherwise its whole size
            // would not count as new.
            if(reSetLastIndex){
                lastIndex = 0;
            }
            int drawIndex = 0;
            if(kLineElement != null){
                drawIndex = kLineElement.getDrawIndex();
            }
            // Without growth, the element's current drawIndex is kept, so a repeated or shorter
            // list does not move the view. With growth, drawIndex becomes the number of newly
            // added candles. For example, lastIndex 300 and a new size of 500 give 200.
            if((kList.size() - lastIndex) > 0){
                drawIndex = (kList.size() - lastIndex);
            }
            // Recorded after use so the next call measures growth against this list.
            lastIndex = kList.size();
            // Portrait shows exactly 55 candles, so the start is pulled back by that many and
            // clamped at 0. For example, a first load of 300 gives 300 - 55 = 245, and a load of
            // 40 gives 0.
            if (chartType == ChartType.VERTICAL_K_DAY){
                drawIndex = drawIndex - chartType.getPointNum();
                if (drawIndex <= 0){
                    drawIndex = 0;
                }
            }
            if (kLineElement != null) {
                kLineElement.setDataList(kList);
                kLineElement.setDrawIndex(drawIndex);
                kLineElement.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                kLineElement.setDefaultShowNumbers(200);
            }

            if (bsIndexElement != null) {
                bsIndexElement.setCandleList(kList);
                bsIndexElement.setDrawIndex(drawIndex);
                bsIndexElement.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum(): getCandleShowNums());
                bsIndexElement.setDefaultShowNumbers(200);
            }
            // An MA line is refreshed only while its flag is on. With the flag off, the line keeps
            // its previous data.
            if(ma5 != null && mABooleanFirst){
                ma5.setDataListFloat(kLineBean.getMa5DataList());
                ma5.setDrawIndex(drawIndex);
                ma5.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                ma5.setDefaultShowNumbers(200);
            }
            if (ma10 != null && mABooleanSecond) {
                ma10.setDataListFloat(kLineBean.getMa10DataList());
                ma10.setDrawIndex(drawIndex);
                ma10.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                ma10.setDefaultShowNumbers(200);
            }
            if (ma20 != null && mABooleanThird) {
                ma20.setDataListFloat(kLineBean.getMa20DataList());
                ma20.setDrawIndex(drawIndex);
                ma20.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                ma20.setDefaultShowNumbers(200);
            }
            if (ma60 != null && mABooleanFour) {
                ma60.setDataListFloat(kLineBean.getMa60DataList());
                ma60.setDrawIndex(drawIndex);
                ma60.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                ma60.setDefaultShowNumbers(200);
            }
            if (ma80 != null && mABooleanFif) {
                ma80.setDataListFloat(kLineBean.getMa80DataList());
                ma80.setDrawIndex(drawIndex);
                ma80.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                ma80.setDefaultShowNumbers(200);
            }
            if (trendInvestmentLawLine != null) {
                trendInvestmentLawLine.setData(kLineBean.getMa6DataList(), kLineBean.getMa18DataList());
                trendInvestmentLawLine.setDrawIndex(drawIndex);
                trendInvestmentLawLine.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                trendInvestmentLawLine.setDefaultShowNumbers(200);
            }

            if (klineBroken != null) {
                klineBroken.setDataListFloat(kLineBean.getKlineCloseDataList());
                klineBroken.setDrawIndex(drawIndex);
                klineBroken.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                klineBroken.setDefaultShowNumbers(200);
            }
            if(turnoverLineKElement != null){
                turnoverLineKElement.setShowMANumber(true);
                turnoverLineKElement.setMaHeight(maHeight);
                turnoverLineKElement.setDataList(kLineBean.getTurnovers());
                turnoverLineKElement.setDrawIndex(drawIndex);
                turnoverLineKElement.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                turnoverLineKElement.setDefaultShowNumbers(200);
            }
            //5日成交量均线
            if(volumeMa5 != null && mABooleanFirst){
                // Volume MAs reuse the price MA flags: First goes with 5, Second with 10, Third
                // with 20, Four with 60 and Fif with 80.
                volumeMa5.setDataListFloat(kLineBean.getVolumeMa5DataList());
                volumeMa5.setDrawIndex(drawIndex);
                volumeMa5.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                volumeMa5.setDefaultShowNumbers(200);
            }
            //10日成交量均线
            if (volumeMa10 != null && mABooleanSecond) {
                volumeMa10.setDataListFloat(kLineBean.getVolumeMa10DataList());
                volumeMa10.setDrawIndex(drawIndex);
                volumeMa10.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                volumeMa10.setDefaultShowNumbers(200);
            }
            //20日成交量均线
            if (volumeMa20 != null && mABooleanThird) {
                volumeMa20.setDataListFloat(kLineBean.getVolumeMa20DataList());
                volumeMa20.setDrawIndex(drawIndex);
                volumeMa20.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                volumeMa20.setDefaultShowNumbers(200);
            }
            //60日成交量均线
            if (volumeMa60 != null && mABooleanFour) {
                volumeMa60.setDataListFloat(kLineBean.getVolumeMa60DataList());
                volumeMa60.setDrawIndex(drawIndex);
                volumeMa60.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                volumeMa60.setDefaultShowNumbers(200);
            }
            //80日成交量均线
            if (volumeMa80 != null && mABooleanFif) {
                volumeMa80.setDataListFloat(kLineBean.getVolumeMa80DataList());
                volumeMa80.setDrawIndex(drawIndex);
                volumeMa80.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                volumeMa80.setDefaultShowNumbers(200);
            }
            mainView.setDefaultShowNumbers(200);
            if(sideView != null){
                sideView.setDefaultShowNumbers(200);
            }
            mainView.setCrossLineCandleData(kList);
            if(sideView != null){
                sideView.setCrossLineCandleData(kList);
            }
            mainView.setDrawIndex(0);
            if(sideView != null){
                sideView.setDrawIndex(0);
            }

            int showNumbers = getCandleShowNums();

            if(sideView != null){
                sideView.setCrossLineShowNums(showNumbers);
            }
            mainView.setCrossLineShowNums(showNumbers);
        }
    }

    @Override
    public void setMainCoordinatesExtremum(float max, float min) {
        mainView.setYMax(max);
        mainView.setYMin(min);
    }

    @Override
    public void setSubCoordinatesExtremum(float max, float min) {
        if(sideView != null){
            sideView.setYMax(max);
            sideView.setYMin(min);
        }
    }

    @Override
    public void setMainChartScale(String[] left, String[] right, String[] bottom, Float[] bottomIndex) {
        mainView.setLeftScaleTextArray(left);
        mainView.setRightScaleTextArray(right);
        mainView.setBottomScaleTextArray(bottom,bottomIndex);
    }

    @Override
    public void setSubChartScale(String[] left, String[] right, String[] bottom, Float[] bottomIndex) {
        if(sideView != null){
            sideView.setLeftScaleTextArray(left);
            sideView.setRightScaleTextArray(right);
            sideView.setBottomScaleTextArray(bottom,bottomIndex);
        }
    }

    /*****************************
     * 类型切换
     *****************************/
    public ChartType getChartType() {
        return chartType;
    }

    public void setChartType(ChartType chartType) {
        // Stored before dispatch because oneDay() reads chartType to pick the show type.
        this.chartType = chartType;
        boolean isNdoProfit = false;
        switch (chartType) {
            case AB_ONE_DAY:
            case HG_DAY:
            case FF_ONE_DAY://显示和ab一日一样
            case HK_ONE_DAY:
            case GGT_ONE_DAY:
            case PO268_DAY:
                oneDay();
                break;
            case HG_FIVE_DAY:
            case HK_FIVE_DAY:
            case FIVE_DAY:
            case GGT_FIVE_DAY:
                fiveDay();
                break;
            case VERTICAL_K_DAY:
            case LANDSPACE_K_DAY:
                kDay();
                break;
            case PROFIT:
                profit();
                isNdoProfit = true;
                break;
            default:
                break;
        }
        // Only PROFIT passes true. isHorizontal is taken from the base class unchanged.
        setIsHorizontal(isHorizontal, isNdoProfit);
    }

    private void oneDay() {
        // Price elements are created lazily on first use. Every element used below is assumed to
        // exist once priceLineElement does.
        if (null == priceLineElement)
            initPriceElements();
        // Children are removed first so switching types repeatedly never stacks duplicate
        // elements.
        mainView.removeAllChildren();
        if(sideView != null){
            sideView.removeAllChildren();
        }
        // Data is cleared so the new type does not briefly draw points from the previous one.
        averageLineElement.cleanData();
        priceLineElement.cleanData();
        turnoverLineElement.cleanData();
        radarMap.cleanData();
        mainView.setCrossLineStyle(true,true,true);
        if(sideView != null){
            sideView.setCrossLineStyle(true,false,false);
        }
        mainView.addChildren(lxLineElement);
        mainView.addChildren(riseLineElement);
        if(sideView != null){
            sideView.addChildren(turnoverLineElement);
        }
        if(isNeedCYIndexLine){
            mainView.addChildren(cyIndexRatioElement);
        }
        if(isNeedSHIndexLine){
            mainView.addChildren(shIndexRatioElement);
        }
        if(isNeedSZIndexLine){
            mainView.addChildren(szIndexRatioElement);
        }
        // Stock types 30 and 24 get no average line.
        if (mStockType != 30 && mStockType != 24) {
            mainView.addChildren(averageLineElement);
        }
        mainView.addChildren(priceLineElement);
        if(isRadarMapView){
            mainView.addChildren(radarMap);
        }
        if(StockTypeUtils.isA(mStockType)){
            // Only A-share types get the buy/sell marks, added under the "BS_INDEX" key.
            mainView.addChildren("BS_INDEX", priceBSIndex);
        }
        // GGT and HK share show type 19, HG_DAY uses 26, PO268_DAY uses 27, and all other one-day
        // types use 1.
        if (chartType == ChartType.GGT_ONE_DAY || chartType == ChartType.HK_ONE_DAY) {
            mainView.setChartShowType(19);
        } else if (chartType == ChartType.HG_DAY) {
            mainView.setChartShowType(26);
        } else if (chartType == ChartType.PO268_DAY) {
            mainView.setChartShowType(27);
        } else {
            mainView.setChartShowType(1);
        }
        if(sideView != null){
            sideView.setChartShowType(20);
        }
        // Deferred with post, so it runs after this switch returns, on the main thread.
        longClickHandler.post(() -> {
            if (isShowFunction)
                setSlideOtherVisibility(VISIBLE, false);
            else
                setSlideOtherVisibility(GONE, true);
            if (tilPromptView!=null){
                tilPromptView.setVisibility(GONE);
            }

        });
    }
    private void fiveDay() {
        if (null == priceLineElement)
            initPriceElements();
        mainView.removeAllChildren();
        if(sideView != null){
            sideView.removeAllChildren();
        }
        // Only the average line is cleared here. The price, turnover and radar elements keep their
        // data until setPriceData replaces it.
        averageLineElement.cleanData();
        mainView.setCrossLineStyle(true,true,true);
        if(sideView != null){
            sideView.setCrossLineStyle(true,false,false);
        }
        if(isNeedCYIndexLine){
            mainView.addChildren(cyIndexRatioElement);
        }
        if(isNeedSHIndexLine){
            mainView.addChildren(shIndexRatioElement);
        }
        if(isNeedSZIndexLine){
            mainView.addChildren(szIndexRatioElement);
        }
        if (mStockType != 30 && mStockType != 24) {
            mainView.addChildren(averageLineElement);
        }
        mainView.addChildren(priceLineElement);
        if(isRadarMapView){
            mainView.addChildren(radarMap);
        }
        if(sideView != null){
            sideView.addChildren(turnoverLineElement);
        }
        // Every five-day type uses the same show type, unlike the one-day mapping.
        mainView.setChartShowType(11);
        if(sideView != null){
            sideView.setChartShowType(20);
        }
        longClickHandler.post(() -> {
            if (isShowFunction)
                setSlideOtherVisibility(VISIBLE, false);
            else
                setSlideOtherVisibility(GONE, true);
            // The five-day layout also hides the zoom view; oneDay() leaves it as it is.
            setZoomViewVisibility(GONE);
            if (tilPromptView!=null){
                tilPromptView.setVisibility(GONE);
            }
        });
    }
}
