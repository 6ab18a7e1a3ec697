/*
 * Binds the account-switch dialog's views to the fields of an AccountSwitchDialogFragment and
 * routes clicks to its handlers. The constructor looks up each required view under the given
 * source view, stores it in the target's field, and for the cancel, logout, add and open-face
 * views installs a debouncing click listener that calls the matching target method. Those four
 * clickable views are also kept here so that unbind can detach their listeners. unbind then nulls
 * every bound field and may run only once per binding.
 */
package com.jalvirex.android.login.module.accountswitch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

public class AccountSwitchDialogFragment_ViewBinding<T extends AccountSwitchDialogFragment> implements Unbinder {
  /**
   * Stays set until unbind; a null value means the bindings were already cleared, which unbind
   * checks.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed on it, along with the next three
   * view fields.
   */
  private View cancelView;

  private View logoutView;

  private View addView;

  private View openFaceView;

  @UiThread
  public AccountSwitchDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView fails if the id is absent from source; the description string names both
    // the field and the click method, to identify them in that error.
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onMTvCancelClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap cannot run the cancel
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCancelClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRecyAccountList = Utils.findRequiredViewAsType(source, R.id.recy_account_list, "field 'mRecyAccountList'", RecyclerView.class);
    // Bound as a plain View, so no cast is needed, unlike the TextView fields.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onMTvLogoutClicked'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvLogoutClicked();
      }
    });
    target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onMTvAddClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_face, "field 'mTvOpenFace' and method 'onMTvOpenFaceClicked'");
    target.mTvOpenFace = Utils.castView(view, R.id.tv_open_face, "field 'mTvOpenFace'", TextView.class);
    openFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvOpenFaceClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCancel = null;
    target.mTvTitle = null;
    target.mRlTitle = null;
    target.mRecyAccountList = null;
    target.mViewLine = null;
    target.mTvLogout = null;
    target.mViewLine2 = null;
    target.mTvAdd = null;
    target.mTvOpenFace = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    addView.setOnClickListener(null);
    addView = null;
    openFaceView.setOnClickListener(null);
    openFaceView = null;

    // Cleared last, so the check above rejects any later unbind.
    this.target = null;
  }
}
