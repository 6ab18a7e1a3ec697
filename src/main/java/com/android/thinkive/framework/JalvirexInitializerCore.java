/*
 * Holds the framework's process-wide state behind a lazily created singleton: the Application, a
 * main-thread Handler, the task scheduler, per-name Volley queues, exit listeners and a stack of
 * live Activities. initialze runs four steps in order: store the context and parse configuration,
 * then read log switches and create the scheduler, then run address speed routing, then set up the
 * web core and hotfix. An ActivityTracker registered in initContext keeps the Activity stack, the
 * current Activity and the background flag up to date. exit notifies listeners, finishes every
 * tracked Activity, then stops the queues and the scheduler through onTerminate.
 */
package com.android.thinkive.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.config.RequestQueueBean;
import com.android.jalvirex.framework.speed.NetworkAddrRouter;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.logger.Logger;
import com.android.jalvirex.framework.util.logger.ServerLogAdapter;
import com.android.thinkive.framework.compatible.TaskScheduler;
import com.android.thinkive.framework.hotfix.HotFixService;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 框架初始化的实际执行者：保存应用上下文，解析配置，注册模块与插件查找所需的配置，
 * 维护 Activity 栈、请求队列、后台任务调度与主线程 Handler
 */
class JalvirexInitializerCore {

    private static final String DEFAULT_QUEUE_NAME = "default";

    /**
     * Cleared by initContext and set by exit; static and volatile so any thread can read it
     * through isExit.
     */
    private static volatile boolean sIsExit = false;

    private Application mContext;
    private Handler mHandler;
    private TaskScheduler mScheduler;
    private boolean mX5CoreInit = false;
    private Application mTrackedApplication;
    /**
     * Weak, so tracking the current Activity does not keep it alive; get may return null after it
     * is collected.
     */
    private WeakReference<Activity> mCurActivity;
    /**
     * Counts Activities between started and stopped; reaching zero means the app is in the
     * background.
     */
    private int mStartedActivityCount = 0;
    /**
     * Keyed by class name in insertion order, so only one instance per Activity class is tracked.
     */
    private final LinkedHashMap<String, Activity> mActivityStack = new LinkedHashMap<>();
    private final Map<String, RequestQueue> mRequestQueues = new LinkedHashMap<>();
    private final List<JalvirexInitializer.JalvirexAppExitListener> mExitListeners = new ArrayList<>();

    /**
     * Holder idiom: INSTANCE is built the first time getInstance runs, and class loading makes
     * that thread-safe.
     */
    private static final class Holder {
        private static final JalvirexInitializerCore INSTANCE = new JalvirexInitializerCore();
    }

    static JalvirexInitializerCore getInstance() {
        return Holder.INSTANCE;
    }

    static boolean isExit() {
        return sIsExit;
    }

    private JalvirexInitializerCore() {
    }

    public Activity getCurActivity() {
        return mCurActivity == null ? null : mCurActivity.get();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 保存应用上下文与主线程 Handler，并开始跟踪 Activity 的生命周期
     */
    public void initContext(Application context) {
        mContext = context;
        sIsExit = false;
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Registers a tracker only for a new Application; calling again with the same one must not
        // add a second tracker, which would count every start and stop twice.
        if (mTrackedApplication != context) {
            mTrackedApplication = context;
            context.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    public boolean isX5CoreInit() {
        return mX5CoreInit;
    }

    /** 网页内核使用系统 WebView，无需额外加载，记录为已初始化 */
    public void initX5Core(Context context) {
        mX5CoreInit = true;
    }

    public void initialzeForAsync(Application context, JalvirexInitializer.ICompleteCallback callback) {
        initialze(context);
        if (callback != null) {
            callback.onCompleted();
        }
    }

    public void initialze(Application context) {
        // The order matters: step 2 reads configuration values that step 1 parses.
        initialzeStep1(context);
        initialzeStep2(context);
        initialzeStep3(context);
        initialzeStep4(context);
    }

    /**
     * 第一步：上下文与配置文件（configuration、地址、行情、网页过滤、网络提示等），
     * 解析 configuration 时把其中的模块交给 ModuleManager 注册
     */
    public void initialzeStep1(Application context) {
        initContext(context);
        ConfigManager.getInstance().parseConfigFile(context);
    }

    /**
     * 第二步：日志开关与后台任务调度
     */
    public void initialzeStep2(Application context) {
        ConfigManager config = ConfigManager.getInstance();
        // Only the exact string "true" turns a switch on; a missing value leaves it off.
        Log.isDebug = "true".equals(config.getSystemConfigValue("isDebug"));
        Log.isTkMessageLog = "true".equals(config.getSystemConfigValue("isTkMessageLog"));
        if (!TextUtils.isEmpty(config.getItemConfigValue("serverLogSaveUrl"))) {
            Logger.addLogAdapter(new ServerLogAdapter());
        }
        // Created once here; getScheduler also creates it lazily, for example after onTerminate
        // has cleared it.
        if (mScheduler == null) {
            mScheduler = new TaskScheduler(context);
        }
    }

    /**
     * 第三步：按配置的地址测速，选出优先机房与各服务的优先地址
     */
    public void initialzeStep3(Application context) {
        NetworkAddrRouter.getInstance().routeNetworkAddressSpeed();
    }

    /**
     * 第四步：网页内核与热修复服务
     */
    public void initialzeStep4(Application context) {
        initX5Core(context);
        if (AppUtil.isCurrentMainProcess(context)) {
            HotFixService.openHotfixService();
        }
    }

    public TaskScheduler getScheduler() {
        if (mScheduler == null) {
            mScheduler = new TaskScheduler(mContext);
        }
        return mScheduler;
    }

    public synchronized void pushActivity(String name, Activity activity) {
        // Removing first moves a pushed name to the end of the insertion order, since put on an
        // existing key keeps its old position; a second instance of the same class replaces the
        // first.
        mActivityStack.remove(name);
        mActivityStack.put(name, activity);
    }

    public synchronized void popActivity(String name) {
        mActivityStack.remove(name);
    }

    public synchronized Activity getActivity(String activityClassName) {
        return mActivityStack.get(activityClassName);
    }

    /** 结束并清空栈中所有 Activity */
    public void clearActivityStack() {
        List<Activity> activities;
        synchronized (this) {
            // Copies and clears under the lock, then finishes outside it, because
            // onActivityDestroyed takes the same lock; once the map is empty it finds nothing to
            // remove.
            activities = new ArrayList<>(mActivityStack.values());
            mActivityStack.clear();
        }
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 退出应用：通知退出监听者，结束所有 Activity，停止请求队列 */
    public void exit() {
        sIsExit = true;
        // Iterates over a copy, so a listener that adds another listener during the loop does not
        // break it.
        for (JalvirexInitializer.JalvirexAppExitListener listener : new ArrayList<>(mExitListeners)) {
            listener.onExitApp();
        }
        clearActivityStack();
        onTerminate();
    }

    public synchronized RequestQueue getRequestQueue() {
        return getRequestQueue(DEFAULT_QUEUE_NAME);
    }

    /**
     * 按名称取请求队列，首次使用时创建；configuration 中 requestQueue 标签可指定队列的线程数
     */
    public synchronized RequestQueue getRequestQueue(String requestQueueName) {
        if (TextUtils.isEmpty(requestQueueName)) {
            requestQueueName = DEFAULT_QUEUE_NAME;
        }
        RequestQueue queue = mRequestQueues.get(requestQueueName);
        if (queue == null) {
            int threadCount = -1;
            ArrayList<RequestQueueBean> configs = ConfigManager.getInstance().getRequestQueueConfig();
            if (configs != null) {
                // The loop does not break, so when names repeat the last matching entry decides
                // the thread count.
                for (RequestQueueBean bean : configs) {
                    if (requestQueueName.equals(bean.getName())) {
                        threadCount = bean.getThreadCount();
                    }
                }
            }
            // For example, a config entry "trade" with threadCount 2 gives a queue with 2 network
            // threads and its disk cache in cacheDir/volley_trade; no entry, or a count of 0 or
            // less, gives Volley's default queue.
            if (threadCount > 0) {
                File cacheDir = new File(mContext.getCacheDir(), "volley_" + requestQueueName);
                queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()), threadCount);
                queue.start();
            } else {
                queue = Volley.newRequestQueue(mContext);
            }
            // Cached per name, so each name gets one queue until onTerminate clears the map.
            mRequestQueues.put(requestQueueName, queue);
        }
        return queue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // This overload always uses the default queue; an empty tag becomes "default", which
        // cancelPendingRequests("default") then matches.
        req.setTag(TextUtils.isEmpty(tag) ? DEFAULT_QUEUE_NAME : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req, String tag, String requestQueueName) {
        req.setTag(TextUtils.isEmpty(tag) ? DEFAULT_QUEUE_NAME : tag);
        getRequestQueue(requestQueueName).add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        addToRequestQueue(req, DEFAULT_QUEUE_NAME);
    }

    public synchronized void cancelPendingRequests(Object tag) {
        // Cancels requests with this tag on every named queue, not just the default one.
        for (RequestQueue queue : mRequestQueues.values()) {
            queue.cancelAll(tag);
        }
    }

    public Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    public void runOnUiThread(Runnable runnable) {
        // Runs inline on the main thread and posts from any other thread; the delayed overload
        // below always posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }

    /** 在主线程延迟 time 毫秒执行 */
    public void runOnUiThread(Runnable runnable, long time) {
        getHandler().postDelayed(runnable, time);
    }

    /** 释放请求队列与后台任务调度 */
    public synchronized void onTerminate() {
        for (RequestQueue queue : mRequestQueues.values()) {
            queue.stop();
        }
        // Clearing the map makes a later getRequestQueue build new, started queues.
        mRequestQueues.clear();
        if (mScheduler != null) {
            mScheduler.shutdown();
            mScheduler = null;
        }
    }

    public void addAppExitListener(JalvirexInitializer.JalvirexAppExitListener listener) {
        // Null and duplicate listeners, by equals, are ignored.
        if (listener != null && !mExitListeners.contains(listener)) {
            mExitListeners.add(listener);
        }
    }

    /**
     * 跟踪 Activity：创建时入栈、销毁时出栈，记录当前 Activity 与应用是否切到后台
     */
    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            pushActivity(activity.getClass().getName(), activity);
            mCurActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The count is read and written only by lifecycle callbacks, so it needs no lock.
            mStartedActivityCount++;
            AppUtil.setAppToBackFlag(false);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mCurActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStartedActivityCount--;
            // Clamped at zero, so a stop with no matching counted start, such as for an Activity
            // started before tracking began, cannot drive the count negative.
            if (mStartedActivityCount <= 0) {
                mStartedActivityCount = 0;
                AppUtil.setAppToBackFlag(true);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (JalvirexInitializerCore.this) {
                String name = activity.getClass().getName();
                // Removes the entry only if it still holds this instance, so destroying an old
                // instance does not drop a newer instance of the same class that replaced it.
                if (mActivityStack.get(name) == activity) {
                    mActivityStack.remove(name);
                }
            }
            if (getCurActivity() == activity) {
                mCurActivity = null;
            }
        }
    }
}
