/*
 * Connects TradeLoginFragment's widget fields and click handlers to a given view tree, and later
 * undoes that connection. The constructor looks up each widget by id and fails if any is absent or
 * of the wrong type. It stores each widget in the target's field, and for the seven clickable ones
 * it installs a debounced listener that calls the matching handler. Those seven views are also
 * kept here so that unbind can remove their listeners after clearing the target's fields. unbind
 * may be called only once.
 */
package com.jalvirex.android.trade_login.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class TradeLoginFragment_ViewBinding<T extends TradeLoginFragment> implements Unbinder {
  /**
   * Null once unbind has run; a second unbind sees that and throws.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach this view's click listener; the six fields below serve the
   * same role for their own views.
   */
  private View llInputTypeView;

  private View tvCurrentAccountTypeView;

  private View ivAccountClearView;

  private View ivAccountMoreView;

  private View ivPasswordEyeView;

  private View ivVerifyView;

  private View tvLoginView;

  @UiThread
  public TradeLoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string appears in the error raised when the view is missing or is not a
    // TextView.
    target.mTvInputType = Utils.findRequiredViewAsType(source, R.id.tv_input_type, "field 'mTvInputType'", TextView.class);
    target.mIvAcctTypeMore = Utils.findRequiredViewAsType(source, R.id.iv_acct_type_more, "field 'mIvAcctTypeMore'", ImageView.class);
    // Views with handlers are first found as a plain View, so the same reference can be cast into
    // the field, stored for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.ll_input_type, "field 'mLlInputType' and method 'onMLlInputTypeClicked'");
    target.mLlInputType = Utils.castView(view, R.id.ll_input_type, "field 'mLlInputType'", LinearLayout.class);
    llInputTypeView = view;
    // Debounced, so repeated taps in quick succession trigger the handler once instead of opening
    // several dialogs or sending several logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlInputTypeClicked();
      }
    });
    // view is reused for each clickable widget; its previous value is already saved in that
    // widget's own field.
    view = Utils.findRequiredView(source, R.id.tv_current_account_type, "field 'mTvCurrentAccountType' and method 'onMTvCurrentAccountTypeClicked'");
    target.mTvCurrentAccountType = Utils.castView(view, R.id.tv_current_account_type, "field 'mTvCurrentAccountType'", TextView.class);
    tvCurrentAccountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCurrentAccountTypeClicked();
      }
    });
    target.mLlAccountType = Utils.findRequiredViewAsType(source, R.id.ll_account_type, "field 'mLlAccountType'", LinearLayout.class);
    target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'mEdtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'mIvAccountClear' and method 'onMIvAccountClearClicked'");
    target.mIvAccountClear = Utils.castView(view, R.id.iv_account_clear, "field 'mIvAccountClear'", ImageView.class);
    ivAccountClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvAccountClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_account_more, "field 'mIvAccountMore' and method 'onMIvAccountMoreClicked'");
    target.mIvAccountMore = Utils.castView(view, R.id.iv_account_more, "field 'mIvAccountMore'", ImageView.class);
    ivAccountMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvAccountMoreClicked();
      }
    });
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_eye, "field 'mIvPasswordEye' and method 'onMIvPasswordEyeClicked'");
    target.mIvPasswordEye = Utils.castView(view, R.id.iv_password_eye, "field 'mIvPasswordEye'", ImageView.class);
    ivPasswordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvPasswordEyeClicked();
      }
    });
    target.mEdtVerify = Utils.findRequiredViewAsType(source, R.id.edt_verify, "field 'mEdtVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_verify, "field 'mIvVerify' and method 'onMIvVerifyClicked'");
    target.mIvVerify = Utils.castView(view, R.id.iv_verify, "field 'mIvVerify'", ImageView.class);
    ivVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvVerifyClicked();
      }
    });
    target.mCbRememberAccount = Utils.findRequiredViewAsType(source, R.id.cb_remember_account, "field 'mCbRememberAccount'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onMTvLoginClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvLoginClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, because this.target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to the old view tree, and the fragment
    // must not use them after this.
    target.mTvInputType = null;
    target.mIvAcctTypeMore = null;
    target.mLlInputType = null;
    target.mTvCurrentAccountType = null;
    target.mLlAccountType = null;
    target.mEdtAccount = null;
    target.mIvAccountClear = null;
    target.mIvAccountMore = null;
    target.mEdtPassword = null;
    target.mIvPasswordEye = null;
    target.mEdtVerify = null;
    target.mIvVerify = null;
    target.mCbRememberAccount = null;
    target.mTvLogin = null;

    // Each listener is removed before its view is dropped, because the listeners call into target
    // and would otherwise keep the fragment reachable from the view.
    llInputTypeView.setOnClickListener(null);
    llInputTypeView = null;
    tvCurrentAccountTypeView.setOnClickListener(null);
    tvCurrentAccountTypeView = null;
    ivAccountClearView.setOnClickListener(null);
    ivAccountClearView = null;
    ivAccountMoreView.setOnClickListener(null);
    ivAccountMoreView = null;
    ivPasswordEyeView.setOnClickListener(null);
    ivPasswordEyeView = null;
    ivVerifyView.setOnClickListener(null);
    ivVerifyView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    // Cleared last, so a later call fails at the guard above.
    this.target = null;
  }
}
