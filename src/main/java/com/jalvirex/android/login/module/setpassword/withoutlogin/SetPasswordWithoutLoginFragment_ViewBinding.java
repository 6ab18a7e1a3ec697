/*
 * Binds the fragment's @BindView fields to views in its inflated layout and connects six clickable
 * views to the fragment's @OnClick methods. The constructor looks up each view by id under the
 * source view and casts it to the field's type. For each clickable view it also sets a listener
 * that calls the matching method on the target. Each clickable view is kept in its own field so
 * that unbind can remove its listener. unbind also nulls every bound field and the target, and it
 * may run only once.
 */
package com.jalvirex.android.login.module.setpassword.withoutlogin;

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

public class SetPasswordWithoutLoginFragment_ViewBinding<T extends SetPasswordWithoutLoginFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
     * already cleared.
     */
    protected T target;

    /**
     * This field and the five below keep the clickable views iv_password_clear, iv_password_eye,
     * iv_password_clear_again, iv_password_eye_again, btn_submit and iv_close, in that order, so
     * that unbind can detach their listeners.
     */
    private View view2131493042;

    private View view2131493044;

    private View view2131493043;

    private View view2131493045;

    private View view2131492922;

    private View view2131493030;

    @UiThread
    public SetPasswordWithoutLoginFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
        // Uses findRequiredView followed by castView, rather than findRequiredViewAsType, because
        // the untyped view is also kept for its listener.
        view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'mIvPasswordClear' and method 'onMIvPasswordClearClicked'");
        target.mIvPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'mIvPasswordClear'", ImageView.class);
        view2131493042 = view;
        // The debouncing listener lets a burst of quick taps run the method only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvPasswordClearClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_password_eye, "field 'mIvPasswordEye' and method 'onMIvPasswordEyeClicked'");
        target.mIvPasswordEye = Utils.castView(view, R.id.iv_password_eye, "field 'mIvPasswordEye'", ImageView.class);
        view2131493044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvPasswordEyeClicked();
            }
        });
        target.mEdtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'mEdtPasswordAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_password_clear_again, "field 'mIvPasswordClearAgain' and method 'onMIvPasswordClearAgainClicked'");
        target.mIvPasswordClearAgain = Utils.castView(view, R.id.iv_password_clear_again, "field 'mIvPasswordClearAgain'", ImageView.class);
        view2131493043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvPasswordClearAgainClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_password_eye_again, "field 'mIvPasswordEyeAgain' and method 'onMIvPasswordEyeAgainClicked'");
        target.mIvPasswordEyeAgain = Utils.castView(view, R.id.iv_password_eye_again, "field 'mIvPasswordEyeAgain'", ImageView.class);
        view2131493045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvPasswordEyeAgainClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onMBtnSubmitClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view2131492922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnSubmitClicked();
            }
        });
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mLlContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
        target.mErrorLine = Utils.findRequiredViewAsType(source, R.id.error_line, "field 'mErrorLine'", ErrorLine.class);
        // iv_close has no field in the fragment, only a click method, so the listener field is the
        // only reference kept to it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onMIvCloseClicked'");
        view2131493030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvCloseClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these drops the fragment's references to the old view tree; the fragment must
        // not touch them again until views are bound anew.
        target.mTvTitle = null;
        target.mEdtPassword = null;
        target.mIvPasswordClear = null;
        target.mIvPasswordEye = null;
        target.mEdtPasswordAgain = null;
        target.mIvPasswordClearAgain = null;
        target.mIvPasswordEyeAgain = null;
        target.mBtnSubmit = null;
        target.mTvTip = null;
        target.mLlContent = null;
        target.mErrorLine = null;

        // The listeners capture the target, so each is removed before its view reference is
        // dropped.
        view2131493042.setOnClickListener(null);
        view2131493042 = null;
        view2131493044.setOnClickListener(null);
        view2131493044 = null;
        view2131493043.setOnClickListener(null);
        view2131493043 = null;
        view2131493045.setOnClickListener(null);
        view2131493045 = null;
        view2131492922.setOnClickListener(null);
        view2131492922 = null;
        view2131493030.setOnClickListener(null);
        view2131493030 = null;

        this.target = null;
    }
}
