/*
 * Wires the fragment's views when the binding is constructed and undoes that in unbind, which may
 * run only once; the confirm view is also held here so unbind can detach the listener it was
 * given.
 */
package com.jalvirex.android.trade_cdr.module.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

/**
 * ButterKnife binding for OpenPermissionResultFragment: the result list and the confirm button,
 * whose click calls onViewClicked.
 */
public class OpenPermissionResultFragment_ViewBinding<T extends OpenPermissionResultFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewConfirm;

  @UiThread
  public OpenPermissionResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a RecyclerView; the quoted text names
    // the field in that message.
    target.mRecyResult = Utils.findRequiredViewAsType(source, R.id.recy_result, "field 'mRecyResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyResult = null;
    target.mConfirm = null;

    // The listener captured the fragment, so clearing it stops the view from keeping the fragment
    // reachable.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
