/*
 * Fills seven view fields of target from source. Four of those views, back, password eye, clear
 * and next, also get debounced click handlers that call methods on target. Each clickable view is
 * kept in a private field as well, so unbind can later remove its listener. The constructor does
 * all the work at once, and unbind reverses it in three steps: fields, then listeners, then
 * target.
 */
package com.jalvirex.android.login.module.thirdparty.face.checkpassword;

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
import com.jalvirex.android.login.view.ErrorLine;

/**
 * Binds FaceCheckPasswordFragment's views and click handlers to its layout. unbind reverses this.
 */
public class FaceCheckPasswordFragment_ViewBinding<T extends FaceCheckPasswordFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View view2131493027;

  private View view2131493044;

  private View view2131493029;

  private View view2131492915;

  @UiThread
  public FaceCheckPasswordFragment_ViewBinding(final T target, View source) {
    // target is stored first so unbind can reach it; each anonymous listener captures the final
    // parameter instead.
    this.target = target;

    View view;
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // For one clickable view the order is always lookup, cast, stored reference, listener, and the
    // cast reuses the view already found instead of searching source again.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131493027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvBackClicked();
      }
    });
    // Each click method named in a description must exist on target with no parameters, because
    // doClick calls it with none.
    view = Utils.findRequiredView(source, R.id.iv_password_eye, "field 'mIvPasswordEye' and method 'onMIvPasswordEyeClicked'");
    target.mIvPasswordEye = Utils.castView(view, R.id.iv_password_eye, "field 'mIvPasswordEye'", ImageView.class);
    view2131493044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvPasswordEyeClicked();
      }
    });
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onMIvClearClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    view2131493029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvClearClicked();
      }
    });
    target.mElPassword = Utils.findRequiredViewAsType(source, R.id.el_password, "field 'mElPassword'", ErrorLine.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onMBtnNextClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131492915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: after the first call target is null and this check throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAccount = null;
    target.mIvBack = null;
    target.mIvPasswordEye = null;
    target.mEdtPassword = null;
    target.mIvClear = null;
    target.mElPassword = null;
    target.mBtnNext = null;

    // Removing each listener ends the view's hold on the anonymous listener and the target it
    // captured, so target can be collected even if the views outlive it.
    view2131493027.setOnClickListener(null);
    view2131493027 = null;
    view2131493044.setOnClickListener(null);
    view2131493044 = null;
    view2131493029.setOnClickListener(null);
    view2131493029 = null;
    view2131492915.setOnClickListener(null);
    view2131492915 = null;

    this.target = null;
  }
}
