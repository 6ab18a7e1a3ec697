/*
 * Looks up the repayment form's views in an inflated layout by resource id and assigns them to the
 * fragment's fields. It also attaches click handlers to the compact selector, the all-balance text
 * and the submit button, each calling the matching fragment method. The constructor must run
 * before the fragment touches those fields. unbind nulls every bound field, removes the three
 * listeners and drops the target, so a second call throws IllegalStateException. A missing id, or
 * a view of another type, makes the lookups throw with the quoted field description in the
 * message.
 */
package com.jalvirex.android.trade_credit.module.order.cashrepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class CashRepayFragment_ViewBinding<T extends CashRepayFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the compact selector view so unbind can remove its click listener; the other two view
   * fields do the same for the all-balance text and the submit button.
   */
  private View view2131689742;

  private View view2131689777;

  private View view2131689779;

  @UiThread
  public CashRepayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvCompactText = Utils.findRequiredViewAsType(source, R.id.tv_compact_text, "field 'mTvCompactText'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the same view object is stored in
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_compact_select, "field 'mLlCompactSelect' and method 'onMLlCompactSelectClicked'");
    target.mLlCompactSelect = Utils.castView(view, R.id.ll_compact_select, "field 'mLlCompactSelect'", LinearLayout.class);
    view2131689742 = view;
    // The debouncing listener ignores further clicks, on any such listener, until the main thread
    // has run its queued re-enable, so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlCompactSelectClicked();
      }
    });
    target.mTvFinEnrepaidBalance = Utils.findRequiredViewAsType(source, R.id.tv_fin_enrepaid_balance, "field 'mTvFinEnrepaidBalance'", TextView.class);
    target.mTvRealCompactBalance = Utils.findRequiredViewAsType(source, R.id.tv_real_compact_balance, "field 'mTvRealCompactBalance'", TextView.class);
    target.mTvRealCompactAccrual = Utils.findRequiredViewAsType(source, R.id.tv_real_compact_accrual, "field 'mTvRealCompactAccrual'", TextView.class);
    target.mEdtBalance = Utils.findRequiredViewAsType(source, R.id.edt_balance, "field 'mEdtBalance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all_balance, "field 'mTvAllBalance' and method 'onMTvAllBalanceClicked'");
    target.mTvAllBalance = Utils.castView(view, R.id.tv_all_balance, "field 'mTvAllBalance'", TextView.class);
    view2131689777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAllBalanceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onMBtnSubmitClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131689779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnSubmitClicked();
      }
    });
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_repayment_settings, "field 'mSpinner'", Spinner.class);
    target.mRepayTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_repay_type, "field 'mRepayTypeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCompactText = null;
    target.mLlCompactSelect = null;
    target.mTvFinEnrepaidBalance = null;
    target.mTvRealCompactBalance = null;
    target.mTvRealCompactAccrual = null;
    target.mEdtBalance = null;
    target.mTvAllBalance = null;
    target.mBtnSubmit = null;
    target.mSpinner = null;
    target.mRepayTypeLayout = null;

    // Listeners are cleared before the view references are dropped, because afterwards the views
    // could no longer be reached to detach them.
    view2131689742.setOnClickListener(null);
    view2131689742 = null;
    view2131689777.setOnClickListener(null);
    view2131689777 = null;
    view2131689779.setOnClickListener(null);
    view2131689779 = null;

    this.target = null;
  }
}
