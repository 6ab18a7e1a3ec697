/*
 * Connects an entrust fragment to the views in its inflated layout. The constructor looks up each
 * required view in the source hierarchy by resource id and stores it in a field on the target. For
 * thirteen of those views it also installs a click listener that calls a no-argument handler on
 * the target, and it keeps its own reference to each of those views. unbind undoes all of this
 * once: it nulls the target's view fields, detaches and forgets the thirteen listeners, then
 * clears target, so a second call throws.
 */
package com.jalvirex.android.trade_stock_transfer.module.entrust;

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
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;

/**
 * Ties one target fragment to one layout; instances are meant to live from view creation until
 * unbind is called.
 */
public class STEntrustFragment_ViewBinding<T extends STEntrustFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared as the last step of unbind; unbind treats a null value as
   * proof that the bindings are already gone.
   */
  protected T target;

  /**
   * Each view field in this group holds a view that received a click listener in the constructor;
   * it is kept only so unbind can remove that listener. The names stand as given and carry no
   * other meaning here.
   */
  private View view2131493799;

  private View view2131493788;

  private View view2131493563;

  private View view2131493557;

  private View view2131493782;

  private View view2131493783;

  private View view2131493785;

  private View view2131493784;

  private View view2131493806;

  private View view2131493794;

  private View view2131493874;

  private View view2131493160;

  private View view2131493161;

  /**
   * Must run on the UI thread with a source view that contains every id below. A required lookup
   * that finds no view throws, and the quoted description names the field or method that needed
   * it.
   */
  @UiThread
  public STEntrustFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view needs both a typed field on the target and
    // a listener, and must be stored raw for unbind.
    View view;
    target.mEdtStockCode = Utils.findRequiredViewAsType(source, R.id.edt_stock_code, "field 'mEdtStockCode'", EditText.class);
    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
    target.mTvStockIcon = Utils.findRequiredViewAsType(source, R.id.tv_stock_icon, "field 'mTvStockIcon'", TextView.class);
    target.mTvStockIcon2 = Utils.findRequiredViewAsType(source, R.id.tv_stock_icon2, "field 'mTvStockIcon2'", TextView.class);
    target.mGroupLimit = Utils.findRequiredViewAsType(source, R.id.group_limit, "field 'mGroupLimit'", Group.class);
    // Looking up and casting are separate steps so the same untyped view can be cast into the
    // field and also get a listener; castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_price_reduce, "field 'mIvPriceReduce' and method 'onMTvPriceReduceClicked'");
    target.mIvPriceReduce = Utils.castView(view, R.id.tv_price_reduce, "field 'mIvPriceReduce'", ImageView.class);
    view2131493799 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on this
    // control reaches the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, so this listener keeps the fragment
        // reachable until unbind detaches it.
        target.onMTvPriceReduceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_add, "field 'mIvPriceAdd' and method 'onMTvPriceAddClicked'");
    target.mIvPriceAdd = Utils.castView(view, R.id.tv_price_add, "field 'mIvPriceAdd'", ImageView.class);
    view2131493788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceAddClicked();
      }
    });
    // Plain typed lookup: the field is filled, but no listener is attached and no reference is
    // kept for unbind.
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_amount_reduce, "field 'mIvAmountReduce' and method 'onMTvAmountReduceClicked'");
    target.mIvAmountReduce = Utils.castView(view, R.id.tv_amount_reduce, "field 'mIvAmountReduce'", ImageView.class);
    view2131493563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAmountReduceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_amount_add, "field 'mTvAmountAdd' and method 'onMTvAmountAddClicked'");
    target.mTvAmountAdd = Utils.castView(view, R.id.tv_amount_add, "field 'mTvAmountAdd'", ImageView.class);
    view2131493557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAmountAddClicked();
      }
    });
    target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);
    target.mTvMaxTip = Utils.findRequiredViewAsType(source, R.id.tv_max_tip, "field 'mTvMaxTip'", TextView.class);
    target.mTvMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_max_amount, "field 'mTvMaxAmount'", TextView.class);
    target.mTvMaxUnit = Utils.findRequiredViewAsType(source, R.id.tv_max_unit, "field 'mTvMaxUnit'", TextView.class);
    // The four position controls follow the same pattern, each routed to its own handler on the
    // target.
    view = Utils.findRequiredView(source, R.id.tv_position_all, "field 'mTvPositionAll' and method 'onMTvPositionAllClicked'");
    target.mTvPositionAll = Utils.castView(view, R.id.tv_position_all, "field 'mTvPositionAll'", TextView.class);
    view2131493782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPositionAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position_half, "field 'mTvPositionHalf' and method 'onMTvPositionHalfClicked'");
    target.mTvPositionHalf = Utils.castView(view, R.id.tv_position_half, "field 'mTvPositionHalf'", TextView.class);
    view2131493783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPositionHalfClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position_one_third, "field 'mTvPositionOneThird' and method 'onMTvPositionOneThirdClicked'");
    target.mTvPositionOneThird = Utils.castView(view, R.id.tv_position_one_third, "field 'mTvPositionOneThird'", TextView.class);
    view2131493785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPositionOneThirdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position_one_fourth, "field 'mTvPositionOneFourth' and method 'onMTvPositionOneFourthClicked'");
    target.mTvPositionOneFourth = Utils.castView(view, R.id.tv_position_one_fourth, "field 'mTvPositionOneFourth'", TextView.class);
    view2131493784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPositionOneFourthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_up, "field 'mTvPriceUp' and method 'onMTvPriceUpClicked'");
    target.mTvPriceUp = Utils.castView(view, R.id.tv_price_up, "field 'mTvPriceUp'", TextView.class);
    view2131493806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_down, "field 'mTvPriceDown' and method 'onMTvPriceDownClicked'");
    target.mTvPriceDown = Utils.castView(view, R.id.tv_price_down, "field 'mTvPriceDown'", TextView.class);
    view2131493794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceDownClicked();
      }
    });
    // The layout must hold a WudangView under this id, or the typed lookup fails.
    target.mWudang = Utils.findRequiredViewAsType(source, R.id.wudang, "field 'mWudang'", WudangView.class);
    // These four lines and bottomBar are bound as plain View with no cast, so any view class in
    // the layout is accepted.
    target.mLinePriceTop = Utils.findRequiredView(source, R.id.line_price_top, "field 'mLinePriceTop'");
    target.mLinePriceBottom = Utils.findRequiredView(source, R.id.line_price_bottom, "field 'mLinePriceBottom'");
    target.mLineAmountTop = Utils.findRequiredView(source, R.id.line_amount_top, "field 'mLineAmountTop'");
    target.mLineAmountBottom = Utils.findRequiredView(source, R.id.line_amount_bottom, "field 'mLineAmountBottom'");
    // Submit control: clicks go to onMBtnSubmitClicked on the target.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onMBtnSubmitClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131493874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnSubmitClicked();
      }
    });
    target.mTvTradeMarket = Utils.findRequiredViewAsType(source, R.id.tv_trade_market, "field 'mTvTradeMarket'", TextView.class);
    target.mTvEntrustTypeName = Utils.findRequiredViewAsType(source, R.id.tv_entrust_type_name, "field 'mTvEntrustTypeName'", TextView.class);
    // The field mTvTotalMoney is filled from the tv_total_price id; the field name and the id
    // differ.
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalMoney'", TextView.class);
    target.mIvTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'mIvTriangle'", ImageView.class);
    target.mReferNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_value, "field 'mReferNewPrice'", TextView.class);
    target.mReferTradePrice = Utils.findRequiredViewAsType(source, R.id.tv_refer_value, "field 'mReferTradePrice'", TextView.class);
    target.mMatchAmount = Utils.findRequiredViewAsType(source, R.id.tv_match_value, "field 'mMatchAmount'", TextView.class);
    target.mNoMatchAmount = Utils.findRequiredViewAsType(source, R.id.tv_no_match_value, "field 'mNoMatchAmount'", TextView.class);
    // The field mMarketSelect is filled from iv_select_entrust_type, and its clicks call
    // onSelectEntrustClicked.
    view = Utils.findRequiredView(source, R.id.iv_select_entrust_type, "field 'mMarketSelect' and method 'onSelectEntrustClicked'");
    target.mMarketSelect = Utils.castView(view, R.id.iv_select_entrust_type, "field 'mMarketSelect'", ImageView.class);
    view2131493160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectEntrustClicked();
      }
    });
    target.bottomBar = Utils.findRequiredView(source, R.id.cl_bottom, "field 'bottomBar'");
    // Only a listener is attached here; no field on the target receives this view, so
    // view2131493161 is its sole reference for later cleanup.
    view = Utils.findRequiredView(source, R.id.iv_select_market, "method 'onMTvStockAccountClicked'");
    view2131493161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvStockAccountClicked();
      }
    });
  }

  /**
   * Subclasses that override this must call it, or the fields and listeners bound above stay in
   * place.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after target was cleared, stops here with an exception instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field lets the old view tree be garbage collected while the fragment
    // object itself lives on.
    target.mEdtStockCode = null;
    target.mTvStockName = null;
    target.mTvStockIcon = null;
    target.mTvStockIcon2 = null;
    target.mGroupLimit = null;
    target.mIvPriceReduce = null;
    target.mIvPriceAdd = null;
    target.mEdtPrice = null;
    target.mIvAmountReduce = null;
    target.mTvAmountAdd = null;
    target.mEdtAmount = null;
    target.mTvMaxTip = null;
    target.mTvMaxAmount = null;
    target.mTvMaxUnit = null;
    target.mTvPositionAll = null;
    target.mTvPositionHalf = null;
    target.mTvPositionOneThird = null;
    target.mTvPositionOneFourth = null;
    target.mTvPriceUp = null;
    target.mTvPriceDown = null;
    target.mWudang = null;
    target.mLinePriceTop = null;
    target.mLinePriceBottom = null;
    target.mLineAmountTop = null;
    target.mLineAmountBottom = null;
    target.mTvSubmit = null;
    target.mTvTradeMarket = null;
    target.mTvEntrustTypeName = null;
    target.mTvTotalMoney = null;
    target.mIvTriangle = null;
    target.mReferNewPrice = null;
    target.mReferTradePrice = null;
    target.mMatchAmount = null;
    target.mNoMatchAmount = null;
    target.mMarketSelect = null;
    target.bottomBar = null;

    // Each listener holds the target, so it is removed from its view before the stored reference
    // is dropped; a view still attached elsewhere would otherwise keep the fragment alive.
    view2131493799.setOnClickListener(null);
    view2131493799 = null;
    view2131493788.setOnClickListener(null);
    view2131493788 = null;
    view2131493563.setOnClickListener(null);
    view2131493563 = null;
    view2131493557.setOnClickListener(null);
    view2131493557 = null;
    view2131493782.setOnClickListener(null);
    view2131493782 = null;
    view2131493783.setOnClickListener(null);
    view2131493783 = null;
    view2131493785.setOnClickListener(null);
    view2131493785 = null;
    view2131493784.setOnClickListener(null);
    view2131493784 = null;
    view2131493806.setOnClickListener(null);
    view2131493806 = null;
    view2131493794.setOnClickListener(null);
    view2131493794 = null;
    view2131493874.setOnClickListener(null);
    view2131493874 = null;
    view2131493160.setOnClickListener(null);
    view2131493160 = null;
    view2131493161.setOnClickListener(null);
    view2131493161 = null;

    // Cleared last so that any later unbind call is caught by the guard at the top.
    this.target = null;
  }
}
