/*
 * Gives the app one process-wide entry point that forwards nearly every call to a
 * JalvirexInitializerCoreProxy and also exposes the framework's build constants. The proxy is
 * created only inside initialze, so initialze must run before any other instance method. Until
 * then getCurActivity and getContext return null, while the other forwarding methods dereference
 * the unset proxy. After initialze, the step methods, activity stack, request queues, UI-thread
 * posting and exit listeners all act on that one proxy. Each later call to initialze replaces it
 * with a fresh proxy.
 */
package com.android.thinkive.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.android.thinkive.framework.compatible.TaskScheduler;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.hotfix.HotFixHelper;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.logger.CrashLogHandler;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class JalvirexInitializer {
    /**
     * Null until initialze runs; every forwarding method below reads this one field.
     */
    private JalvirexInitializerCoreProxy coreProxy;

    public interface JalvirexAppExitListener {
        void onExitApp();
    }

    /**
     * Holder idiom: INSTANCE is built when the nested class is first loaded, on the first
     * getInstance call, and JVM class initialization makes that creation happen once across
     * threads.
     */
    static class Holder {
        static JalvirexInitializer INSTANCE = new JalvirexInitializer();
    }

    public static JalvirexInitializer getInstance() {
        return Holder.INSTANCE;
    }

    public Activity getCurActivity() {
        return coreProxy == null ? null : coreProxy.getCurActivity();
    }

    public Context getContext() {
        return coreProxy == null ? null : coreProxy.getContext();
    }

    public boolean isX5CoreInit() {
        return coreProxy.isX5CoreInit();
    }

    public void initX5Core(Context context) {
        coreProxy.initX5Core(context);
    }

    public interface ICompleteCallback {
        void onCompleted();
    }

    /**
     * Runs initialze to completion on the calling thread and only then invokes the callback, so
     * the callback always sees finished setup; a null callback is skipped.
     */
    @Deprecated
    public void initialzeForAsync(Application context, ICompleteCallback callback) {
        initialze(context);
        if (callback != null) {
            callback.onCompleted();
        }
    }

    public void initialze(Application context) {
        // The hot fix starts only in the main process, and it starts before the proxy exists.
        if (AppUtil.isCurrentMainProcess(context)) {
            HotFixHelper.startHotFix(context);
        }
        coreProxy = new JalvirexInitializerCoreProxy();
        coreProxy.initialze(context);
        // The crash handler is turned off only by the exact string false. A missing key defaults
        // to true, and a value such as FALSE still leaves the handler on.
        String isOpenCrashHandler = ConfigManager.getInstance().getSystemConfigValue("isOpenCrashHandler", "true");
        if (!"false".equals(isOpenCrashHandler)) {
            CrashLogHandler.getInstance().init(context);
        }
    }

    /**
     * The step methods pass straight to the proxy and keep no state here, so their order is
     * whatever the proxy requires.
     */
    public void initialzeStep1(Application context) {
        coreProxy.initialzeStep1(context);
    }

    public void initialzeStep2(Application context) {
        coreProxy.initialzeStep2(context);
    }

    public void initialzeStep3(Application context) {
        coreProxy.initialzeStep3(context);
    }

    public void initialzeStep4(Application context) {
        coreProxy.initialzeStep4(context);
    }

    public TaskScheduler getScheduler() {
        return coreProxy.getScheduler();
    }


    public void pushActivity(String activityClassName, Activity activity) {
        coreProxy.pushActivity(activityClassName, activity);
    }

    public void popActivity(String activityClassName) {
        coreProxy.popActivity(activityClassName);
    }

    public Activity getActivity(String activityClassName) {
        return coreProxy.getActivity(activityClassName);
    }

    public void clearActivityStack() {
        coreProxy.clearActivityStack();
    }

    public void exit() {
        coreProxy.exit();
    }

    /**
     * Synchronized on the singleton, so threads asking for a queue at the same time reach the
     * proxy one at a time.
     */
    public synchronized RequestQueue getRequestQueue() {
        return coreProxy.getRequestQueue();
    }

    public synchronized RequestQueue getRequestQueue(String requestQueueName) {
        return coreProxy.getRequestQueue(requestQueueName);
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        coreProxy.addToRequestQueue(request,tag);
    }

    public <T> void addToRequestQueue(Request<T> request, String tag, String requestQueueName) {
        coreProxy.addToRequestQueue(request,tag,requestQueueName);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        coreProxy.addToRequestQueue(req);
    }

    public void cancelPendingRequests(Object tag) {
        coreProxy.cancelPendingRequests(tag);
    }

    public Handler getHandler() {
        return coreProxy.getHandler();
    }

    /**
     * Synchronized on the same lock as getRequestQueue, so posting to the UI thread waits while
     * another thread holds that lock.
     */
    public synchronized final void runOnUiThread(Runnable runnable) {
        coreProxy.runOnUiThread(runnable);
    }

    public synchronized final void runOnUiThread(Runnable runnable, long millis) {
        coreProxy.runOnUiThread(runnable, millis);
    }

    public void onTerminate() {
        coreProxy.onTerminate();
    }

    /**
     * Static, so it can be called before initialze; it reads state held by the proxy class rather
     * than the coreProxy field.
     */
    public static boolean isExit() {
        return JalvirexInitializerCoreProxy.isExit();
    }

    public void addAppExitListener(JalvirexAppExitListener listener) {
        coreProxy.addAppExitListener(listener);
    }


    /**
     * These getters return compile-time BuildConfig constants fixed when the framework was built,
     * not values from the host app.
     */
    public String getApplicationId() {
        return BuildConfig.APPLICATION_ID;
    }

    public String getVersion() {
        return BuildConfig.FRAMWORK_VERSION;
    }

    public int getVersionCode() {
        return BuildConfig.FRAMWORK_VERSION_CODE;
    }

    public long getBuildTimeMillis() {
        return BuildConfig.FRAMWORK_BUILD_TIME_MILLIS;
    }

    public String getBuildTime() {
        return BuildConfig.FRAMWORK_BUILD_TIME;
    }

    public String getArchivesBaseName() {
        return BuildConfig.FRAMWORK_ARCHIVESBASENAME;
    }
}
