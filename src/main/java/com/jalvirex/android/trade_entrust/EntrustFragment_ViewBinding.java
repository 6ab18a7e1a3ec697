/*
 * Binds the views of an entrust screen layout onto fields of the target fragment and routes taps
 * on seven of them to the fragment's click handlers. The constructor looks up each view by id in
 * source and stores it on the target; for each clickable view it also keeps a private reference
 * and attaches a debouncing listener. unbind is meant to be called once after construction: it
 * nulls every bound field, detaches the listeners, and drops target, so any later call throws.
 */
package com.jalvirex.android.trade_entrust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.view.WudangView;

public class EntrustFragment_ViewBinding<T extends EntrustFragment> implements Unbinder {
    /**
     * Held from construction until unbind; setting it back to null is how unbind detects that the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * Private copies of the clickable views, kept apart from the target fields so unbind can still
     * reach them to remove listeners after those fields have been nulled.
     */
    private View edtStockCodeView;
    private View tvLimitEntrustView;
    private View tvMarketEntrustView;
    private View tvPriceSubtractView;
    private View tvPriceAddView;
    private View rlMarketTypeView;
    private View btnSubmitView;

    /**
     * Runs on the UI thread. Each required lookup fails with the quoted field and method
     * description if the id is absent from source, so the layout must contain every id used here.
     */
    @UiThread
    public EntrustFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mLlEntrustHeader = Utils.findRequiredViewAsType(source, R.id.ll_entrust_header, "field 'mLlEntrustHeader'", LinearLayout.class);
        // Fetched once as a plain View, then type-checked into the EditText field, so the field
        // and the click listener share the same instance.
        View view = Utils.findRequiredView(source, R.id.edt_stock_code, "field 'mEdtStockCode' and method 'onEdtStockCodeClicked'");
        target.mEdtStockCode = Utils.castView(view, R.id.edt_stock_code, "field 'mEdtStockCode'", EditText.class);
        edtStockCodeView = view;
        // The debouncing listener ignores taps that come too quickly after a previous one before
        // calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEdtStockCodeClicked();
            }
        });
        target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
        target.mTvUpLimit = Utils.findRequiredViewAsType(source, R.id.tv_up_limit, "field 'mTvUpLimit'", TextView.class);
        target.mTvDownLimit = Utils.findRequiredViewAsType(source, R.id.tv_down_limit, "field 'mTvDownLimit'", TextView.class);
        // The local view variable is reused for each clickable view; each must be saved to its
        // private field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.tv_limit_entrust, "field 'mTvLimitEntrust' and method 'onMTvLimitEntrustClicked'");
        target.mTvLimitEntrust = Utils.castView(view, R.id.tv_limit_entrust, "field 'mTvLimitEntrust'", TextView.class);
        tvLimitEntrustView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvLimitEntrustClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_market_entrust, "field 'mTvMarketEntrust' and method 'onMTvMarketEntrustClicked'");
        target.mTvMarketEntrust = Utils.castView(view, R.id.tv_market_entrust, "field 'mTvMarketEntrust'", TextView.class);
        tvMarketEntrustView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvMarketEntrustClicked();
            }
        });
        target.mLlEntrustType = Utils.findRequiredViewAsType(source, R.id.ll_entrust_type, "field 'mLlEntrustType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_price_subtract, "field 'mTvPriceSubtract' and method 'onMTvPriceSubtractClicked'");
        target.mTvPriceSubtract = Utils.castView(view, R.id.tv_price_subtract, "field 'mTvPriceSubtract'", TextView.class);
        tvPriceSubtractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvPriceSubtractClicked();
            }
        });
        target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_price_add, "field 'mTvPriceAdd' and method 'onMTvPriceAddClicked'");
        target.mTvPriceAdd = Utils.castView(view, R.id.tv_price_add, "field 'mTvPriceAdd'", TextView.class);
        tvPriceAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvPriceAddClicked();
            }
        });
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
        target.mTvMarketType = Utils.findRequiredViewAsType(source, R.id.tv_market_type, "field 'mTvMarketType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_market_type, "field 'mRlMarketType' and method 'onMRlMarketTypeClicked'");
        target.mRlMarketType = Utils.castView(view, R.id.rl_market_type, "field 'mRlMarketType'", RelativeLayout.class);
        rlMarketTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMRlMarketTypeClicked();
            }
        });
        target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);
        target.mTvStockUnit = Utils.findRequiredViewAsType(source, R.id.tv_stock_unit, "field 'mTvStockUnit'", TextView.class);
        target.mRlAmount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'mRlAmount'", RelativeLayout.class);
        // Taps on the submit button reach onMBtnSubmitClicked only through this debounced
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onMBtnSubmitClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnSubmitClicked();
            }
        });
        // This WudangView comes from trade_base.view, the type the fragment's mViewWudang field is
        // declared with here.
        target.mViewWudang = Utils.findRequiredViewAsType(source, R.id.view_wudang, "field 'mViewWudang'", WudangView.class);
    }

    /**
     * Subclasses that override unbind must call this implementation so the fields and listeners
     * below are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of touching the
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the bound fields stops the fragment from holding the view hierarchy after
        // unbinding.
        target.mLlEntrustHeader = null;
        target.mEdtStockCode = null;
        target.mTvStockName = null;
        target.mTvUpLimit = null;
        target.mTvDownLimit = null;
        target.mTvLimitEntrust = null;
        target.mTvMarketEntrust = null;
        target.mLlEntrustType = null;
        target.mTvPriceSubtract = null;
        target.mEdtPrice = null;
        target.mTvPriceAdd = null;
        target.mLlPrice = null;
        target.mTvMarketType = null;
        target.mRlMarketType = null;
        target.mEdtAmount = null;
        target.mTvStockUnit = null;
        target.mRlAmount = null;
        target.mBtnSubmit = null;
        target.mViewWudang = null;
        // Listeners are removed through the private references, because the matching target fields
        // were nulled just above.
        edtStockCodeView.setOnClickListener(null);
        edtStockCodeView = null;
        tvLimitEntrustView.setOnClickListener(null);
        tvLimitEntrustView = null;
        tvMarketEntrustView.setOnClickListener(null);
        tvMarketEntrustView = null;
        tvPriceSubtractView.setOnClickListener(null);
        tvPriceSubtractView = null;
        tvPriceAddView.setOnClickListener(null);
        tvPriceAddView = null;
        rlMarketTypeView.setOnClickListener(null);
        rlMarketTypeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        // Cleared last, so the guard at the top trips on any repeated call.
        this.target = null;
    }
}
