/*
 * Connects each ActiveFragment view field to the view with the matching id in the inflated layout,
 * and routes clicks on six of those views to the fragment's handler methods. The constructor
 * finds, casts and assigns every view, keeping each clickable one in its own field so unbind can
 * later remove its listener. unbind nulls the fragment's view fields, detaches the listeners and
 * drops the target, and it can run only once per binding.
 */
package com.jalvirex.android.login.module.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;
import com.jalvirex.android.login.view.ErrorLine;

public class ActiveFragment_ViewBinding<T extends ActiveFragment> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * These six fields each hold one clickable view so unbind can clear its listener after the
   * target's fields are gone.
   */
  private View view2131492912;

  private View view2131493240;

  private View view2131493027;

  private View view2131493228;

  private View view2131493050;

  private View view2131493022;

  /**
   * findRequiredViewAsType and findRequiredView throw IllegalStateException when an id is absent
   * or the view has the wrong type, with the quoted field description in the message, so a layout
   * lacking any of these ids fails at bind time.
   */
  @UiThread
  public ActiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'mEdtAccount'", EditText.class);
    target.mClContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mClContent'", ConstraintLayout.class);
    target.mElAccount = Utils.findRequiredViewAsType(source, R.id.el_account, "field 'mElAccount'", ErrorLine.class);
    target.mEdtTicket = Utils.findRequiredViewAsType(source, R.id.edt_ticket, "field 'mEdtTicket'", EditText.class);
    target.mElTicket = Utils.findRequiredViewAsType(source, R.id.el_ticket, "field 'mElTicket'", ErrorLine.class);
    // Views with a click handler are found untyped first and then cast, so the same reference can
    // be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'mBtnComfirm' and method 'onBtnConfirmClicked'");
    target.mBtnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'mBtnComfirm'", Button.class);
    view2131492912 = view;
    // ButterKnife's debouncing listener collapses a burst of taps into a single call, so a quick
    // double tap on confirm runs onBtnConfirmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'onSendSmsClicked'");
    target.mTvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'mTvSendSms'", TextView.class);
    view2131493240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendSmsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131493027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onekeyreg, "field 'mOneKeyRegBtn' and method 'onOneKeyRegBtnClicked'");
    target.mOneKeyRegBtn = Utils.castView(view, R.id.tv_onekeyreg, "field 'mOneKeyRegBtn'", TextView.class);
    view2131493228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneKeyRegBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ticket_clear, "field 'mIvTicketClear' and method 'onClearTicketClicked'");
    target.mIvTicketClear = Utils.castView(view, R.id.iv_ticket_clear, "field 'mIvTicketClear'", ImageView.class);
    view2131493050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearTicketClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'mIvPhoneClear' and method 'onClearAccountClicked'");
    target.mIvPhoneClear = Utils.castView(view, R.id.iv_account_clear, "field 'mIvPhoneClear'", ImageView.class);
    view2131493022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAccountClicked();
      }
    });
    // The checkbox, protocol text and protocol row have no click binding, so they are only
    // assigned.
    target.mCbUserProtocol = Utils.findRequiredViewAsType(source, R.id.cb_user_protocol, "field 'mCbUserProtocol'", CheckBox.class);
    target.mTvUserProtocol = Utils.findRequiredViewAsType(source, R.id.tv_user_protocol, "field 'mTvUserProtocol'", TextView.class);
    target.mLlUserProtocol = Utils.findRequiredViewAsType(source, R.id.ll_user_protocol, "field 'mLlUserProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Binding state is single-use: calling unbind again on the same instance throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtAccount = null;
    target.mClContent = null;
    target.mElAccount = null;
    target.mEdtTicket = null;
    target.mElTicket = null;
    target.mBtnComfirm = null;
    target.mTvSendSms = null;
    target.mIvBack = null;
    target.mOneKeyRegBtn = null;
    target.mIvTicketClear = null;
    target.mIvPhoneClear = null;
    target.mCbUserProtocol = null;
    target.mTvUserProtocol = null;
    target.mLlUserProtocol = null;

    // Listeners are removed through the stored references, since the target's fields were just
    // nulled, and each reference is then dropped.
    view2131492912.setOnClickListener(null);
    view2131492912 = null;
    view2131493240.setOnClickListener(null);
    view2131493240 = null;
    view2131493027.setOnClickListener(null);
    view2131493027 = null;
    view2131493228.setOnClickListener(null);
    view2131493228 = null;
    view2131493050.setOnClickListener(null);
    view2131493050 = null;
    view2131493022.setOnClickListener(null);
    view2131493022 = null;

    // Clearing target marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
