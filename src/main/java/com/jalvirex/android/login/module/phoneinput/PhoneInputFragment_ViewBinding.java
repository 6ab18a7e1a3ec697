/*
 * Looks up a title, tip, phone input, clear icon, next button and error line in source and stores
 * them on target. Debounced clicks on the clear icon, the next button and the close icon go to the
 * matching target methods. The constructor must run on the main thread; unbind undoes every field
 * and listener and throws if it is called again.
 */
package com.jalvirex.android.login.module.phoneinput;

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
 * Binds PhoneInputFragment's views and click handlers to the inflated layout. unbind reverses this.
 */
public class PhoneInputFragment_ViewBinding<T extends PhoneInputFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View view2131493046;

  private View view2131492915;

  private View view2131493030;

  @UiThread
  public PhoneInputFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted field text when the id
    // is missing from source or the view has another type, so a layout mismatch fails at bind
    // time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onMIvPhoneClearClicked'");
    target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
    view2131493046 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable task posted by the
    // previous debounced click has run, and that flag is shared by all such listeners, so two
    // quick taps on different bound views fire only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvPhoneClearClicked();
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onMBtnNextClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131492915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnNextClicked();
      }
    });
    target.mErrorLine = Utils.findRequiredViewAsType(source, R.id.error_line, "field 'mErrorLine'", ErrorLine.class);
    // iv_close only carries a click handler, and no field is assigned.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mIvPhoneClear = null;
    target.mTvTip = null;
    target.mEdtPhone = null;
    target.mBtnNext = null;
    target.mErrorLine = null;

    // Each stored clickable view loses its listener before its reference is nulled; the close icon
    // is included even though target has no field for it.
    view2131493046.setOnClickListener(null);
    view2131493046 = null;
    view2131492915.setOnClickListener(null);
    view2131492915 = null;
    view2131493030.setOnClickListener(null);
    view2131493030 = null;

    this.target = null;
  }
}
