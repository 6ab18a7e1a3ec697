/*
 * A call counts as a repeat when less than 800 ms have passed since the last accepted call, and a
 * rejected call does not move that time. The time is static, so it is shared by all callers:
 * accepted at 1000, rejected at 1500, accepted at 1900.
 */
package com.jalvirex.android.login.tool;

/**
 * Description: <防止快速重复点击：距上一次有效点击不足间隔时间的点击视为重复点击><br>
 */
public class MultiClickUtil {

    private static final long MIN_CLICK_INTERVAL = 800;

    private static long sLastClickTime = 0;

    public static boolean isMultiClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - sLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = currentTime;
        return false;
    }
}
