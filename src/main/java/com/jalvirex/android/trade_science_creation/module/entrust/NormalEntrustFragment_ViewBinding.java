/*
 * Wires NormalEntrustFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. For fifteen of those views it also installs
 * debounced click listeners that call the fragment's handler methods. unbind reverses this: it
 * clears every fragment field the constructor set, detaches each listener it installed, and then
 * drops the target. Construction must happen after the layout exists. unbind may run only once,
 * because a second call throws.
 */
package com.jalvirex.android.trade_science_creation.module.entrust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_science_creation.module.wudang.WudangView;

/**
 * The type parameter lets a subclass of NormalEntrustFragment reuse these bindings, since every
 * access goes through target's fields and handler methods.
 */
public class NormalEntrustFragment_ViewBinding<T extends NormalEntrustFragment> implements Unbinder {
  /**
   * Held until unbind so it can null the fragment's fields; set to null there, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the fields below keep only the views that received click listeners, so unbind can
   * remove those listeners. Views bound without a handler are not stored here.
   */
  private View tvStockAccountView;

  private View tvPriceReduceView;

  private View tvPriceAddView;

  private View viewMarketOrderView;

  private View tvAmountReduceView;

  private View tvAmountAddView;

  private View tvPositionAllView;

  private View tvPositionHalfView;

  private View tvPositionOneThirdView;

  private View tvPositionOneFourthView;

  private View tvPriceUpView;

  private View tvPriceDownView;

  private View tvPriceNowView;

  private View tvSubmitView;

  private View ivSelectEntrustTypeView;

  /**
   * source must be the root of the fragment's inflated layout. Any id missing from it, or any view
   * of the wrong class, makes ButterKnife's Utils throw with the quoted description in the
   * message, so layout and fields must change together.
   */
  @UiThread
  public NormalEntrustFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType combines lookup and cast, and is used wherever no click handler is
    // needed.
    target.mCharImage = Utils.findRequiredViewAsType(source, R.id.iv_show_charview, "field 'mCharImage'", ImageView.class);
    View view;
    // For clickable views the lookup and cast are split. The uncast view is kept to attach the
    // listener, and it is remembered in a field for unbind. The same local variable is reused for
    // each clickable view that follows.
    view = Utils.findRequiredView(source, R.id.tv_stock_account, "field 'mTvStockAccount' and method 'onMTvStockAccountClicked'");
    target.mTvStockAccount = Utils.castView(view, R.id.tv_stock_account, "field 'mTvStockAccount'", TextView.class);
    tvStockAccountView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive before its re-enable post
    // has run, so a fast double tap reaches the handler once. The anonymous listener captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvStockAccountClicked();
      }
    });
    target.mIvStockAccountMore = Utils.findRequiredViewAsType(source, R.id.iv_stock_account_more, "field 'mIvStockAccountMore'", ImageView.class);
    target.mEdtStockCode = Utils.findRequiredViewAsType(source, R.id.edt_stock_code, "field 'mEdtStockCode'", EditText.class);
    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
    target.mTvStockIcon = Utils.findRequiredViewAsType(source, R.id.tv_stock_icon, "field 'mTvStockIcon'", TextView.class);
    // Group views toggle the visibility of several constraint-layout children together; the
    // fragment is expected to show or hide these whole sets.
    target.mGroupLimit = Utils.findRequiredViewAsType(source, R.id.group_limit, "field 'mGroupLimit'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_price_reduce, "field 'mTvPriceReduce' and method 'onMTvPriceReduceClicked'");
    target.mTvPriceReduce = Utils.castView(view, R.id.tv_price_reduce, "field 'mTvPriceReduce'", TextView.class);
    tvPriceReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceReduceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_add, "field 'mTvPriceAdd' and method 'onMTvPriceAddClicked'");
    target.mTvPriceAdd = Utils.castView(view, R.id.tv_price_add, "field 'mTvPriceAdd'", TextView.class);
    tvPriceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceAddClicked();
      }
    });
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    target.mGroupMarket = Utils.findRequiredViewAsType(source, R.id.group_market, "field 'mGroupMarket'", Group.class);
    // mViewMarketOrder is stored as a plain View with no cast, so its field type in the fragment
    // must accept any View.
    view = Utils.findRequiredView(source, R.id.view_market_order, "field 'mViewMarketOrder' and method 'onMViewMarketOrderClicked'");
    target.mViewMarketOrder = view;
    viewMarketOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMViewMarketOrderClicked();
      }
    });
    target.mIvMarketOrderMore = Utils.findRequiredViewAsType(source, R.id.iv_market_order_more, "field 'mIvMarketOrderMore'", ImageView.class);
    target.mTvMarketOrderType = Utils.findRequiredViewAsType(source, R.id.tv_market_order_type, "field 'mTvMarketOrderType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_amount_reduce, "field 'mTvAmountReduce' and method 'onMTvAmountReduceClicked'");
    target.mTvAmountReduce = Utils.castView(view, R.id.tv_amount_reduce, "field 'mTvAmountReduce'", TextView.class);
    tvAmountReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAmountReduceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_amount_add, "field 'mTvAmountAdd' and method 'onMTvAmountAddClicked'");
    target.mTvAmountAdd = Utils.castView(view, R.id.tv_amount_add, "field 'mTvAmountAdd'", TextView.class);
    tvAmountAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAmountAddClicked();
      }
    });
    target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);
    target.mTvStockUnit = Utils.findRequiredViewAsType(source, R.id.tv_stock_unit, "field 'mTvStockUnit'", TextView.class);
    target.mTvMaxTip = Utils.findRequiredViewAsType(source, R.id.tv_max_tip, "field 'mTvMaxTip'", TextView.class);
    target.mTvMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_max_amount, "field 'mTvMaxAmount'", TextView.class);
    target.mTvMaxUnit = Utils.findRequiredViewAsType(source, R.id.tv_max_unit, "field 'mTvMaxUnit'", TextView.class);
    // The four position buttons are bound in the same way. Each calls its own handler, and the
    // ratio logic lives in the fragment, not here.
    view = Utils.findRequiredView(source, R.id.tv_position_all, "field 'mTvPositionAll' and method 'onMTvPositionAllClicked'");
    target.mTvPositionAll = Utils.castView(view, R.id.tv_position_all, "field 'mTvPositionAll'", TextView.class);
    tvPositionAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPositionAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position_half, "field 'mTvPositionHalf' and method 'onMTvPositionHalfClicked'");
    target.mTvPositionHalf = Utils.castView(view, R.id.tv_position_half, "field 'mTvPositionHalf'", TextView.class);
    tvPositionHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPositionHalfClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position_one_third, "field 'mTvPositionOneThird' and method 'onMTvPositionOneThirdClicked'");
    target.mTvPositionOneThird = Utils.castView(view, R.id.tv_position_one_third, "field 'mTvPositionOneThird'", TextView.class);
    tvPositionOneThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPositionOneThirdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position_one_fourth, "field 'mTvPositionOneFourth' and method 'onMTvPositionOneFourthClicked'");
    target.mTvPositionOneFourth = Utils.castView(view, R.id.tv_position_one_fourth, "field 'mTvPositionOneFourth'", TextView.class);
    tvPositionOneFourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPositionOneFourthClicked();
      }
    });
    // mGroupPriceLimits holds the limit-price buttons bound next; mGroupPriceNow, after them,
    // holds the current-price button.
    target.mGroupPriceLimits = Utils.findRequiredViewAsType(source, R.id.group_price_limits, "field 'mGroupPriceLimits'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_price_up, "field 'mTvPriceUp' and method 'onMTvPriceUpClicked'");
    target.mTvPriceUp = Utils.castView(view, R.id.tv_price_up, "field 'mTvPriceUp'", TextView.class);
    tvPriceUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_down, "field 'mTvPriceDown' and method 'onMTvPriceDownClicked'");
    target.mTvPriceDown = Utils.castView(view, R.id.tv_price_down, "field 'mTvPriceDown'", TextView.class);
    tvPriceDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceDownClicked();
      }
    });
    target.mGroupPriceNow = Utils.findRequiredViewAsType(source, R.id.group_price_now, "field 'mGroupPriceNow'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_price_now, "field 'mTvPriceNow' and method 'onMTvPriceNowClicked'");
    target.mTvPriceNow = Utils.castView(view, R.id.tv_price_now, "field 'mTvPriceNow'", TextView.class);
    tvPriceNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceNowClicked();
      }
    });
    // A failing cast here would mean the layout's trade_wudang element is not a WudangView.
    target.mWudang = Utils.findRequiredViewAsType(source, R.id.trade_wudang, "field 'mWudang'", WudangView.class);
    // The four separator lines are bound as plain Views with no handler and no cast.
    target.mLinePriceTop = Utils.findRequiredView(source, R.id.line_price_top, "field 'mLinePriceTop'");
    target.mLinePriceBottom = Utils.findRequiredView(source, R.id.line_price_bottom, "field 'mLinePriceBottom'");
    target.mLineAmountTop = Utils.findRequiredView(source, R.id.line_amount_top, "field 'mLineAmountTop'");
    target.mLineAmountBottom = Utils.findRequiredView(source, R.id.line_amount_bottom, "field 'mLineAmountBottom'");
    // The field name and the handler name differ, so renaming either one requires matching the
    // quoted description as well.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onMBtnSubmitClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_entrust_type, "field 'mIvSelectEntrustType' and method 'onSelectEntrustClicked'");
    target.mIvSelectEntrustType = Utils.castView(view, R.id.iv_select_entrust_type, "field 'mIvSelectEntrustType'", ImageView.class);
    ivSelectEntrustTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectEntrustClicked();
      }
    });
    // mTvEntrustType is the last bound view; it has no listener, so unbind only nulls its field.
    target.mTvEntrustType = Utils.findRequiredViewAsType(source, R.id.tv_entrust_type, "field 'mTvEntrustType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, so a second call reaches this check and
    // throws instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls the same fields, in the same order, that the constructor assigned, so the fragment
    // holds no views after its view hierarchy is gone.
    target.mCharImage = null;
    target.mTvStockAccount = null;
    target.mIvStockAccountMore = null;
    target.mEdtStockCode = null;
    target.mTvStockName = null;
    target.mTvStockIcon = null;
    target.mGroupLimit = null;
    target.mTvPriceReduce = null;
    target.mTvPriceAdd = null;
    target.mEdtPrice = null;
    target.mGroupMarket = null;
    target.mViewMarketOrder = null;
    target.mIvMarketOrderMore = null;
    target.mTvMarketOrderType = null;
    target.mTvAmountReduce = null;
    target.mTvAmountAdd = null;
    target.mEdtAmount = null;
    target.mTvStockUnit = null;
    target.mTvMaxTip = null;
    target.mTvMaxAmount = null;
    target.mTvMaxUnit = null;
    target.mTvPositionAll = null;
    target.mTvPositionHalf = null;
    target.mTvPositionOneThird = null;
    target.mTvPositionOneFourth = null;
    target.mGroupPriceLimits = null;
    target.mTvPriceUp = null;
    target.mTvPriceDown = null;
    target.mGroupPriceNow = null;
    target.mTvPriceNow = null;
    target.mWudang = null;
    target.mLinePriceTop = null;
    target.mLinePriceBottom = null;
    target.mLineAmountTop = null;
    target.mLineAmountBottom = null;
    target.mTvSubmit = null;
    target.mIvSelectEntrustType = null;
    target.mTvEntrustType = null;

    // Removing the listeners breaks the view-to-fragment reference held by each captured target,
    // and then releases the stored views. Each of these fields is non-null here because the
    // constructor assigned all of them or threw.
    tvStockAccountView.setOnClickListener(null);
    tvStockAccountView = null;
    tvPriceReduceView.setOnClickListener(null);
    tvPriceReduceView = null;
    tvPriceAddView.setOnClickListener(null);
    tvPriceAddView = null;
    viewMarketOrderView.setOnClickListener(null);
    viewMarketOrderView = null;
    tvAmountReduceView.setOnClickListener(null);
    tvAmountReduceView = null;
    tvAmountAddView.setOnClickListener(null);
    tvAmountAddView = null;
    tvPositionAllView.setOnClickListener(null);
    tvPositionAllView = null;
    tvPositionHalfView.setOnClickListener(null);
    tvPositionHalfView = null;
    tvPositionOneThirdView.setOnClickListener(null);
    tvPositionOneThirdView = null;
    tvPositionOneFourthView.setOnClickListener(null);
    tvPositionOneFourthView = null;
    tvPriceUpView.setOnClickListener(null);
    tvPriceUpView = null;
    tvPriceDownView.setOnClickListener(null);
    tvPriceDownView = null;
    tvPriceNowView.setOnClickListener(null);
    tvPriceNowView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivSelectEntrustTypeView.setOnClickListener(null);
    ivSelectEntrustTypeView = null;

    // Cleared last so that the null check above detects a repeated call.
    this.target = null;
  }
}
