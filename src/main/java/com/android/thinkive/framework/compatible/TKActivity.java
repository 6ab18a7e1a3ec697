/*
 * The base for plain Activity screens. onCreate optionally colors the system bars from a resource
 * id that the subclass supplies. startTask sends background work to the framework scheduler, and
 * registerListener gives a controller the scheduler and this activity before it binds a view. The
 * four setup hooks are abstract, and this class never calls them.
 */
package com.android.thinkive.framework.compatible;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.StatusBarUtil;

/**
 * 框架 Activity 基类，约定与 TKFragmentActivity 相同
 */
public abstract class TKActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both overridable hooks are consulted after super.onCreate. The bars are colored only
        // when coloring is enabled and the id differs from the sentinel -1.
        int colorRes = initStatusBarColor();
        if (enableStatusBarColor() && colorRes != -1) {
            // Resolves the resource id to a color value first, so an invalid id throws here during
            // onCreate.
            StatusBarUtil.setSystemBarColor(this, getResources().getColor(colorRes));
        }
    }

    protected abstract void findViews();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void setListeners();

    protected int initStatusBarColor() {
        return -1;
    }

    protected boolean enableStatusBarColor() {
        return true;
    }

    /** 把任务交给框架的任务调度器在后台执行 */
    public void startTask(CallBack.SchedulerCallBack task) {
        // The scheduler runs the task on its own pool and hands it a MessageAction for returning
        // results to the main thread.
        JalvirexInitializer.getInstance().getScheduler().start(task);
    }

    public void registerListener(int eventType, View view, ListenerController controller) {
        // A null controller or view makes the call a no-op.
        if (controller == null || view == null) {
            return;
        }
        // The scheduler and context must be set before register, because register may use them
        // while it attaches listeners.
        controller.setTaskScheduler(JalvirexInitializer.getInstance().getScheduler());
        controller.setContext(this);
        controller.register(eventType, view);
    }
}
