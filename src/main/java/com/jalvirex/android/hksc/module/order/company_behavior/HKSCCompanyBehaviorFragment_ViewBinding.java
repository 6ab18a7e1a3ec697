/*
 * Wires the fragment's annotated fields and click handlers to views in its inflated layout. The
 * constructor looks up each id in the source view, casts it to the field's type and assigns it
 * directly to the target, so those fields cannot be private. Four clickable views get debouncing
 * listeners that call the fragment's handler methods, and they are also kept here so unbind can
 * remove those listeners. unbind then clears every field and listener and may be called only once.
 */
package com.jalvirex.android.hksc.module.order.company_behavior;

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

public class HKSCCompanyBehaviorFragment_ViewBinding<T extends HKSCCompanyBehaviorFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null state is what unbind uses to detect a
   * second call.
   */
  protected T target;

  private View viewStockCode;

  private View viewBusinessType;

  private View viewReportType;

  private View viewSubmit;

  @UiThread
  public HKSCCompanyBehaviorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout. A layout
    // missing any of these views therefore fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_stock_code, "field 'mTvStockCode' and method 'onMTvStockCodeClicked'");
    // The same view serves as both the field and the click source, so it is looked up once and
    // then cast; castView throws if it is not a TextView.
    target.mTvStockCode = Utils.castView(view, R.id.tv_stock_code, "field 'mTvStockCode'", TextView.class);
    viewStockCode = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one another, so a quick
    // double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvStockCodeClicked();
      }
    });
    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_business_type, "field 'mTvBusinessType' and method 'onMTvBusinessTypeClicked'");
    target.mTvBusinessType = Utils.castView(view, R.id.tv_business_type, "field 'mTvBusinessType'", TextView.class);
    viewBusinessType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvBusinessTypeClicked();
      }
    });
    target.mLlBusinessType = Utils.findRequiredViewAsType(source, R.id.ll_business_type, "field 'mLlBusinessType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_report_type, "field 'mTvReportType' and method 'onMTvReportTypeClicked'");
    target.mTvReportType = Utils.castView(view, R.id.tv_report_type, "field 'mTvReportType'", TextView.class);
    viewReportType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvReportTypeClicked();
      }
    });
    target.mLlReportType = Utils.findRequiredViewAsType(source, R.id.ll_report_type, "field 'mLlReportType'", LinearLayout.class);
    target.mTvBehaviorCode = Utils.findRequiredViewAsType(source, R.id.tv_behavior_code, "field 'mTvBehaviorCode'", TextView.class);
    target.mEdtEntrustAmount = Utils.findRequiredViewAsType(source, R.id.edt_entrust_amount, "field 'mEdtEntrustAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onMBtnSubmitClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnSubmitClicked();
      }
    });
    target.mTvExchangeTypeName = Utils.findRequiredViewAsType(source, R.id.tv_exchange_type_name, "field 'mTvExchangeTypeName'", TextView.class);
    // The divider stays a plain View, so no cast is needed.
    target.mLineBusiness = Utils.findRequiredView(source, R.id.line_business, "field 'mLineBusiness'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is an error, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvStockCode = null;
    target.mTvStockName = null;
    target.mTvBusinessType = null;
    target.mLlBusinessType = null;
    target.mTvReportType = null;
    target.mLlReportType = null;
    target.mTvBehaviorCode = null;
    target.mEdtEntrustAmount = null;
    target.mBtnSubmit = null;
    target.mTvExchangeTypeName = null;
    target.mLineBusiness = null;

    // The listeners are removed so the views no longer refer back to the fragment through the
    // anonymous handlers that capture target.
    viewStockCode.setOnClickListener(null);
    viewStockCode = null;
    viewBusinessType.setOnClickListener(null);
    viewBusinessType = null;
    viewReportType.setOnClickListener(null);
    viewReportType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
