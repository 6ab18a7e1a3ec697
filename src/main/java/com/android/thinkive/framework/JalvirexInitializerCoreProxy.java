/*
 * Gives this package one entry point to the core's services: starting the application context,
 * including the X5 core and the async or four-step startup; tracking activities by name; Volley
 * request queues and cancelling by tag; main-thread handler work; and exit handling with exit
 * listeners. Calls may arrive through this proxy or directly on the core, since both reach the
 * same singleton.
 */
package com.android.thinkive.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.android.thinkive.framework.compatible.TaskScheduler;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Stateless forwarder: every call looks up JalvirexInitializerCore.getInstance() again and
 * delegates to it, so all state, ordering and threading rules come from the core. It is
 * package-private, so only this package reaches the core through it.
 */
class JalvirexInitializerCoreProxy {
    public Activity getCurActivity() {
        return JalvirexInitializerCore.getInstance().getCurActivity();
    }

    public Context getContext() {
        return JalvirexInitializerCore.getInstance().getContext();
    }

    public void initContext(Application context) {
        JalvirexInitializerCore.getInstance().initContext(context);
    }

    public boolean isX5CoreInit() {
        return JalvirexInitializerCore.getInstance().isX5CoreInit();
    }

    public void initX5Core(Context context) {
        JalvirexInitializerCore.getInstance().initX5Core(context);
    }

    public void initialzeForAsync(final Application context, JalvirexInitializer.ICompleteCallback callback) {
        JalvirexInitializerCore.getInstance().initialzeForAsync(context,callback);
    }

    public void initialze(final Application context) {
        JalvirexInitializerCore.getInstance().initialze(context);
    }

    /**
     * Each step is forwarded on its own, so nothing here checks that the steps run in order or
     * only once; any such rule is enforced by the core, if at all.
     */
    public void initialzeStep1(Application context) {
        JalvirexInitializerCore.getInstance().initialzeStep1(context);
    }

    public void initialzeStep2(Application context) {
        JalvirexInitializerCore.getInstance().initialzeStep2(context);
    }

    public void initialzeStep3(Application context) {
        JalvirexInitializerCore.getInstance().initialzeStep3(context);
    }

    public void initialzeStep4(Application context) {
        JalvirexInitializerCore.getInstance().initialzeStep4(context);
    }

    public TaskScheduler getScheduler() {
        return JalvirexInitializerCore.getInstance().getScheduler();
    }

    public void pushActivity(String name, Activity activity) {
        JalvirexInitializerCore.getInstance().pushActivity(name,activity);
    }

    public void popActivity(String name) {
        JalvirexInitializerCore.getInstance().popActivity(name);
    }

    public Activity getActivity(String activityClassName) {
        return JalvirexInitializerCore.getInstance().getActivity(activityClassName);
    }

    /** 清空当前的Activity栈 */
    public void clearActivityStack(){
        JalvirexInitializerCore.getInstance().clearActivityStack();
    }

    public void exit() {
        JalvirexInitializerCore.getInstance().exit();
    }

    /**
     * This synchronized locks the proxy object, not the core, so it only serializes callers
     * sharing this proxy instance. Calls that reach the core directly are not excluded by this
     * lock.
     */
    public synchronized RequestQueue getRequestQueue() {
        return JalvirexInitializerCore.getInstance().getRequestQueue();
    }

    public synchronized RequestQueue getRequestQueue(String requestQueueName) {
        return JalvirexInitializerCore.getInstance().getRequestQueue(requestQueueName);
    }

    /**
     * These three overloads map one-to-one onto the core's overloads with the same arguments; the
     * proxy picks no default tag or queue name itself.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        JalvirexInitializerCore.getInstance().addToRequestQueue(req, tag);
    }

    public <T> void addToRequestQueue(Request<T> req, String tag,String requestQueueName) {
        JalvirexInitializerCore.getInstance().addToRequestQueue(req,tag,requestQueueName);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        JalvirexInitializerCore.getInstance().addToRequestQueue(req);
    }

    /**
     * The tag is an Object passed on unchanged, so whether it matches earlier requests depends on
     * the core's comparison.
     */
    public void cancelPendingRequests(Object tag) {
        JalvirexInitializerCore.getInstance().cancelPendingRequests(tag);
    }

    public Handler getHandler() {
        return JalvirexInitializerCore.getInstance().getHandler();
    }

    /**
     * 在主线程中执行runnable
     * @param runnable
     */
    public final synchronized void runOnUiThread(Runnable runnable) {
        // The lock on this proxy is held only until the core call returns.
        JalvirexInitializerCore.getInstance().runOnUiThread(runnable);
    }

    /**
     * 在主线程中执行runnable,延时执行
     * @param runnable
     */
    public final synchronized void runOnUiThread(Runnable runnable,long time) {
        // The delay is passed on exactly as given, with no range check here.
        JalvirexInitializerCore.getInstance().runOnUiThread(runnable,time);
    }

    public void onTerminate() {
        JalvirexInitializerCore.getInstance().onTerminate();
    }

    /**
     * Being static, this reads the core's static flag without calling getInstance, so it needs no
     * proxy instance.
     */
    public static boolean isExit() {
        return JalvirexInitializerCore.isExit();
    }

    public void addAppExitListener(JalvirexInitializer.JalvirexAppExitListener listener) {
        // The listener goes straight to the core; no null or duplicate check happens here.
        JalvirexInitializerCore.getInstance().addAppExitListener(listener);
    }
}
