/*
 * Generated ButterKnife binding for CreditMultiFragment. The constructor looks up the tab layout
 * and pager in the inflated view and assigns them to the fragment, failing if either id is missing
 * or has another type; unbind nulls them again.
 */
package com.jalvirex.android.trade_credit.module.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class CreditMultiFragment_ViewBinding<T extends CreditMultiFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CreditMultiFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTlMulti = Utils.findRequiredViewAsType(source, R.id.tl_multi, "field 'mTlMulti'", TabLayout.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTlMulti = null;
    target.mViewpage = null;

    this.target = null;
  }
}
