/*
 * ButterKnife binding for AccountSelectPop. The constructor finds the cancel text and the account
 * list in the inflated view, stores them in the popup's fields and wires the cancel click to
 * onAccountCancel. unbind clears those fields and the click listener, and can succeed only once.
 */
package com.jalvirex.android.trade_base.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class AccountSelectPop_ViewBinding<T extends AccountSelectPop> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View view2131493544;

  @UiThread
  public AccountSelectPop_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the given text to name the field and
    // method.
    view = Utils.findRequiredView(source, R.id.tv_account_cancel, "field 'mTvAccountCancel' and method 'onAccountCancel'");
    target.mTvAccountCancel = Utils.castView(view, R.id.tv_account_cancel, "field 'mTvAccountCancel'", TextView.class);
    view2131493544 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onAccountCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountCancel();
      }
    });
    target.mRcvAccountSelect = Utils.findRequiredViewAsType(source, R.id.rcv_account_select, "field 'mRcvAccountSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAccountCancel = null;
    target.mRcvAccountSelect = null;

    view2131493544.setOnClickListener(null);
    view2131493544 = null;

    this.target = null;
  }
}
