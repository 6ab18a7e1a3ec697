/*
 * Wires the five clickable rows of NewBondMoreFragment's layout to its click handlers and tears
 * that wiring down again. The constructor looks up each row by id in the given root view, keeps
 * the view in a field and installs a DebouncingOnClickListener that calls the matching handler on
 * the target. unbind reverses this, clearing every listener and reference, and can succeed only
 * once per binding.
 */
package com.jalvirex.android.trade_newbond.module.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class NewBondMoreFragment_ViewBinding<T extends NewBondMoreFragment> implements Unbinder {
  /**
   * The fragment whose handlers are called; unbind sets it to null, which is also how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each of the five view fields holds one bound row so that unbind can remove its listener later.
   */
  private View view2131493395;

  private View view2131493396;

  private View view2131493397;

  private View view2131493398;

  private View view2131493403;

  @UiThread
  public NewBondMoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this method description if the layout lacks the id, so a
    // missing row fails at bind time instead of leaving a dead click.
    view = Utils.findRequiredView(source, R.id.rl_more_abandon_buy_declare, "method 'onClickAbandonBuyDeclare'");
    view2131493395 = view;
    // The debouncing listener drops quick repeated clicks, so a double tap does not run the
    // fragment's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAbandonBuyDeclare();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_abandon_buy_declare_revocation, "method 'onClickAbandonBuyDeclareRevocation'");
    view2131493396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAbandonBuyDeclareRevocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_query_payment_history, "method 'onClickQueryPaymentHistory'");
    view2131493397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQueryPaymentHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_query_subscribe_record, "method 'onClickQuerySubscribeRecord'");
    view2131493398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuerySubscribeRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_query_subscription_info, "method 'onClickQuerySubscriptionInfo'");
    view2131493403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuerySubscriptionInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Removing each listener drops the anonymous class's captured reference to target, so a view
    // that outlives this binding no longer holds the fragment.
    view2131493395.setOnClickListener(null);
    view2131493395 = null;
    view2131493396.setOnClickListener(null);
    view2131493396 = null;
    view2131493397.setOnClickListener(null);
    view2131493397 = null;
    view2131493398.setOnClickListener(null);
    view2131493398 = null;
    view2131493403.setOnClickListener(null);
    view2131493403 = null;

    // Cleared last, after every listener is gone; this null marks the binding as spent.
    this.target = null;
  }
}
