/*
 * Asks the framework initializer to clear its activity stack.
 */
package com.jalvirex.investdtzq.utils;

import com.android.thinkive.framework.JalvirexInitializer;

/**
 * 界面栈工具
 */
public class ActivityUtils {

    /**
     * 关闭框架界面栈中的所有界面
     */
    public static void closeAllActivity() {
        JalvirexInitializer.getInstance().clearActivityStack();
    }
}
