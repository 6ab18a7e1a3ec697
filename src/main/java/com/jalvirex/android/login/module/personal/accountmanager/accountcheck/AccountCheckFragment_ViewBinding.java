/*
 * Connects AccountCheckFragment's annotated fields and click handlers to the inflated layout and
 * undoes that on unbind. The constructor looks up each required view by id, casts it into the
 * matching fragment field, and for clickable views installs a debounced listener that calls the
 * fragment's handler. It keeps its own reference to each clickable view so unbind can remove the
 * listener, and unbind nulls every field it set. The fragment holds this object through its
 * Unbinder field and calls unbind from onDestroyView, after which the binding cannot be reused.
 */
package com.jalvirex.android.login.module.personal.accountmanager.accountcheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class AccountCheckFragment_ViewBinding<T extends AccountCheckFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value here marks the binding as already released.
   */
  protected T target;

  /**
   * The clickable views are held separately from the fragment fields so their listeners can still
   * be removed in unbind.
   */
  private View ivBackView;

  private View btnRelationView;

  private View tvAcctTypeView;

  private View tvCurAccountTypeView;

  private View ivAccountClearView;

  private View ivPasswordEyeView;

  private View ivPasswordClearView;

  @UiThread
  public AccountCheckFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a second tap that arrives before the first click has been
    // processed, so the handler does not run twice for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvBackClicked();
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.mClTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'mClTitle'", ConstraintLayout.class);
    target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'mEdtAccount'", EditText.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    target.mClInput = Utils.findRequiredViewAsType(source, R.id.cl_input, "field 'mClInput'", ConstraintLayout.class);
    target.mErrorLine = Utils.findRequiredViewAsType(source, R.id.error_line, "field 'mErrorLine'", ErrorLine.class);
    view = Utils.findRequiredView(source, R.id.btn_relation, "field 'mBtnRelation' and method 'onMBtnRelationClicked'");
    target.mBtnRelation = Utils.castView(view, R.id.btn_relation, "field 'mBtnRelation'", Button.class);
    btnRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnRelationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acct_type, "field 'mTvAcctType' and method 'onAcctTypeClicked'");
    target.mTvAcctType = Utils.castView(view, R.id.tv_acct_type, "field 'mTvAcctType'", TextView.class);
    tvAcctTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcctTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cur_account_type, "field 'mTvCurAccountType' and method 'onCurAccountTypeClicked'");
    target.mTvCurAccountType = Utils.castView(view, R.id.tv_cur_account_type, "field 'mTvCurAccountType'", TextView.class);
    tvCurAccountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurAccountTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'mIvAccountClear' and method 'onAccountClearClicked'");
    target.mIvAccountClear = Utils.castView(view, R.id.iv_account_clear, "field 'mIvAccountClear'", ImageView.class);
    ivAccountClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_eye, "field 'mIvPasswordEye' and method 'onPasswordEyeClicked'");
    target.mIvPasswordEye = Utils.castView(view, R.id.iv_password_eye, "field 'mIvPasswordEye'", ImageView.class);
    ivPasswordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordEyeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'mIvPasswordClear' and method 'onPasswordClearClicked'");
    target.mIvPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'mIvPasswordClear'", ImageView.class);
    ivPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordClearClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws instead of touching already-nulled views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound fragment field is nulled, so fragment code running after onDestroyView sees null
    // views; the clear-click handlers check for that.
    target.mIvBack = null;
    target.mClTitle = null;
    target.mEdtAccount = null;
    target.mLine = null;
    target.mEdtPassword = null;
    target.mClInput = null;
    target.mErrorLine = null;
    target.mBtnRelation = null;
    target.mTvAcctType = null;
    target.mTvCurAccountType = null;
    target.mIvAccountClear = null;
    target.mIvPasswordEye = null;
    target.mIvPasswordClear = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // handler closures.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRelationView.setOnClickListener(null);
    btnRelationView = null;
    tvAcctTypeView.setOnClickListener(null);
    tvAcctTypeView = null;
    tvCurAccountTypeView.setOnClickListener(null);
    tvCurAccountTypeView = null;
    ivAccountClearView.setOnClickListener(null);
    ivAccountClearView = null;
    ivPasswordEyeView.setOnClickListener(null);
    ivPasswordEyeView = null;
    ivPasswordClearView.setOnClickListener(null);
    ivPasswordClearView = null;

    this.target = null;
  }
}
