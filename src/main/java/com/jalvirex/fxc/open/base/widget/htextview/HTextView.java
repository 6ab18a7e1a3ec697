/*
 * Animates each call to animateText over 600 ms. It sets the new text, then runs progress from 0
 * to 1. FADE copies progress into the view's alpha. LINE has onDraw clip the text to the left part
 * of the view and draw a vertical line at the clip edge.
 */
package com.jalvirex.fxc.open.base.widget.htextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that animates each new text in, as its HTextViewType says.
 */
public class HTextView extends TextView {

    private HTextViewType animateType = HTextViewType.FADE;
    /**
     * Starts at 1, so the text draws normally until an animation begins.
     */
    private float progress = 1f;

    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimateType(HTextViewType type) {
        animateType = type == null ? HTextViewType.FADE : type;
    }

    public void animateText(CharSequence text) {
        setText(text);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                if (animateType == HTextViewType.FADE) {
                    setAlpha(progress);
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animateType == HTextViewType.LINE && progress < 1f) {
            int save = canvas.save();
            // With a width of 200 px and progress 0.25, only the leftmost 50 px of text show.
            float right = getWidth() * progress;
            canvas.clipRect(0, 0, right, getHeight());
            super.onDraw(canvas);
            // The canvas is restored before drawing the line, so the line is not cut off by the
            // clip; it uses the text's own paint.
            canvas.restoreToCount(save);
            canvas.drawLine(right, 0, right, getHeight(), getPaint());
        } else {
            super.onDraw(canvas);
        }
    }
}
