/*
 * Runs SchedulerCallBack tasks on a thread pool, giving each one a MessageAction built on the
 * scheduler's Context so it can post results back to the main thread.
 */
package com.android.thinkive.framework.compatible;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务调度：在线程池中执行 SchedulerCallBack
 */
public class TaskScheduler {

    /**
     * A cached pool grows a thread for each concurrent task and reuses idle ones, so the number of
     * tasks is not bounded here.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Context mContext;

    public TaskScheduler(Context context) {
        mContext = context;
    }

    public void start(final CallBack.SchedulerCallBack callBack) {
        if (callBack == null) {
            return;
        }
        // Each task gets its own MessageAction, and all of them share the one Context.
        final MessageAction messageAction = new MessageAction(mContext);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                callBack.handler(messageAction);
            }
        });
    }

    public void shutdown() {
        // Interrupts running tasks. Any later start on this instance throws
        // RejectedExecutionException from execute.
        mExecutor.shutdownNow();
    }
}
