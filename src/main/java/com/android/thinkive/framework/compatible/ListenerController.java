/*
 * The base activities and fragment set the scheduler and context on a controller, then call
 * register to bind one view.
 */
package com.android.thinkive.framework.compatible;

import android.content.Context;
import android.view.View;

/**
 * 界面事件控制器：按事件类型给控件绑定监听，并持有所属界面的 Context 与任务调度器
 */
public interface ListenerController {

    void register(int eventType, View view);

    void setTaskScheduler(TaskScheduler taskScheduler);

    void setContext(Context context);
}
