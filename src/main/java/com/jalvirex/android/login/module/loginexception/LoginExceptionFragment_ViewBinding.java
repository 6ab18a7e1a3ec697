/*
 * Connects LoginExceptionFragment's back and trade-login views and their click handlers to the
 * inflated layout, and undoes all of it in unbind. Binding fails at once through findRequiredView
 * if either id is missing from the view tree. The fragment fields are package-private so this
 * class can assign them directly.
 */
package com.jalvirex.android.login.module.loginexception;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

public class LoginExceptionFragment_ViewBinding<T extends LoginExceptionFragment> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View llNormalTradeLoginView;

  @UiThread
  public LoginExceptionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap on back
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal_trade_login, "field 'mLlNormalTradeLogin' and method 'onMLlNormalTradeLoginClicked'");
    target.mLlNormalTradeLogin = Utils.castView(view, R.id.ll_normal_trade_login, "field 'mLlNormalTradeLogin'", LinearLayout.class);
    llNormalTradeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlNormalTradeLoginClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at the end. The view references
    // are kept until here so their click listeners can be removed and the views no longer point
    // back at the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mLlNormalTradeLogin = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llNormalTradeLoginView.setOnClickListener(null);
    llNormalTradeLoginView = null;

    this.target = null;
  }
}
