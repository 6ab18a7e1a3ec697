/*
 * Adapts a single AxisRenderStyle to the BaseRender calls. The rectangle, measure and data calls
 * go to the super class first and then to the style. Drawing runs the style only on the pass where
 * realH equals position. Without a style, the values are still recorded but nothing is drawn.
 */
package com.jalvirex.android.view.chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.jalvirex.android.view.chart.data.BaseDataSet;

/**
 * @description: 纵坐标渲染器
 */
public class XAxisRender extends BaseRender {

    private AxisRenderStyle axisRenderStyle;

    public XAxisRender(Context mContext) {
        super(mContext);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onDraw(int realH, int cellNumber, int position, Canvas canvas) {
        if (realH == position && null != axisRenderStyle){
            axisRenderStyle.onDraw(position, canvas);
        }
    }

    @Override
    public void setMeasure(int visableWidth, int realWidth) {
        super.setMeasure(visableWidth, realWidth);

        if (null != axisRenderStyle){
            axisRenderStyle.setMeasure(visableWidth,realWidth);
        }
    }

    @Override
    public void setDrawRect(Rect drawRect) {
        super.setDrawRect(drawRect);
        if (null != axisRenderStyle){
            axisRenderStyle.setDrawRect(drawRect);
        }
    }

    @Override
    public void setValueDataSet(BaseDataSet dataSet) {
        super.setValueDataSet(dataSet);
        if (null != axisRenderStyle){
            axisRenderStyle.setValueDataSet(dataSet);
        }
    }

    /**
     * Replaces any earlier style, so only the latest one is forwarded to or drawn.
     */
    public void addAxisRenderStyle(AxisRenderStyle axisRenderStyle){
        this.axisRenderStyle = axisRenderStyle;
    }
}
