/*
 * Wraps a VerticalChartView in a FrameLayout and fills it with render containers for a candlestick
 * chart. The main container holds candles and five moving-average lines. The sub container holds a
 * volume histogram and five volume average lines, and a cross-line overlay sits on top. The
 * three-argument constructor runs setup in a fixed order: read XML attributes, create the inner
 * view, build and register renders into it, then add it as a child; building renders first would
 * hit a null inner view. The main, sub and lineContainer fields are shared by every public setter,
 * which forwards extremes, data sets and stock type to each non-null container.
 */
package com.jalvirex.android.view.quotationchartviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.chart.R;
import com.jalvirex.android.view.chart.data.LineChartDataSet;
import com.jalvirex.android.view.chart.data.TimeShareDataSet;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.render.BaseRender;
import com.jalvirex.android.view.chart.render.BrokenLineRender;
import com.jalvirex.android.view.chart.render.CandleLineRender;
import com.jalvirex.android.view.chart.render.CrossLineContainer;
import com.jalvirex.android.view.chart.render.HistogramRender;
import com.jalvirex.android.view.chart.render.RenderContainer;
import com.jalvirex.android.view.chart.render.XAxisRender;
import com.jalvirex.android.view.chart.render.XAxisTimeShareRender;
import com.jalvirex.android.view.chart.render.YAxisRender;
import com.jalvirex.android.view.chart.render.YAxisTimeShareRender;
import com.jalvirex.android.view.chart.views.VerticalChartView;

public class OriginChartView extends FrameLayout {

    /**
     * 存放主Render，只有一个
     */
    RenderContainer main;
    /**
     * 副视图的个数,订制Render
     */
    int subRenderContainerSize;
    /**
     * 存放副Render
     */
    private RenderContainer sub;

    /**
     * Inner view that draws every container; it is created in init and added as the only child by
     * addView2Origin.
     */
    VerticalChartView verticalChartView;

    /**
     * Cross-line overlay that receives the same data, extremes, paddings and stock type as the
     * render containers.
     */
    CrossLineContainer lineContainer;
    /**
     * 显示图表的方向
     */
    int chartViewDirection = 1;

    /**
     * Default stock type handed to each render as it is built.
     */
    int stockType = 9;
    /**
     * Its point count sets the initial number of visible points in init, and setShowChartType
     * replaces both.
     */
    BaseRender.ChartType chartType = BaseRender.ChartType.CUSTOMIZE;


    public OriginChartView(@NonNull Context context) {
        // Chains to the three-argument constructor so every path runs the same setup.
        this(context, null);
    }

    public OriginChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OriginChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributeSet(context, attrs);
        init(context);
        initRenders(context);
        addView2Origin();
    }

    void initAttributeSet(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Both attributes default to 1 when absent. recycle returns the pooled TypedArray, so it
        // must come after the reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OriginChartView);
        subRenderContainerSize = typedArray.getInteger(R.styleable.OriginChartView_subRenderContainerSize, 1);
        chartViewDirection = typedArray.getInt(R.styleable.OriginChartView_chartViewDirection, 1);
        typedArray.recycle();
    }

    void init(@NonNull Context context) {
        verticalChartView = new VerticalChartView(context);
        // Uses the default CUSTOMIZE type's point count, since no other type has been set yet.
        verticalChartView.setShowDefaultNumber(chartType.getPointShowNumber());
        verticalChartView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void initRenders(@NonNull Context context) {
        // Only the candlestick layout is built at construction.
        iniKRenders(context);
    }

    /**
     * Builds an intraday layout: a shadow-filled price line, an average line and time-share axes
     * in the main container, plus a histogram with its own axes in the sub container. It also
     * creates a fresh cross-line overlay. Each call reassigns main, sub and lineContainer.
     */
    private void iniTimeRenders(@NonNull Context context) {
        main = new RenderContainer(context, true, false, true);
        BrokenLineRender priceLine = new BrokenLineRender(context, BrokenLineRender.BrokenStyle.shadow, BaseRender.RenderStyle.TIME_SHARE_PRICE);
        priceLine.setLineDrawColor(0xff2277CC);
        priceLine.setLineFillColor(0xff2277CC, 0xff2277CC, 30);
        priceLine.setStockType(stockType);
        BrokenLineRender averageLine = new BrokenLineRender(context, BrokenLineRender.BrokenStyle.normal, BaseRender.RenderStyle.TIME_SHARE_AVERAGE);
        averageLine.setLineDrawColor(0xffD79E15);
        averageLine.setStockType(stockType);
        XAxisRender xMainAxisRender = new XAxisRender(context);
        XAxisTimeShareRender mainXTimeShareRender = new XAxisTimeShareRender(context, true);
        mainXTimeShareRender.setColors(0xffDE4B39, 0xff46A32D, 0xff666666);
        xMainAxisRender.addAxisRenderStyle(mainXTimeShareRender);
        xMainAxisRender.setStockType(stockType);
        YAxisRender yMainAxisRender = new YAxisRender(context);
        YAxisTimeShareRender mainYTimeShareRender = new YAxisTimeShareRender(context, true);
        mainYTimeShareRender.setColor(0xff999999, 0xff999999);
        yMainAxisRender.addAxisRenderStyle(mainYTimeShareRender);
        xMainAxisRender.setStockType(stockType);
        main.addRender(priceLine);
        main.addRender(averageLine);
        main.addRender(xMainAxisRender);
        main.addRender(yMainAxisRender);
        verticalChartView.addMainRenderContainer(main);
        //副渲染器
        sub = new RenderContainer(context, false, false, false);
        HistogramRender histogram = new HistogramRender(context);
        histogram.setFall(false);
        histogram.setPaddingTop(ScreenUtils.dp2px(context, 5));
        XAxisRender xSubAxisRender = new XAxisRender(context);
        XAxisTimeShareRender subXTimeShareRender = new XAxisTimeShareRender(context, false);
        subXTimeShareRender.setColors(0xffDE4B39, 0xff46A32D, 0xff666666);
        xSubAxisRender.addAxisRenderStyle(subXTimeShareRender);
        xSubAxisRender.setStockType(stockType);
        YAxisRender ySubAxisRender = new YAxisRender(context);
        YAxisTimeShareRender subYTimeShareRender = new YAxisTimeShareRender(context, false);
        subYTimeShareRender.setColor(0xff999999, 0xff999999);
        ySubAxisRender.addAxisRenderStyle(subYTimeShareRender);
        ySubAxisRender.setStockType(stockType);
        sub.addRender(histogram);
        sub.addRender(xSubAxisRender);
        sub.addRender(ySubAxisRender);
        verticalChartView.addSubRenderContainer(sub);
        lineContainer = new CrossLineContainer(context);
        verticalChartView.setCrossLineContainer(lineContainer);
    }

    private void iniKRenders(@NonNull Context context) {
        // Paddings are converted from dp once and reused: 15dp top and bottom for every main
        // render, and 5dp top for every sub render.
        float mainPaddingTop = ScreenUtils.dp2px(context, 15);
        float subPaddingTop = ScreenUtils.dp2px(context, 5);
        main = new RenderContainer(context, true, false, true);
        CandleLineRender candleLine = new CandleLineRender(context);
        candleLine.setFill(true);
        candleLine.setColor(0xffDE4B39, 0xff46A32D);
        candleLine.setStockType(stockType);
        // Candles and all five moving-average lines get identical top and bottom paddings, so they
        // are laid out over the same padded area.
        candleLine.setPaddingTop(mainPaddingTop);
        candleLine.setPaddingBottom(mainPaddingTop);
        main.addRender(candleLine);
        BrokenLineRender lineRenderFir = new BrokenLineRender(context, BrokenLineRender.BrokenStyle.normal, BaseRender.RenderStyle.STOCK_MA_FIR);
        lineRenderFir.setLineDrawColor(0xffFE4365);
        lineRenderFir.setPaddingTop(mainPaddingTop);
        lineRenderFir.setPaddingBottom(mainPaddingTop);
        main.addRender(lineRenderFir);
        BrokenLineRender lineRenderSec = new BrokenLineRender(context, BrokenLineRender.BrokenStyle.normal, BaseRender.RenderStyle.STOCK_MA_SEC);
        lineRenderSec.setLineDrawColor(0xffFFC730);
        lineRenderSec.setPaddingTop(mainPaddingTop);
        lineRenderSec.setPaddingBottom(mainPaddingTop);
        main.addRender(lineRenderSec);
        BrokenLineRender lineRenderThe = new BrokenLineRender(context, BrokenLineRender.BrokenStyle.normal, BaseRender.RenderStyle.STOCK_MA_THE);
        lineRenderThe.setLineDrawColor(0xff00CCFA);
        lineRenderThe.setPaddingTop(mainPaddingTop);
        lineRenderThe.setPaddingBottom(mainPaddingTop);
        main.addRender(lineRenderThe);
        BrokenLineRender lineRenderFor = new BrokenLineRender(context, BrokenLineRender.BrokenStyle.normal, BaseRender.RenderStyle.STOCK_MA_FOR);
        lineRenderFor.setLineDrawColor(0xffDF79F7);
        lineRenderFor.setPaddingTop(mainPaddingTop);
        lineRenderFor.setPaddingBottom(mainPaddingTop);
        main.addRender(lineRenderFor);
        BrokenLineRender lineRenderFif = new BrokenLineRender(context, BrokenLineRender.BrokenStyle.normal, BaseRender.RenderStyle.STOCK_MA_FIF);
        lineRenderFif.setLineDrawColor(0xff8D8D8D);
        lineRenderFif.setPaddingTop(mainPaddingTop);
        lineRenderFif.setPaddingBottom(mainPaddingTop);
        main.addRender(lineRenderFif);
        verticalChartView.addMainRenderContainer(main);
        //副渲染器
        sub = new RenderContainer(context, false, false, false);
        HistogramRender histogram = new HistogramRender(context);
        // The histogram uses the same two colors as the candles, in the same order.
        histogram.setFall(true);
        histogram.setDrawColor(0xffDE4B39, 0xff46A32D);
        histogram.setPaddingTop(subPaddingTop);
        sub.addRender(histogram);

        // Volume average lines reuse the five price-average colors in the same order, but take
        // only a top padding.
        BrokenLineRender lineRenderFirVolume = new BrokenLineRender(context, BrokenLineRender.BrokenStyle.normal, BaseRender.RenderStyle.STOCK_MA_FIR_VOLUME);
        lineRenderFirVolume.setLineDrawColor(0xffFE4365);
        lineRenderFirVolume.setPaddingTop(subPaddingTop);
        sub.addRender(lineRenderFirVolume);
        BrokenLineRender lineRenderSecVolume = new BrokenLineRender(context, BrokenLineRender.BrokenStyle.normal, BaseRender.RenderStyle.STOCK_MA_SEC_VOLUME);
        lineRenderSecVolume.setLineDrawColor(0xffFFC730);
        lineRenderSecVolume.setPaddingTop(subPaddingTop);
        sub.addRender(lineRenderSecVolume);
        BrokenLineRender lineRenderTheVolume = new BrokenLineRender(context, BrokenLineRender.BrokenStyle.normal, BaseRender.RenderStyle.STOCK_MA_THE_VOLUME);
        lineRenderTheVolume.setLineDrawColor(0xff00CCFA);
        lineRenderTheVolume.setPaddingTop(subPaddingTop);
        sub.addRender(lineRenderTheVolume);

        BrokenLineRender lineRenderForVolume = new BrokenLineRender(context, BrokenLineRender.BrokenStyle.normal, BaseRender.RenderStyle.STOCK_MA_FOR_VOLUME);
        lineRenderForVolume.setLineDrawColor(0xffDF79F7);
        lineRenderForVolume.setPaddingTop(subPaddingTop);
        sub.addRender(lineRenderForVolume);
        BrokenLineRender lineRenderFifVolume = new BrokenLineRender(context, BrokenLineRender.BrokenStyle.normal, BaseRender.RenderStyle.STOCK_MA_FIF_VOLUME);
        lineRenderFifVolume.setLineDrawColor(0xff8D8D8D);
        lineRenderFifVolume.setPaddingTop(subPaddingTop);
        sub.addRender(lineRenderFifVolume);

        verticalChartView.addSubRenderContainer(sub);
        lineContainer = new CrossLineContainer(context);
        // The overlay gets the same paddings as the renders so its positions match the drawn area.
        // No sub bottom padding is set, matching the sub renders.
        lineContainer.setPaddingMainBottom(mainPaddingTop);
        lineContainer.setPaddingMainTop(mainPaddingTop);
        lineContainer.setPaddingSubTop(subPaddingTop);
        verticalChartView.setCrossLineContainer(lineContainer);
    }

    void addView2Origin() {
        // Added last, after all containers are registered in the inner view.
        addView(verticalChartView);
    }

    /**
     * Arguments are min then max. Both the main container and the overlay receive them so the
     * overlay reports values on the same scale.
     */
    public void setMainExtremeValue(double min, double max) {
        if (main != null) {
            main.setMaxValue(max);
            main.setMinValue(min);
        }
        if (lineContainer != null){
            lineContainer.setMainExtremeValue(min,max);
        }
    }

    public void setSubExtremeValue(double min, double max) {
        if (sub != null) {
            sub.setMaxValue(max);
            sub.setMinValue(min);
        }
        if (lineContainer != null) {
            lineContainer.setSubExtremeValue(min,max);
        }
    }

    /**
     * One data set feeds main, sub and the overlay, and its size tells the inner view how many
     * points exist.
     */
    public void setTimeShareDataSet(@NonNull TimeShareDataSet dataSet) {
        if (main != null) {
            main.setDataValueSet(dataSet);
        }
        if (sub != null) {
            sub.setDataValueSet(dataSet);
            sub.setDataValueSet(dataSet);
        }
        if (lineContainer != null){
            lineContainer.setDataValueSet(dataSet);
        }
        if (verticalChartView != null) {
            verticalChartView.setDataSize(dataSet.getDataSize());
        }
    }

    /**
     * Same fan-out as setTimeShareDataSet, for line chart data.
     */
    public void setLineChartDataSet(@NonNull LineChartDataSet dataSet) {
        if (main != null) {
            main.setDataValueSet(dataSet);
        }
        if (sub != null) {
            sub.setDataValueSet(dataSet);
            sub.setDataValueSet(dataSet);
        }
        if (lineContainer != null){
            lineContainer.setDataValueSet(dataSet);
        }
        if (verticalChartView != null) {
            verticalChartView.setDataSize(dataSet.getDataSize());
        }
    }

    /**
     * Also resets the visible point count to the new type's default, replacing any earlier
     * setShowDefaultNumber value.
     */
    public void setShowChartType(@NonNull BaseRender.ChartType type) {
        chartType = type;
        verticalChartView.setChartType(type);
        verticalChartView.setShowDefaultNumber(type.getPointShowNumber());
    }

    /**
     * Holds until the next setShowChartType call overrides it.
     */
    public void setShowDefaultNumber(int showDefaultNumber) {
        verticalChartView.setShowDefaultNumber(showDefaultNumber);
    }
    
    public void invalidateChild() {
        if (verticalChartView != null) {
            verticalChartView.invalidate();
        }
    }

    public void addCrossLineCallBack(@NonNull CrossLineCallBack crossLineCallBack) {
        if (lineContainer != null) {
            lineContainer.addCrossLineCallBack(crossLineCallBack);
        }
    }

    /**
     * Applies to the existing containers and overlay; the stockType field used when building
     * renders is not changed.
     */
    public void setStockType(int type){
        if (main != null){
            main.setStockType(type);
        }
        if (sub != null){
            sub.setStockType(type);
        }
        if (lineContainer != null){
            lineContainer.setStockType(type);
        }
    }

     /**
      * postInvalidate can be called from a non-UI thread, unlike invalidateChild.
      */
     public void postInvalidateChild() {
        if (verticalChartView != null) {
            verticalChartView.postInvalidate();
        }
     }

    /**
     * Same effect as invalidateChild.
     */
    public void InvalidateChild() {
        if (verticalChartView != null) {
            verticalChartView.invalidate();
        }
    }
}
