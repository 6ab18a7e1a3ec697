/*
 * Binds the views of a TradeHomeItemFragment's layout to its fields and wires two debounced click
 * handlers, then undoes all of it in unbind. The constructor looks up each view under the given
 * source view, and a missing required view makes Utils throw with the quoted field description.
 * The two clickable views are also kept in private fields so unbind can detach their listeners.
 * unbind works once: it clears target at the end, so a second call throws.
 */
package com.jalvirex.android.trade_home.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class TradeHomeItemFragment_ViewBinding<T extends TradeHomeItemFragment> implements Unbinder {

    protected T target;

    /**
     * Holds the login button so unbind can remove its click listener.
     */
    private View view2131230770;

    /**
     * Holds the account-info row, which has a click handler but no field on target.
     */
    private View view2131231808;

    @UiThread
    public TradeHomeItemFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRecyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'mRecyItem'", RecyclerView.class);
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onMBtnLoginClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        view2131230770 = view;
        // The debouncing listener ignores a rapid second tap, so onMBtnLoginClicked runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnLoginClicked();
            }
        });
        target.mLlTradeUnlogin = Utils.findRequiredViewAsType(source, R.id.ll_trade_unlogin, "field 'mLlTradeUnlogin'", LinearLayout.class);
        target.mLlTradelogin = Utils.findRequiredViewAsType(source, R.id.ll_trade_login, "field 'mLlTradelogin'", LinearLayout.class);
        target.mIvAccountIcon = Utils.findRequiredViewAsType(source, R.id.iv_account_icon, "field 'mIvAccountIcon'", ImageView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        target.mFlAssets = Utils.findRequiredViewAsType(source, R.id.fl_assets, "field 'mFlAssets'", FrameLayout.class);
        target.mRecyMenu = Utils.findRequiredViewAsType(source, R.id.recy_menu, "field 'mRecyMenu'", RecyclerView.class);
        target.mRecyGrid = Utils.findRequiredViewAsType(source, R.id.recy_grid, "field 'mRecyGrid'", RecyclerView.class);
        target.mIvSwitchAccount = Utils.findRequiredViewAsType(source, R.id.iv_switch_account, "field 'mIvSwitchAccount'", ImageView.class);
        // Only a listener is bound here, and the view is not stored on target.
        view = Utils.findRequiredView(source, R.id.ll_account_info, "method 'onMTvAccountClicked'");
        view2131231808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvAccountClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks bindings already cleared, so it doubles as the bound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mRecyItem = null;
        target.mBtnLogin = null;
        target.mLlTradeUnlogin = null;
        target.mLlTradelogin = null;
        target.mIvAccountIcon = null;
        target.mTvAccount = null;
        target.mFlAssets = null;
        target.mRecyMenu = null;
        target.mRecyGrid = null;
        target.mIvSwitchAccount = null;

        // Listeners are cleared so these views stop referencing target through the anonymous
        // classes.
        view2131230770.setOnClickListener(null);
        view2131230770 = null;
        view2131231808.setOnClickListener(null);
        view2131231808 = null;

        this.target = null;
    }
}
