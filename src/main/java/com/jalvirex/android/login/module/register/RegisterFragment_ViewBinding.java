/*
 * Connects RegisterFragment to its inflated layout: the constructor looks up each view by id,
 * casts it to the field's type and assigns it straight into the fragment's package-visible fields.
 * Views with a click handler are also kept in this object's own fields, so unbind can remove their
 * listeners later. Clicks pass through DebouncingOnClickListener and call the matching fragment
 * method. unbind clears the fragment's fields, the listeners and then target, so a second call
 * throws IllegalStateException.
 */
package com.jalvirex.android.login.module.register;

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

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of the six fields below holds a view that has a click listener, so unbind can clear it
   * without another lookup.
   */
  private View view2131493042;

  private View view2131493044;

  private View view2131493043;

  private View view2131493045;

  private View view2131492922;

  private View view2131493030;

  @UiThread
  public RegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing from the
    // layout or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'mIvPasswordClear' and method 'onMIvPasswordClearClicked'");
    target.mIvPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'mIvPasswordClear'", ImageView.class);
    view2131493042 = view;
    // Rapid repeated taps are debounced, so the handler runs once per burst.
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
    // The submit button both fills mBtnSubmit and sends clicks to onMBtnSubmitClicked, which calls
    // the presenter.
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
    // mLlContent is declared as a plain View, so no cast type is needed.
    target.mLlContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    // The close icon has no field in the fragment, only a click handler, so it is stored here just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onMIvCloseClicked'");
    view2131493030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets the check and the clearing use the same value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's references so its views are no longer held after onDestroyView.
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

    // The listeners capture target, so each is removed before the view reference is dropped;
    // otherwise the views would keep the fragment reachable.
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

    // Cleared last; this is the marker the null check above relies on.
    this.target = null;
  }
}
