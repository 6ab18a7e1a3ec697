/*
 * Binds the views of an AfterNormalEntrustFragment layout to that fragment's fields and sends
 * clicks on fifteen of them to its handler methods. The constructor runs on the UI thread once the
 * layout is inflated. It finds each view by id in source and casts it to the field's type. For
 * each clickable view it also keeps the view in a private field and attaches a debouncing listener
 * that calls the fragment. unbind undoes all of this by nulling the fragment's fields, removing
 * each stored listener and dropping the target, so a binding can be cleared only once.
 */
package com.jalvirex.android.trade_science_creation.module.after;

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
 * T lets one binding serve the fragment and its subclasses, because only fields and methods
 * declared on AfterNormalEntrustFragment are touched.
 */
public class AfterNormalEntrustFragment_ViewBinding<T extends AfterNormalEntrustFragment> implements Unbinder {
  /**
   * Held until unbind. Once it is null the binding counts as cleared, and a second unbind throws.
   */
  protected T target;

  /**
   * Each of these view fields keeps one clickable view found in the constructor, so unbind can
   * later remove the listener attached to it.
   */
  private View view2131493864;

  private View view2131493799;

  private View view2131493788;

  private View view2131493986;

  private View view2131493563;

  private View view2131493557;

  private View view2131493782;

  private View view2131493783;

  private View view2131493785;

  private View view2131493784;

  private View view2131493806;

  private View view2131493794;

  private View view2131493797;

  private View view2131493874;

  private View view2131493787;

  /**
   * Every lookup here is required: if the layout lacks one of these ids, the Utils call throws and
   * puts the quoted field and method description in its message. Fields assigned before that point
   * stay set.
   */
  @UiThread
  public AfterNormalEntrustFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the found view long enough to cast
    // it, store it in the matching view field and attach the listener.
    View view;
    target.mCharImage = Utils.findRequiredViewAsType(source, R.id.iv_show_charview, "field 'mCharImage'", ImageView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType,
    // because the uncast View is needed for both the listener and the stored field.
    view = Utils.findRequiredView(source, R.id.tv_stock_account, "field 'mTvStockAccount' and method 'onMTvStockAccountClicked'");
    target.mTvStockAccount = Utils.castView(view, R.id.tv_stock_account, "field 'mTvStockAccount'", TextView.class);
    view2131493864 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a fast
    // double tap calls the handler once. The clicked view argument is ignored because every
    // handler takes no arguments.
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
    // A ConstraintLayout Group, which lets the fragment show or hide all the views it references
    // in one call.
    target.mGroupLimit = Utils.findRequiredViewAsType(source, R.id.group_limit, "field 'mGroupLimit'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_price_reduce, "field 'mTvPriceReduce' and method 'onMTvPriceReduceClicked'");
    target.mTvPriceReduce = Utils.castView(view, R.id.tv_price_reduce, "field 'mTvPriceReduce'", TextView.class);
    view2131493799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceReduceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_add, "field 'mTvPriceAdd' and method 'onMTvPriceAddClicked'");
    target.mTvPriceAdd = Utils.castView(view, R.id.tv_price_add, "field 'mTvPriceAdd'", TextView.class);
    view2131493788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceAddClicked();
      }
    });
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    target.mGroupMarket = Utils.findRequiredViewAsType(source, R.id.group_market, "field 'mGroupMarket'", Group.class);
    view = Utils.findRequiredView(source, R.id.view_market_order, "field 'mViewMarketOrder' and method 'onMViewMarketOrderClicked'");
    // mViewMarketOrder is typed as a plain View, so no cast is applied and any view with this id
    // satisfies the binding.
    target.mViewMarketOrder = view;
    view2131493986 = view;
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
    view2131493563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAmountReduceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_amount_add, "field 'mTvAmountAdd' and method 'onMTvAmountAddClicked'");
    target.mTvAmountAdd = Utils.castView(view, R.id.tv_amount_add, "field 'mTvAmountAdd'", TextView.class);
    view2131493557 = view;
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
    target.mGroupPriceLimits = Utils.findRequiredViewAsType(source, R.id.group_price_limits, "field 'mGroupPriceLimits'", Group.class);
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
    target.mGroupPriceNow = Utils.findRequiredViewAsType(source, R.id.group_price_now, "field 'mGroupPriceNow'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_price_now, "field 'mTvPriceNow' and method 'onMTvPriceNowClicked'");
    target.mTvPriceNow = Utils.castView(view, R.id.tv_price_now, "field 'mTvPriceNow'", TextView.class);
    view2131493797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceNowClicked();
      }
    });
    // The lookup only checks that the view with this id is a WudangView; nothing else about that
    // view is configured here.
    target.mWudang = Utils.findRequiredViewAsType(source, R.id.trade_wudang, "field 'mWudang'", WudangView.class);
    // These four line fields are plain Views bound without a cast, so the fragment can reach them
    // directly.
    target.mLinePriceTop = Utils.findRequiredView(source, R.id.line_price_top, "field 'mLinePriceTop'");
    target.mLinePriceBottom = Utils.findRequiredView(source, R.id.line_price_bottom, "field 'mLinePriceBottom'");
    target.mLineAmountTop = Utils.findRequiredView(source, R.id.line_amount_top, "field 'mLineAmountTop'");
    target.mLineAmountBottom = Utils.findRequiredView(source, R.id.line_amount_bottom, "field 'mLineAmountBottom'");
    // The handler name does not follow the field name (mTvSubmit calls onMBtnSubmitClicked), so a
    // rename on the fragment side must be matched here by method name.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onMBtnSubmitClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131493874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnSubmitClicked();
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The handler name does not follow the field name here either: mTvNew calls
    // onMTvNewPriceClicked.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'mTvNew' and method 'onMTvNewPriceClicked'");
    target.mTvNew = Utils.castView(view, R.id.tv_new, "field 'mTvNew'", TextView.class);
    view2131493787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvNewPriceClicked();
      }
    });
    target.mTvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'mTvTradeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call ends here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the fragment from holding views of a layout that is going
    // away. Fragment code that runs after unbind will find these fields null.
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
    target.mTvPrice = null;
    target.mTvTradeType = null;
    target.mTvNew = null;

    // Each stored clickable view loses its listener before its reference is dropped. The listeners
    // hold the target and would otherwise still call it after unbinding.
    view2131493864.setOnClickListener(null);
    view2131493864 = null;
    view2131493799.setOnClickListener(null);
    view2131493799 = null;
    view2131493788.setOnClickListener(null);
    view2131493788 = null;
    view2131493986.setOnClickListener(null);
    view2131493986 = null;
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
    view2131493797.setOnClickListener(null);
    view2131493797 = null;
    view2131493874.setOnClickListener(null);
    view2131493874 = null;
    view2131493787.setOnClickListener(null);
    view2131493787 = null;

    // target is cleared last, and that is what makes the check at the top of this method reject a
    // second call.
    this.target = null;
  }
}
