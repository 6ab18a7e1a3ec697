/*
 * Connects ConfirmOldPasswordFragment to its inflated layout. The constructor finds each required
 * view by id and casts it into the fragment's field. For the four clickable views it installs a
 * DebouncingOnClickListener that forwards to the matching fragment handler, and it keeps those
 * views in private fields so unbind can remove their listeners. unbind clears every fragment field
 * and listener and then drops target, so it can run only once per binding.
 */
package com.jalvirex.android.login.module.personal.modifypwd;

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

public class ConfirmOldPasswordFragment_ViewBinding<T extends ConfirmOldPasswordFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as released.
   */
  protected T target;

  private View ivBackView;
  private View ivPasswordEyeView;
  private View ivPasswordClearView;
  private View btnConfirmView;

  @UiThread
  public ConfirmOldPasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing view
    // fails at bind time rather than surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMIvBackClicked();
      }
    });
    target.mClTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'mClTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_password_eye,
        "field 'mIvPasswordEye' and method 'onPasswordEyeClicked'");
    target.mIvPasswordEye =
        Utils.castView(view, R.id.iv_password_eye, "field 'mIvPasswordEye'", ImageView.class);
    ivPasswordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPasswordEyeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_clear,
        "field 'mIvPasswordClear' and method 'onMIvPasswordClearClicked'");
    target.mIvPasswordClear =
        Utils.castView(view, R.id.iv_password_clear, "field 'mIvPasswordClear'", ImageView.class);
    ivPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMIvPasswordClearClicked();
      }
    });
    target.mEdtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'mEdtOldPassword'", EditText.class);
    target.mClOldPassword = Utils.findRequiredViewAsType(source, R.id.cl_old_password, "field 'mClOldPassword'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onMBtnConfirmClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMBtnConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding, for example if onDestroyView ran twice, throws here
    // instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mClTitle = null;
    target.mIvPasswordEye = null;
    target.mIvPasswordClear = null;
    target.mEdtOldPassword = null;
    target.mClOldPassword = null;
    target.mBtnConfirm = null;

    // Listeners are removed from the stored views so those views no longer reference the fragment
    // through these anonymous classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPasswordEyeView.setOnClickListener(null);
    ivPasswordEyeView = null;
    ivPasswordClearView.setOnClickListener(null);
    ivPasswordClearView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
