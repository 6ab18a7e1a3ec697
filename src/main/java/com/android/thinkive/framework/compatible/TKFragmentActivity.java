/*
 * The AppCompatActivity counterpart of TKActivity. onCreate colors the system bars from an
 * optional resource id, and registerListener injects the shared scheduler and this activity into a
 * controller before it binds a view. The four setup hooks are abstract and are never invoked here.
 */
package com.android.thinkive.framework.compatible;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.StatusBarUtil;

/**
 * 框架 AppCompatActivity 基类：子类在 onCreate 中按需调用 findViews/initData/initViews/setListeners，
 * 控件事件通过 registerListener 交给 ListenerController
 */
public abstract class TKFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overridable id is read before the enable flag. Only when both allow it is
        // StatusBarUtil called, after super.onCreate.
        int colorRes = initStatusBarColor();
        if (enableStatusBarColor() && colorRes != -1) {
            // getColor(int) resolves the id against the current resources and throws if the id
            // does not exist.
            StatusBarUtil.setSystemBarColor(this, getResources().getColor(colorRes));
        }
    }

    protected abstract void findViews();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void setListeners();

    /**
     * @return 状态栏颜色的资源 id，-1 表示不设置
     */
    protected int initStatusBarColor() {
        return -1;
    }

    protected boolean enableStatusBarColor() {
        return true;
    }

    public void registerListener(int eventType, View view, ListenerController controller) {
        // Missing input returns silently, so the controller is left untouched.
        if (controller == null || view == null) {
            return;
        }
        // Injection happens before register so the controller sees a usable scheduler and context
        // while it binds.
        controller.setTaskScheduler(JalvirexInitializer.getInstance().getScheduler());
        controller.setContext(this);
        controller.register(eventType, view);
    }
}
