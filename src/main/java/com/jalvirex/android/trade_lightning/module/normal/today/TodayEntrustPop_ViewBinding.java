/*
 * Connects TodayEntrustPop to its inflated layout. The constructor looks up each required view by
 * id and casts it into the target's fields. It also wires three click listeners to the target's
 * handlers and keeps those three views so unbind can remove the listeners. unbind clears the
 * fields and listeners and nulls the target, so a second call throws.
 */
package com.jalvirex.android.trade_lightning.module.normal.today;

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

/**

 * TodayEntrustPop_ViewBinding class
 *　当日委托布局绑定类
 */
public class TodayEntrustPop_ViewBinding<T extends TodayEntrustPop> implements Unbinder {
  @UiThread
  public TodayEntrustPop_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field and method, if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'mTvAccount' and method 'onMTvAccountClicked'");
    target.mTvAccount = Utils.castView(view, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    tvAccountView = view;
    // ButterKnife's debouncing listener, so rapid repeated taps on the account text, close or
    // refresh buttons do not all reach the handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onMIvCloseClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onMIvRefreshClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvRefreshClicked();
      }
    });
    target.mIvRightMore = Utils.findRequiredViewAsType(source, R.id.iv_right_more, "field 'mIvRightMore'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", OptimalHorizontalScrollview.class);
    target.mRecyTodayEntrust = Utils.findRequiredViewAsType(source, R.id.recy_today_entrust, "field 'mRecyTodayEntrust'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target fields are cleared first, then the listeners, then the target itself; the null target
    // is what marks the bindings as cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvAccount = null;
    target.mIvClose = null;
    target.mIvRefresh = null;
    target.mIvRightMore = null;
    target.mScrollView = null;
    target.mRecyTodayEntrust = null;

    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;

    this.target = null;
  }

  protected T target;

  private View tvAccountView;

  private View ivCloseView;

  private View ivRefreshView;
}
