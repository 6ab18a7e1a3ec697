/*
 * Assigns QuotaApplyFragment's two radio buttons, radio group and ViewPager from the given view by
 * id. unbind nulls all four fields and then clears the target, so calling it twice throws.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class QuotaApplyFragment_ViewBinding<T extends QuotaApplyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QuotaApplyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // lacking any of these views fails at bind time.
    target.mRbApply = Utils.findRequiredViewAsType(source, R.id.rb_apply, "field 'mRbApply'", RadioButton.class);
    target.mRbCancel = Utils.findRequiredViewAsType(source, R.id.rb_cancel, "field 'mRbCancel'", RadioButton.class);
    target.mRgQuota = Utils.findRequiredViewAsType(source, R.id.rg_quota, "field 'mRgQuota'", RadioGroup.class);
    target.mVpQuota = Utils.findRequiredViewAsType(source, R.id.vp_quota, "field 'mVpQuota'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be released only once; the second call finds no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbApply = null;
    target.mRbCancel = null;
    target.mRgQuota = null;
    target.mVpQuota = null;

    this.target = null;
  }
}
