/*
 * Wires the fragment's layout to its fields and click handlers, and undoes this in unbind. The
 * constructor looks up each required view in the inflated source and casts it into the matching
 * fragment field. For the five clickable views it also installs a DebouncingOnClickListener that
 * calls the fragment's handler, and keeps the view in a private field so its listener can be
 * detached later. unbind nulls all eight view fields, removes the five listeners, then clears
 * target, so a second call throws.
 */
package com.jalvirex.android.login.module.thirdparty.face.checkaccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;
import com.jalvirex.android.login.view.ErrorLine;

public class FaceCheckAccountFragment_ViewBinding<T extends FaceCheckAccountFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared last in unbind; a null value marks the bindings as
     * released.
     */
    protected T target;

    /**
     * The clicked views are held apart from target's fields because cl_acct_type has no field, and
     * unbind still needs every clicked view after the view fields are nulled.
     */
    private View view2131493027;
    private View view2131493038;
    private View view2131493029;
    private View view2131492915;
    private View view2131492940;

    @UiThread
    public FaceCheckAccountFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string appears in the error that findRequiredView raises when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view2131493027 = view;
        // The debouncing listener ignores a click that follows another before the main thread
        // re-enables clicks, so a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMIvBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more_account, "field 'mIvMoreAccount' and method 'onMIvMoreAccountClicked'");
        target.mIvMoreAccount = Utils.castView(view, R.id.iv_more_account, "field 'mIvMoreAccount'", ImageView.class);
        view2131493038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMIvMoreAccountClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onMIvClearClicked'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        view2131493029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMIvClearClicked();
            }
        });
        // This view and the three looked up below have no click handler, so each is found and cast
        // in one call and not kept for unbind.
        target.mElAccount = Utils.findRequiredViewAsType(source, R.id.el_account, "field 'mElAccount'", ErrorLine.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onMBtnNextClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        view2131492915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMBtnNextClicked();
            }
        });
        target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'mEdtAccount'", EditText.class);
        target.mIvMoreAcctType = Utils.findRequiredViewAsType(source, R.id.iv_more_acct_type, "field 'mIvMoreAcctType'", ImageView.class);
        target.mTvAcctType = Utils.findRequiredViewAsType(source, R.id.tv_acct_type, "field 'mTvAcctType'", TextView.class);

        // This view only triggers a handler and has no matching field, so it is looked up by id
        // without a cast.
        view = Utils.findRequiredView(source, R.id.cl_acct_type, "method 'onMClAcctTypeClicked'");
        view2131492940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMClAcctTypeClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so calling it a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvBack = null;
        target.mIvMoreAccount = null;
        target.mIvClear = null;
        target.mElAccount = null;
        target.mBtnNext = null;
        target.mEdtAccount = null;
        target.mIvMoreAcctType = null;
        target.mTvAcctType = null;

        // Removing the listeners drops the views' references to the fragment through the anonymous
        // listeners.
        view2131493027.setOnClickListener(null);
        view2131493027 = null;
        view2131493038.setOnClickListener(null);
        view2131493038 = null;
        view2131493029.setOnClickListener(null);
        view2131493029 = null;
        view2131492915.setOnClickListener(null);
        view2131492915 = null;
        view2131492940.setOnClickListener(null);
        view2131492940 = null;

        this.target = null;
    }
}
