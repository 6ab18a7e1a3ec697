/*
 * Pulses a TitanicTextView by animating its alpha from 1 to 0.3 over one second and back,
 * repeating until cancelled.
 */
package com.jalvirex.fxc.open.base.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Makes a TitanicTextView pulse (fade out and back in) until cancelled.
 */
public class Titanic {

    private ObjectAnimator animator;

    public void start(TitanicTextView textView) {
        // Cancelling first keeps at most one animator running.
        cancel();
        animator = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0.3f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            Object target = animator.getTarget();
            if (target instanceof TitanicTextView) {
                ((TitanicTextView) target).setAlpha(1f);
            }
            animator = null;
        }
    }
}
