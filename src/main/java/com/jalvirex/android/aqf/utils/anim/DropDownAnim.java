/*
 * Changes a view's layout height frame by frame by writing its LayoutParams and requesting layout
 * on each step.
 */
package com.jalvirex.android.aqf.utils.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 展开/收起动画：把 view 的高度在 0 与 targetHeight 之间线性变化，开始时把隐藏的 view 设为可见。
 */
public class DropDownAnim extends Animation {
    private final View view;
    private final int targetHeight;
    private final boolean down;

    public DropDownAnim(View targetView, int targetHeight, boolean down) {
        this.view = targetView;
        this.targetHeight = targetHeight;
        this.down = down;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // interpolatedTime runs from 0 to 1; with targetHeight 200 at 0.25 the height is 50 when
        // expanding and 150 when collapsing.
        int newHeight = down ? (int) (targetHeight * interpolatedTime) : (int) (targetHeight * (1 - interpolatedTime));
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
        // A GONE view is shown on the first frame. Collapsing ends at height 0 but leaves the view
        // VISIBLE.
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the animation framework that the view's bounds change, so the layout is redone
        // around it.
        return true;
    }
}
