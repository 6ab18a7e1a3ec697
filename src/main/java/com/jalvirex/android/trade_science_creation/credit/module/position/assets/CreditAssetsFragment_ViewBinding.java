/*
 * Connects CreditAssetsFragment's annotated fields and its click handler to the views under a
 * given root. The constructor looks up each required view by id and fails with an exception naming
 * the field when a view is missing or has the wrong type. It also wraps onViewClicked in a
 * debouncing listener. unbind reverses all of this and may run only once.
 */
package com.jalvirex.android.trade_science_creation.credit.module.position.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class CreditAssetsFragment_ViewBinding<T extends CreditAssetsFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the bank transfer view so that unbind can remove its listener later.
   */
  private View view2131493580;

  @UiThread
  public CreditAssetsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    view2131493580 = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted click too closely, so a
    // rapid double tap calls onViewClicked once.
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
    // A second call finds target null and throws, so the fragment must call unbind exactly once
    // per bind.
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

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the fragment reachable.
    view2131493580.setOnClickListener(null);
    view2131493580 = null;

    this.target = null;
  }
}
