/*
 * Enforces an idle logout across every Activity, and starts the login setup when an activity is
 * created without a client id. When an activity is created or resumed, its window callback is
 * replaced with TKWindowCallback. That wrapper forwards every event to the activity but checks
 * each touch against the configured timeout. All wrappers share mLastTouchTime and the
 * TimeoutHelper held here, so the idle clock spans screens rather than restarting per activity.
 * When the timeout has passed while TimeoutHelper reports a login, the touch is swallowed and the
 * timeout dialog is shown.
 */
package com.jalvirex.android.loginlib;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取登录状态
 * 获取总线地址、获取连通测试地址
 */
public class TKLoginActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    private final TimeoutHelper mTimeoutHelper;
    /**
     * Wall-clock milliseconds of the last touch passed on. It starts at 0 and is updated only when
     * a touch is let through.
     */
    private long mLastTouchTime;

    TKLoginActivityLifecycleCallback(TimeoutHelper helper) {
        mTimeoutHelper = helper;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The window's default callback is the activity itself, so the wrapper must forward every
        // call back to it or keys, menus and focus handling would stop reaching the activity.
        activity.getWindow().setCallback(new TKWindowCallback(activity));

        String client_id = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
        // The literal string "null" is treated the same as an empty id.
        if (TextUtils.isEmpty(client_id) || "null".equals(client_id)) {
            // observeOn moves the setup onto the computation scheduler, so it does not run on the
            // main thread during onCreate.
            Observable.just(1)
                    .observeOn(Schedulers.computation())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            //第一次进入需要获取总线信息，留存到内存当中，以备后续使用
                            TKLoginSettingManager.getInstance();
                            // Runs after TKLoginSettingManager.getInstance() above has loaded any
                            // saved timeout into the login options. initCornerstone and then
                            // initLoginStatus run in this order on the same worker thread.
                            TKLoginManager.getInstance().initCornerstone();
                            TKLoginManager.getInstance().initLoginStatus();
                        }
                    });
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Window.Callback callback = activity.getWindow().getCallback();
        // Re-installs the wrapper if other code replaced the window callback after creation, so
        // the idle check stays in place.
        if (!(callback instanceof TKWindowCallback)) {
            activity.getWindow().setCallback(new TKWindowCallback(activity));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the wrapper so the destroyed activity's window no longer holds it.
        activity.getWindow().setCallback(null);
    }

    /**
     * Pure pass-through to the wrapped activity for every Window.Callback method except
     * dispatchTouchEvent.
     */
    class TKWindowCallback implements Window.Callback {

        private final Activity mActivity;

        TKWindowCallback(Activity activity) {
            mActivity = activity;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent keyEvent) {
            return mActivity.dispatchKeyEvent(keyEvent);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
            return mActivity.dispatchKeyShortcutEvent(keyEvent);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent) {
            // Example with a 300000 ms timeout: the last touch was at 1000000 and this one is at
            // 1400000, a gap of 400000 > 300000. If a login is active, the dialog opens and false
            // is returned without updating mLastTouchTime. Every later touch then fails the same
            // check for as long as hasLogin stays true.
            long curTouchTime = System.currentTimeMillis();

            boolean hasLogin = mTimeoutHelper.hasLogin();
            if (hasLogin) {
                long timeout = TKLogin.getInstance().getOptions().getTimeout();
                // A timeout of 0 or less turns the idle check off.
                if (timeout > 0) {
                    if (curTouchTime - mLastTouchTime > timeout) {
                        mTimeoutHelper.showTimeout(mActivity);
                        return false;
                    }
                }
            }

            mLastTouchTime = curTouchTime;
            return mActivity.dispatchTouchEvent(motionEvent);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
            return mActivity.dispatchTrackballEvent(motionEvent);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
            return mActivity.dispatchGenericMotionEvent(motionEvent);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
            return mActivity.dispatchPopulateAccessibilityEvent(accessibilityEvent);
        }

        @Nullable
        @Override
        public View onCreatePanelView(int i) {
            return mActivity.onCreatePanelView(i);
        }

        @Override
        public boolean onCreatePanelMenu(int i, Menu menu) {
            return mActivity.onCreatePanelMenu(i, menu);
        }

        @Override
        public boolean onPreparePanel(int i, View view, Menu menu) {
            return mActivity.onPreparePanel(i, view, menu);
        }

        @Override
        public boolean onMenuOpened(int i, Menu menu) {
            return mActivity.onMenuOpened(i, menu);
        }

        @Override
        public boolean onMenuItemSelected(int i, MenuItem menuItem) {
            return mActivity.onMenuItemSelected(i, menuItem);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
            mActivity.onWindowAttributesChanged(layoutParams);
        }

        @Override
        public void onContentChanged() {
            mActivity.onContentChanged();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            mActivity.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onAttachedToWindow() {
            mActivity.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow() {
            mActivity.onDetachedFromWindow();
        }

        @Override
        public void onPanelClosed(int i, Menu menu) {
            mActivity.onPanelClosed(i, menu);
        }

        @Override
        public boolean onSearchRequested() {
            return mActivity.onSearchRequested();
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            // The SearchEvent overload exists only from API 23 (M), so older devices get false
            // without the call.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mActivity.onSearchRequested(searchEvent);
        }

        @Nullable
        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return mActivity.onWindowStartingActionMode(callback);
        }

        @Nullable
        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
            // Same API 23 guard; older devices get null.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? mActivity.onWindowStartingActionMode(callback, i) : null;
        }

        @Override
        public void onActionModeStarted(ActionMode actionMode) {
            mActivity.onActionModeStarted(actionMode);
        }

        @Override
        public void onActionModeFinished(ActionMode actionMode) {
            mActivity.onActionModeFinished(actionMode);
        }
    }
}
