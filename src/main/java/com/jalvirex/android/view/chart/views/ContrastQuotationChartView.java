/*
 * A custom View that builds a contrast chart from a ChartContainer of ViewContainer layers, plus
 * one ContrastCoordinates for axes and scale text and one ContrastCrossLine. The axes and cross
 * line are kept in their own fields, not in the container. Most public setters fan a value out to
 * every child as well as to the axes and cross line, so all layers share the same Y range, show
 * type, stock type and orientation. onMeasure pushes the measured size into each layer, and onDraw
 * paints the axes first, then the children, then the cross line on top. A child added before the
 * first measure gets sizes of zero until onMeasure runs.
 */
package com.jalvirex.android.view.chart.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.view.chart.contrastchart.ContrastCoordinates;
import com.jalvirex.android.view.chart.contrastchart.ContrastCrossLine;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.interfaces.RadarMapRedrawInterface;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.ChartContainer;
import com.jalvirex.android.view.chart.viewbeans.ChartView;
import com.jalvirex.android.view.chart.viewbeans.Coordinates;
import com.jalvirex.android.view.chart.viewbeans.RadarMap;
import com.jalvirex.android.view.chart.viewbeans.ViewContainer;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;

import java.util.Iterator;
import java.util.List;

public class ContrastQuotationChartView extends View implements ChartView, RadarMapRedrawInterface {

    private Context context = null;

    /**
     * Holds the data layers; the axes and cross line are drawn separately in onDraw.
     */
    private ChartContainer viewContainer = null;

    private ContrastCoordinates coordinates = null;

    /**
     * Applied to the axes in initObject; setCoordinateTextSize changes it later.
     */
    private float coordinateTextSize = 18;

    private ContrastCrossLine crossLine = null;

    /**
     * YMax and YMin are cached so that addChildren can give a new child the current range.
     */
    private float YMax = 0;

    private float YMin = 0;

    /**
     * Set to the full view size in onMeasure and used as the dirty area in invalidate.
     */
    private Rect mContentRect = new Rect();

    /**
     * When true, layers get the full height; otherwise Coordinates.MARGIN_BOTTOM is held back at
     * the bottom.
     */
    private boolean isSubView = false;

    @Override
    public void reDraw() {
        // Calls the overridden invalidate, so redraws cover mContentRect.
        invalidate();
    }

    @Override
    public boolean rePostDelayed(Runnable action, long delayMillis) {
        return postDelayed(action, delayMillis);
    }

    @Override
    public void rePostInvalidateDelayed(long delayMilliseconds) {
        postInvalidateDelayed(delayMilliseconds);
    }

    /**
     * 图表展示的方式
     */
    public class ChartShowType {
        /**
         * Children such as TrendInvestmentLawLine have a separate point-mapping branch for this
         * value.
         */
        public static final int CONTRAST_VIEW = 22; // 对比图展示方式
    }

    public ContrastQuotationChartView(Context context) {
        super(context);
        this.context = context;
        initObject();
    }

    public ContrastQuotationChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initObject();
    }

    public ContrastQuotationChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initObject();
    }

    private void initObject() {
        // Switches the view to a software layer, so all drawing on this view is rendered in
        // software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        viewContainer = new ChartContainer();
        coordinates = new ContrastCoordinates(context);
        coordinates.setCoordinateTextSize(coordinateTextSize);

        crossLine = new ContrastCrossLine(context);
        // The cross line stays hidden until crossLineMove shows it.
        crossLine.setShow(false);
    }

    public void addChildren(ViewContainer vc) {
        // A RadarMap gets this view as its redraw callback and is started at the moment it is
        // added.
        if (vc instanceof RadarMap) {
            ((RadarMap) vc).setRadarMapInterface(this);
            ((RadarMap) vc).start();
        }
        viewContainer.addChildren(vc);
        // Uses the current measured size, which is 0 before the first measure; onMeasure sets it
        // again later.
        setCoordinateHeightAndWidth(vc, this.getMeasuredWidth(), this.getMeasuredHeight());
        // Sends the cached range to every child again, the new one included.
        setYMax(YMax);
        setYMin(YMin);
    }

    public void removeChildren(ViewContainer vc) {
        // The axes and cross line are never removed; any other value, null included, goes to the
        // container.
        if (vc != null && (vc.equals(coordinates) || vc.equals(crossLine))) {
            // 不能移除坐标和十字线
        } else {
            viewContainer.removeChildren(vc);
        }
    }

    public void removeAllChildren() {
        // Removing through the iterator keeps the walk valid; removing from the list inside a
        // for-each loop would throw ConcurrentModificationException.
        Iterator<ViewContainer> it = viewContainer.getChildrenList().iterator();
        while (it.hasNext()) {
            ViewContainer vc = it.next();
            if (vc != null && (vc.equals(coordinates) || vc.equals(crossLine))) {
                // 不能移除坐标和十字线
            } else {
                it.remove();
            }
        }
    }

    /**
     * This overload leaves the axis text colour unchanged; the six-argument one also sets it. Each
     * calls restBaseColor after its setters so the new colours take effect.
     */
    public void setBaseColor(int coorLineColor, int crossLineColor, int hisDashLineColor, int crossBgColor,
                             int crossTvColor) {
        coordinates.setCoordinatesLineColor(coorLineColor);
        coordinates.restBaseColor();
        crossLine.setCrossLineColor(crossLineColor);
        crossLine.setHisDashLineColor(hisDashLineColor);
        crossLine.setCrossBgColor(crossBgColor);
        crossLine.setCrossTvColor(crossTvColor);
        crossLine.restBaseColor();
    }

    public void setBaseColor(int coorTextColor, int coorLineColor, int crossLineColor, int hisDashLineColor, int crossBgColor,
                             int crossTvColor) {
        coordinates.setCoordinateTextColor(coorTextColor);
        coordinates.setCoordinatesLineColor(coorLineColor);
        coordinates.restBaseColor();
        crossLine.setCrossLineColor(crossLineColor);
        crossLine.setHisDashLineColor(hisDashLineColor);
        crossLine.setCrossBgColor(crossBgColor);
        crossLine.setCrossTvColor(crossTvColor);
        crossLine.restBaseColor();
    }

    private void setCoordinateHeightAndWidth(int width, int height) {
        // An exception from one child is swallowed, so the remaining children are still sized.
        for (int i = 0; i < viewContainer.getChildrenList().size(); i++) {
            try {
                setCoordinateHeightAndWidth(viewContainer.getChildrenList().get(i), width, height);
            } catch (Exception e) {
            }
        }
    }

    private void setCoordinateHeightAndWidth(ViewContainer vc, int width, int height) {
        if (vc != null) {
            // isSubView is read each time sizes are pushed, so changing it has an effect only at
            // the next addChildren or onMeasure.
            if (!isSubView) {
                vc.setCoordinateHeight(height - (Coordinates.MARGIN_BOTTOM));
            } else {
                vc.setCoordinateHeight(height);
            }
            vc.setCoordinateWidth(width);
        }
    }

    /**
     * The value is stored before the fan-out so that later addChildren calls use it; setYMin below
     * works the same way.
     */
    public void setYMax(float YMax) {
        this.YMax = YMax;
        List<ViewContainer> childrenList = viewContainer.getChildrenList();
        for (ViewContainer child : childrenList) {
            if (child != null) {
                child.setYMax(this.YMax);
            }
        }
        coordinates.setYMax(this.YMax);
        crossLine.setYMax(this.YMax);
    }

    public void setYMin(float YMin) {
        this.YMin = YMin;
        List<ViewContainer> childrenList = viewContainer.getChildrenList();
        for (ViewContainer child : childrenList) {
            if (child != null) {
                child.setYMin(this.YMin);
            }
        }
        coordinates.setYMin(this.YMin);
        crossLine.setYMin(this.YMin);
    }

    public void setBottomScaleTextArray(String[] bottomScaleTextArray, Float[] bottomScaleTextindexArray) {
        coordinates.setBottomScaleTextArray(bottomScaleTextArray);
        coordinates.setBottomScaleTextindexArray(bottomScaleTextindexArray);
    }

    public static final int PADDING_LEFT_DB = 40;
    public void setIsHorizontal(boolean isHorizontal) {
        // The left padding is 40dp in pixels in horizontal mode and 0 otherwise, and every layer
        // gets the same value.
        int PADDING_LEFT = 0;
        if (isHorizontal) {
            PADDING_LEFT = (int) ScreenUtil.dpToPx(context, PADDING_LEFT_DB);
        }
        List<ViewContainer> childrenList = viewContainer.getChildrenList();
        // Inside this loop the name viewContainer refers to each child, not to the field.
        for (ViewContainer viewContainer : childrenList) {
            if (viewContainer != null) {
                viewContainer.setIsHorizontal(isHorizontal);
                viewContainer.setPADING_LEFT(PADDING_LEFT);
            }
        }
        coordinates.setIsHorizontal(isHorizontal);
        coordinates.setPADING_LEFT(PADDING_LEFT);
        crossLine.setIsHorizontal(isHorizontal);
        crossLine.setPADING_LEFT(PADDING_LEFT);
    }

    public void setLeftScaleTextArray(String[] leftScaleTextArray) {
        coordinates.setLeftScaleTextArray(leftScaleTextArray);
    }

    public void setRightScaleTextArray(String[] rightScaleTextArray) {
        coordinates.setRightScaleTextArray(rightScaleTextArray);
    }

    public void setSomethingInfo(List<String> info, List<Integer> color) {
        coordinates.setSomethingInfo(info, color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Children are sized first, then the cross line and the axes, which sit outside the
        // container.
        setCoordinateHeightAndWidth(width, height);
        setCoordinateHeightAndWidth(crossLine, width, height);
        setCoordinateHeightAndWidth(coordinates, width, height);
        mContentRect.set(0, 0, width, height);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        try{
            // The axes are painted before the layers, so the series draw over the grid.
            int clipRestoreCount = canvas.save();
            coordinates.draw(canvas);
            viewContainer.drawContainers(canvas);
            canvas.clipRect(mContentRect);
            canvas.restoreToCount(clipRestoreCount);
            // The cross line is drawn after the restore, on top of everything else. Any exception
            // is printed and the frame is skipped.
            crossLine.draw(canvas);
        }catch(Exception e){
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void invalidate() {
        // Every invalidate, reDraw included, marks only mContentRect as dirty.
        invalidate(mContentRect);
    }

    public void crossLineMove(MotionEvent event) {
        // Showing the cross line on first touch means the caller only forwards motion events.
        crossLine.setShow(true);
        crossLine.lineMove(event);
    }

    public void setCrossLinePointData(TimeSharingBean timeSharingBean) {
        // The prices and dates lists feed the cross line's value and time labels.
        crossLine.setPointList(timeSharingBean.getPrices());
        crossLine.setPointTimeList(timeSharingBean.getDates());
    }

    public void setCrossLinePointData(ContrastChartBean chartBean) {
        crossLine.setCrossDataBean(chartBean);
    }

    public void setCrossLineCandleData(List<CandleLine.CandleLineBean> kList) {
        crossLine.setCandleList(kList);
    }

    /**
     * 设置十字线要显示的个数
     *
     * @param showNums
     */
    public void setCrossLineShowNums(int showNums) {
        // The axes and cross line are given the same count so their slot widths agree.
        crossLine.setShowNumbers(showNums);
        coordinates.setShowNumbers(showNums);
    }

    public void setDefaultShowNumbers(int defaultShowNumbers) {
        crossLine.setDefaultShowNumbers(defaultShowNumbers);
        coordinates.setDefaultShowNumbers(defaultShowNumbers);
    }

    /**
     * 设置十字线样式
     *
     * @param needLongitude 是否要显示经线
     * @param needLatitude  是否要显示纬线
     * @param needPoint     是否要显示两个点
     */
    public void setCrossLineStyle(boolean needLongitude, boolean needLatitude, boolean needPoint) {
        crossLine.setShowLongitude(needLongitude);
        crossLine.setShowLatitude(needLatitude);
        crossLine.setShowPoint(needPoint);
    }

    /**
     * 设置展示类型（例如各个指数）
     *
     * @param chartShowType
     */
    public void setChartShowType(int chartShowType) {
        // Every layer gets the same show type, which picks the point-mapping branch, as in
        // TrendInvestmentLawLine.
        List<ViewContainer> childrenList = viewContainer.getChildrenList();
        for (ViewContainer child : childrenList) {
            if (child != null) {
                child.setChartShowType(chartShowType);
            }
        }
        coordinates.setChartShowType(chartShowType);
        crossLine.setChartShowType(chartShowType);
    }

    /**
     * 放大K线
     */
    public void zoomIn() {
        // Only the axes and the children zoom; the cross line is not told.
        if (coordinates != null) {
            coordinates.zoomIn();
        }
        List<ViewContainer> childrenList = viewContainer.getChildrenList();
        for (ViewContainer viewContainer : childrenList) {
            if (viewContainer != null) {
                viewContainer.zoomIn();
            }
        }
    }

    /**
     * 缩小K线
     */
    public void zoomOut() {
        // As in zoomIn, the cross line is not changed.
        if (coordinates != null) {
            coordinates.zoomOut();
        }
        List<ViewContainer> childrenList = viewContainer.getChildrenList();
        for (ViewContainer viewContainer : childrenList) {
            if (viewContainer != null) {
                viewContainer.zoomOut();
            }
        }
    }

    public void setCrossLineCallBack(CrossLineCallBack showCrossLineCallBack) {
        crossLine.setCrossLineCallBack(showCrossLineCallBack);
    }

    /**
     * 设置图表种类
     */
    public void setStockType(int stockType) {
        List<ViewContainer> childrenList = viewContainer.getChildrenList();
        for (ViewContainer child : childrenList) {
            if (child != null) {
                child.setStockType(stockType);
            }
        }
        coordinates.setStockType(stockType);
        crossLine.setStockType(stockType);
    }

    /**
     * 加载的状态
     *
     * @param isPageLoading 是否正在分页加载
     */
    public void setPageLoading(boolean isPageLoading) {
        // The cross line is not told about paging.
        List<ViewContainer> childrenList = viewContainer.getChildrenList();
        for (ViewContainer viewContainer : childrenList) {
            if (viewContainer != null) {
                viewContainer.setPageLoading(isPageLoading);
            }
        }
        coordinates.setPageLoading(isPageLoading);
    }

    /**
     * Unlike setYMax, this value is not cached and does not reach the axes, only the children and
     * the cross line; setYMinFlow below behaves the same.
     */
    public void setYMaxFlow(float YMax) {
        List<ViewContainer> childrenList = viewContainer.getChildrenList();
        for (ViewContainer child : childrenList) {
            if (child != null) {
                child.setYMaxFlow(YMax);
            }
        }
        crossLine.setYMaxFlow(YMax);
    }

    public void setYMinFlow(float YMin) {
        List<ViewContainer> childrenList = viewContainer.getChildrenList();
        for (ViewContainer child : childrenList) {
            if (child != null) {
                child.setYMinFlow(YMin);
            }
        }
        crossLine.setYMinFlow(YMin);
    }

    public void setCoordinateTextSize(float coordinateTextSize) {
        // The field is also stored, but coordinates is the only reader after construction.
        this.coordinateTextSize = coordinateTextSize;
        if (coordinates != null) {
            coordinates.setCoordinateTextSize(coordinateTextSize);
        }
    }

    public void setCrossLineHide(boolean isHide) {
        crossLine.setShowHide(isHide);
    }

    public void setDrawIndex(int drawIndex) {
        // Only the cross line gets the index; each child keeps its own drawIndex.
        crossLine.setDrawIndex(drawIndex);
    }
    
    public boolean isSubView() {
        return isSubView;
    }

    public void setIsSubView(boolean isSubView) {
        this.isSubView = isSubView;
    }

    public ChartContainer getViewContainer() {
        return viewContainer;
    }

    public ContrastCoordinates getCoordinates() {
        return coordinates;
    }

    public float getCoordinateWidth() {
        return coordinates.getCoordinateWidth();
    }
}
