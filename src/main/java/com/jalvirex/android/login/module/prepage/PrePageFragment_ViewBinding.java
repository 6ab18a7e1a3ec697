/*
 * Connects PrePageFragment's bound fields and click handlers to the inflated layout. tv_tip,
 * recy_list and btn_comfirm are looked up as required views of the expected types. btn_comfirm and
 * iv_back get debouncing listeners that call onMBtnComfirmClicked and onBackClicked. unbind
 * reverses all of this, and a second call throws IllegalStateException.
 */
package com.jalvirex.android.login.module.prepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

public class PrePageFragment_ViewBinding<T extends PrePageFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners; iv_back has no field in the
   * fragment.
   */
  private View btnComfirmView;

  private View ivBackView;

  @UiThread
  public PrePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mRecyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'mRecyList'", RecyclerView.class);
    // One lookup of btn_comfirm serves both the field and the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'mBtnComfirm' and method 'onMBtnComfirmClicked'");
    target.mBtnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'mBtnComfirm'", Button.class);
    btnComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnComfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTip = null;
    target.mRecyList = null;
    target.mBtnComfirm = null;

    btnComfirmView.setOnClickListener(null);
    btnComfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
