/*
 * Connects SetPasswordFragment to its layout. The constructor looks up each required view in the
 * given root, stores it in the fragment's fields and attaches click listeners that call the
 * fragment's handler methods. Each clickable view is also kept in a private field so unbind can
 * remove its listener. unbind clears the fragment's view fields, removes the listeners and drops
 * the target, and a second call throws.
 */
package com.jalvirex.android.login.module.setpassword.haslogin;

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

public class SetPasswordFragment_ViewBinding<T extends SetPasswordFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove its click listener later; the six fields below serve the same
   * purpose.
   */
  private View ivPasswordEyeView;

  private View ivPasswordClearView;

  private View ivPasswordEyeAgainView;

  private View ivPasswordClearAgainView;

  private View btnNextView;

  private View tvSkipView;

  private View ivBackView;

  @UiThread
  public SetPasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that only need a field use findRequiredViewAsType. Views that also take clicks are
    // found first and then cast, so the same View can carry the listener.
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_eye, "field 'mIvPasswordEye' and method 'onMIvPasswordEyeClicked'");
    target.mIvPasswordEye = Utils.castView(view, R.id.iv_password_eye, "field 'mIvPasswordEye'", ImageView.class);
    ivPasswordEyeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvPasswordEyeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'mIvPasswordClear' and method 'onMIvPasswordClearClicked'");
    target.mIvPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'mIvPasswordClear'", ImageView.class);
    ivPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvPasswordClearClicked();
      }
    });
    target.mElPassword = Utils.findRequiredViewAsType(source, R.id.el_password, "field 'mElPassword'", ErrorLine.class);
    target.mEdtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'mEdtPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_eye_again, "field 'mIvPasswordEyeAgain' and method 'onMIvPasswordEyeAgainClicked'");
    target.mIvPasswordEyeAgain = Utils.castView(view, R.id.iv_password_eye_again, "field 'mIvPasswordEyeAgain'", ImageView.class);
    ivPasswordEyeAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvPasswordEyeAgainClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_clear_again, "field 'mIvPasswordClearAgain' and method 'onMIvPasswordClearAgainClicked'");
    target.mIvPasswordClearAgain = Utils.castView(view, R.id.iv_password_clear_again, "field 'mIvPasswordClearAgain'", ImageView.class);
    ivPasswordClearAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvPasswordClearAgainClicked();
      }
    });
    target.mElPasswordAgain = Utils.findRequiredViewAsType(source, R.id.el_password_again, "field 'mElPasswordAgain'", ErrorLine.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onMBtnNextClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onMTvSkipClicked'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvSkipClicked();
      }
    });
    target.mClContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mClContent'", ConstraintLayout.class);
    // The back icon has no field in the fragment; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onMIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtPassword = null;
    target.mIvPasswordEye = null;
    target.mIvPasswordClear = null;
    target.mElPassword = null;
    target.mEdtPasswordAgain = null;
    target.mIvPasswordEyeAgain = null;
    target.mIvPasswordClearAgain = null;
    target.mElPasswordAgain = null;
    target.mBtnNext = null;
    target.mTvSkip = null;
    target.mClContent = null;

    // Removing the listeners stops clicks from reaching the fragment once its view fields are
    // null.
    ivPasswordEyeView.setOnClickListener(null);
    ivPasswordEyeView = null;
    ivPasswordClearView.setOnClickListener(null);
    ivPasswordClearView = null;
    ivPasswordEyeAgainView.setOnClickListener(null);
    ivPasswordEyeAgainView = null;
    ivPasswordClearAgainView.setOnClickListener(null);
    ivPasswordClearAgainView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Clearing target last makes any further unbind call throw.
    this.target = null;
  }
}
