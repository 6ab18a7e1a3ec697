/*
 * Ties mRecycler on the target fragment to the RecyclerView with id recycler at construction and
 * undoes this in unbind. After unbind the binding holds no reference to the fragment.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class QueryMainFragment_ViewBinding<T extends QueryMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView, so the
    // layout and the field type must agree.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field is cleared before target is dropped, so the fragment stops pointing at the old
    // view; a further unbind throws IllegalStateException.
    target.mRecycler = null;

    this.target = null;
  }
}
