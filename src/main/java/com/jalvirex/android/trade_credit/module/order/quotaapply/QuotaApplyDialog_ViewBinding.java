/*
 * Fills QuotaApplyDialog's view fields from the inflated view and routes the cancel and confirm
 * taps to its handler methods. It keeps both clickable views so that unbind can detach their
 * listeners, clear the fields and drop the target. A second unbind throws.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class QuotaApplyDialog_ViewBinding<T extends QuotaApplyDialog> implements Unbinder {
  protected T target;

  /**
   * Cancel view, kept only so unbind can remove its click listener.
   */
  private View view2131493603;

  /**
   * Confirm view, kept for the same reason as the cancel view.
   */
  private View view2131493614;

  @UiThread
  public QuotaApplyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // the error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onMTvCancelClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131493603 = view;
    // The debouncing listener filters rapid repeat taps, so a double tap dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onMTvConfirmClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131493614 = view;
    // Confirm taps reach onMTvConfirmClicked, which notifies the listener and dismisses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mLlContent = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    view2131493603.setOnClickListener(null);
    view2131493603 = null;
    view2131493614.setOnClickListener(null);
    view2131493614 = null;

    this.target = null;
  }
}
