/*
 * ButterKnife view binding for MarginSellFragment: the constructor looks up five views by id in
 * the inflated layout and assigns them to the fragment's fields, failing if any is missing or of
 * the wrong type, and unbind clears them.
 */
package com.jalvirex.android.trade_credit.module.order.marginsell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class MarginSellFragment_ViewBinding<T extends MarginSellFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MarginSellFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mFlEntrust = Utils.findRequiredViewAsType(source, R.id.fl_entrust, "field 'mFlEntrust'", FrameLayout.class);
    target.mRbCompact = Utils.findRequiredViewAsType(source, R.id.rb_compact, "field 'mRbCompact'", RadioButton.class);
    target.mRbUnderling = Utils.findRequiredViewAsType(source, R.id.rb_underling, "field 'mRbUnderling'", RadioButton.class);
    target.mFlQuery = Utils.findRequiredViewAsType(source, R.id.fl_query, "field 'mFlQuery'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRg = null;
    target.mFlEntrust = null;
    target.mRbCompact = null;
    target.mRbUnderling = null;
    target.mFlQuery = null;

    // Dropping target marks the binding as used and releases the fragment.
    this.target = null;
  }
}
