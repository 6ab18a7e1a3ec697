/*
 * Single-method callback that is run when an animation ends.
 */
package com.jalvirex.invest_base.helper;

/**
 * 动画结束后的回调
 */
public interface OnAnimEndListener {
    void onAnimationEnd();
}
