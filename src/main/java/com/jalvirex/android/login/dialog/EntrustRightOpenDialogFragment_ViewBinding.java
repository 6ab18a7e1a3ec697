/*
 * Binds the dialog's views and click handlers for EntrustRightOpenDialogFragment when
 * ButterKnife.bind is called on it. The constructor looks up each required view and fails if one
 * is missing or of the wrong type. It stores each view in the target's fields and keeps the
 * clickable views so that unbind can remove their listeners.
 */
package com.jalvirex.android.login.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

public class EntrustRightOpenDialogFragment_ViewBinding<T extends EntrustRightOpenDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can clear the click listener.
   */
  private View view2131493201;

  private View view2131493205;

  private View view2131493214;

  @UiThread
  public EntrustRightOpenDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onMTvCancelClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131493201 = view;
    // Debouncing listeners ignore further clicks until a reset posted to the view runs, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onMTvConfirmClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131493205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvConfirmClicked();
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_confirm_content, "field 'mContent'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_check_box, "field 'mCheckBox'", CheckBox.class);
    // The protocol link has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_entrust_protocol, "method 'onEntrustProtocolClicked'");
    view2131493214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntrustProtocolClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mContent = null;
    target.mCheckBox = null;

    view2131493201.setOnClickListener(null);
    view2131493201 = null;
    view2131493205.setOnClickListener(null);
    view2131493205 = null;
    view2131493214.setOnClickListener(null);
    view2131493214 = null;

    // Dropping the target marks the binding as cleared.
    this.target = null;
  }
}
