/*
 * Fills RepayCouponsMainFragment's two radio buttons, radio group and pager from the layout; each
 * lookup throws if its id is absent or the view has another type. No click listeners are set here,
 * because the fragment attaches its own in setListeners. unbind clears the four fields.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.repaycoupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class RepayCouponsMainFragment_ViewBinding<T extends RepayCouponsMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RepayCouponsMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'mRbNormal'", RadioButton.class);
    target.mRbAssign = Utils.findRequiredViewAsType(source, R.id.rb_assign, "field 'mRbAssign'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbNormal = null;
    target.mRbAssign = null;
    target.mRg = null;
    target.mViewPager = null;

    this.target = null;
  }
}
