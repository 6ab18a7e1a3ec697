/*
 * Connects the five clickable rows of the more-actions layout to OfferingMoreFragment's click
 * methods and removes those links on unbind. The constructor looks up each row in the source view
 * and keeps it in its own field. It then installs a debouncing listener that calls the matching
 * target method. unbind clears every listener and drops the views and the target. Construction
 * runs on the UI thread, and unbind can succeed only once.
 */
package com.jalvirex.android.trade_offering.module.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class OfferingMoreFragment_ViewBinding<T extends OfferingMoreFragment> implements Unbinder {
  protected T target;

  private View view2131493395;

  private View view2131493396;

  private View view2131493397;

  private View view2131493398;

  private View view2131493403;

  @UiThread
  public OfferingMoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted method name when the id is absent. Each of the five
    // ids must therefore exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.rl_more_abandon_buy_declare, "method 'onClickAbandonBuyDeclare'");
    view2131493395 = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick double
    // tap reaches the target once.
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. A second call throws here instead of dereferencing
    // the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    this.target = null;
  }
}
