/*
 * Binds the views of a GemEntrustFragment layout onto the fragment's fields and wires the click
 * handlers for its price, amount, position, quick-price and submit controls. The constructor runs
 * every lookup in order on the given source view and assigns each result straight into the target.
 * Each clickable view is also kept in a private field of this class, because unbind() needs those
 * views again to detach their listeners. unbind() reverses the work: it nulls the fragment's view
 * fields, removes the listeners, and then clears target so a second call fails.
 */
package com.jalvirex.android.trade_gem.module.entrust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * The type parameter lets a subclass of GemEntrustFragment reuse this binder. The binder holds the
 * fragment in target from construction until unbind().
 */
public class GemEntrustFragment_ViewBinding<T extends GemEntrustFragment> implements Unbinder {
    /**
     * Stays non-null until unbind() finishes. unbind() uses it as the only marker of whether
     * bindings are still live.
     */
    protected T target;

    /**
     * This field and the ten like it below hold the eleven views that receive click listeners, one
     * field per listener. Their names are used as they stand.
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

    @UiThread
    public GemEntrustFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call. The quoted description
        // goes into the exception message, so a failure names the field that broke.
        target.mCharImage = Utils.findRequiredViewAsType(source, R.id.iv_charView, "field 'mCharImage'", ImageView.class);
        target.mEdtStockCode = Utils.findRequiredViewAsType(source, R.id.edt_stock_code, "field 'mEdtStockCode'", EditText.class);
        target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
        View view;
        // Clickable views take two steps, first findRequiredView and then castView. This keeps the
        // uncast View for the listener and for unbind(). The description names both the field and
        // the handler method.
        view = Utils.findRequiredView(source, R.id.tv_price_reduce, "field 'mIvPriceReduce' and method 'onMTvPriceReduceClicked'");
        target.mIvPriceReduce = Utils.castView(view, R.id.tv_price_reduce, "field 'mIvPriceReduce'", ImageView.class);
        // Keeps the reference so unbind() can later remove this listener.
        view2131493799 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // click's re-enable has run on the main thread. The flag is shared by every such listener,
        // so a fast double tap triggers only one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is ignored. The fragment method takes no arguments and reads
                // whatever state it needs itself.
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
        // The next four controls follow the same pattern, each with its own view field and handler
        // method.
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
        // The cast fails at bind time if the layout element is not a WudangView.
        target.mWudang = Utils.findRequiredViewAsType(source, R.id.wudang, "field 'mWudang'", WudangView.class);
        // The four divider lines and bottomBar are bound as plain View, so no cast can fail for
        // them.
        target.mLinePriceTop = Utils.findRequiredView(source, R.id.line_price_top, "field 'mLinePriceTop'");
        target.mLinePriceBottom = Utils.findRequiredView(source, R.id.line_price_bottom, "field 'mLinePriceBottom'");
        target.mLineAmountTop = Utils.findRequiredView(source, R.id.line_amount_top, "field 'mLineAmountTop'");
        target.mLineAmountBottom = Utils.findRequiredView(source, R.id.line_amount_bottom, "field 'mLineAmountBottom'");
        // Submit clicks go through the same shared debounce as the other buttons. Two rapid taps
        // therefore reach onMBtnSubmitClicked only once.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onMBtnSubmitClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view2131493874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnSubmitClicked();
            }
        });
        target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalMoney'", TextView.class);
        target.mIvTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'mIvTriangle'", ImageView.class);
        target.mNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'mNowPrice'", TextView.class);
        target.mTradeStatus = Utils.findRequiredViewAsType(source, R.id.tv_trade_status, "field 'mTradeStatus'", TextView.class);
        target.bottomBar = Utils.findRequiredView(source, R.id.cl_bottom, "field 'bottomBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws here, because the last step below sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields means the fragment no longer references the views once unbind()
        // returns.
        target.mCharImage = null;
        target.mEdtStockCode = null;
        target.mTvStockName = null;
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
        target.mTvTotalMoney = null;
        target.mIvTriangle = null;
        target.mNowPrice = null;
        target.mTradeStatus = null;
        target.bottomBar = null;

        // Each anonymous listener captures target. Clearing the listener stops the view from
        // keeping the fragment reachable and from calling into it later. The eleven calls match
        // the eleven fields set in the constructor.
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

        // This is cleared last so the guard above catches any repeated call.
        this.target = null;
    }
}
