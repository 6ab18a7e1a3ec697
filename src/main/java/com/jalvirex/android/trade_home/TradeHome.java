/*
 * Static entry points that hand out trade home fragments: the main pager page, optionally
 * decorated with a status bar wrapper, and a single child page built for one account type so it
 * can be embedded inside a tab.
 */
package com.jalvirex.android.trade_home;

import android.support.v4.app.Fragment;

import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_home.home.TradeHomeFragment;
import com.jalvirex.android.trade_home.home.TradeHomeItemFragment;

public class TradeHome {

    /**
     * 获取交易首页主页面fragment（带状态栏）
     */
    public static Fragment getTradeMainFragment() {
        return getTradeMainFragment(true);
    }

    /**
     * 获取交易首页主页面fragment
     *
     * @param statusBar 是否添加状态栏
     */
    public static Fragment getTradeMainFragment(boolean statusBar) {
        TradeHomeFragment fragment = new TradeHomeFragment();
        if (statusBar) {
            // The wrapper receives the fragment it decorates. With statusBar false, the fragment
            // is returned with no wrapper at all.
            fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        }
        return fragment;
    }

    /**
     * 获取交易首页子页面（tab嵌套使用）
     *
     * @param accountType 账号类型
     * @return accountType为null时返回null
     */
    public static Fragment getTradeChildFragment(String accountType) {
        Fragment fragment = null;

        // A null account type yields null instead of a fragment, so callers must check the result.
        // An empty string is still passed on to newFragment.
        if (accountType != null) {
            fragment = TradeHomeItemFragment.newFragment(accountType);
        }

        return fragment;
    }

}
