/*
 * Hands every input to a PathInterpolator built from those control points, so 0 maps to 0, 1 maps
 * to 1, and the value changes quickly early on and slowly near the end.
 */
package com.jalvirex.fxc.open.base.widget.circularprogressbar;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Material "fast out, slow in" easing: the cubic Bezier (0.4, 0) (0.2, 1).
 */
public class FastOutSlowInInterpolator implements Interpolator {

    private final Interpolator curve = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
