/*
 * Renders margin-trading totals as a bar histogram inside one full-size QuotationChartView that
 * fills this LinearLayout. The expected call order is setShowType, then setChartType to attach the
 * histogram, then setMarginTradingLinesData to turn beans into bars and bottom labels, then
 * setCoordinatesValues to derive the Y range and axis text from those bars. The showType and
 * bottoms fields are the state shared between the data step and the axis step.
 */
package com.jalvirex.android.view.quotationchartviews;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.chart.views.QuotationChartView;
import com.jalvirex.android.view.quotationchartviews.bean.RestrictedChartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 融资融券图表
 *
 */

public class RestrictedChartView extends LinearLayout{

    /**
     * The single constant carries a point count of 5, which initMarginTradeElements uses as the
     * histogram's default visible bar count before any data arrives.
     */
    public enum ChartType{
        RESTRICTED_CHART(5);

        private int pointNum = 0;

        ChartType(int pointNum){
            this.pointNum = pointNum;
        }

        public int getPointNum() {
            return pointNum;
        }
    }

    private QuotationChartView mainView = null;//主图
    private ChartType chartType = ChartType.RESTRICTED_CHART;//融资融券基本走势
    /**
     * Only 0 selects the day path; every other value takes the month path in both data and axis
     * methods.
     */
    private int showType = 0;//0-days 1-month
    /**
     * Written by setMarginTradingLinesData and read later by setCoordinatesValues as the bottom
     * axis labels.
     */
    private String[] bottoms = null;//柱线类型显示底部

    public RestrictedChartView(Context context) {
        super(context);
        init(context);
    }

    public RestrictedChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RestrictedChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Created once in init and reused across setChartType calls and data updates, so its colour
     * and fill settings persist.
     */
    private Histogram restrictedHistogram = null;

    private void init(Context mContext) {
        mainView = new QuotationChartView(mContext);
        mainView.setIsSubView(false);
        LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        priceParam.weight = 1;
        mainView.setLayoutParams(priceParam);
        addView(mainView, 0);
        initMarginTradeElements(mContext);
    }

    private void initMarginTradeElements(Context mContext){
        restrictedHistogram = new Histogram();
        restrictedHistogram.setFill(true);
        // Color.parseColor throws IllegalArgumentException if a configured colour string cannot be
        // parsed, which would abort construction of the view.
        restrictedHistogram.setColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor),Color.parseColor(QuotationConfigUtils.sPricelowColor),Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        restrictedHistogram.setDefaultShowNumbers(chartType.getPointNum());
    }

    /**
     * Until this is called with RESTRICTED_CHART, the histogram is never added to mainView and its
     * data is not drawn.
     */
    public void setChartType(ChartType chartType) {
        switch (chartType){
            case RESTRICTED_CHART:
                margin();
                break;
        }
    }

    private void margin(){
        // Clearing first keeps repeated calls from stacking a second copy of the histogram.
        mainView.removeAllChildren();
        mainView.setCrossLineStyle(false,false,true);
        mainView.addChildren(restrictedHistogram);
        mainView.setChartShowType(24);
        mainView.setIsHorizontal(true);
    }

    /**
     * 设置融资融券走势图
     * @param restrictedChartBeans
     */
    public List<Histogram.HistogramBean> setMarginTradingLinesData(List<RestrictedChartBean> restrictedChartBeans){
        // The label array is sized 5 in day mode and 12 in month mode, so a list longer than that
        // throws ArrayIndexOutOfBoundsException; a shorter list leaves trailing labels null. A
        // null list throws NullPointerException here, since nothing catches it.
        bottoms = null;
        List<Histogram.HistogramBean> histograms = new ArrayList<>();
        if (showType == 0) {
            bottoms = new String[5];
        } else {
            bottoms = new String[12];
        }
        int size = restrictedChartBeans.size();
        for(int i = 0;i<size;i++){
            Histogram.HistogramBean histogramBean = new Histogram.HistogramBean();
            // Every bar gets the same isUp value of 1.
            histogramBean.setIsUp(1);
            if (showType == 0) {
                histogramBean.setTurnover((float) restrictedChartBeans.get(i).getDayly_gross());
                if (!TextUtils.isEmpty(restrictedChartBeans.get(i).getDay())) {
                    // Takes characters 8 and 9 of the day string and appends 日; a non-empty string
                    // shorter than 10 characters throws StringIndexOutOfBoundsException.
                    bottoms[i] = restrictedChartBeans.get(i).getDay().substring(8, 10)+"日";
                } else {
                    bottoms[i] = "日";
                }
            } else {
                histogramBean.setTurnover((float) restrictedChartBeans.get(i).getMonthly_gross());
                // Month labels are simply the 1-based position, for example "1" through "12" for
                // twelve beans.
                bottoms[i] = ""+(i+1);
            }
            histograms.add(histogramBean);
        }
        if(restrictedHistogram != null){
            restrictedHistogram.setDataList(histograms);
            // Visible count, default count and start index are all reset so the whole new list is
            // shown from the first bar.
            restrictedHistogram.setDefaultShowNumbers(size);
            restrictedHistogram.setShowNumbers(size);
            restrictedHistogram.setDrawIndex(0);
        }
        if (mainView != null) {
            mainView.setCrossLineShowNums(size);
        }
        return histograms;
    }

    /**
     * 设置主图坐标轴文字
     * @param leftArr 左边轴文字
     * @param rightArr 右边轴文字
     * @param bottom 下边轴文字
     * @param bottomindex 下边轴对应的点
     */
    private void setMainChartScale(String[] leftArr,String[] rightArr,String[] bottom, Float[] bottomindex){
        mainView.setLeftScaleTextArray(leftArr);
        mainView.setRightScaleTextArray(rightArr);
        mainView.setBottomScaleTextArray(bottom,bottomindex);
    }

    /**
     * 设置主图坐标轴最大值与最小值
     * @param maxCoordinate 最大值
     * @param minCoordinate 最小值
     */
    private void setMainCoordinatesExtremum(float maxCoordinate,float minCoordinate){
        try{
            mainView.setYMax(maxCoordinate);
            mainView.setYMin(minCoordinate);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 根据柱线数据设置坐标轴刻度
     * @param data_arr
     */
    public void setCoordinatesValues( final List<Histogram.HistogramBean> data_arr) {
        // Any exception is caught and printed, so a failure partway leaves the axis text from the
        // previous call in place. An empty list leaves both extremes at 0.
        try {
            double maxNum = 0.0;
            double minNum = 0.0;
            for (int i = 0; i < data_arr.size(); i++) {
                Histogram.HistogramBean histogramBean = data_arr.get(i);
                float price = histogramBean.getTurnover();
                if (i == 0) {
                    maxNum = price;
                    minNum = price;
                } else {
                    maxNum = maxNum > price ? maxNum : price;
                    minNum = minNum < price ? minNum : price;
                }
            }
            // Bounds are snapped outward to multiples of 500 after truncating to hundreds: a max
            // of 12345 gives 123, then ceil(24.6)=25, giving 12500; a min of 12345 gives
            // floor(24.6)=24, giving 12000. The mid label is their average, 12250.
            maxNum = (Math.ceil((int) (maxNum / 100) / 5.0) * 5)*100;
            minNum = (Math.floor((int) (minNum / 100) / 5.0) * 5)*100;
            double midNum = (maxNum + minNum) / 2.0;
            setMainCoordinatesExtremum((float) maxNum, (float) minNum);
            String[] leftArr = new String[]{NumberUtils.formatToChinese(maxNum,0,true), NumberUtils.formatToChinese(midNum,0,true), NumberUtils.formatToChinese(minNum,0,true)};
            String[] rightArr = new String[]{"", "", ""};
            // Guards against calling this before any data was set.
            if (bottoms == null) {
                bottoms = new String[]{""};
            }
            Float[] bottomIndex = null;
            // Label positions are fixed bar indexes 0–4 or 0–11 regardless of how many bars the
            // data actually has.
            if (showType == 0) {
                bottomIndex = new Float[]{0f,1f,2f,3f,4f};
            } else {
                bottomIndex = new Float[]{0f,1f,2f,3f,4f,5f,6f,7f,8f,9f,10f,11f};
            }
            setMainChartScale(leftArr, rightArr, bottoms, bottomIndex);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void invalidate() {
        // Only the inner chart is invalidated; super.invalidate() is not called, so this layout
        // itself is not redrawn through this method.
        mainView.invalidate();
    }

    public int getShowType() {
        return showType;
    }

    /**
     * Must be set before setMarginTradingLinesData, because that call reads it to choose label
     * array size and which gross value to chart.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }
}
