/*
 * Draws a coloured arc whose start angle comes from one endless animator and whose length comes
 * from another. The rotation animator turns the start from 0 to 360 degrees linearly. The sweep
 * animator grows the arc from 20 to 300 degrees and shrinks it back, and moves to the next colour
 * each time it repeats. Both animators call invalidateSelf, so the host view redraws the arc each
 * frame. The Builder supplies the colours, speeds, stroke width, cap style and sweep easing.
 */
package com.jalvirex.fxc.open.base.widget.circularprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * A spinning arc that grows and shrinks, taking the next colour on each sweep. style 0 draws
 * butt ends, 1 round ends.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

    private static final int SWEEP_DURATION = 800;
    private static final int ROTATION_DURATION = 2000;
    private static final float MIN_SWEEP = 20f;
    private static final float MAX_SWEEP = 300f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Never empty, because the Builder ignores a null or empty array; that is what lets colors[0]
     * and the modulo below work.
     */
    private final int[] colors;
    private final float strokeWidth;
    private final ValueAnimator rotation;
    private final ValueAnimator sweep;
    private float rotationAngle;
    private float sweepAngle = MIN_SWEEP;
    private int colorIndex;
    private boolean running;

    private CircularProgressDrawable(int[] colors, float strokeWidth, float sweepSpeed, float rotationSpeed,
                                     int style, Interpolator sweepInterpolator) {
        this.colors = colors;
        this.strokeWidth = strokeWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(style == 1 ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setColor(colors[0]);

        rotation = ValueAnimator.ofFloat(0f, 360f);
        rotation.setInterpolator(new LinearInterpolator());
        // A speed divides the base duration; for example, rotationSpeed 2 makes a full turn take
        // 1000 ms instead of 2000.
        rotation.setDuration((long) (ROTATION_DURATION / rotationSpeed));
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotationAngle = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });

        sweep = ValueAnimator.ofFloat(MIN_SWEEP, MAX_SWEEP);
        sweep.setInterpolator(sweepInterpolator);
        sweep.setDuration((long) (SWEEP_DURATION / sweepSpeed));
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE makes each repeat alternate between growing and shrinking, instead of jumping
        // back to 20 degrees.
        sweep.setRepeatMode(ValueAnimator.REVERSE);
        sweep.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        sweep.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                // Runs at each repeat, that is, at the end of every grow pass and every shrink
                // pass. With three colours the index goes 0, 1, 2, 0 and so on; with one colour it
                // stays at 0.
                colorIndex = (colorIndex + 1) % CircularProgressDrawable.this.colors.length;
                paint.setColor(CircularProgressDrawable.this.colors[colorIndex]);
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        // The arc starts rotationAngle degrees clockwise from the 3 o'clock position and spans
        // sweepAngle degrees, drawn as a stroke without the centre.
        canvas.drawArc(bounds, rotationAngle, sweepAngle, false, paint);
    }

    @Override
    protected void onBoundsChange(Rect b) {
        super.onBoundsChange(b);
        // The stroke is centred on the arc's path, so the oval is inset by half the width plus
        // half a pixel; an 8 px stroke gives an inset of 4.5 px and keeps the stroke inside the
        // bounds.
        float inset = strokeWidth / 2f + .5f;
        bounds.set(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // The running flag makes repeated start or stop calls no-ops instead of restarting or
        // re-cancelling the animators.
        if (!running) {
            running = true;
            rotation.start();
            sweep.start();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        if (running) {
            running = false;
            rotation.cancel();
            sweep.cancel();
            invalidateSelf();
        }
    }

    /** Stops once the arc has shrunk back. */
    public void progressiveStop() {
        if (!running) {
            return;
        }
        sweep.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                // At each repeat, the arc is checked for being within 1 degree of its 20 degree
                // minimum, and the listener removes itself before stopping.
                if (sweepAngle <= MIN_SWEEP + 1f) {
                    sweep.removeListener(this);
                    stop();
                }
            }
        });
        // If the sweep is not animating, no repeat would ever come, so the drawable stops at once.
        if (!sweep.isRunning()) {
            stop();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public static class Builder {
        private int[] colors = {0xff33b5e5};
        private float sweepSpeed = 1f;
        private float rotationSpeed = 1f;
        private float strokeWidth;
        private int style = 0;
        private Interpolator sweepInterpolator = new LinearInterpolator();

        public Builder(Context context) {
            // The default stroke is 4 dp; on a screen with density 2 that is 8 px.
            strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
        }

        public Builder colors(int[] colors) {
            if (colors != null && colors.length > 0) {
                this.colors = colors;
            }
            return this;
        }

        public Builder sweepSpeed(float sweepSpeed) {
            this.sweepSpeed = sweepSpeed;
            return this;
        }

        public Builder rotationSpeed(float rotationSpeed) {
            this.rotationSpeed = rotationSpeed;
            return this;
        }

        public Builder strokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder sweepInterpolator(Interpolator interpolator) {
            this.sweepInterpolator = interpolator;
            return this;
        }

        public CircularProgressDrawable build() {
            return new CircularProgressDrawable(colors, strokeWidth, sweepSpeed, rotationSpeed, style, sweepInterpolator);
        }
    }
}
