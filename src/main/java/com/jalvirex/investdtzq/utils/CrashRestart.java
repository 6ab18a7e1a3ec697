/*
 * Installs a process-wide handler for uncaught exceptions that shuts the app down through the
 * framework instead of passing the crash on. initCrashHandler must be called for the handler to
 * take effect, and it saves the previously installed default handler first.
 */
package com.jalvirex.investdtzq.utils;

import android.app.Application;

import com.android.thinkive.framework.JalvirexInitializer;

public class CrashRestart implements Thread.UncaughtExceptionHandler {

    public static CrashRestart mAppCrashHandler = null;

    private Application mAppContext;

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * 初始化
     */
    public void initCrashHandler(Application app) {
        this.mAppContext = app;
        // The previous handler is saved before it is replaced, so uncaughtException can still
        // reach it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static CrashRestart getInstance() {
        // The instance is created on the first call, and later calls return the same one.
        if (mAppCrashHandler == null) {
            mAppCrashHandler = new CrashRestart();
        }
        return mAppCrashHandler;
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns true for every non-null throwable, so a real crash always goes
        // to exit(). Only a null throwable, with a saved handler present, reaches the previous
        // default handler.
        if (!handleException(ex) && mDefaultHandler != null) {
            //if no user defined handler or user defined handler has not handled this exception,
            // call the default handler
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            JalvirexInitializer.getInstance().exit();
        }
    }

    /**
     * 个人处理异常,如果不是null,则经过了人工处理
     *
     * @param ex
     * @return
     */
    private boolean handleException(final Throwable ex) {
        if (ex == null) {
            return false;
        }
        return true;
    }

}
