/*
 * The base for support-library fragments. It declares the four setup hooks as abstract and wires
 * ListenerControllers with the framework scheduler and the host activity.
 */
package com.android.thinkive.framework.compatible;

import android.support.v4.app.Fragment;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;

/**
 * 框架 Fragment 基类：子类在 onCreateView 中按需调用 findViews/initData/initViews/setListeners
 */
public abstract class TKFragment extends Fragment {

    protected abstract void findViews();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void setListeners();

    public void registerListener(int eventType, View view, ListenerController controller) {
        if (controller == null || view == null) {
            return;
        }
        controller.setTaskScheduler(JalvirexInitializer.getInstance().getScheduler());
        // getActivity() returns null while the fragment is detached, so call this only after
        // attach, or the controller receives a null Context.
        controller.setContext(getActivity());
        controller.register(eventType, view);
    }
}
