/*
 * Wires the transfer-in fragment's layout to its fields and click handler, then undoes that
 * wiring. The constructor looks up each view by id in the inflated root and stores it in the
 * target's fields. Clicks on the bank selector, the submit button and the balance-query text all
 * go to the single target.onViewClicked. unbind must come after the constructor, and only once: it
 * clears the fields, detaches the three listeners and drops the target.
 */
package com.jalvirex.android.trade_bank_transfer.module.transferin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class TransferInFragment_ViewBinding<T extends TransferInFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View selectBankView;

  private View submitView;

  private View queryBalanceView;

  @UiThread
  public TransferInFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_select_bank, "field 'mTvSelectBank' and method 'onViewClicked'");
    target.mTvSelectBank = Utils.castView(view, R.id.tv_select_bank, "field 'mTvSelectBank'", TextView.class);
    selectBankView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled.
    // All three listeners call the same method, so onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtTranamt = Utils.findRequiredViewAsType(source, R.id.edt_tranamt, "field 'mEdtTranamt'", EditText.class);
    target.mEdtBankPassword = Utils.findRequiredViewAsType(source, R.id.edt_bank_password, "field 'mEdtBankPassword'", EditText.class);
    target.mEdtFundPassword = Utils.findRequiredViewAsType(source, R.id.edt_fund_password, "field 'mEdtFundPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBankPassword = Utils.findRequiredViewAsType(source, R.id.ll_bank_password, "field 'mLlBankPassword'", LinearLayout.class);
    target.mLlFundPassword = Utils.findRequiredViewAsType(source, R.id.ll_fund_password, "field 'mLlFundPassword'", LinearLayout.class);
    target.mTvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'mTvUnitName'", TextView.class);
    target.mTvBankBalance = Utils.findRequiredViewAsType(source, R.id.tv_bank_balance, "field 'mTvBankBalance'", TextView.class);
    // This view is bound for its click only, so no target field is set for it.
    view = Utils.findRequiredView(source, R.id.tv_query_balance, "method 'onViewClicked'");
    queryBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of dereferencing
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSelectBank = null;
    target.mEdtTranamt = null;
    target.mEdtBankPassword = null;
    target.mEdtFundPassword = null;
    target.mBtnSubmit = null;
    target.mLlBankPassword = null;
    target.mLlFundPassword = null;
    target.mTvUnitName = null;
    target.mTvBankBalance = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which captured
    // target.
    selectBankView.setOnClickListener(null);
    selectBankView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    queryBalanceView.setOnClickListener(null);
    queryBalanceView = null;

    this.target = null;
  }
}
