/*
 * A click listener base that forwards a click to onDoubleClick only if at least 800 ms have passed
 * since the previous click. The last-click time is static, so the limit is shared by every
 * instance.
 */
package com.jalvirex.android.quotation.views.utils;

import android.view.View;

/**
 * 防重复点击
 *
 */

public abstract class UnDoubleClickListener implements View.OnClickListener {
    /**
     * 快速点击间隔
     */
    public static final long MAX_FAST_DOUBLE_CLICK_INTERVAL_MILLS = 800;

    /**
     * 最后点击时间
     */
    private static long sLastClickTimeMills;

    @Override
    public void onClick(View v) {
        if (!isFastDoubleClick()) {
            onDoubleClick(v);
        }
    }

    /**
     * 执行点击事件（已过滤快速重复点击）
     * @param view 该view
     */
    public abstract void onDoubleClick(View view);

    /**
     * @return 是否快速重复点击
     */
    public static boolean isFastDoubleClick() {
        // The lock is on the class because the timestamp is shared by all listeners.
        synchronized (UnDoubleClickListener.class) {
            long curTimeMills = System.currentTimeMillis();
            long interval = curTimeMills - sLastClickTimeMills;
            // The time is stored even for rejected clicks: with clicks at 0, 500 and 1000 ms, both
            // later clicks see a 500 ms gap and are dropped. A negative gap from a clock moved
            // back is accepted.
            sLastClickTimeMills = curTimeMills;
            return 0 <= interval && interval < MAX_FAST_DOUBLE_CLICK_INTERVAL_MILLS;
        }
    }
}
