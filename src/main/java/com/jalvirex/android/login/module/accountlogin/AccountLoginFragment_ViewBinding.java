/*
 * Wires an AccountLoginFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and attaches debounced click listeners that forward to the
 * fragment's handler methods. A reference to every clickable view is kept so that unbind can
 * detach their listeners and clear the fragment's fields. unbind works once: afterwards target is
 * null and a second call throws.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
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
import com.jalvirex.android.login.view.VerifyCode;

/**
 * T lets this binder take AccountLoginFragment or any subclass while writing the same fields.
 */
public class AccountLoginFragment_ViewBinding<T extends AccountLoginFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null here to detect a repeated call.
     */
    protected T target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener. iv_back gets no
     * fragment field, so backView is its only reference.
     */
    private View acctTypeView;
    private View acctTypeMoreView;
    private View passwordEyeView;
    private View passwordClearView;
    private View ticketClearView;
    private View loginView;
    private View questionView;
    private View securitySettingsView;
    private View accountClearView;
    private View accountMoreView;
    private View faceView;
    private View backView;

    @UiThread
    public AccountLoginFragment_ViewBinding(final T target, View source) {
        // Stored first so unbind can later clear the fields of this same fragment.
        this.target = target;

        target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'mEdtAccount'", EditText.class);
        // findRequiredView followed by castView splits lookup from the type check, so the same
        // untyped view can also get a listener and be kept in acctTypeView.
        View view = Utils.findRequiredView(source, R.id.tv_acct_type, "field 'mTvAcctType' and method 'onMTvAcctTypeClicked'");
        target.mTvAcctType = Utils.castView(view, R.id.tv_acct_type, "field 'mTvAcctType'", TextView.class);
        acctTypeView = view;
        // DebouncingOnClickListener drops further clicks until its reset runs, so a quick double
        // tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvAcctTypeClicked();
            }
        });
        // The arrow icon shares onMTvAcctTypeClicked with the text, so tapping either one runs the
        // same handler.
        view = Utils.findRequiredView(source, R.id.iv_acct_more, "field 'mIvAcctTypeMore' and method 'onMTvAcctTypeClicked'");
        target.mIvAcctTypeMore = Utils.castView(view, R.id.iv_acct_more, "field 'mIvAcctTypeMore'", ImageView.class);
        acctTypeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvAcctTypeClicked();
            }
        });
        // Error lines, edit fields and layouts need no listener, so they use
        // findRequiredViewAsType and are not kept in a field of this class.
        target.mElAccount = Utils.findRequiredViewAsType(source, R.id.el_account, "field 'mElAccount'", ErrorLine.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_password_eye, "field 'mIvPasswordEye' and method 'onMIvPasswordEyeClicked'");
        target.mIvPasswordEye = Utils.castView(view, R.id.iv_password_eye, "field 'mIvPasswordEye'", ImageView.class);
        passwordEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvPasswordEyeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'mIvPasswordClear' and method 'onMIvPasswordClearClicked'");
        target.mIvPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'mIvPasswordClear'", ImageView.class);
        passwordClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvPasswordClearClicked();
            }
        });
        target.mElPassword = Utils.findRequiredViewAsType(source, R.id.el_password, "field 'mElPassword'", ErrorLine.class);
        // Among the ticket views, only iv_verify_clear gets a listener; the ticket field and the
        // verify-code view are bound as fields only.
        target.mEdtTicket = Utils.findRequiredViewAsType(source, R.id.edt_ticket, "field 'mEdtTicket'", EditText.class);
        target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'mVerifyCode'", VerifyCode.class);
        view = Utils.findRequiredView(source, R.id.iv_verify_clear, "field 'mIvTicketClear' and method 'onMIvTicketClearClicked'");
        target.mIvTicketClear = Utils.castView(view, R.id.iv_verify_clear, "field 'mIvTicketClear'", ImageView.class);
        ticketClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvTicketClearClicked();
            }
        });
        target.mElTicket = Utils.findRequiredViewAsType(source, R.id.el_ticket, "field 'mElTicket'", ErrorLine.class);
        target.mClTicket = Utils.findRequiredViewAsType(source, R.id.cl_ticket, "field 'mClTicket'", ConstraintLayout.class);
        // The login button forwards to onMBtnLoginClicked; with debouncing, a fast double tap
        // triggers one login call.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onMBtnLoginClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion' and method 'onMTvQuestionClicked'");
        target.mTvQuestion = Utils.castView(view, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvQuestionClicked();
            }
        });
        // The question and security-settings texts are both TextViews, each with its own handler.
        view = Utils.findRequiredView(source, R.id.tv_security_settings, "field 'mTvSecuritySettings' and method 'onMTvSecuritySettingsClicked'");
        target.mTvSecuritySettings = Utils.castView(view, R.id.tv_security_settings, "field 'mTvSecuritySettings'", TextView.class);
        securitySettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvSecuritySettingsClicked();
            }
        });
        // The fast-login list is bound as a plain RecyclerView; this binder wires no item clicks
        // for it.
        target.mRecyFastLogin = Utils.findRequiredViewAsType(source, R.id.recycler_fast_login, "field 'mRecyFastLogin'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'mIvAccountClear' and method 'onMIvAccountClearClicked'");
        target.mIvAccountClear = Utils.castView(view, R.id.iv_account_clear, "field 'mIvAccountClear'", ImageView.class);
        accountClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvAccountClearClicked();
            }
        });
        // iv_account_more goes to onMTvAcctMoreClicked, not to the account-type handler used by
        // iv_acct_more; the two ids differ by one word.
        view = Utils.findRequiredView(source, R.id.iv_account_more, "field 'mIvAccountMore' and method 'onMTvAcctMoreClicked'");
        target.mIvAccountMore = Utils.castView(view, R.id.iv_account_more, "field 'mIvAccountMore'", ImageView.class);
        accountMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvAcctMoreClicked();
            }
        });
        target.mClContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mClContent'", ConstraintLayout.class);
        // The face text forwards to onMTvFaceClicked and is kept in faceView so its listener can
        // be removed.
        view = Utils.findRequiredView(source, R.id.tv_face, "field 'mTvFace' and method 'onMTvFaceClicked'");
        target.mTvFace = Utils.castView(view, R.id.tv_face, "field 'mTvFace'", TextView.class);
        faceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvFaceClicked();
            }
        });
        // The back icon is bound by method only. No fragment field receives it, so unbind has
        // nothing to null on the target for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fragment fields are nulled first, so the fragment holds no view after unbind, and any
        // later use of them in the fragment sees null.
        target.mEdtAccount = null;
        target.mTvAcctType = null;
        target.mIvAcctTypeMore = null;
        target.mElAccount = null;
        target.mEdtPassword = null;
        target.mIvPasswordEye = null;
        target.mIvPasswordClear = null;
        target.mElPassword = null;
        target.mEdtTicket = null;
        target.mVerifyCode = null;
        target.mIvTicketClear = null;
        target.mElTicket = null;
        target.mClTicket = null;
        target.mBtnLogin = null;
        target.mTvQuestion = null;
        target.mTvSecuritySettings = null;
        target.mRecyFastLogin = null;
        target.mIvAccountClear = null;
        target.mIvAccountMore = null;
        target.mClContent = null;
        target.mTvFace = null;

        // Listeners are removed before each reference is dropped, because each listener captures
        // target and so keeps the fragment reachable from the view.
        acctTypeView.setOnClickListener(null);
        acctTypeView = null;
        acctTypeMoreView.setOnClickListener(null);
        acctTypeMoreView = null;
        passwordEyeView.setOnClickListener(null);
        passwordEyeView = null;
        passwordClearView.setOnClickListener(null);
        passwordClearView = null;
        ticketClearView.setOnClickListener(null);
        ticketClearView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        questionView.setOnClickListener(null);
        questionView = null;
        securitySettingsView.setOnClickListener(null);
        securitySettingsView = null;
        accountClearView.setOnClickListener(null);
        accountClearView = null;
        accountMoreView.setOnClickListener(null);
        accountMoreView = null;
        faceView.setOnClickListener(null);
        faceView = null;
        backView.setOnClickListener(null);
        backView = null;

        // Cleared last, so the guard above trips on a repeated call only after a complete unbind.
        this.target = null;
    }
}
