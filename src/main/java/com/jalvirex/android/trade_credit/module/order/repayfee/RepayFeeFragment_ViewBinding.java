/*
 * Binds RepayFeeFragment's seven view fields to the views in its layout and wires three debounced
 * click listeners to the fragment's handlers. Every lookup is required, so a layout missing one of
 * these ids fails at bind time instead of leaving a null field. unbind, called from the fragment's
 * onDestroyView, clears the fields and listeners and may run only once.
 */
package com.jalvirex.android.trade_credit.module.order.repayfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class RepayFeeFragment_ViewBinding<T extends RepayFeeFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131493223;

  private View view2131493552;

  private View view2131492952;

  @UiThread
  public RepayFeeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvCompactText = Utils.findRequiredViewAsType(source, R.id.tv_compact_text, "field 'mTvCompactText'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.ll_compact_select, "field 'mLlCompactSelect' and method 'onMLlCompactSelectClicked'");
    target.mLlCompactSelect = Utils.castView(view, R.id.ll_compact_select, "field 'mLlCompactSelect'", LinearLayout.class);
    view2131493223 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlCompactSelectClicked();
      }
    });
    target.mTvFinEnrepaidBalance = Utils.findRequiredViewAsType(source, R.id.tv_fin_enrepaid_balance, "field 'mTvFinEnrepaidBalance'", TextView.class);
    target.mTvRealCompactBalance = Utils.findRequiredViewAsType(source, R.id.tv_real_compact_balance, "field 'mTvRealCompactBalance'", TextView.class);
    target.mEdtBalance = Utils.findRequiredViewAsType(source, R.id.edt_balance, "field 'mEdtBalance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all_balance, "field 'mTvAllBalance' and method 'onMTvAllBalanceClicked'");
    target.mTvAllBalance = Utils.castView(view, R.id.tv_all_balance, "field 'mTvAllBalance'", TextView.class);
    view2131493552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAllBalanceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onMBtnSubmitClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131492952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, so the fragment must call unbind exactly
    // once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCompactText = null;
    target.mLlCompactSelect = null;
    target.mTvFinEnrepaidBalance = null;
    target.mTvRealCompactBalance = null;
    target.mEdtBalance = null;
    target.mTvAllBalance = null;
    target.mBtnSubmit = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // fragment through them.
    view2131493223.setOnClickListener(null);
    view2131493223 = null;
    view2131493552.setOnClickListener(null);
    view2131493552 = null;
    view2131492952.setOnClickListener(null);
    view2131492952 = null;

    this.target = null;
  }
}
