/*
 * Connects HalfAccountLoginActivity's account, password and ticket inputs, their clear buttons,
 * the login button, the account list button and the back button to its fields and click methods.
 * The constructor resolves fifteen fields and seven click targets from the given source view,
 * failing fast if any id is missing. Every view with a click method is also kept in a local field,
 * so unbind can remove its listener. unbind clears all of this and may run only once.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.VerifyCode;

public class HalfAccountLoginActivity_ViewBinding<T extends HalfAccountLoginActivity> implements Unbinder {
    protected T target;

    /**
     * One field for each of the seven clickable views, held so unbind can set their listeners to
     * null; view2131493027 is the back button, which has no target field.
     */
    private View view2131493044;
    private View view2131493042;
    private View view2131493050;
    private View view2131492914;
    private View view2131493022;
    private View view2131493024;
    private View view2131493027;

    /**
     * Must be called on the UI thread with the already inflated activity layout as source; each
     * findRequiredView call throws if its id is missing.
     */
    @UiThread
    public HalfAccountLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Account input and its ErrorLine take no clicks, so they are only looked up and cast.
        target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'mEdtAccount'", EditText.class);
        target.mElAccount = Utils.findRequiredViewAsType(source, R.id.el_account, "field 'mElAccount'", ErrorLine.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
        // The password eye image is both stored in mIvPasswordEye and forwards its taps to
        // onMIvPasswordEyeClicked.
        view = Utils.findRequiredView(source, R.id.iv_password_eye, "field 'mIvPasswordEye' and method 'onMIvPasswordEyeClicked'");
        target.mIvPasswordEye = Utils.castView(view, R.id.iv_password_eye, "field 'mIvPasswordEye'", ImageView.class);
        view2131493044 = view;
        // Debounced, so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvPasswordEyeClicked();
            }
        });
        // The password clear button gets the same pairing of field and onMIvPasswordClearClicked
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'mIvPasswordClear' and method 'onMIvPasswordClearClicked'");
        target.mIvPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'mIvPasswordClear'", ImageView.class);
        view2131493042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvPasswordClearClicked();
            }
        });
        // Password ErrorLine, ticket input and the VerifyCode view are bound without click
        // handlers.
        target.mElPassword = Utils.findRequiredViewAsType(source, R.id.el_password, "field 'mElPassword'", ErrorLine.class);
        target.mEdtTicket = Utils.findRequiredViewAsType(source, R.id.edt_ticket, "field 'mEdtTicket'", EditText.class);
        target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.vc_ticket, "field 'mVerifyCode'", VerifyCode.class);
        // The ticket clear button forwards to onMIvTicketClearClicked.
        view = Utils.findRequiredView(source, R.id.iv_ticket_clear, "field 'mIvTicketClear' and method 'onMIvTicketClearClicked'");
        target.mIvTicketClear = Utils.castView(view, R.id.iv_ticket_clear, "field 'mIvTicketClear'", ImageView.class);
        view2131493050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvTicketClearClicked();
            }
        });
        // mClTicket holds the ConstraintLayout around the ticket row, bound as a field only.
        target.mElTicket = Utils.findRequiredViewAsType(source, R.id.el_ticket, "field 'mElTicket'", ErrorLine.class);
        target.mClTicket = Utils.findRequiredViewAsType(source, R.id.cl_ticket, "field 'mClTicket'", ConstraintLayout.class);
        // The login button is bound as mBtnLogin and taps go to onMBtnLoginClicked.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onMBtnLoginClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        view2131492914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnLoginClicked();
            }
        });
        // The account clear button forwards to onMIvAccountClearClicked.
        view = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'mIvAccountClear' and method 'onMIvAccountClearClicked'");
        target.mIvAccountClear = Utils.castView(view, R.id.iv_account_clear, "field 'mIvAccountClear'", ImageView.class);
        view2131493022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvAccountClearClicked();
            }
        });
        // The iv_account_more image is stored in mIvAccountMore but its taps go to
        // onMTvAcctMoreClicked, which differs from the field's naming pattern.
        view = Utils.findRequiredView(source, R.id.iv_account_more, "field 'mIvAccountMore' and method 'onMTvAcctMoreClicked'");
        target.mIvAccountMore = Utils.castView(view, R.id.iv_account_more, "field 'mIvAccountMore'", ImageView.class);
        view2131493024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvAcctMoreClicked();
            }
        });
        // The content ConstraintLayout is bound as a field only.
        target.mClContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mClContent'", ConstraintLayout.class);
        // iv_back is resolved only to attach onBackClicked; the view is kept in view2131493027 for
        // unbind, not in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        view2131493027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All fifteen view fields are nulled so the activity no longer refers to its views after
        // unbind.
        target.mEdtAccount = null;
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
        target.mIvAccountClear = null;
        target.mIvAccountMore = null;
        target.mClContent = null;

        // Each of the seven listeners is removed before its view reference is dropped, so the
        // views no longer call back into the activity.
        view2131493044.setOnClickListener(null);
        view2131493044 = null;
        view2131493042.setOnClickListener(null);
        view2131493042 = null;
        view2131493050.setOnClickListener(null);
        view2131493050 = null;
        view2131492914.setOnClickListener(null);
        view2131492914 = null;
        view2131493022.setOnClickListener(null);
        view2131493022 = null;
        view2131493024.setOnClickListener(null);
        view2131493024 = null;
        view2131493027.setOnClickListener(null);
        view2131493027 = null;

        // Clearing target last is what makes a later unbind call fail the check above.
        this.target = null;
    }
}
