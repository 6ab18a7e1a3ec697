/*
 * Runs work on the main thread through one Handler bound to the main Looper when the class loads.
 */
package com.jalvirex.android.aqf.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 切到主线程执行。
 */
public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 已在主线程时直接执行，否则投递到主线程。
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the runnable runs at once, before this call returns; from any
            // other thread it is queued and runs later.
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * 延迟 delayMillis 毫秒后在主线程执行。
     */
    public static void postRunOnUiThread(Runnable runnable, int delayMillis) {
        // Always queued, even from the main thread, so the runnable never runs inside this call.
        MAIN.postDelayed(runnable, delayMillis);
    }
}
