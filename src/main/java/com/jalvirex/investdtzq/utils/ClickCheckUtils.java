/*
 * Click throttling: a single 500 ms gate shared by all callers, plus a per-view check delegated to
 * ClickUtil.
 */
package com.jalvirex.investdtzq.utils;

import android.support.annotation.IdRes;

import com.jalvirex.android.trade_bz.add.ClickUtil;

/**
 * 防止重复点击
 */
public class ClickCheckUtils {

    private static final long SINGLE_CLICK_INTERVAL = 500;
    private static long sLastClickTime = 0;

    /**
     * 距上一次被接受的点击不足 500ms 时返回 false
     */
    public static synchronized boolean isSingleClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < SINGLE_CLICK_INTERVAL) {
            return false;
        }
        // Only accepted clicks move the timestamp, so taps at 0, 300 and 600 ms pass at 0 and 600.
        sLastClickTime = now;
        return true;
    }

    /**
     * 同一个控件 800ms 内的再次点击返回 false
     */
    public static boolean isRightClick(@IdRes int id) {
        return ClickUtil.isRightClick(id);
    }
}
