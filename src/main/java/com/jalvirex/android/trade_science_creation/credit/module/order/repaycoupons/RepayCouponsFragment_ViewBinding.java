/*
 * Connects RepayCouponsFragment to its layout. The constructor finds each required view by id and
 * casts it into the matching fragment field. It also gives the four clickable views debouncing
 * listeners that call the fragment's click methods. unbind reverses all of this by nulling the
 * fields and removing the listeners, and the fragment calls it from onDestroyView.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.repaycoupons;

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
   * The clickable views are kept only so that unbind can remove their listeners.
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
    // The debouncing listener drops rapid repeated clicks, so a quick double tap on the selector
    // is handled once.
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
    // Submit is debounced as well, which keeps a fast double tap from calling submit twice.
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
    // target is cleared at the end of this method, so a second unbind fails here instead of
    // clearing the fields again.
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

    // Each listener is removed from its saved view, so the view no longer points back at the
    // fragment.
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
