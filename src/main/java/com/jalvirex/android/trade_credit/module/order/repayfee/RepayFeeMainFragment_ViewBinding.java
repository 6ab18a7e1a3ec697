/*
 * Binds RepayFeeMainFragment's two radio buttons, radio group and view pager to their layout
 * views. Each lookup is required, so a missing id fails when the fragment binds. unbind nulls the
 * four fields and throws if called a second time; the fragment calls it once, from onDestroyView.
 */
package com.jalvirex.android.trade_credit.module.order.repayfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class RepayFeeMainFragment_ViewBinding<T extends RepayFeeMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RepayFeeMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'mRbNormal'", RadioButton.class);
    target.mRbAssign = Utils.findRequiredViewAsType(source, R.id.rb_assign, "field 'mRbAssign'", RadioButton.class);
    // No click listeners are bound here; the fragment registers its own radio and page listeners
    // in setListeners.
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbNormal = null;
    target.mRbAssign = null;
    target.mRg = null;
    target.mViewPager = null;

    this.target = null;
  }
}
