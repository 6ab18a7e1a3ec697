/*
 * Fills the TabLayout and ViewPager fields of a TransferStockMainFragment from a bound view
 * hierarchy and clears them again on unbind. Each lookup throws if its id is missing or of the
 * wrong type.
 */
package com.jalvirex.android.trade_transfer_stock.module.transferstock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class TransferStockMainFragment_ViewBinding<T extends TransferStockMainFragment> implements Unbinder
{
  protected T target;

  @UiThread
  public TransferStockMainFragment_ViewBinding(T target, View source)
  {
    this.target = target;

    target.mTabTransferStock = Utils.findRequiredViewAsType(source, R.id.tab_transfer_stock, "field 'mTabTransferStock'", TabLayout.class);
    target.mVpTransferStock = Utils.findRequiredViewAsType(source, R.id.vp_transfer_stock, "field 'mVpTransferStock'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind throws, so the fragment must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabTransferStock = null;
    target.mVpTransferStock = null;

    this.target = null;
  }
}
