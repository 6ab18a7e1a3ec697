/*
 * Binds the fragment's widgets from the inflated layout and wires the total row and submit button
 * to their click handlers, and unbind reverses every assignment. Each required lookup throws if
 * the id is missing or the view has the wrong type. The click listeners are
 * DebouncingOnClickListener instances, so rapid repeated taps are collapsed into one handler call.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class QuotaApplyChildFragment_ViewBinding<T extends QuotaApplyChildFragment> implements Unbinder {
  /**
   * The bound fragment; unbind nulls it, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Total-row view, kept so unbind can remove its click listener.
   */
  private View view2131493271;

  /**
   * Submit button view, kept for the same reason.
   */
  private View view2131492952;

  @UiThread
  public QuotaApplyChildFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTotalQuota = Utils.findRequiredViewAsType(source, R.id.tv_total_quota, "field 'mTvTotalQuota'", TextView.class);
    target.mTvMaxQuota = Utils.findRequiredViewAsType(source, R.id.tv_max_quota, "field 'mTvMaxQuota'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mEdtSelectTotalQuota = Utils.findRequiredViewAsType(source, R.id.edt_select_total_quota, "field 'mEdtSelectTotalQuota'", EditText.class);
    // Looked up once as a plain View so the same reference serves both the field cast and the
    // click listener.
    View view2131493271 = Utils.findRequiredView(source, R.id.ll_total, "field 'mLlTotal' and method 'onLlTotalClicked'");
    target.mLlTotal = Utils.castView(view2131493271, R.id.ll_total, "field 'mLlTotal'", LinearLayout.class);
    this.view2131493271 = view2131493271;
    view2131493271.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTotalClicked();
      }
    });
    View view2131492952 = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view2131492952, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    this.view2131492952 = view2131492952;
    view2131492952.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTotalQuota = null;
    target.mTvMaxQuota = null;
    target.mTvTotal = null;
    target.mEdtSelectTotalQuota = null;
    target.mLlTotal = null;
    target.mBtnSubmit = null;

    // Listeners are removed before the references are dropped, so the widgets no longer hold this
    // binding or the fragment.
    view2131493271.setOnClickListener(null);
    view2131493271 = null;
    view2131492952.setOnClickListener(null);
    view2131492952 = null;

    this.target = null;
  }
}
