/*
 * Fills a triangle across the drawable's whole bounds, building a new path on each draw from those
 * bounds and a fixed direction. Colour, alpha and colour filter all go through one anti-aliased
 * fill Paint.
 */
package com.jalvirex.android.trade_science_creation.view.popup;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 弹窗箭头：在自身边界内画一个实心三角形，尖端朝 arrowDirection 所指的一边。
 */
public class TriangleDrawable extends Drawable {

    /**
     * Direction constants; any other value passed to the constructor draws as BOTTOM.
     */
    public static final int TOP = 12;
    public static final int BOTTOM = 13;
    public static final int LEFT = 14;
    public static final int RIGHT = 15;

    private final int arrowDirection;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TriangleDrawable(int arrowDirection, int color) {
        this.arrowDirection = arrowDirection;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        // With empty bounds, the default before setBounds, all points collapse to one spot and
        // nothing visible is drawn.
        Rect b = getBounds();
        Path path = new Path();
        switch (arrowDirection) {
            case TOP:
                // TOP: base along the bottom edge and apex at the top centre; bounds 0,0,20,10
                // give the points (0,10), (10,0) and (20,10).
                path.moveTo(b.left, b.bottom);
                path.lineTo(b.centerX(), b.top);
                path.lineTo(b.right, b.bottom);
                break;
            case LEFT:
                path.moveTo(b.right, b.top);
                path.lineTo(b.left, b.centerY());
                path.lineTo(b.right, b.bottom);
                break;
            case RIGHT:
                path.moveTo(b.left, b.top);
                path.lineTo(b.right, b.centerY());
                path.lineTo(b.left, b.bottom);
                break;
            case BOTTOM:
            default:
                path.moveTo(b.left, b.top);
                path.lineTo(b.centerX(), b.bottom);
                path.lineTo(b.right, b.top);
                break;
        }
        // close joins the last point back to the first, so the fill covers the whole triangle.
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always TRANSLUCENT, because the corners outside the triangle stay transparent whatever
        // the colour.
        return PixelFormat.TRANSLUCENT;
    }
}
