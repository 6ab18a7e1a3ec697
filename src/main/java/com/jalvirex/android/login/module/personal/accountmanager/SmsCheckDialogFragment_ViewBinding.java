/*
 * Looks up the code input, phone text, send-SMS text and phone tip views in source and writes them
 * into target's fields. Clicks on the send-SMS view are debounced and routed to
 * target.onViewClicked. The constructor does all the binding at once; unbind then clears every
 * field and the listener, and may run only once.
 */
package com.jalvirex.android.login.module.personal.accountmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

/**
 * Binds SmsCheckDialogFragment's views and click handler to the dialog's view. unbind reverses this.
 */
public class SmsCheckDialogFragment_ViewBinding<T extends SmsCheckDialogFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable view is kept so unbind can detach its listener.
   */
  private View view2131493240;

  @UiThread
  public SmsCheckDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_sms_ticket, "field 'mEdtInput'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhone'", TextView.class);
    // One lookup serves both the field and the click listener, so the description names both uses
    // for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'onViewClicked'");
    target.mTvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'mTvSendSms'", TextView.class);
    view2131493240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'mTvPhoneTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null as its last step, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtInput = null;
    target.mTvPhone = null;
    target.mTvSendSms = null;
    target.mTvPhoneTip = null;

    // Clearing the listener drops the anonymous object that captured target.
    view2131493240.setOnClickListener(null);
    view2131493240 = null;

    this.target = null;
  }
}
