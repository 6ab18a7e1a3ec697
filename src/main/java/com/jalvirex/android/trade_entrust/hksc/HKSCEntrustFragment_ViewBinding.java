/*
 * Wires HKSCEntrustFragment's views from an inflated layout. The constructor looks up each
 * required view by id, casts it and stores it in the fragment's field. It also attaches click
 * listeners that forward to the fragment's handler methods. The five clickable views are kept here
 * as well, so unbind can detach their listeners. unbind clears the fragment's fields and these
 * references, and it may be called only once.
 */
package com.jalvirex.android.trade_entrust.hksc;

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
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;

public class HKSCEntrustFragment_ViewBinding<T extends HKSCEntrustFragment> implements Unbinder {

    /**
     * Fragment being bound. It becomes null once unbind has run, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View enhancedLimitView;
    private View bidLimitOrderView;
    private View priceSubtractView;
    private View priceAddView;
    private View submitView;

    @UiThread
    public HKSCEntrustFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // missing from the layout or the view has another type. A layout change therefore fails
        // here rather than later with a null field.
        target.mEdtStockCode = Utils.findRequiredViewAsType(source, R.id.edt_stock_code, "field 'mEdtStockCode'", EditText.class);
        target.mTvExchangeType = Utils.findRequiredViewAsType(source, R.id.tv_exchange_type, "field 'mTvExchangeType'", TextView.class);
        target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
        target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
        target.mTvEach = Utils.findRequiredViewAsType(source, R.id.tv_each, "field 'mTvEach'", TextView.class);

        View view;
        // Each clickable view is found once, then cast into the field and given a listener. The
        // same local variable is reused for all five.
        view = Utils.findRequiredView(source, R.id.tv_enhanced_limit, "field 'mTvEnhancedLimit' and method 'onMTvEnhancedLimitClicked'");
        target.mTvEnhancedLimit = Utils.castView(view, R.id.tv_enhanced_limit, "field 'mTvEnhancedLimit'", TextView.class);
        enhancedLimitView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvEnhancedLimitClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_bid_limit_order, "field 'mTvBidLimitOrder' and method 'onMTvBidLimitOrderClicked'");
        target.mTvBidLimitOrder = Utils.castView(view, R.id.tv_bid_limit_order, "field 'mTvBidLimitOrder'", TextView.class);
        bidLimitOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvBidLimitOrderClicked();
            }
        });

        target.mLlEntrustType = Utils.findRequiredViewAsType(source, R.id.ll_entrust_type, "field 'mLlEntrustType'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_price_subtract, "field 'mTvPriceSubtract' and method 'onMTvPriceSubtractClicked'");
        target.mTvPriceSubtract = Utils.castView(view, R.id.tv_price_subtract, "field 'mTvPriceSubtract'", TextView.class);
        priceSubtractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvPriceSubtractClicked();
            }
        });

        target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_price_add, "field 'mTvPriceAdd' and method 'onMTvPriceAddClicked'");
        target.mTvPriceAdd = Utils.castView(view, R.id.tv_price_add, "field 'mTvPriceAdd'", TextView.class);
        priceAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvPriceAddClicked();
            }
        });

        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);

        target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);

        // The submit button is debounced like the others, so a fast double tap leads to a single
        // onMBtnSubmitClicked call.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onMBtnSubmitClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnSubmitClicked();
            }
        });

        target.mWudangView = Utils.findRequiredViewAsType(source, R.id.wudang, "field 'mWudangView'", WudangView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently doing nothing, because target is cleared at the
        // end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fragment's fields drops its references to the bound views.
        target.mEdtStockCode = null;
        target.mTvExchangeType = null;
        target.mTvStockName = null;
        target.mTvRate = null;
        target.mTvEach = null;
        target.mTvEnhancedLimit = null;
        target.mTvBidLimitOrder = null;
        target.mLlEntrustType = null;
        target.mTvPriceSubtract = null;
        target.mEdtPrice = null;
        target.mTvPriceAdd = null;
        target.mLlPrice = null;
        target.mEdtAmount = null;
        target.mBtnSubmit = null;
        target.mWudangView = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the fragment.
        enhancedLimitView.setOnClickListener(null);
        enhancedLimitView = null;
        bidLimitOrderView.setOnClickListener(null);
        bidLimitOrderView = null;
        priceSubtractView.setOnClickListener(null);
        priceSubtractView = null;
        priceAddView.setOnClickListener(null);
        priceAddView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        // Cleared last; from here on, unbind throws.
        this.target = null;
    }
}
