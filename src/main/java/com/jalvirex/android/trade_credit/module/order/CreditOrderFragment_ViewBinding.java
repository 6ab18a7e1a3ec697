/*
 * Connects CreditOrderFragment's mRecy to the RecyclerView with id recycler on construction;
 * unbind clears that field and this binding's own reference.
 */
package com.jalvirex.android.trade_credit.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class CreditOrderFragment_ViewBinding<T extends CreditOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CreditOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source has no view with that id or the view there is not a RecyclerView, so the
    // layout must contain one.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecy = null;

    this.target = null;
  }
}
