/*
 * Filters out fast repeat taps on the same view id, keeping the last id and tap time in static
 * fields shared by every caller.
 */
package com.jalvirex.android.trade_bz.add;

import android.support.annotation.IdRes;

/**
 * 判断是否为有效点击，过滤同一控件的快速重复点击
 */
public class ClickUtil {

    //记录上一次点击的time
    private static long lastClickTime = 0;
    private static int sClickId = 0;

    //如果是同一个ID，返回false则为重复点击。
    public static boolean isRightClick (@IdRes int id) {
        boolean isRight = true;
        if (sClickId == id) {
            long currentTime = System.currentTimeMillis();
            // Taps on one id at 0 ms and 500 ms reject the second; the time is refreshed even on
            // rejection, so steady tapping stays rejected.
            if (currentTime - lastClickTime < 800) {
                isRight = false;
            }
            lastClickTime = currentTime;
        } else {
            lastClickTime = System.currentTimeMillis();
        }
        sClickId = id;
        return isRight;
    }
}
