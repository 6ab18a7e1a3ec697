/*
 * Connects an EntrustPop to the views inside a source view. It stores each found view in a field
 * of the target and routes taps on the clickable ones to the target's matching handler methods.
 * The constructor does all lookups and listener wiring in one pass. unbind later undoes this: it
 * clears the target's view fields, detaches every listener and forgets the target. The two must
 * run in that order, and only once each, because unbind refuses to run a second time.
 */
package com.jalvirex.android.trade_lightning.module.normal.entrust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class EntrustPop_ViewBinding<T extends EntrustPop> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps a clickable view so unbind can detach its listener; views that only
   * show or accept text are not kept here.
   */
  private View view2131493543;

  private View view2131493129;

  private View view2131493153;

  private View view2131493152;

  private View view2131493125;

  private View view2131493124;

  private View view2131493960;

  private View view2131493637;

  private View view2131493728;

  private View view2131493663;

  private View view2131493908;

  private View view2131492952;

  private View view2131493154;

  private View view2131493155;

  /**
   * Every lookup is required: if a view is missing from source, or has the wrong type, the library
   * throws and the description string names the field and handler involved.
   */
  @UiThread
  public EntrustPop_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable view: find it, cast it into the target's field,
    // remember it in a view field, then attach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'mTvAccount' and method 'onMTvAccountClicked'");
    target.mTvAccount = Utils.castView(view, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    view2131493543 = view;
    // The library's debouncing listener drops a click that arrives before it has re-enabled itself
    // on the main thread, and that guard is shared across listeners, so near-simultaneous taps on
    // two bound views run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onMIvCloseClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131493129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_price_reduce, "field 'mIvPriceReduce' and method 'onMIvPriceReduceClicked'");
    target.mIvPriceReduce = Utils.castView(view, R.id.iv_price_reduce, "field 'mIvPriceReduce'", ImageView.class);
    view2131493153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvPriceReduceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_price_add, "field 'mIvPriceAdd' and method 'onMIvPriceAddClicked'");
    target.mIvPriceAdd = Utils.castView(view, R.id.iv_price_add, "field 'mIvPriceAdd'", ImageView.class);
    view2131493152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvPriceAddClicked();
      }
    });
    // The price input is bound without a click handler; findRequiredViewAsType does the find and
    // the cast in one call.
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_amount_reduce, "field 'mIvAmountReduce' and method 'onMIvAmountReduceClicked'");
    target.mIvAmountReduce = Utils.castView(view, R.id.iv_amount_reduce, "field 'mIvAmountReduce'", ImageView.class);
    view2131493125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvAmountReduceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_amount_add, "field 'mIvAmountAdd' and method 'onMIvAmountAddClicked'");
    target.mIvAmountAdd = Utils.castView(view, R.id.iv_amount_add, "field 'mIvAmountAdd'", ImageView.class);
    view2131493124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvAmountAddClicked();
      }
    });
    target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);
    // The up-limit caption is display only, while the up-limit value next to it is clickable.
    target.mTvUpLimitText = Utils.findRequiredViewAsType(source, R.id.tv_up_limit_text, "field 'mTvUpLimitText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_up_limit, "field 'mTvUpLimit' and method 'onMTvUpLimitClicked'");
    target.mTvUpLimit = Utils.castView(view, R.id.tv_up_limit, "field 'mTvUpLimit'", TextView.class);
    view2131493960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvUpLimitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_limit, "field 'mTvDownLimit' and method 'onMTvDownLimitClicked'");
    target.mTvDownLimit = Utils.castView(view, R.id.tv_down_limit, "field 'mTvDownLimit'", TextView.class);
    view2131493637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvDownLimitClicked();
      }
    });
    target.mTvDownLimitText = Utils.findRequiredViewAsType(source, R.id.tv_down_limit_text, "field 'mTvDownLimitText'", TextView.class);
    // The maximum-amount value is clickable and calls onMTvMaxAmountClicked; its caption and the
    // unit label after it are bound only as fields.
    view = Utils.findRequiredView(source, R.id.tv_max_amount, "field 'mTvMaxAmount' and method 'onMTvMaxAmountClicked'");
    target.mTvMaxAmount = Utils.castView(view, R.id.tv_max_amount, "field 'mTvMaxAmount'", TextView.class);
    view2131493728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvMaxAmountClicked();
      }
    });
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvMaxAmountText = Utils.findRequiredViewAsType(source, R.id.tv_max_amount_text, "field 'mTvMaxAmountText'", TextView.class);
    // The four position labels and their container row are bound as fields only, with no listeners
    // here.
    target.mTvPosition1 = Utils.findRequiredViewAsType(source, R.id.tv_position_1, "field 'mTvPosition1'", TextView.class);
    target.mTvPosition2 = Utils.findRequiredViewAsType(source, R.id.tv_position_2, "field 'mTvPosition2'", TextView.class);
    target.mTvPosition3 = Utils.findRequiredViewAsType(source, R.id.tv_position_3, "field 'mTvPosition3'", TextView.class);
    target.mTvPosition4 = Utils.findRequiredViewAsType(source, R.id.tv_position_4, "field 'mTvPosition4'", TextView.class);
    // Both the entrust-type label and the to-trade label are clickable and each calls its own
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_entrust_type, "field 'mTvEntrustType' and method 'onEntrustTypeClicked'");
    target.mTvEntrustType = Utils.castView(view, R.id.tv_entrust_type, "field 'mTvEntrustType'", TextView.class);
    view2131493663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntrustTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_trade, "field 'mTvToTrade' and method 'onTvToTradeClicked'");
    target.mTvToTrade = Utils.castView(view, R.id.tv_to_trade, "field 'mTvToTrade'", TextView.class);
    view2131493908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvToTradeClicked();
      }
    });
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mLlPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'mLlPosition'", LinearLayout.class);
    // The submit button is wired last of the buttons in the main form; like every handler here,
    // its click reaches the target only through the debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onMBtnSubmitClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131492952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnSubmitClicked();
      }
    });
    // The two constraint groups let the target show or hide a whole price block or protect-price
    // block with one call.
    target.mGroupPrice = Utils.findRequiredViewAsType(source, R.id.group_price, "field 'mGroupPrice'", Group.class);
    target.mGroupProtectPrice = Utils.findRequiredViewAsType(source, R.id.group_protect_price, "field 'mGroupProtectPrice'", Group.class);
    target.mEdtProtectPrice = Utils.findRequiredViewAsType(source, R.id.edt_protect_price, "field 'mEdtProtectPrice'", EditText.class);
    // The protect-price add and reduce icons are the last clickable views; they have matching
    // fields read by unbind.
    view = Utils.findRequiredView(source, R.id.iv_protect_price_add, "field 'mIvProtectPriceAdd' and method 'onMIvProtectPriceAddClicked'");
    target.mIvProtectPriceAdd = Utils.castView(view, R.id.iv_protect_price_add, "field 'mIvProtectPriceAdd'", ImageView.class);
    view2131493154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvProtectPriceAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_protect_price_reduce, "field 'mIvProtectPriceReduce' and method 'onMIvProtectPriceReduceClicked'");
    target.mIvProtectPriceReduce = Utils.castView(view, R.id.iv_protect_price_reduce, "field 'mIvProtectPriceReduce'", ImageView.class);
    view2131493155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvProtectPriceReduceClicked();
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must still call this version or its
   * bindings stay in place.
   */
  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local and null-checked first, so a second unbind fails with
    // IllegalStateException instead of a null pointer later on.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the view fields lets the view hierarchy be released even if the EntrustPop object
    // itself stays alive.
    target.mTvAccount = null;
    target.mIvClose = null;
    target.mIvPriceReduce = null;
    target.mIvPriceAdd = null;
    target.mEdtPrice = null;
    target.mIvAmountReduce = null;
    target.mIvAmountAdd = null;
    target.mEdtAmount = null;
    target.mTvUpLimitText = null;
    target.mTvUpLimit = null;
    target.mTvDownLimit = null;
    target.mTvDownLimitText = null;
    target.mTvMaxAmount = null;
    target.mTvUnit = null;
    target.mTvMaxAmountText = null;
    target.mTvPosition1 = null;
    target.mTvPosition2 = null;
    target.mTvPosition3 = null;
    target.mTvPosition4 = null;
    target.mTvEntrustType = null;
    target.mTvToTrade = null;
    target.mTvTotalPrice = null;
    target.mLlPosition = null;
    target.mBtnSubmit = null;
    target.mGroupPrice = null;
    target.mGroupProtectPrice = null;
    target.mEdtProtectPrice = null;
    target.mIvProtectPriceAdd = null;
    target.mIvProtectPriceReduce = null;

    // Each listener captures the target, so it is detached before the view field is dropped;
    // otherwise views still held elsewhere would keep the target reachable. This assumes the
    // constructor finished, since every view field is dereferenced here.
    view2131493543.setOnClickListener(null);
    view2131493543 = null;
    view2131493129.setOnClickListener(null);
    view2131493129 = null;
    view2131493153.setOnClickListener(null);
    view2131493153 = null;
    view2131493152.setOnClickListener(null);
    view2131493152 = null;
    view2131493125.setOnClickListener(null);
    view2131493125 = null;
    view2131493124.setOnClickListener(null);
    view2131493124 = null;
    view2131493960.setOnClickListener(null);
    view2131493960 = null;
    view2131493637.setOnClickListener(null);
    view2131493637 = null;
    view2131493728.setOnClickListener(null);
    view2131493728 = null;
    view2131493663.setOnClickListener(null);
    view2131493663 = null;
    view2131493908.setOnClickListener(null);
    view2131493908 = null;
    view2131492952.setOnClickListener(null);
    view2131492952 = null;
    view2131493154.setOnClickListener(null);
    view2131493154 = null;
    view2131493155.setOnClickListener(null);
    view2131493155 = null;

    // Cleared last, so the null check at the top of unbind rejects any later call.
    this.target = null;
  }
}
