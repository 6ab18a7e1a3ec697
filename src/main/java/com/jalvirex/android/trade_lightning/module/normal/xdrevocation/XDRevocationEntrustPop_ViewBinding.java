/*
 * Looks up the popup's account label, close and refresh buttons, more icon, horizontal scroll view
 * and recycler list in the given source view, and stores each one in the matching field of the
 * target. Clicks on the account label, close button and refresh button are routed to the target's
 * handler methods. Those three clickable views are also kept in this object so that unbind can
 * detach their listeners. Unbind works once: it nulls the target's view fields and the kept views,
 * and a second call throws.
 */
package com.jalvirex.android.trade_lightning.module.normal.xdrevocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_lightning.module.normal.OptimalHorizontalScrollview;

public class XDRevocationEntrustPop_ViewBinding<T extends XDRevocationEntrustPop> implements Unbinder {
  protected T target;

  /**
   * Account label, kept so unbind can remove its click listener; the two fields below do the same
   * for the close and refresh buttons.
   */
  private View view2131493543;

  private View view2131493129;

  private View view2131493156;

  @UiThread
  public XDRevocationEntrustPop_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so every id bound here must exist in the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'mTvAccount' and method 'onMTvAccountClicked'");
    target.mTvAccount = Utils.castView(view, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    view2131493543 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onMIvCloseClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131493129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onMIvRefreshClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    view2131493156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvRefreshClicked();
      }
    });
    // These three views get no listener, so unbind only has to null their fields.
    target.mIvRightMore = Utils.findRequiredViewAsType(source, R.id.iv_right_more, "field 'mIvRightMore'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", OptimalHorizontalScrollview.class);
    target.mRecyRevocation = Utils.findRequiredViewAsType(source, R.id.recy_today_entrust, "field 'mRecyRevocation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails here instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAccount = null;
    target.mIvClose = null;
    target.mIvRefresh = null;
    target.mIvRightMore = null;
    target.mScrollView = null;
    target.mRecyRevocation = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target and would otherwise keep it reachable through the views.
    view2131493543.setOnClickListener(null);
    view2131493543 = null;
    view2131493129.setOnClickListener(null);
    view2131493129 = null;
    view2131493156.setOnClickListener(null);
    view2131493156 = null;

    this.target = null;
  }
}
