/*
 * Fills TradeHomeFragment's radio group, title, pager and refresh image from the given view and
 * routes refresh clicks to onViewClicked. unbind clears those fields, removes the click listener
 * and drops the target.
 */
package com.jalvirex.android.trade_home.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

/**
 * Binds the views of fragment_trade_home into TradeHomeFragment's fields and its refresh click,
 * as ButterKnife.bind looks up by name. unbind() undoes this and may run only once.
 */
public class TradeHomeFragment_ViewBinding<T extends TradeHomeFragment> implements Unbinder {

    protected T target;

    /**
     * Kept so that unbind can detach the click listener from the refresh view.
     */
    private View viewRefresh;

    @UiThread
    public TradeHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRgAccountType = Utils.findRequiredViewAsType(source, R.id.rg_account_type, "field 'mRgAccountType'", RadioGroup.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mVpTradeHome = Utils.findRequiredViewAsType(source, R.id.vp_trade_home, "field 'mVpTradeHome'", ViewPager.class);
        // Fetched untyped first because the same view serves both the field and the click;
        // castView then checks that it is an ImageView and throws if it is not.
        View view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onViewClicked'");
        target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
        viewRefresh = view;
        // DebouncingOnClickListener ignores a click that arrives during its short lock after an
        // earlier one, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRgAccountType = null;
        target.mTvTitle = null;
        target.mVpTradeHome = null;
        target.mIvRefresh = null;

        viewRefresh.setOnClickListener(null);
        viewRefresh = null;

        // Cleared last, so a second unbind fails at the null check above.
        this.target = null;
    }
}
