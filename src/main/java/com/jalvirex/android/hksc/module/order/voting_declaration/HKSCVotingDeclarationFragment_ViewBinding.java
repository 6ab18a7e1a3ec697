/*
 * Connects HKSCVotingDeclarationFragment's annotated fields and click methods to views in a layout
 * root. The constructor finds each required view by id, casts it to the field's type and assigns
 * it. For the four clickable views it also installs a debouncing listener that calls the matching
 * fragment method, and keeps the view. unbind nulls all nine fields, removes the four listeners,
 * and drops the target so a second call throws.
 */
package com.jalvirex.android.hksc.module.order.voting_declaration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class HKSCVotingDeclarationFragment_ViewBinding<T extends HKSCVotingDeclarationFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the bound-or-released flag.
   */
  protected T target;

  /**
   * These four views are kept only so that unbind can remove the click listeners set on them.
   */
  private View stockCodeView;

  private View submitView;

  private View placardIdView;

  private View motionIdView;

  @UiThread
  public HKSCVotingDeclarationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source has no view with this id, and the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_stock_code, "field 'mTvStockCode' and method 'onMTvStockCodeClicked'");
    target.mTvStockCode = Utils.castView(view, R.id.tv_stock_code, "field 'mTvStockCode'", TextView.class);
    stockCodeView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the stock code is
    // meant to open the selection screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvStockCodeClicked();
      }
    });
    // Views without click methods use findRequiredViewAsType, which finds and casts in one step.
    target.mEdtAgreeNumber = Utils.findRequiredViewAsType(source, R.id.edt_agree_number, "field 'mEdtAgreeNumber'", EditText.class);
    target.mEdtDisagreeNumber = Utils.findRequiredViewAsType(source, R.id.edt_disagree_number, "field 'mEdtDisagreeNumber'", EditText.class);
    target.mEdtGiveUpNumber = Utils.findRequiredViewAsType(source, R.id.edt_give_up_number, "field 'mEdtGiveUpNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onBtnSubmitClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_placard_id, "field 'mTvPlacardId' and method 'onMTvPlacardIdClicked'");
    target.mTvPlacardId = Utils.castView(view, R.id.tv_placard_id, "field 'mTvPlacardId'", TextView.class);
    placardIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPlacardIdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_motion_id, "field 'mTvMotionId' and method 'onMTvMotionIdClicked'");
    target.mTvMotionId = Utils.castView(view, R.id.tv_motion_id, "field 'mTvMotionId'", TextView.class);
    motionIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvMotionIdClicked();
      }
    });
    target.mTvExchangeTypeName = Utils.findRequiredViewAsType(source, R.id.tv_exchange_type_name, "field 'mTvExchangeTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of running on with nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvStockCode = null;
    target.mEdtAgreeNumber = null;
    target.mEdtDisagreeNumber = null;
    target.mEdtGiveUpNumber = null;
    target.mBtnSubmit = null;
    target.mTvStockName = null;
    target.mTvPlacardId = null;
    target.mTvMotionId = null;
    target.mTvExchangeTypeName = null;

    // Listeners are removed before the references are dropped so that these views stop calling
    // into the fragment.
    stockCodeView.setOnClickListener(null);
    stockCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    placardIdView.setOnClickListener(null);
    placardIdView = null;
    motionIdView.setOnClickListener(null);
    motionIdView = null;

    this.target = null;
  }
}
