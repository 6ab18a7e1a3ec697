/*
 * Holds the entries of one chart as a list, plus six label lists for the left, right and bottom
 * edges of the main and sub areas. It also turns an entry index and a render style into one number
 * to draw. getDrawDataByRenderStyle checks the runtime subclass, casts the entry at the index to
 * TimeShareChartEntry or LineChartEntry, and reads the getter that matches the style. Lookups
 * return null or -1 rather than throwing when the list is null or the index is past its end. The
 * entry list and the label lists start null and are stored by reference, not copied.
 */
package com.jalvirex.android.view.chart.data;

import android.support.annotation.NonNull;

import com.jalvirex.android.view.chart.render.BaseRender;

import java.util.List;

/**
 * 图形点集合对象
 * 包含所有的数据集合，以及展示数据。
 * 另{@link LineChartDataSet} extends this;
 * F区域，K线主区域点集合对象。
 */
public abstract class BaseDataSet<T extends BaseChartEntry> {

    /**
     * Stays null until setValues is called. getDataSize, getChartEntryByIndex and the two private
     * lookups check it for null, but getValues can return null.
     */
    private List<T> mValues = null;


    /** 主区域和副区域左、右、底部的绘制数据内容 */
    private List<String> drawMainLeftData;
    private List<String> drawMainRightData;
    private List<String> drawMainBottomData;

    private List<String> drawSubLeftData;
    private List<String> drawSubRightData;
    private List<String> drawSubBottomData;

    /**
     * 图形区域点信息集合
     *
     * @return
     */
    public List<T> getValues() {
        return mValues;
    }

    /**
     * 设置图形点集合
     *
     * @param values
     */
    public void setValues(List<T> values) {
        // The list is kept as given, so later edits the caller makes to it change what the chart
        // reads.
        this.mValues = values;
    }

    /**
     * 数据数量，一共多少条数据
     *
     * @return
     */
    public int getDataSize() {
        // A null list counts as empty. Example: null gives 0, and a list of 3 entries gives 3.
        return mValues == null ? 0 : mValues.size();
    }

    /**
     * 根据索引位置获取该索引位置的数据
     *
     * @param index
     * @return
     */
    public T getChartEntryByIndex(int index) {
        T entity = null;
        // Both bounds are tested, so with 3 entries index 3 or -1 gives null and index 2 gives the
        // third entry. A null element stored in the list also comes back as null.
        if (mValues != null && mValues.size() > index && index >= 0) {
            entity = mValues.get(index);
        }
        return entity;
    }

    /**
     * 通过样式和索引获取这个样式下索引位置的数据
     * 根据当前对象的类型选择取值方式
     * 当是分时图对象这里是：{@link TimeShareDataSet}
     * 当是KLine图形对象这里是：{@link LineChartDataSet}
     * 其他类型返回-1
     *
     * @param renderStyle
     * @param index
     * @return
     */
    public double getDrawDataByRenderStyle(@NonNull BaseRender.RenderStyle renderStyle, int index) {
        // Stays -1 when this object is neither subclass, or when the chosen branch has no case for
        // the style.
        double graphicData = -1;
        // The subclass decides the entry type. The branches cast the looked-up entry, so a
        // TimeShareDataSet must hold TimeShareChartEntry items and a LineChartDataSet must hold
        // LineChartEntry items, or the cast throws ClassCastException.
        if (this instanceof TimeShareDataSet) {
            graphicData = getTimeShareDataEntry(renderStyle, index);
        } else if (this instanceof LineChartDataSet) {
            graphicData = getKLineDataEntry(renderStyle, index);
        }
        return graphicData;
    }

    /**
     * 获取分时图对象点的数据 没数据返回-1；
     *
     * @param renderStyle
     * @param index
     * @return
     */
    private double getTimeShareDataEntry(@NonNull BaseRender.RenderStyle renderStyle, int index) {
        double graphicData = -1;
        // Only the upper bound is checked here, so callers must pass index >= 0.
        // getChartEntryByIndex is the accessor that tests both bounds.
        if (null != mValues && mValues.size() > index) {
            TimeShareChartEntry dataEntry = (TimeShareChartEntry) mValues.get(index);

            if (dataEntry != null) {
                // Only the three TIME_SHARE styles have cases, and any other style leaves -1.
                // Example: an entry with price 10.5 gives 10.5 for TIME_SHARE_PRICE and -1 for
                // STOCK_MA_FIR. A null renderStyle throws NullPointerException at the switch.
                switch (renderStyle) {
                    case TIME_SHARE_PRICE:
                        graphicData = dataEntry.getPrice();
                        break;
                    case TIME_SHARE_AVERAGE:
                        graphicData = dataEntry.getAveragePrice();
                        break;
                    case TIME_SHARE_VOLUME:
                        graphicData = dataEntry.getVolume();
                        break;
                }
            }

        }
        return graphicData;
    }

    /**
     * 获取KLine图形对象点的数据
     * 若没数据返回-1
     *
     * @param renderStyle
     * @param index
     * @return
     */
    private double getKLineDataEntry(@NonNull BaseRender.RenderStyle renderStyle, int index) {
        double graphicData = -1;
        // Same bounds rule as the time-share lookup: index must be non-negative.
        if (null != mValues && mValues.size() > index) {
            LineChartEntry dataEntry = (LineChartEntry) mValues.get(index);
            if (dataEntry != null) {
                // Five price styles map to maFirst through maFifth, and five volume styles map to
                // maVolumeFirst through maVolumeFifth. Any other style, such as TIME_SHARE_PRICE,
                // keeps -1.
                switch (renderStyle) {
                    case STOCK_MA_FIR:
                        graphicData = dataEntry.getMaFirst();
                        break;
                    case STOCK_MA_SEC:
                        graphicData = dataEntry.getMaSecond();
                        break;
                    case STOCK_MA_THE:
                        graphicData = dataEntry.getMaThird();
                        break;
                    case STOCK_MA_FOR:
                        graphicData = dataEntry.getMaFourth();
                        break;
                    case STOCK_MA_FIF:
                        graphicData = dataEntry.getMaFifth();
                        break;
                    case STOCK_MA_FIR_VOLUME:
                        graphicData = dataEntry.getMaVolumeFirst();
                        break;
                    case STOCK_MA_SEC_VOLUME:
                        graphicData = dataEntry.getMaVolumeSecond();
                        break;
                    case STOCK_MA_THE_VOLUME:
                        graphicData = dataEntry.getMaVolumeThird();
                        break;
                    case STOCK_MA_FOR_VOLUME:
                        graphicData = dataEntry.getMaVolumeFourth();
                        break;
                    case STOCK_MA_FIF_VOLUME:
                        graphicData = dataEntry.getMaVolumeFifth();
                        break;
                }
            }
        }
        return graphicData;
    }

    /**
     * The label-list getters and setters pass the lists through unchanged; nothing in this class
     * fills or reads them.
     */
    public List<String> getDrawMainLeftData() {
        return drawMainLeftData;
    }

    public void setDrawMainLeftData(List<String> drawMainLeftData) {
        this.drawMainLeftData = drawMainLeftData;
    }

    public List<String> getDrawMainRightData() {
        return drawMainRightData;
    }

    public void setDrawMainRightData(List<String> drawMainRightData) {
        this.drawMainRightData = drawMainRightData;
    }

    public List<String> getDrawMainBottomData() {
        return drawMainBottomData;
    }

    public void setDrawMainBottomData(List<String> drawMainBottomData) {
        this.drawMainBottomData = drawMainBottomData;
    }

    public List<String> getDrawSubLeftData() {
        return drawSubLeftData;
    }

    public void setDrawSubLeftData(List<String> drawSubLeftData) {
        this.drawSubLeftData = drawSubLeftData;
    }

    public List<String> getDrawSubRightData() {
        return drawSubRightData;
    }

    public void setDrawSubRightData(List<String> drawSubRightData) {
        this.drawSubRightData = drawSubRightData;
    }

    public List<String> getDrawSubBottomData() {
        return drawSubBottomData;
    }

    public void setDrawSubBottomData(List<String> drawSubBottomData) {
        this.drawSubBottomData = drawSubBottomData;
    }
}
