/*
 * Wraps the Context that a TaskScheduler passes to background tasks, and posts a task's result
 * code and Bundle to the main thread for a MessageCallBack.
 */
package com.android.thinkive.framework.compatible;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * 后台任务把结果交回主线程的通道
 */
public class MessageAction {

    /**
     * Bound to the main looper once per process, so a post from any worker thread runs on the UI
     * thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final Context mContext;

    public MessageAction(Context context) {
        mContext = context;
    }

    /**
     * 在主线程调用 callBack.handler(context, what, bundle)
     */
    public void transferAction(final int what, final Bundle bundle, final CallBack.MessageCallBack callBack) {
        // With no callback the result is dropped and nothing is posted.
        if (callBack == null) {
            return;
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.handler(mContext, what, bundle);
            }
        });
    }
}
