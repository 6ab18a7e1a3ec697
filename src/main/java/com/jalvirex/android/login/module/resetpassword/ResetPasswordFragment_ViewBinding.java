/*
 * Connects ResetPasswordFragment's annotated fields to views in its inflated layout, wires its
 * click handlers, and undoes both in unbind. The constructor looks each view up by id through the
 * Utils helpers, which throw with the quoted field or method name when a view is missing or has
 * the wrong type. Clickable views are also kept in the view fields so unbind can detach their
 * listeners. Every click goes through DebouncingOnClickListener. Unbind works once: it clears
 * target at the end, and a second call throws IllegalStateException.
 */
package com.jalvirex.android.login.module.resetpassword;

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

public class ResetPasswordFragment_ViewBinding<T extends ResetPasswordFragment> implements Unbinder {
    /**
     * The fragment being bound. unbind clears it and tests it to detect a repeated call.
     */
    protected T target;

    /**
     * Holds the submit button so unbind can remove its listener.
     */
    private View view2131492922;

    /**
     * Holds the first clear icon for listener removal.
     */
    private View view2131493042;

    /**
     * Holds the second clear icon for listener removal.
     */
    private View view2131493043;

    /**
     * Holds the first eye icon for listener removal.
     */
    private View view2131493044;

    /**
     * Holds the second eye icon for listener removal.
     */
    private View view2131493045;

    /**
     * Holds the close icon, which has a click handler but no field on the fragment.
     */
    private View view2131493030;

    @UiThread
    public ResetPasswordFragment_ViewBinding( final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
        target.mEdtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'mEdtPasswordAgain'", EditText.class);
        // The view is fetched once and then cast, because the same view needs both the field
        // assignment and a listener. The description names both for the error message.
        View btn_submit = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(btn_submit, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view2131492922 = btn_submit;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a quick double tap calls onViewClicked once.
        btn_submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        View iv_password_clear = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'mIvPasswordClear' and method 'onMIvPasswordClearClicked'");
        target.mIvPasswordClear = Utils.castView(iv_password_clear, R.id.iv_password_clear, "field 'mIvPasswordClear'", ImageView.class);
        view2131493042 = iv_password_clear;
        iv_password_clear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onMIvPasswordClearClicked();
            }
        });
        View iv_password_clear_again = Utils.findRequiredView(source, R.id.iv_password_clear_again, "field 'mIvPasswordClearAgain' and method 'onMIvPasswordClearAgainClicked'");
        target.mIvPasswordClearAgain = Utils.castView(iv_password_clear_again, R.id.iv_password_clear_again, "field 'mIvPasswordClearAgain'", ImageView.class);
        view2131493043 = iv_password_clear_again;
        iv_password_clear_again.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onMIvPasswordClearAgainClicked();
            }
        });
        View iv_password_eye = Utils.findRequiredView(source, R.id.iv_password_eye, "field 'mIvPasswordEye' and method 'onMIvPasswordEyeClicked'");
        target.mIvPasswordEye = Utils.castView(iv_password_eye, R.id.iv_password_eye, "field 'mIvPasswordEye'", ImageView.class);
        view2131493044 = iv_password_eye;
        iv_password_eye.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onMIvPasswordEyeClicked();
            }
        });
        View iv_password_eye_again = Utils.findRequiredView(source, R.id.iv_password_eye_again, "field 'mIvPasswordEyeAgain' and method 'onMIvPasswordEyeAgainClicked'");
        target.mIvPasswordEyeAgain = Utils.castView(iv_password_eye_again, R.id.iv_password_eye_again, "field 'mIvPasswordEyeAgain'", ImageView.class);
        view2131493045 = iv_password_eye_again;
        iv_password_eye_again.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onMIvPasswordEyeAgainClicked();
            }
        });
        // Kept as a plain View, so no cast is needed.
        target.mLlContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
        target.mErrorLine = Utils.findRequiredViewAsType(source, R.id.error_line, "field 'mErrorLine'", ErrorLine.class);
        // Only a click handler is wired here; the fragment keeps no field for this view.
        View iv_close = Utils.findRequiredView(source, R.id.iv_close, "method 'onMIvCloseClicked'");
        view2131493030 = iv_close;
        iv_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onMIvCloseClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here rather than dereferencing the already nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every bound field, so the fragment holds no view from the destroyed layout.
        target.mTvTitle = null;
        target.mEdtPassword = null;
        target.mEdtPasswordAgain = null;
        target.mBtnSubmit = null;
        target.mTvTip = null;
        target.mIvPasswordClear = null;
        target.mIvPasswordClearAgain = null;
        target.mIvPasswordEye = null;
        target.mIvPasswordEyeAgain = null;
        target.mLlContent = null;
        target.mErrorLine = null;

        // Each listener is removed before its holder is cleared, so none of these views still
        // points at the fragment through its click handler.
        view2131492922.setOnClickListener(null);
        view2131492922 = null;
        view2131493042.setOnClickListener(null);
        view2131493042 = null;
        view2131493043.setOnClickListener(null);
        view2131493043 = null;
        view2131493044.setOnClickListener(null);
        view2131493044 = null;
        view2131493045.setOnClickListener(null);
        view2131493045 = null;
        view2131493030.setOnClickListener(null);
        view2131493030 = null;

        this.target = null;
    }
}
