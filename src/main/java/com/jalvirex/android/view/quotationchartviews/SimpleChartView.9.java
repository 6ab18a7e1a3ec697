package com.jalvirex.android.view.quotationchartviews;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.view.chart.interfaces.Swipe2LineInterface;
import com.jalvirex.android.view.chart.interfaces.ZoomStopCallBack;
import com.jalvirex.android.view.chart.viewbeans.BSIndex;
import com.jalvirex.android.view.chart.viewbeans.BrokenLine;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.chart.views.QuotationChartView;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import java.util.Arrays;
import java.util.List;

public class SimpleChartView extends BaseChartView implements ZoomStopCallBack, Swipe2LineInterface {

    /**
     * Each constant carries the number of points returned by getPointNum.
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
        VERTICAL_K_DAY(55),
        LANDSPACE_K_DAY(100);

        private int pointNum = 0;

        ChartType(int pointNum) {
            this.pointNum = pointNum;
        }

        public int getPointNum() {
            return pointNum;
        }
    }


    public interface ZoomCalculate {
        void calculateData();
    }

    public int getSubViewIndexType() {
        return mSubViewIndexType;
    }

    public void setSubViewIndexType(int mSubViewIndexType) {
        this.mSubViewIndexType = mSubViewIndexType;
    }

    private ImageView mZoomInIv;
    private ImageView mZoomOutIv;

    private RelativeLayout frameLayout;
    private View zoomView;

    private Context mContext;


    private int mStockType = -1;
    private String mSubType = "";

    private int pointNums = -1;
    private ZoomCalculate zoomCalculate;

    //自定义容器
    private QuotationChartView mainView = null;
    private QuotationChartView sideView = null;

    private PopupWindow mLoadingPop = null;

    private BrokenLine priceLineElement = null;
    private Histogram turnoverLineKElement = null;

    //K线绘图元素
    private CandleLine kLineElement = null;
    private BSIndex bsIndexElement = null;
    private BrokenLine ma5 = null;
    private BrokenLine ma10 = null;
    private BrokenLine ma20 = null;

    private BrokenLine klineBroken = null;
    private int mSubViewIndexType = 0;
    private Handler longClickHandler = new Handler(Looper.getMainLooper());

    private int lastIndex = 0;
    private int maFirst = 0;
    private int maSecond = 0;
    private int maThird = 0;
    private int maFourth = 0;
    private int maFifth = 0;

    private boolean showLIT = false;
    private boolean isCustomState = false;

    /**
     * Computes the time-sharing chart's Y-axis price range, peak rise and peak turnover, and
     * writes them back into the bean. Any exception, such as a null price array, is printed, and
     * the bean keeps whatever values were already stored.
     */
    public void calacCoordinatesValues(TimeSharingBean timeSharingBean) {
        float total1 = 0.0f;
        try {
            float maxRise = 0.0f;
            float[] data = timeSharingBean.getPrices();
            float[] pingData = timeSharingBean.getAverages();
            float[] shrPrice = timeSharingBean.getSHRelativePrice();
            float[] szrPrice = timeSharingBean.getSZRelativePrice();
            float[] cyrPrice = timeSharingBean.getCYRelativePrice();
            float[] lxPrice = timeSharingBean.getLxValues();
            // Float.MIN_VALUE is the smallest positive float, not the most negative one. Here it
            // marks a slot with no value yet. The slots are 0 prices, 1 averages, 2 lx values, 3
            // SH, 4 SZ and 5 CY relative prices.
            float[] mins = {Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE};
            float[] maxs = {Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE};
            List<Histogram.HistogramBean> histogramBeanArrayListRise;
            List<Histogram.HistogramBean> histogramBeanArrayList = timeSharingBean.getTurnovers();
            histogramBeanArrayListRise = timeSharingBean.getRise();
            // The loop length comes from the turnover list, and shorter arrays are skipped once
            // the index runs past their end. Zeros and sentinel entries are never taken as a
            // minimum.
            for (int i = 0; i < histogramBeanArrayList.size(); i++) {
                if (i <= data.length - 1) {
                    maxs[0] = (maxs[0] < data[i] ? data[i] : maxs[0]);
                    if (data[i] != 0 && data[i] != Float.MIN_VALUE) {
                        if (mins[0] == Float.MIN_VALUE) {
                            mins[0] = data[i];
                        } else {
                            if (mins[0] > data[i])
                                mins[0] = data[i];
                        }
                    }
                }
                // The averages and the lx values are used one or the other, never both, depending
                // on isDrawIndexLxx.
                if (!timeSharingBean.isDrawIndexLxx()) {
                    if (i <= pingData.length - 1) {
                        maxs[1] = (maxs[1] < pingData[i] ? pingData[i] : maxs[1]);
                        if (pingData[i] != 0 && pingData[i] != Float.MIN_VALUE) {
                            if (mins[1] == Float.MIN_VALUE) {
                                mins[1] = pingData[i];
                            } else {
                                if (mins[1] > pingData[i])
                                    mins[1] = pingData[i];
                            }
                        }
                    }
                } else {
                    if (lxPrice != null) {
                        if (i <= lxPrice.length - 1) {
                            maxs[2] = (maxs[2] < lxPrice[i] ? lxPrice[i] : maxs[2]);
                            if (lxPrice[i] != 0 && lxPrice[i] != Float.MIN_VALUE) {
                                if (mins[2] == Float.MIN_VALUE) {
                                    mins[2] = lxPrice[i];
                                } else {
                                    if (mins[2] > lxPrice[i])
                                        mins[2] = lxPrice[i];
                                }
                            }
                        }
                    }
                }
                if (histogramBeanArrayListRise != null && histogramBeanArrayListRise.size() > 0) {
                    if (histogramBeanArrayListRise.size() > i) {
                        // maxRise and total1 start at 0, so a list holding only negative or zero
                        // values leaves them at 0.
                        if (maxRise < histogramBeanArrayListRise.get(i).getTurnover()) {
                            maxRise = histogramBeanArrayListRise.get(i).getTurnover();

                        }
                    }
                }
                if (total1 < histogramBeanArrayList.get(i).getTurnover()) {
                    total1 = histogramBeanArrayList.get(i).getTurnover();
                }

            }
            if (shrPrice != null && shrPrice.length > 0) {
                for (int i = 0; i < shrPrice.length; i++) {
                    if (i <= shrPrice.length - 1) {
                        maxs[3] = (maxs[3] < shrPrice[i] ? shrPrice[i] : maxs[3]);
                        if (shrPrice[i] != 0 && shrPrice[i] != Float.MIN_VALUE) {
                            if (mins[3] == Float.MIN_VALUE) {
                                mins[3] = shrPrice[i];
                            } else {
                                if (mins[3] > shrPrice[i])
                                    mins[3] = shrPrice[i];
                            }
                        }
                    }
                }
            } else {
                maxs[3] = Float.MIN_VALUE;
                mins[3] = Float.MIN_VALUE;
            }
            
            if (szrPrice != null && szrPrice.length > 0) {
                for (int i = 0; i < szrPrice.length; i++) {
                    if (i <= szrPrice.length - 1) {
                        maxs[4] = (maxs[4] < szrPrice[i] ? szrPrice[i] : maxs[4]);
                        if (szrPrice[i] != 0 && szrPrice[i] != Float.MIN_VALUE) {
                            if (mins[4] == Float.MIN_VALUE) {
                                mins[4] = szrPrice[i];
                            } else {
                                if (mins[4] > szrPrice[i])
                                    mins[4] = szrPrice[i];
                            }
                        }
                    }
                }
            } else {
                maxs[4] = Float.MIN_VALUE;
                mins[4] = Float.MIN_VALUE;
            }
            if (cyrPrice != null && cyrPrice.length > 0) {
                for (int i = 0; i < cyrPrice.length; i++) {
                    if (i <= cyrPrice.length - 1) {
                        maxs[5] = (maxs[5] < cyrPrice[i] ? cyrPrice[i] : maxs[5]);
                        if (cyrPrice[i] != 0 && cyrPrice[i] != Float.MIN_VALUE) {
                            if (mins[5] == Float.MIN_VALUE) {
                                mins[5] = cyrPrice[i];
                            } else {
                                if (mins[5] > cyrPrice[i])
                                    mins[5] = cyrPrice[i];
                            }
                        }
                    }
                }
            } else {
                maxs[5] = Float.MIN_VALUE;
                mins[5] = Float.MIN_VALUE;
            }
            // After sorting, each slot no longer belongs to its series. Arrays.sort places NaN
            // last, so the chain below takes the largest max that is not NaN.
            Arrays.sort(maxs);
            Arrays.sort(mins);
            float yMaxPrice = timeSharingBean.getYMaxPrice();
            float yMinPrice = timeSharingBean.getYMinPrice();
            // A max only ever raises the stored yMaxPrice and never lowers it.
            if (!Float.isNaN(maxs[5])) {
                if (maxs[5] > yMaxPrice) {
                    timeSharingBean.setYMaxPrice(maxs[5]);
                }
            } else if (!Float.isNaN(maxs[4])) {
                if (maxs[4] > yMaxPrice) {
                    timeSharingBean.setYMaxPrice(maxs[4]);
                }
            } else if (!Float.isNaN(maxs[3])) {
                if (maxs[3] > yMaxPrice) {
                    timeSharingBean.setYMaxPrice(maxs[3]);
                }
            } else if (!Float.isNaN(maxs[2])) {
                if (maxs[2] > yMaxPrice) {
                    timeSharingBean.setYMaxPrice(maxs[2]);
                }
            } else if (!Float.isNaN(maxs[1])) {
                if (maxs[1] > yMaxPrice) {
                    timeSharingBean.setYMaxPrice(maxs[1]);
                }
            } else {
                if (maxs[0] > yMaxPrice) {
                    timeSharingBean.setYMaxPrice(maxs[0]);
                }
            }

            // In the sorted mins, negatives come before the sentinel. The chain takes the first
            // entry above Float.MIN_VALUE, which is the smallest positive minimum. A stored
            // yMinPrice that is zero or negative is always replaced.
            if (!Float.isNaN(mins[0]) && mins[0] > Float.MIN_VALUE) {
                if (yMinPrice <= 0.0f || yMinPrice > mins[0]) {
                    timeSharingBean.setYMinPrice(mins[0]);
                }
            } else if (!Float.isNaN(mins[1]) && mins[1] > Float.MIN_VALUE) {
                if (yMinPrice <= 0.0f || yMinPrice > mins[1]) {
                    timeSharingBean.setYMinPrice(mins[1]);
                }
            } else if (!Float.isNaN(mins[1]) && mins[2] > Float.MIN_VALUE) {
                if (yMinPrice <= 0.0f || yMinPrice > mins[2]) {
                    timeSharingBean.setYMinPrice(mins[2]);
                }
            } else if (!Float.isNaN(mins[3]) && mins[3] > Float.MIN_VALUE) {
                if (yMinPrice <= 0.0f || yMinPrice > mins[3]) {
                    timeSharingBean.setYMinPrice(mins[3]);
                }
            } else if (!Float.isNaN(mins[4]) && mins[4] > Float.MIN_VALUE) {
                if (yMinPrice <= 0.0f || yMinPrice > mins[4]) {
                    timeSharingBean.setYMinPrice(mins[4]);
                }
            } else {
                if (yMinPrice <= 0.0f || yMinPrice > mins[5]) {
                    timeSharingBean.setYMinPrice(mins[5]);
                }
            }

            // If one bound is still the sentinel, it copies the other, so the range collapses to a
            // single price instead of spanning the sentinel.
            if (timeSharingBean.getYMinPrice() == Float.MIN_VALUE) {
                timeSharingBean.setYMinPrice(timeSharingBean.getYMaxPrice());
            } else if (timeSharingBean.getYMaxPrice() == Float.MIN_VALUE) {
                timeSharingBean.setYMaxPrice(timeSharingBean.getYMinPrice());
            }
            timeSharingBean.setMaxRise(maxRise);
            timeSharingBean.setYMaxTurnover(total1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the axes with placeholder labels when there is no data. Five price levels sit at
     * preClose +0.06%, +0.03%, 0, -0.03% and -0.06%. For example, "10.00" gives 10.006, 10.003,
     * 10.00, 9.997 and 9.994, each formatted to pointNums decimals.
     */
    public void setFenshiSimpleChartViewEmpty(int pointNums, String preClose) {
        String[] data = new String[5];
        String[] rates = new String[5];
        float data1 = 0f;
        double data2;
        double data3;
        double data4;
        double data5;
        String rate1;
        String rate2;
        String rate3;
        String rate4;
        String rate5;
        // With an empty preClose every level is 0 and every rate reads "0.00%". A preClose that is
        // not numeric makes Float.parseFloat throw.
        if (!TextUtils.isEmpty(preClose)) {
            data1 = Float.parseFloat(preClose);
            rate1 = "0.06%";
            rate2 = "0.03%";
            rate3 = "0.00%";
            rate4 = "-0.03%";
            rate5 = "-0.06%";
        } else {
            rate1 = "0.00%";
            rate2 = "0.00%";
            rate3 = "0.00%";
            rate4 = "0.00%";
            rate5 = "0.00%";
        }
        data2 = data1 * 1.0005999999865889;
        data3 = data1 * 1.0002999999932944;
        data4 = data1 * 0.9997000000067056;
        data5 = data1 * 0.999400000013411;
        data[0] = NumberUtils.format(data2, pointNums);
        data[1] = NumberUtils.format(data3, pointNums);
        data[2] = NumberUtils.format(data1, pointNums);
        data[3] = NumberUtils.format(data4, pointNums);
        data[4] = NumberUtils.format(data5, pointNums);

        rates[0] = rate1;
        rates[1] = rate2;
        rates[2] = rate3;
        rates[3] = rate4;
        rates[4] = rate5;
        if (StockTypeUtils.isHK(mStockType)) {
            setMainChartScale(data, rates, new String[]{"9:30", "", "12:00/13:00", "", "16:10"}, new Float[]{});
        } else if (StockTypeUtils.isNDO(mStockType)) {
            setMainChartScale(data, rates, new String[]{"9:30", "", "11:30/13:00", "", "15:00"}, new Float[]{});
        } else if (StockTypeUtils.isGGT(mStockType)) {
            setMainChartScale(data, rates, new String[]{"9:30", "", "12:00/13:00", "", "16:10"}, new Float[]{});
        } else if (StockTypeUtils.isQH(mStockType)) {
            setMainChartScale(data, rates, new String[]{"9:30", "", "11:30/13:00", "", "15:00"}, new Float[]{});
        } else if (StockTypeUtils.isCYB(mStockType, mSubType) || StockTypeUtils.isKCB(mStockType, mSubType)) {
            setMainChartScale(data, rates, new String[]{"9:30", "", "11:30/13:00", "", "15:05", "15:30"}, new Float[]{});
            setChartType(SimpleChartView.ChartType.PO268_DAY);
        } else {
            setMainChartScale(data, rates, new String[]{"9:30", "", "11:30/13:00", "", "15:00"}, new Float[]{});
        }
        setMainCoordinatesExtremum(0, 0);
        setSubChartScale(new String[]{"0", "0", "0"}, new String[]{"", "", ""}, new String[]{"", ""}, new Float[]{});
        setSubCoordinatesExtremum(0, 0);
    }

    public void setFiveSimpleChartViewEmpty() {
        String[] data = new String[5];
        String[] rates = new String[5];
        data[0] = "0.00";
        data[1] = "0.00";
        data[2] = "0.00";
        data[3] = "0.00";
        data[4] = "0.00";

        rates[0] = "0.00%";
        rates[1] = "0.00%";
        rates[2] = "0.00%";
        rates[3] = "0.00%";
        rates[4] = "0.00%";
        setMainChartScale(data, rates, new String[]{"", "", "", "", ""}, new Float[]{});
        setMainCoordinatesExtremum(0, 0);
        setSubChartScale(new String[]{"0", "0", "0"}, new String[]{"", "", ""}, new String[]{"", ""}, new Float[]{});
        setSubCoordinatesExtremum(0, 0);
    }

    /**
     * Expects the candle, moving-average and turnover elements to be non-null. They all share one
     * index so they stay aligned.
     */
    public void setDrawCandleIndex(int drawCandleIndex) {
        kLineElement.setDrawIndex(drawCandleIndex);
        ma5.setDrawIndex(drawCandleIndex);
        ma10.setDrawIndex(drawCandleIndex);
        ma20.setDrawIndex(drawCandleIndex);
        turnoverLineKElement.setDrawIndex(drawCandleIndex);
    }

    public void hideView() {
        hideMACDTitleView();
        hideDMITitleView();
        hideKDJTitleView();
        hideWRTitleView();
        hideOBVTitleView();
        hideRSITitleView();
        hideBOLLTitleView();
        hideASITitleView();
        hideBIASTitleView();
        hideCCITitleView();
        hidePSYTitleView();
        hideROCTitleView();
        hideCRTitleView();
        hideVRTitleView();
        hideLoadingPop();
    }

    /**
     * The popup is centered and then moved left by half the main view's width. A width of 1080
     * gives an x offset of -540. centerX is dpToPx of 0, so it adds nothing.
     */
    public void showLoadingPop() {
        if (mLoadingPop != null) {
            int centerX = 0;
            if (isHorizontal) {
                centerX = (int) ScreenUtil.dpToPx(mContext, 0);
            }
            mLoadingPop.showAtLocation(mainView, Gravity.CENTER, (mainView.getWidth() / 2 - centerX) * -1, 0);
        }
    }

    public void hideLoadingPop() {
        if (mLoadingPop != null) {
            mLoadingPop.dismiss();
        }
    }

    /**
     * Unlike show and hide, there is no null check here, so call this only once mLoadingPop has
     * been created.
     */
    public boolean isShowPop() {
        return mLoadingPop.isShowing();
    }

    /**
     * Shows LANDSPACE_K_DAY (100) candles again, starting from index 0.
     */
    public void resetHorDrawIndexCount() {
        lastIndex = ChartType.LANDSPACE_K_DAY.getPointNum();
        if (kLineElement != null) {
            kLineElement.setShowNumbers(ChartType.LANDSPACE_K_DAY.getPointNum());
            kLineElement.setDrawIndex(0);
        }
        if (bsIndexElement != null) {
            bsIndexElement.setShowNumbers(ChartType.LANDSPACE_K_DAY.getPointNum());
            bsIndexElement.setDrawIndex(0);
        }
    }

    /**
     * Pending posted layout runnables are removed before release, so none of them runs against
     * released views.
     */
    public void destroy() {
        if (longClickHandler != null) {
            longClickHandler.removeCallbacksAndMessages(null);
        }
        release();
    }

    public void release() {
        if (mainView != null) {
            mainView.release();
        }
        if (sideView != null) {
            sideView.release();
        }
    }

    public QuotationChartView getMainView() {
        return mainView;
    }

    public QuotationChartView getSideView() {
        return sideView;
    }

    public int getMaFifth() {
        return maFifth;
    }

    public int getMaFirst() {
        return maFirst;
    }

    public int getMaSecond() {
        return maSecond;
    }

    public int getMaThird() {
        return maThird;
    }

    public int getMaFourth() {
        return maFourth;
    }

    public void setIsHorizontal(boolean isHorizontal, boolean isPositive) {
        this.isHorizontal = isHorizontal;
        if (mainView != null) {
            mainView.setIsHorizontal(isHorizontal, isPositive);
        }
        if (sideView != null) {
            sideView.setIsHorizontal(isHorizontal);
        }
        // Runs on the main looper after the current call returns. It needs frameLayout and
        // zoomView to be non-null by then. The zoom view is re-added at child index 1 so it draws
        // after child 0. Its bottom margin is 40 px.
        longClickHandler.post(() -> {

            int centerX = 0;
            if (isHorizontal) {
                centerX = (int) ScreenUtil.dpToPx(getContext(), 0);
            }
            frameLayout.removeView(zoomView);
            RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relParam.setMargins(centerX, 0, 0, 40);
            zoomView.setLayoutParams(relParam);
            frameLayout.addView(zoomView, 1);
        });
    }

    public void setIsHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
        if (mainView != null) {
            mainView.setIsHorizontal(isHorizontal);
        }
        if (sideView != null) {
            sideView.setIsHorizontal(isHorizontal);
        }
        // Same relayout as the two-argument overload, without passing isPositive to the main view.
        longClickHandler.post(() -> {
            int centerX = 0;
            if (isHorizontal) {
                centerX = (int) ScreenUtil.dpToPx(getContext(), 0);
            }
            frameLayout.removeView(zoomView);
            RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relParam.setMargins(centerX, 0, 0, 40);
            zoomView.setLayoutParams(relParam);
            frameLayout.addView(zoomView, 1);
        });
    }


    /**
     * The custom path is reset every time the state is set, even when the value does not change.
     */
    public void setCustomState(boolean custom) {
        isCustomState = custom;
        if (mainView != null) {
            mainView.setCustomState(custom);
            mainView.restCustomPath();
        }
    }

    public boolean isShowLIT() {
        return showLIT;
    }

    public void setShowLIT(boolean showLIT) {
        this.showLIT = showLIT;
    }


    public void setSubviewIsHorizontal(boolean isHorizontal) {
        if (sideView != null) {
            sideView.setIsHorizontal(isHorizontal);
        }
    }

    public int getType() {
        return mStockType;
    }


    /**
     * Passes the type down to whichever child charts exist. mStockType also decides the
     * empty-chart time labels.
     */
    public void setStockType(int type) {
        this.mStockType = type;
        if (mainView != null) {
            mainView.setStockType(type);
        }
        if (sideView != null) {
            sideView.setStockType(type);
        }
    }

    public String getSubType() {
        return mSubType;
    }

    /**
     * Together with mStockType, this decides whether the CYB/KCB labels are used.
     */
    public void setSubType(String subType) {
        this.mSubType = subType;
    }

    public int getPointNumbers() {
        return pointNums;
    }

    public void setPointNumbers(int pointNums) {
        this.pointNums = pointNums;
    }


    public void setZoomCalculate(ZoomCalculate zoomCalculate) {
        this.zoomCalculate = zoomCalculate;
    }


    public void changTimePriceLineColor(@ColorInt int aimsColor) {
        if (priceLineElement != null) {
            priceLineElement.setLineColor(aimsColor);
        }
    }

    /**
     * Restores the default time-sharing color after changTimePriceLineColor.
     */
    public void resetTimePriceLineColor() {
        if (priceLineElement != null) {
            priceLineElement.setLineColor(timeSharePriceLineColor);
        }
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    /**
     * The views are invalidated even when mainView is null.
     */
    public void setPositionPrice(float price) {
        if (mainView != null) {
            mainView.drawPositionLine(price);
        }
        invalidateAllView();
    }

    public float getViewMainWidth() {
        return mainView != null ? mainView.getCoordinateWidth() : 0.0f;
    }

    /**
     * rade is the cell width as a percentage of the view width. Below 0.57% the K line is drawn as
     * a single line, otherwise as candles. For example, with a 1000 px view, a 5 px cell (0.5%)
     * gives a line and a 6 px cell (0.6%) gives candles. A cell width of 0 leaves both elements as
     * they are.
     */
    private void hideCancleShowOneLine() {
        float width = getCellWidth();
        float rade = width / getMeasuredWidth() * 100f;
        if (rade > 0.0f) {
            // very narrow cells: draw a single line instead of candles
            if (rade < 0.57f) {
                klineBroken.setHideLine(false);
                kLineElement.setHideCandle(true);
            } else {
                klineBroken.setHideLine(true);
                kLineElement.setHideCandle(false);
            }
        }

    }

    /**
     * When zooming in reaches its limit, the zoom-in icon is dimmed to alpha 100 of 255 and the
     * zoom-out icon is restored. Below API 16, setAlpha is used instead of setImageAlpha.
     */
    @Override
    public void zoomInStop() {
        if (mZoomInIv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mZoomInIv.setImageAlpha(100);
            } else {
                mZoomInIv.setAlpha(100);
            }
        }

        if (mZoomOutIv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mZoomOutIv.setImageAlpha(255);
            } else {
                mZoomOutIv.setAlpha(255);
            }
        }

    }

    /**
     * This mirrors zoomInStop: the zoom-out icon is dimmed and the zoom-in icon is restored.
     */
    @Override
    public void zoomOutStop() {
        if (mZoomInIv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mZoomInIv.setImageAlpha(255);
            } else {
                mZoomInIv.setAlpha(255);
            }
        }

        if (mZoomOutIv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mZoomOutIv.setImageAlpha(100);
            } else {
                mZoomOutIv.setAlpha(100);
            }
        }
    }
}
