/*
 * Wires the fragment's annotated fields and click handlers to the inflated layout. The constructor
 * looks up each required view by id in the source view and casts it into the matching fragment
 * field. For the six clickable views it also installs a debouncing listener that calls the
 * fragment's handler. Each listener-bearing view is kept in a field here so that unbind can later
 * remove its listener. unbind nulls all twelve fragment fields and those listeners, and it can run
 * once; a second call throws because target is cleared at the end.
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
import com.jalvirex.android.login.view.ErrorLine;

public class ModifyPasswordFragment_ViewBinding<T extends ModifyPasswordFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields holds one view that received a click listener, so unbind can clear that
   * listener without looking the view up again.
   */
  private View view2131493027;

  private View view2131492913;

  private View view2131493044;

  private View view2131493033;

  private View view2131493042;

  private View view2131493032;

  /**
   * Annotated to run on the UI thread. The lookups throw if an id is absent from the layout, and
   * the description strings passed in name the field and method for that error message.
   */
  @UiThread
  public ModifyPasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so a view tied to a method is
    // fetched with findRequiredView and then cast rather than fetched as a type.
    view = Utils.findRequiredView(source, R.id.iv_password_eye, "field 'mIvPasswordEye' and method 'onPasswordEyeClicked'");
    target.mIvPasswordEye = Utils.castView(view, R.id.iv_password_eye, "field 'mIvPasswordEye'", ImageView.class);
    view2131493044 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another
    // one, so a fast double tap on confirm calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordEyeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'mIvPasswordClear' and method 'onMIvPasswordClearClicked'");
    target.mIvPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'mIvPasswordClear'", ImageView.class);
    view2131493042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvPasswordClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_password_eye, "field 'mIvConfirmPasswordEye' and method 'onConfirmPasswordEyeClicked'");
    target.mIvConfirmPasswordEye = Utils.castView(view, R.id.iv_confirm_password_eye, "field 'mIvConfirmPasswordEye'", ImageView.class);
    view2131493033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPasswordEyeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_password_clear, "field 'mIvConfirmPasswordClear' and method 'onMIvConfirmPasswordClearClicked'");
    target.mIvConfirmPasswordClear = Utils.castView(view, R.id.iv_confirm_password_clear, "field 'mIvConfirmPasswordClear'", ImageView.class);
    view2131493032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvConfirmPasswordClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131493027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvBackClicked();
      }
    });
    // Views without a handler are fetched and type-checked in one call.
    target.mClTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'mClTitle'", ConstraintLayout.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    // mLine is a plain View, so no cast is needed.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mEdtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'mEdtPasswordAgain'", EditText.class);
    target.mClInput = Utils.findRequiredViewAsType(source, R.id.cl_input, "field 'mClInput'", ConstraintLayout.class);
    target.mErrorLine = Utils.findRequiredViewAsType(source, R.id.error_line, "field 'mErrorLine'", ErrorLine.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onMBtnConfirmClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131492913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnConfirmClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields drops its references to the view tree, and any later use of
    // them in the fragment throws a NullPointerException.
    target.mIvPasswordEye = null;
    target.mIvPasswordClear = null;
    target.mIvConfirmPasswordEye = null;
    target.mIvConfirmPasswordClear = null;
    target.mIvBack = null;
    target.mClTitle = null;
    target.mEdtPassword = null;
    target.mLine = null;
    target.mEdtPasswordAgain = null;
    target.mClInput = null;
    target.mErrorLine = null;
    target.mBtnConfirm = null;

    // Clearing each listener releases the anonymous listener objects, which hold the fragment
    // through target.
    view2131493044.setOnClickListener(null);
    view2131493044 = null;
    view2131493042.setOnClickListener(null);
    view2131493042 = null;
    view2131493033.setOnClickListener(null);
    view2131493033 = null;
    view2131493032.setOnClickListener(null);
    view2131493032 = null;
    view2131493027.setOnClickListener(null);
    view2131493027 = null;
    view2131492913.setOnClickListener(null);
    view2131492913 = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
