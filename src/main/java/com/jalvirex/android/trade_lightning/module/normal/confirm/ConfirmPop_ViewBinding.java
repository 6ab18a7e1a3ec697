/*
 * Connects ConfirmPop's view fields to the inflated layout and sends clicks on the close icon and
 * submit button to its handlers; unbind reverses all of it. Every listed id must exist in the
 * layout, since findRequiredView and findRequiredViewAsType throw when a view is missing. Both
 * clicks pass through DebouncingOnClickListener, which drops a second click arriving before the
 * first has been handled.
 */
package com.jalvirex.android.trade_lightning.module.normal.confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class ConfirmPop_ViewBinding<T extends ConfirmPop> implements Unbinder {

    protected T target;

    /**
     * Holds the close icon so unbind can remove its click listener.
     */
    private View view2131493129;

    /**
     * Holds the submit button for the same reason.
     */
    private View view2131492952;

    @UiThread
    public ConfirmPop_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and is used in the error if the view
        // is missing.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onMIvCloseClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        view2131493129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvCloseClicked();
            }
        });
        target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
        target.mTvAccountInfo = Utils.findRequiredViewAsType(source, R.id.tv_account_info, "field 'mTvAccountInfo'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mRecyArgument = Utils.findRequiredViewAsType(source, R.id.recy_argument, "field 'mRecyArgument'", RecyclerView.class);
        target.mLlTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLlTip'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onMBtnSubmitClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view2131492952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnSubmitClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here; ConfirmPop.release catches it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvClose = null;
        target.mTvStockName = null;
        target.mTvAccountInfo = null;
        target.mTvTip = null;
        target.mRecyArgument = null;
        target.mLlTip = null;
        target.mBtnSubmit = null;

        // Clearing listeners stops the views from calling into the target after unbinding.
        view2131493129.setOnClickListener(null);
        view2131493129 = null;
        view2131492952.setOnClickListener(null);
        view2131492952 = null;

        // Nulling the target is what makes the check above fail on a repeated call.
        this.target = null;
    }
}
