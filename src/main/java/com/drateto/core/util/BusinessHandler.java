/*
 * Gives the app one shared background thread for business work. getInstance builds the single
 * instance on first use through the holder class, and its constructor starts a dedicated
 * HandlerThread. post queues each Runnable on that thread's looper, so tasks run one at a time in
 * the order they were posted.
 */
package com.drateto.core.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class BusinessHandler {
    private Handler mainHandler;
    private Handler workerHandler;

    /**
     * 创建子线程提供Handler，处理业务逻辑
     */
    private BusinessHandler() {
        mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread clockClearQuote = new HandlerThread("BusinessHandlerThread");
        clockClearQuote.start();
        workerHandler = new Handler(clockClearQuote.getLooper());
    }

    private static class InstanceHolder {
        private static final BusinessHandler INSTANCE = new BusinessHandler();
    }

    public static BusinessHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 使用子线程Handler提供Runnable
     */
    public void post(final Runnable runnable) {
        workerHandler.post(runnable);
    }

}
