/*
 * Connects RepayCouponsFragment's annotated fields and click methods to views in the inflated
 * layout. The constructor looks up each required view and stores it in the fragment; a missing
 * view or a view of the wrong type throws, with the quoted field description in the message. It
 * also wires the four clickable views to the fragment's handlers. unbind undoes both steps by
 * nulling the fragment fields and detaching the listeners, and a second call throws.
 */
package com.jalvirex.android.trade_credit.module.order.repaycoupons;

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

public class RepayCouponsFragment_ViewBinding<T extends RepayCouponsFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can detach their listeners even after the fragment's
   * own fields have been nulled.
   */
  private View view2131493264;

  private View view2131493223;

  private View view2131493551;

  private View view2131492952;

  @UiThread
  public RepayCouponsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvStockText = Utils.findRequiredViewAsType(source, R.id.tv_stock_text, "field 'mTvStockText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stock_select, "field 'mLlStockSelect' and method 'onMLlStockSelectClicked'");
    target.mLlStockSelect = Utils.castView(view, R.id.ll_stock_select, "field 'mLlStockSelect'", LinearLayout.class);
    view2131493264 = view;
    // A debouncing listener, so quick repeated taps do not each reach the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlStockSelectClicked();
      }
    });
    target.mTvCompactText = Utils.findRequiredViewAsType(source, R.id.tv_compact_text, "field 'mTvCompactText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_compact_select, "field 'mLlCompactSelect' and method 'onMLlCompactSelectClicked'");
    target.mLlCompactSelect = Utils.castView(view, R.id.ll_compact_select, "field 'mLlCompactSelect'", LinearLayout.class);
    view2131493223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlCompactSelectClicked();
      }
    });
    target.mTvRealAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_amount, "field 'mTvRealAmount'", TextView.class);
    target.mTvMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_max_amount, "field 'mTvMaxAmount'", TextView.class);
    target.mEdtEntrustAmount = Utils.findRequiredViewAsType(source, R.id.edt_entrust_amount, "field 'mEdtEntrustAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all_amount, "field 'mTvAllAmount' and method 'onMTvAllAmountClicked'");
    target.mTvAllAmount = Utils.castView(view, R.id.tv_all_amount, "field 'mTvAllAmount'", TextView.class);
    view2131493551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAllAmountClicked();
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
    // Guards against unbinding twice; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvStockText = null;
    target.mLlStockSelect = null;
    target.mTvCompactText = null;
    target.mLlCompactSelect = null;
    target.mTvRealAmount = null;
    target.mTvMaxAmount = null;
    target.mEdtEntrustAmount = null;
    target.mTvAllAmount = null;
    target.mBtnSubmit = null;

    // Clearing each listener drops the anonymous class's reference to the fragment held by the
    // view.
    view2131493264.setOnClickListener(null);
    view2131493264 = null;
    view2131493223.setOnClickListener(null);
    view2131493223 = null;
    view2131493551.setOnClickListener(null);
    view2131493551 = null;
    view2131492952.setOnClickListener(null);
    view2131492952 = null;

    this.target = null;
  }
}
