/*
 * Contract for supplying the animators to run on an item view.
 */
package com.jalvirex.android.quotation.views.adapter.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    public Animator[] getAnimators(View view);
}
