/*
 * Contract for shapes that paint a target's ViewInfo bounds onto a Canvas, once as the mask region
 * and once as blur.
 */
package com.jalvirex.android.quotation.views.guideview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.jalvirex.android.quotation.views.guideview.GuideView;

public interface GuideViewShape {
    void drawBlackRegion(Canvas canvas, GuideView.ViewInfo viewInfo, Paint paint);
    void drawBlur(Canvas canvas,GuideView.ViewInfo viewInfo,Paint paint);
}
