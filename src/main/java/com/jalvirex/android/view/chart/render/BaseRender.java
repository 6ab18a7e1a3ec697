/*
 * Base for a chart renderer that draws one value series from a data set of type T. It keeps the
 * layout numbers (start x, cell width, spacing, points per screen), the value range and paddings
 * that turn values into pixels, and the view size, all set from outside through setters.
 * Subclasses build their paints and paths in init and implement the drawing declared by
 * RenderDraw. ChartType carries a point count per chart kind, and RenderStyle selects which series
 * of the data set a renderer reads.
 */
package com.jalvirex.android.view.chart.render;

import android.content.Context;
import android.graphics.Rect;

import com.jalvirex.android.view.chart.data.BaseDataSet;

public abstract class BaseRender<T extends BaseDataSet> implements RenderDraw {
    protected Context mContext;
    protected T mValueDataSet;//渲染的数据信息，画图只从其中获取数据
    /**
     * Not assigned in this class; BrokenLineRender declares its own renderStyle field, which hides
     * this one.
     */
    protected RenderStyle renderStyle;//渲染类型
    /**
     * 图类型标志
     **/
    public ChartType chartType = ChartType.CUSTOMIZE;
    /**
     * 标记点是否显示头部 默认不显示
     **/
    protected boolean head = false;
    /**
     * 标记点是否显示尾部 默认不显示
     **/
    protected boolean foot = false;

    /**
     * 间隔空间占比，默认10
     **/
    protected int spaceProportion = 10;

    protected float startX;//图形开始的位置
    /**
     * In BrokenLineRender a point at screen offset i sits at startX + cellWidth * (i + 0.5), the
     * centre of its cell, except the last point, which uses the cell's left edge.
     */
    protected float cellWidth;//一个点的显示宽度
    protected float space;//一个点之间的间隔
    protected int showNumber;//一屏显示的数据
    protected Rect mDrawRect;//图形绘制临界范围
    /**
     * Offset of the point being drawn from the first index of the visible range; subclasses
     * recompute it for every point.
     */
    protected int drawScreenIndex;//当前绘制的是一屏数据的下标
    protected int stockType;//当前绘制的股票类型
    /**
     * Stored by setMeasure; BrokenLineRender uses height for the vertical mapping and for the fill
     * gradient.
     */
    protected int width, height;//view尺寸
    /**
     * 最大值和最小值
     */
    protected double maxValue, minValue;
    /**
     * 当图表经过左右上下三侧留白时，实际的绘图原点及实际绘制结束点（Y值）
     */
    protected int realStartH, realEndH;
    /**
     * 图表图形四周留白
     */
    protected double paddingLeft, paddingRight, paddingTop, paddingBottom;

    /**
     * Only stores the context; init is left for the subclass constructor, since a call here would
     * run before the subclass's own field initializers have assigned its colors and styles.
     */
    public BaseRender(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void setMeasure(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getCellWidth() {
        return cellWidth;
    }

    public void setCellWidth(float cellWidth) {
        this.cellWidth = cellWidth;
    }

    /**
     * Returns the float field widened to double, while setSpace accepts only a float.
     */
    public double getSpace() {
        return space;
    }

    public void setSpace(float space) {
        this.space = space;
    }

    public int getShowNumber() {
        return showNumber;
    }

    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
    }

    public void setDrawRect(Rect mDrawRect) {
        this.mDrawRect = mDrawRect;
    }

    public T getValueDataSet() {
        return mValueDataSet;
    }

    public void setValueDataSet(T mValueDataSet) {
        this.mValueDataSet = mValueDataSet;
    }

    public int getStockType() {
        return stockType;
    }

    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    public double getMaxValue() {
        return maxValue;
    }

    /**
     * maxValue and minValue form the range mapped onto the drawing height; if they are equal, the
     * mapping in BrokenLineRender divides by zero in double arithmetic and yields a non-finite y.
     */
    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getPaddingLeft() {
        return paddingLeft;
    }

    /**
     * The paddings are doubles; BrokenLineRender subtracts top and bottom from height to get the
     * drawable height and adds paddingTop to every y.
     */
    public void setPaddingLeft(double paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public double getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(double paddingRight) {
        this.paddingRight = paddingRight;
    }

    public double getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(double paddingTop) {
        this.paddingTop = paddingTop;
    }

    public double getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(double paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public int getRealStartH() {
        return realStartH;
    }

    /**
     * realStartH is added as a vertical offset to every mapped y in BrokenLineRender; realEndH is
     * only stored and returned.
     */
    public void setRealStartH(int realStartH) {
        this.realStartH = realStartH;
    }

    public int getRealEndH() {
        return realEndH;
    }

    public void setRealEndH(int realEndH) {
        this.realEndH = realEndH;
    }

    public void setChartType(ChartType chartType) {
        this.chartType = chartType;
    }

    public void setSpaceProportion(int spaceProportion) {
        this.spaceProportion = spaceProportion;
    }

    /**
     * Subclasses create their paints and paths here; BrokenLineRender calls it at the end of its
     * constructor.
     */
    protected abstract void init();

    /**
     * 图形类型
     **/
    public enum ChartType {
        /**
         * AB股盘中一天的点数
         */
        AB_ONE_DAY(242),
        /**
         * 港股通一天的点数
         */
        GGT_ONE_DAY(342),
        /**
         * 港股一天的点数
         */
        HK_ONE_DAY(342),
        /**
         * 期权一天的点数
         */
        FF_ONE_DAY(270),
        /**
         * AB股五天的点数
         */
        FIVE_DAY(305),
        /**
         * 港股通五天的点数
         */
        GGT_FIVE_DAY(345),
        /**
         * 港股五天的点数
         */
        HK_FIVE_DAY(350),
        /**
         * 盘中大资金 大散户图
         */
        LARGE_RETAIL(242),
        /**
         * 盘中四资金图
         */
        PROFIT(4),
        /**
         * 竖K 盘距图
         */
        VERTICAL_K_DAY(60),
        /**
         * 横K 盘距图
         */
        HORIZONTAL_K_DAY(100),
        /**
         * 自定义 需自行设置 BaseRender 以下参数
         * startX
         * cellWidth
         * space
         * showNumber
         */
        CUSTOMIZE(0);

        /**
         * Returned by getPointShowNumber; CUSTOMIZE carries 0.
         */
        private int pointShowNumber;//点数

        ChartType(int pointShowNumber) {
            this.pointShowNumber = pointShowNumber;
        }

        public int getPointShowNumber() {
            return pointShowNumber;
        }
    }

    /**
     * 绘制线的颜色根据显示样式不同而变化
     */
    public enum RenderStyle {
        /**
         * 分时：价格
         */
        TIME_SHARE_PRICE,
        /**
         * 分时：均价
         */
        TIME_SHARE_AVERAGE,
        /**
         * 分时:成交量
         */
        TIME_SHARE_VOLUME,
        /**
         * 普通类K的K线
         */
        K_LINE,
        /**
         * 普通类K的成交量
         */
        VOLUME,
        /**
         * 普通类K的TCG总控
         */
        STOCK_TCG,
        /**
         * 普通类K的第一条均线
         */
        STOCK_MA_FIR,
        /**
         * 普通类K的第二条均线
         */
        STOCK_MA_SEC,
        /**
         * 普通类K的第三条均线
         */
        STOCK_MA_THE,
        /**
         * 普通类K的第四条均线
         */
        STOCK_MA_FOR,
        /**
         * 普通类K的第五条均线
         */
        STOCK_MA_FIF,
        /**
         * 普通类K的成交量第一条均线
         */
        STOCK_MA_FIR_VOLUME,
        /**
         * 普通类K的成交量第二条均线
         */
        STOCK_MA_SEC_VOLUME,
        /**
         * 普通类K的成交量第三条均线
         */
        STOCK_MA_THE_VOLUME,
        /**
         * 普通类K的成交量第四条均线
         */
        STOCK_MA_FOR_VOLUME,
        /**
         * 普通类K的成交量第五条均线
         */
        STOCK_MA_FIF_VOLUME,
    }
}
