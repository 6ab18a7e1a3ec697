/*
 * Stores the scheduler and context that the base activities inject, so that subclasses can read
 * them while binding listeners.
 */
package com.android.thinkive.framework.compatible;

import android.content.Context;
import android.view.View;

/**
 * ListenerController 的基础实现，保存所属界面的 Context 与任务调度器
 */
public abstract class ListenerControllerAdapter implements ListenerController {

    private TaskScheduler mTaskScheduler;
    private Context mContext;

    /**
     * Does nothing by default. Subclasses override it, and the base classes call it only after
     * setTaskScheduler and setContext have been called.
     */
    @Override
    public void register(int eventType, View view) {
    }

    public TaskScheduler getTaskScheduler() {
        return mTaskScheduler;
    }

    @Override
    public void setTaskScheduler(TaskScheduler taskScheduler) {
        mTaskScheduler = taskScheduler;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }
}
