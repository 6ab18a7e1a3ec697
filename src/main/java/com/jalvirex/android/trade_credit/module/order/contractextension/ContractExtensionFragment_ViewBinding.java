/*
 * Looks up ContractExtensionFragment's views by id, stores them in its fields, and routes taps on
 * the stock code and submit views to its two click handlers; unbind reverses all of this. The
 * fragment gets this object from ButterKnife.bind during view creation and calls unbind from
 * onDestroyView, after which every bound field is null.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class ContractExtensionFragment_ViewBinding<T extends ContractExtensionFragment> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131493866;
    private View view2131492952;

    @UiThread
    public ContractExtensionFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, using this text to name
        // the field and handler; castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_stock_code, "field 'mTvStockCode' and method 'onMTvStockCodeClicked'");
        target.mTvStockCode = Utils.castView(view, R.id.tv_stock_code, "field 'mTvStockCode'", TextView.class);
        view2131493866 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMTvStockCodeClicked();
            }
        });
        target.mTvOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'mTvOpenDate'", TextView.class);
        target.mTvCompactId = Utils.findRequiredViewAsType(source, R.id.tv_compact_id, "field 'mTvCompactId'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onMBtnSubmitClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view2131492952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMBtnSubmitClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvStockCode = null;
        target.mTvOpenDate = null;
        target.mTvCompactId = null;
        target.mTvDate = null;
        target.mBtnSubmit = null;

        // Removing the listeners means these views no longer reach the fragment through the
        // anonymous listener classes.
        view2131493866.setOnClickListener(null);
        view2131493866 = null;
        view2131492952.setOnClickListener(null);
        view2131492952 = null;

        this.target = null;
    }
}
