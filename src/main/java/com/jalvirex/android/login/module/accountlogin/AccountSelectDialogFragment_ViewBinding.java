/*
 * Binds the dialog's cancel image, confirm text and recycler view from the inflated layout. It
 * wires the two clicks to onMTvCancelClicked and onMTvConfirmClicked through
 * DebouncingOnClickListener. unbind clears the fields, the listeners and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

public class AccountSelectDialogFragment_ViewBinding<T extends AccountSelectDialogFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the cancel view so unbind can remove its listener.
     */
    private View view2131493028;

    private View view2131493205;

    @UiThread
    public AccountSelectDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with a message naming the field and method.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onMTvCancelClicked'");
        target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        view2131493028 = view;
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
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvCancel = null;
        target.mTvConfirm = null;
        target.mRecy = null;

        // Removes the listeners so the views no longer reach the dialog through them.
        view2131493028.setOnClickListener(null);
        view2131493028 = null;
        view2131493205.setOnClickListener(null);
        view2131493205 = null;

        this.target = null;
    }
}
