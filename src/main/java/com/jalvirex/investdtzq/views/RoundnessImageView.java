/*
 * ImageView that clips its drawing to the largest circle centered in the view.
 */
package com.jalvirex.investdtzq.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片裁成控件内切圆
 */
public class RoundnessImageView extends ImageView {

    private final Path mClipPath = new Path();

    public RoundnessImageView(Context context) {
        super(context);
    }

    public RoundnessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 100 by 60 view gets a circle of radius 30 centered at (50, 30).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mClipPath.reset();
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore keep the clip limited to the image drawing.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
