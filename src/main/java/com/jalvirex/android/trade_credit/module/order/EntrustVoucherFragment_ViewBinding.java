/*
 * Binds the views of EntrustVoucherFragment's form to its fields and click handlers, and removes
 * that binding on unbind. The constructor looks up each required view by id in the inflated source
 * and casts it to the field's type. For each clickable view it also stores the view and attaches a
 * debouncing listener that calls the matching handler on the target. unbind clears every bound
 * field, detaches each stored listener, then clears the target so a second call fails.
 */
package com.jalvirex.android.trade_credit.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.view.WudangView;

public class EntrustVoucherFragment_ViewBinding<T extends EntrustVoucherFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached to this view; the same holds for the
   * other View fields below.
   */
  private View edtStockCodeView;

  private View tvLimitEntrustView;

  private View tvMarketEntrustView;

  private View tvPriceSubtractView;

  private View tvPriceAddView;

  private View rlMarketTypeView;

  private View btnSubmitView;

  private View tvRepayTypeView;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is missing from source, and
   * the description string names the field and method in that error.
   */
  @UiThread
  public EntrustVoucherFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLlEntrustHeader = Utils.findRequiredViewAsType(source, R.id.ll_entrust_header, "field 'mLlEntrustHeader'", LinearLayout.class);
    View view;
    // Clickable views use findRequiredView then castView so the raw view can be kept for unbind;
    // plain fields use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.edt_stock_code, "field 'mEdtStockCode' and method 'onEdtStockCodeClicked'");
    target.mEdtStockCode = Utils.castView(view, R.id.edt_stock_code, "field 'mEdtStockCode'", EditText.class);
    edtStockCodeView = view;
    // The debouncing listener ignores further clicks until the main thread enables them again
    // after the current one, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdtStockCodeClicked();
      }
    });
    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
    target.mTvUpLimit = Utils.findRequiredViewAsType(source, R.id.tv_up_limit, "field 'mTvUpLimit'", TextView.class);
    target.mTvDownLimit = Utils.findRequiredViewAsType(source, R.id.tv_down_limit, "field 'mTvDownLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_limit_entrust, "field 'mTvLimitEntrust' and method 'onMTvLimitEntrustClicked'");
    target.mTvLimitEntrust = Utils.castView(view, R.id.tv_limit_entrust, "field 'mTvLimitEntrust'", TextView.class);
    tvLimitEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvLimitEntrustClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_market_entrust, "field 'mTvMarketEntrust' and method 'onMTvMarketEntrustClicked'");
    target.mTvMarketEntrust = Utils.castView(view, R.id.tv_market_entrust, "field 'mTvMarketEntrust'", TextView.class);
    tvMarketEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvMarketEntrustClicked();
      }
    });
    target.mLlEntrustType = Utils.findRequiredViewAsType(source, R.id.ll_entrust_type, "field 'mLlEntrustType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_price_subtract, "field 'mTvPriceSubtract' and method 'onMTvPriceSubtractClicked'");
    target.mTvPriceSubtract = Utils.castView(view, R.id.tv_price_subtract, "field 'mTvPriceSubtract'", TextView.class);
    tvPriceSubtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceSubtractClicked();
      }
    });
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_price_add, "field 'mTvPriceAdd' and method 'onMTvPriceAddClicked'");
    target.mTvPriceAdd = Utils.castView(view, R.id.tv_price_add, "field 'mTvPriceAdd'", TextView.class);
    tvPriceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceAddClicked();
      }
    });
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mTvMarketType = Utils.findRequiredViewAsType(source, R.id.tv_market_type, "field 'mTvMarketType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_market_type, "field 'mRlMarketType' and method 'onMRlMarketTypeClicked'");
    target.mRlMarketType = Utils.castView(view, R.id.rl_market_type, "field 'mRlMarketType'", RelativeLayout.class);
    rlMarketTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlMarketTypeClicked();
      }
    });
    target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);
    target.mTvStockUnit = Utils.findRequiredViewAsType(source, R.id.tv_stock_unit, "field 'mTvStockUnit'", TextView.class);
    target.mRlAmount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'mRlAmount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onMBtnSubmitClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnSubmitClicked();
      }
    });
    target.mViewWudang = Utils.findRequiredViewAsType(source, R.id.view_wudang, "field 'mViewWudang'", WudangView.class);
    // Fills the base form's TextView field mRepayType, which is separate from the private int
    // mRepayType declared in CreditEntrustVoucherFragment.
    view = Utils.findRequiredView(source, R.id.tv_repay_type, "field 'mRepayType' and method 'onRepayClicked'");
    target.mRepayType = Utils.castView(view, R.id.tv_repay_type, "field 'mRepayType'", TextView.class);
    tvRepayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepayClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears every field that the constructor assigned on the target.
    target.mLlEntrustHeader = null;
    target.mEdtStockCode = null;
    target.mTvStockName = null;
    target.mTvUpLimit = null;
    target.mTvDownLimit = null;
    target.mTvLimitEntrust = null;
    target.mTvMarketEntrust = null;
    target.mLlEntrustType = null;
    target.mTvPriceSubtract = null;
    target.mEdtPrice = null;
    target.mTvPriceAdd = null;
    target.mLlPrice = null;
    target.mTvMarketType = null;
    target.mRlMarketType = null;
    target.mEdtAmount = null;
    target.mTvStockUnit = null;
    target.mRlAmount = null;
    target.mBtnSubmit = null;
    target.mViewWudang = null;
    target.mRepayType = null;

    // Each anonymous listener captures the target, so removing it stops the view from keeping the
    // fragment reachable.
    edtStockCodeView.setOnClickListener(null);
    edtStockCodeView = null;
    tvLimitEntrustView.setOnClickListener(null);
    tvLimitEntrustView = null;
    tvMarketEntrustView.setOnClickListener(null);
    tvMarketEntrustView = null;
    tvPriceSubtractView.setOnClickListener(null);
    tvPriceSubtractView = null;
    tvPriceAddView.setOnClickListener(null);
    tvPriceAddView = null;
    rlMarketTypeView.setOnClickListener(null);
    rlMarketTypeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvRepayTypeView.setOnClickListener(null);
    tvRepayTypeView = null;

    // Cleared last, so the null check at the start of unbind catches any repeated call.
    this.target = null;
  }
}
