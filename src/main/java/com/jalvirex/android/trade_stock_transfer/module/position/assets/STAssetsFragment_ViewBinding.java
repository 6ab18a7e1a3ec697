/*
 * Binds STAssetsFragment's TextView fields and its bank-transfer click handler to views in an
 * inflated layout, and releases them again. The constructor looks up each id in the source view
 * and fails if one is missing or has the wrong type. unbind nulls the same fields, removes the
 * click listener and drops the target, so it can succeed only once.
 */
package com.jalvirex.android.trade_stock_transfer.module.position.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class STAssetsFragment_ViewBinding<T extends STAssetsFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View tvBankTransferView;

  @UiThread
  public STAssetsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted field name is used in the error message if the id is absent from the layout.
    target.mTvTotalAssets = Utils.findRequiredViewAsType(source, R.id.tv_total_assets, "field 'mTvTotalAssets'", TextView.class);
    target.mTvTotalAssetsText = Utils.findRequiredViewAsType(source, R.id.tv_total_assets_text, "field 'mTvTotalAssetsText'", TextView.class);
    target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'mTvText1'", TextView.class);
    target.mTvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'mTvValue1'", TextView.class);
    target.mTvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'mTvText2'", TextView.class);
    target.mTvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'mTvValue2'", TextView.class);
    target.mTvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'mTvText3'", TextView.class);
    target.mTvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'mTvValue3'", TextView.class);
    target.mTvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'mTvText4'", TextView.class);
    target.mTvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'mTvValue4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_transfer, "method 'onViewClicked'");
    tvBankTransferView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on a previous one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTotalAssets = null;
    target.mTvTotalAssetsText = null;
    target.mTvText1 = null;
    target.mTvValue1 = null;
    target.mTvText2 = null;
    target.mTvValue2 = null;
    target.mTvText3 = null;
    target.mTvValue3 = null;
    target.mTvText4 = null;
    target.mTvValue4 = null;

    // Removing the listener stops the view from calling back into a fragment whose fields are
    // already cleared.
    tvBankTransferView.setOnClickListener(null);
    tvBankTransferView = null;

    this.target = null;
  }
}
