/*
 * Tracks whether the app is in the foreground by counting started activities through one lifecycle
 * callback object that register attaches to the Application. Each start raises the count and each
 * stop lowers it. The listener hears onFront only when the count reaches 1 and onBack only when it
 * reaches 0. The static back flag is separate state that the callbacks never touch, so callers set
 * and read it themselves.
 */
package com.jalvirex.android.loginlib.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用前后台切换监听：统计处于started状态的Activity数量，0->1为回到前台，1->0为退到后台
 */
public class TKAppFrontBackHelper {

    /**
     * Volatile so that a value written on one thread is seen by readers on other threads.
     */
    private static volatile boolean sAppToBackFlag;

    private OnAppStatusListener mOnAppStatusListener;
    private int mActivityStartCount;

    public static boolean isAppToBackFlag() {
        return sAppToBackFlag;
    }

    public static void setAppToBackFlag(boolean appToBackFlag) {
        sAppToBackFlag = appToBackFlag;
    }

    public void register(Application application, OnAppStatusListener listener) {
        mOnAppStatusListener = listener;
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    /**
     * Detaches the callbacks but keeps the listener and the current count as they were.
     */
    public void unRegister(Application application) {
        application.unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    private final Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mActivityStartCount++;
            // Example: with no started activity the count goes from 0 to 1 and onFront fires. A
            // second activity starting while the first is visible makes it 2 and fires nothing.
            if (mActivityStartCount == 1 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mActivityStartCount--;
            // When switching between two activities, the new one starts before the old one stops.
            // The count goes 1, 2, 1, so onBack does not fire.
            if (mActivityStartCount == 0 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
