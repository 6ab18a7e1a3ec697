/*
 * Binds the login fragment's views and click handlers by looking up each id under the source view
 * with ButterKnife's Utils, then releases them in unbind. The constructor fills the target's
 * fields and registers a DebouncingOnClickListener on each clickable view, which forwards the
 * click to the matching target method. Each clickable view is also kept in one of this class's
 * private fields so unbind can remove its listener later. The expected order is one construction
 * with the inflated fragment view, then one unbind; a second unbind throws.
 */
package com.jalvirex.android.login.module.phonelogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.VerifyCode;

public class PhoneLoginFragment_ViewBinding<T extends PhoneLoginFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each private View field like this one holds a view that got a click listener; its only use is
   * clearing that listener in unbind.
   */
  private View view2131493046;

  private View view2131493240;

  private View view2131493049;

  private View view2131493044;

  private View view2131493042;

  private View view2131493259;

  private View view2131493050;

  private View view2131492912;

  private View view2131493241;

  private View view2131493238;

  private View view2131493030;

  @UiThread
  public PhoneLoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    // The description string names both the field and the click method; ButterKnife puts it in the
    // exception message if the view is absent.
    View view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onMIvPhoneClearClicked'");
    // castView throws if the view found under this id is not an ImageView, so a type change in the
    // layout fails here rather than at use.
    target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
    view2131493046 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a rapid
    // double tap reaches onMIvPhoneClearClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onMIvPhoneClearClicked();
      }
    });
    target.mElPhone = Utils.findRequiredViewAsType(source, R.id.el_phone, "field 'mElPhone'", ErrorLine.class);
    target.mClPhone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'mClPhone'", ConstraintLayout.class);
    target.mEdtSmsTicket = Utils.findRequiredViewAsType(source, R.id.edt_sms_ticket, "field 'mEdtSmsTicket'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'onMTvSendSmsClicked'");
    target.mTvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'mTvSendSms'", TextView.class);
    view2131493240 = view;
    // A double tap on the send-SMS text therefore calls onMTvSendSmsClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onMTvSendSmsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sms_ticket_clear, "field 'mIvSmsTicketClear' and method 'onMIvSmsTicketClearClicked'");
    target.mIvSmsTicketClear = Utils.castView(view, R.id.iv_sms_ticket_clear, "field 'mIvSmsTicketClear'", ImageView.class);
    view2131493049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onMIvSmsTicketClearClicked();
      }
    });
    target.mElSmsTicket = Utils.findRequiredViewAsType(source, R.id.el_sms_ticket, "field 'mElSmsTicket'", ErrorLine.class);
    target.mClSmsTicket = Utils.findRequiredViewAsType(source, R.id.cl_sms_ticket, "field 'mClSmsTicket'", ConstraintLayout.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_eye, "field 'mIvPasswordEye' and method 'onPasswordEyeClicked'");
    target.mIvPasswordEye = Utils.castView(view, R.id.iv_password_eye, "field 'mIvPasswordEye'", ImageView.class);
    view2131493044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onPasswordEyeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'mIvPasswordClear' and method 'onMIvPasswordClearClicked'");
    target.mIvPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'mIvPasswordClear'", ImageView.class);
    view2131493042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onMIvPasswordClearClicked();
      }
    });
    target.mElPassword = Utils.findRequiredViewAsType(source, R.id.el_password, "field 'mElPassword'", ErrorLine.class);
    target.mClPassword = Utils.findRequiredViewAsType(source, R.id.cl_password, "field 'mClPassword'", ConstraintLayout.class);
    target.mEdtTicket = Utils.findRequiredViewAsType(source, R.id.edt_ticket, "field 'mEdtTicket'", EditText.class);
    // The view must be the custom VerifyCode type; a plain view under vc_code would fail the cast.
    view = Utils.findRequiredView(source, R.id.vc_code, "field 'mVerifyCode' and method 'onMVerifyCodeClicked'");
    target.mVerifyCode = Utils.castView(view, R.id.vc_code, "field 'mVerifyCode'", VerifyCode.class);
    view2131493259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onMVerifyCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ticket_clear, "field 'mIvTicketClear' and method 'onMIvTicketClearClicked'");
    target.mIvTicketClear = Utils.castView(view, R.id.iv_ticket_clear, "field 'mIvTicketClear'", ImageView.class);
    view2131493050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onMIvTicketClearClicked();
      }
    });
    target.mElTicket = Utils.findRequiredViewAsType(source, R.id.el_ticket, "field 'mElTicket'", ErrorLine.class);
    target.mClTicket = Utils.findRequiredViewAsType(source, R.id.cl_ticket, "field 'mClTicket'", ConstraintLayout.class);
    // Confirm button; its clicks go to onMBtnComfirmClicked, debounced like the others.
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'mBtnComfirm' and method 'onMBtnComfirmClicked'");
    target.mBtnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'mBtnComfirm'", Button.class);
    view2131492912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onMBtnComfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_password, "field 'mTvSetPassword' and method 'onMTvSetPasswordClicked'");
    target.mTvSetPassword = Utils.castView(view, R.id.tv_set_password, "field 'mTvSetPassword'", TextView.class);
    view2131493241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onMTvSetPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "field 'mTvResetPassword' and method 'onMTvResetPasswordClicked'");
    target.mTvResetPassword = Utils.castView(view, R.id.tv_reset_password, "field 'mTvResetPassword'", TextView.class);
    view2131493238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onMTvResetPasswordClicked();
      }
    });
    target.mRecyFastLogin = Utils.findRequiredViewAsType(source, R.id.recy_fast_login, "field 'mRecyFastLogin'", RecyclerView.class);
    target.mRlSetPassword = Utils.findRequiredViewAsType(source, R.id.rl_set_password, "field 'mRlSetPassword'", RelativeLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // Looked up without a type argument, so any view type under line_fast is accepted.
    target.mLineFast = Utils.findRequiredView(source, R.id.line_fast, "field 'mLineFast'");
    // The user-protocol checkbox is bound as a field only, with no click handler.
    target.mCbUserProtocol = Utils.findRequiredViewAsType(source, R.id.cb_user_protocol, "field 'mCbUserProtocol'", CheckBox.class);
    target.mTvUserProtocol = Utils.findRequiredViewAsType(source, R.id.tv_user_protocol, "field 'mTvUserProtocol'", TextView.class);
    target.mLlUserProtocol = Utils.findRequiredViewAsType(source, R.id.ll_user_protocol, "field 'mLlUserProtocol'", LinearLayout.class);
    // Bound only for its click; the target has no field for it, so unbind just clears the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onMIvCloseClicked'");
    view2131493030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onMIvCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the old views be collected while the fragment object itself lives
    // on.
    target.mEdtPhone = null;
    target.mIvPhoneClear = null;
    target.mElPhone = null;
    target.mClPhone = null;
    target.mEdtSmsTicket = null;
    target.mTvSendSms = null;
    target.mIvSmsTicketClear = null;
    target.mElSmsTicket = null;
    target.mClSmsTicket = null;
    target.mEdtPassword = null;
    target.mIvPasswordEye = null;
    target.mIvPasswordClear = null;
    target.mElPassword = null;
    target.mClPassword = null;
    target.mEdtTicket = null;
    target.mVerifyCode = null;
    target.mIvTicketClear = null;
    target.mElTicket = null;
    target.mClTicket = null;
    target.mBtnComfirm = null;
    target.mTvSetPassword = null;
    target.mTvResetPassword = null;
    target.mRecyFastLogin = null;
    target.mRlSetPassword = null;
    target.mLlContent = null;
    target.mLineFast = null;
    target.mCbUserProtocol = null;
    target.mTvUserProtocol = null;
    target.mLlUserProtocol = null;

    // Removing each listener drops the anonymous class's reference to target held by the view.
    view2131493046.setOnClickListener(null);
    view2131493046 = null;
    view2131493240.setOnClickListener(null);
    view2131493240 = null;
    view2131493049.setOnClickListener(null);
    view2131493049 = null;
    view2131493044.setOnClickListener(null);
    view2131493044 = null;
    view2131493042.setOnClickListener(null);
    view2131493042 = null;
    view2131493259.setOnClickListener(null);
    view2131493259 = null;
    view2131493050.setOnClickListener(null);
    view2131493050 = null;
    view2131492912.setOnClickListener(null);
    view2131492912 = null;
    view2131493241.setOnClickListener(null);
    view2131493241 = null;
    view2131493238.setOnClickListener(null);
    view2131493238 = null;
    view2131493030.setOnClickListener(null);
    view2131493030 = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
