/*
 * Wires a TransferOutFragment to its layout: the constructor looks up each required view in the
 * root and stores it in the fragment's field. It also puts debouncing click listeners on the bank
 * selector and the submit button, and both call onViewClicked. unbind reverses this by clearing
 * the fields and listeners, and it may be called only once.
 */
package com.jalvirex.android.trade_bank_transfer.module.transferout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

/**
 * 银证转出   视图绑定
 */
public class TransferOutFragment_ViewBinding<T extends TransferOutFragment> implements Unbinder {
    /**
     * Nulled by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131493845;
    private View view2131492952;

    @UiThread
    public TransferOutFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the id, so a
        // missing view shows up at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.tv_select_bank, "field 'mTvSelectBank' and method 'onViewClicked'");
        target.mTvSelectBank = Utils.castView(view, R.id.tv_select_bank, "field 'mTvSelectBank'", TextView.class);
        view2131493845 = view;
        // The debouncing listener ignores a rapid second click, so a double tap does not reach
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvFetchBalance = Utils.findRequiredViewAsType(source, R.id.tv_fetch_balance, "field 'mTvFetchBalance'", TextView.class);
        target.mTvFetchUnitName = Utils.findRequiredViewAsType(source, R.id.tv_fetch_unit_name, "field 'mTvFetchUnitName'", TextView.class);
        target.mEdtTranamt = Utils.findRequiredViewAsType(source, R.id.edt_tranamt, "field 'mEdtTranamt'", EditText.class);
        target.mTvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'mTvUnitName'", TextView.class);
        target.mEdtBankPassword = Utils.findRequiredViewAsType(source, R.id.edt_bank_password, "field 'mEdtBankPassword'", EditText.class);
        target.mLlBankPassword = Utils.findRequiredViewAsType(source, R.id.ll_bank_password, "field 'mLlBankPassword'", LinearLayout.class);
        target.mEdtFundPassword = Utils.findRequiredViewAsType(source, R.id.edt_fund_password, "field 'mEdtFundPassword'", EditText.class);
        target.mLlFundPassword = Utils.findRequiredViewAsType(source, R.id.ll_fund_password, "field 'mLlFundPassword'", LinearLayout.class);

        // The submit button has no field; it is looked up only to attach the listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view2131492952 = view;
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
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvSelectBank = null;
        target.mTvFetchBalance = null;
        target.mTvFetchUnitName = null;
        target.mEdtTranamt = null;
        target.mTvUnitName = null;
        target.mEdtBankPassword = null;
        target.mLlBankPassword = null;
        target.mEdtFundPassword = null;
        target.mLlFundPassword = null;

        // Removing the listeners drops their references to the fragment.
        view2131493845.setOnClickListener(null);
        view2131493845 = null;
        view2131492952.setOnClickListener(null);
        view2131492952 = null;

        this.target = null;
    }
}
