/*
 * Connects RevocationPop's annotated fields and click methods to its inflated layout. The
 * constructor looks up each required view by id and casts it into the target's field. For the
 * three clickable views it installs debounced listeners that call the matching target method.
 * unbind reverses this by clearing the fields and listeners, and it can succeed only once per
 * binding.
 */
package com.jalvirex.android.trade_lightning.module.normal.revocation;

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

public class RevocationPop_ViewBinding<T extends RevocationPop> implements Unbinder {
  protected T target;

  private View mTvAccountView;

  private View mIvCloseView;

  private View mIvRefreshView;

  @UiThread
  public RevocationPop_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'mTvAccount' and method 'onMTvAccountClicked'");
    target.mTvAccount = Utils.castView(view, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // The clickable views are kept here so that unbind can remove their listeners after the
    // target's fields are set to null.
    mTvAccountView = view;
    // The debouncing base class drops rapid repeat taps before calling into the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onMIvCloseClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    mIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onMIvRefreshClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    mIvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvRefreshClicked();
      }
    });
    // The list needs no click handling, so only its field is set.
    target.mRecyRevocation = Utils.findRequiredViewAsType(source, R.id.recy_revocation, "field 'mRecyRevocation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, which is why RevocationPop.release wraps the call in a catch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAccount = null;
    target.mIvClose = null;
    target.mIvRefresh = null;
    target.mRecyRevocation = null;

    // Removing the listeners stops late taps from calling methods on a released popup.
    mTvAccountView.setOnClickListener(null);
    mTvAccountView = null;
    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
    mIvRefreshView.setOnClickListener(null);
    mIvRefreshView = null;

    this.target = null;
  }
}
