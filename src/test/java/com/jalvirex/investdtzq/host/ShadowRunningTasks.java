package com.jalvirex.investdtzq.host;

import android.app.Activity;
import android.app.ActivityManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The host's list of running tasks: on a device the app's own task, with the screen on top, is always listed; this
 * host lists none unless a test sets them, so the screen in front (resumed) is reported as the top of the task
 * (see robolectric.properties).
 */
@Implements(ActivityManager.class)
public class ShadowRunningTasks extends ShadowActivityManager {

    @Implementation
    @Override
    @SuppressWarnings("unchecked")
    protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        List<ActivityManager.RunningTaskInfo> set = super.getRunningTasks(maxNum);
        if (!set.isEmpty()) return set;
        Collection<Activity> resumed;
        try {
            // androidx.test's lifecycle monitor, which Robolectric keeps (on the test run's class path only)
            Class<?> registry = Class.forName("androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry");
            Class<Enum> stage = (Class<Enum>) Class.forName("androidx.test.runner.lifecycle.Stage");
            Object monitor = registry.getMethod("getInstance").invoke(null);
            resumed = (Collection<Activity>) monitor.getClass().getMethod("getActivitiesInStage", stage)
                    .invoke(monitor, Enum.valueOf(stage, "RESUMED"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (resumed.isEmpty()) return Collections.emptyList();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = resumed.iterator().next().getComponentName();
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        tasks.add(task);
        return tasks;
    }
}
