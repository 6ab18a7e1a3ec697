/*
 * Two-call contract for renderers: draw onto a canvas and take measured sizes.
 */
package com.jalvirex.android.view.chart.render;

import android.graphics.Canvas;

/**
 * 接口类，所有渲染器必须重写的接口
 */

public interface RenderDraw {

    void onDraw(int realH, int cellNumber, int position, Canvas canvas);

    void setMeasure(int visableWidth, int realWidth);
}
