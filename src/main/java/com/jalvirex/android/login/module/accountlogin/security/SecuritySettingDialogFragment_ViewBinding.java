/*
 * Binds a SecuritySettingDialogFragment's cancel and confirm text views and its RecyclerView to
 * fields of the inflated layout, and sends taps on the two text views to the fragment's click
 * methods. The constructor does every lookup and attaches every listener at once. unbind reverses
 * this and may run only once.
 */
package com.jalvirex.android.login.module.accountlogin.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

public class SecuritySettingDialogFragment_ViewBinding<T extends SecuritySettingDialogFragment> implements Unbinder {
  /**
   * Held until unbind runs. A null value marks the bindings as already cleared.
   */
  protected T target;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public SecuritySettingDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws an exception whose message carries this description if the layout has no tv_cancel,
    // so a missing view breaks binding instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onMTvCancelClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    // Kept only so unbind can later detach the click listener from this view.
    tvCancelView = view;
    // The debouncing listener drops taps that arrive in quick succession before it forwards one to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onMTvConfirmClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvConfirmClicked();
      }
    });
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mRecy = null;

    // Listeners are removed as well as fields nulled, so the views no longer reference the
    // fragment through the anonymous listeners.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
