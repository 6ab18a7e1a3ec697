/*
 * Draws a rounded rectangle around a target's bounds: the mask region grows by padding on every
 * side, while the blur follows the exact bounds. Corner radii and padding are plain mutable fields
 * read at each draw call, so a setter takes effect on the next draw.
 */
package com.jalvirex.android.quotation.views.guideview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.jalvirex.android.quotation.views.guideview.GuideView;

public class RectGuideViewShape implements GuideViewShape {
    private float roundX=5; //X值,作为圆角的x值,默认5
    private float roundY=5; //Y值,作为圆角的y值,默认5
    private float padding=10; //间隙,默认10,背景与需要聚焦的View之间的间隙

    public RectGuideViewShape() {}

    /**
     * Leaves padding at its default of 10; the chained no-arg call adds nothing because the fields
     * already hold their defaults.
     */
    public RectGuideViewShape(float roundX, float roundY) {
        this();
        this.roundX = roundX;
        this.roundY = roundY;
    }

    public RectGuideViewShape(float roundX, float roundY, float padding) {
        this(roundX, roundY);
        this.padding = padding;
    }

    public float getRoundX() {
        return roundX;
    }

    public void setRoundX(float roundX) {
        this.roundX = roundX;
    }

    public float getRoundY() {
        return roundY;
    }

    public void setRoundY(float roundY) {
        this.roundY = roundY;
    }

    public float getPadding() {
        return padding;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    @Override
    public void drawBlackRegion(Canvas srcCanvas, GuideView.ViewInfo viewInfo, Paint maskPaint) {
        // If any argument is null nothing is drawn. Example: offsetX 20, width 100, padding 10
        // gives left 10 and right 130, so the mask reaches 10 past each edge.
        if (srcCanvas != null &&  viewInfo != null && maskPaint != null) {
            srcCanvas.drawRoundRect(new RectF(viewInfo.offsetX - padding,
                    viewInfo.offsetY - padding,
                    viewInfo.offsetX + viewInfo.width + padding,
                    viewInfo.offsetY + viewInfo.height + padding),
                    roundX,
                    roundY,
                    maskPaint);
        }
    }

    @Override
    public void drawBlur(Canvas srcCanvas, GuideView.ViewInfo viewInfo, Paint maskPaint) {
        // Same null guard but no padding, so offsetX 20 and width 100 give exactly left 20 and
        // right 120.
        if (srcCanvas != null &&  viewInfo != null && maskPaint != null) {
            srcCanvas.drawRoundRect(new RectF(viewInfo.offsetX,
                    viewInfo.offsetY,
                    viewInfo.offsetX + viewInfo.width,
                    viewInfo.offsetY + viewInfo.height),
                    roundX,
                    roundY,
                    maskPaint);
        }
    }
}
