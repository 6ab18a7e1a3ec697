/*
 * Keeps one process-wide Context set by setApplication, and get returns null until that call.
 */
package com.torvora.app.sjkh.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CRHAppCore {
    private static Context mApplication;
    private static Handler mUIHandler = new Handler(Looper.getMainLooper());

    public static void setApplication(Context application) {
        CRHAppCore.mApplication = application;
    }

    public static Context get() {
        return mApplication;
    }

    /**
     * Posts to a handler bound to the main looper, so the runnable runs later on the UI thread.
     */
    public static void runUIThread(Runnable runnable) {
        mUIHandler.post(runnable);
    }
}
