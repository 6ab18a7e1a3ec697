/*
 * Drives periodic refresh callbacks: while the task is registered, RxRefreshMangerHelper calls
 * refreshable on each tick, and the task decides for each observer whether to call onAutoRefresh.
 * An observer may veto a tick or ask for one, and it gets one anyway when the network comes back
 * or changes type. While push data is live, non-forced refreshes wait until the last push is older
 * than the average push gap. start or resume registers the task, pause unregisters it, destroy
 * also drops its observers, and Manager keeps one task per observer for bulk pause and destroy.
 */
package com.jalvirex.android.aqf.utils;

import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.push.utils.manger.PushMangerHelper;
import com.android.jalvirex.framework.util.NetWorkUtil;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 受 RxRefreshMangerHelper 统一控制，RxRefreshMangerHelper 统一分发
 * 定时刷新接口，目前刷新规则为 定时轮询刷新机制
 */
public class TimerRefreshTask implements RxRefreshMangerHelper.RxRefreshCall {

    /**
     * Copy-on-write, so a tick can iterate while observers are added or removed elsewhere; set
     * semantics ignore a duplicate add.
     */
    private CopyOnWriteArraySet<OnTimeRefreshObserver> timerRefreshObservers = new CopyOnWriteArraySet<>();
    private String  mTag;
    private static Manager mManager;
    /**
     * Skips the network-change overrides on the very first observer check after creation, when no
     * previous network state exists yet.
     */
    private boolean isFirst=true;

    /**
     * Lazily creates the shared Manager under a class lock, checking twice so later calls skip the
     * lock.
     */
    public static Manager getManager() {
        if (mManager == null) {
            synchronized (Manager.class) {
                if (mManager == null) {
                    mManager = new Manager();
                }
            }
        }
        return mManager;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void refreshable(long refreshTime, long timeNow) {
        int networkType=NetWorkUtil.getNetWorkStatusTypeValue(JalvirexInitializer.getInstance().getContext());
        if (NetWorkUtil.isNetworkConnected(JalvirexInitializer.getInstance().getContext())){
            // Records whether the device is online now; this is compared below with the previous
            // tick's value to detect a reconnect.
            if (!networkDisToConnected){
                networkDisToConnected=true;
            }
        }else {
            networkDisToConnected=false;
        }
        for (OnTimeRefreshObserver timerRefreshObserver : timerRefreshObservers) {
            // An intercepting observer is skipped entirely for this tick, so isAutoRefresh is not
            // even asked.
            if (!timerRefreshObserver.onInterceptAutoRefresh(timeNow)) {
                boolean flag = timerRefreshObserver.isAutoRefresh(timeNow);
                if (!isFirst){
                    // Refresh anyway when online and the network type differs from the last tick,
                    // or when the device was offline last tick and is online now.
                    if (networkType!=oldNetWorkStatusType&&networkDisToConnected){
                            flag=true;
                    }
                    if (networkDisToConnected && !oldNetworkDisToConnected){
                        flag=true;
                    }
                }
                isFirst=false;
                if (flag) {
                    // A non-forced refresh while push is alive is gated: with the last push at
                    // 10000 ms and an average gap of 3000 ms, a tick at 12000 skips and a tick at
                    // 13500 refreshes.
                    if (!timerRefreshObserver.isForceRefresh()&&QuotationConfigUtils.IsPushHadLife){
                        long lapseMilles=timeNow-PushMangerHelper.getInstance().lastPushDatasTimeMillis;
                        if (lapseMilles> PushMangerHelper.getInstance().averagePushTime){
                            timerRefreshObserver.onAutoRefresh(timeNow);
                        }
                    }else {
                        timerRefreshObserver.onAutoRefresh(timeNow);
                    }
                }
            }
        }
        // Saved after all observers are handled, so every observer in a tick compares against the
        // same previous state.
        oldNetworkDisToConnected=networkDisToConnected;
        oldNetWorkStatusType=networkType;
    }
    private boolean networkDisToConnected=false;
    private boolean oldNetworkDisToConnected=false;
    private int oldNetWorkStatusType=0;





    public void start(String tag) {
        setTag(tag);
        RxRefreshMangerHelper.getInstance().register(this);
    }

    public void start() {
        RxRefreshMangerHelper.getInstance().register(this);
    }

    public void resume() {
        start();
    }

    public void pause() {
        RxRefreshMangerHelper.getInstance().unRegister(this);
    }

    /**
     * Clears and discards the observer set before unregistering; a destroyed task is not meant to
     * be started again.
     */
    public void destroy() {
        timerRefreshObservers.clear();
        timerRefreshObservers = null;
        RxRefreshMangerHelper.getInstance().unRegister(this);
    }

    public void addTimerRefreshObserver(OnTimeRefreshObserver timerRefreshObserver) {
        if (timerRefreshObserver != null) {
            timerRefreshObservers.add(timerRefreshObserver);
        }
    }

    public boolean removeTimerRefreshObserver(OnTimeRefreshObserver timerRefreshObserver) {
        return timerRefreshObserver != null && timerRefreshObservers.remove(timerRefreshObserver);
    }

    @Override
    public String toString() {
        return TextUtils.isEmpty(getTag()) ? super.toString() : getClass().getName() + "@" + getTag();
    }


    public static class Manager {

        private List<TimerRefreshTask> timerRefreshTasks = new ArrayList<>();

        /**
         * Creates, tags and registers a new task for a single observer, then returns the Manager
         * so calls can be chained.
         */
        public Manager addTaskObserver(String tag, OnTimeRefreshObserver timerRefreshObserver) {
            TimerRefreshTask task = new TimerRefreshTask();
            task.setTag(tag);
            task.addTimerRefreshObserver(timerRefreshObserver);
            task.start();
            timerRefreshTasks.add(task);
            return this;
        }

        /**
         * Unregisters every task but keeps them in the list.
         */
        public void pauseTasks() {
            for (TimerRefreshTask timerRefreshTask : timerRefreshTasks) {
                timerRefreshTask.pause();
            }
        }

        public void destroyTasks() {
            for (TimerRefreshTask timerRefreshTask : timerRefreshTasks) {
                timerRefreshTask.destroy();
            }
            timerRefreshTasks.clear();
        }
    }

    /**
     * 定时刷新观察接口
     * 每个定时刷新的实例都对应这个接口
     * onInterceptAutoRefresh 方法优先isAutoRefresh(long time) 方法，因为当onInterceptAutoRefresh方法返回true时，isAutoRefresh（long time） 方法不执行
     * isForceRefresh为true时，强制刷新
     */
    public interface OnTimeRefreshObserver {
        /**
         * 用于拦截自动刷新
         *
         * @param time 由{@link RxRefreshMangerHelper} 统一分发的时间 System.currentTimeMillis()
         * @return true 拦截自动刷新回调 false  不拦截自动刷新回调 回调{@link #isAutoRefresh(long)}
         */
        boolean onInterceptAutoRefresh(long time);


        /**
         * 用于控制是否刷新
         *
         * @param time 由{@link RxRefreshMangerHelper} 统一分发的时间 System.currentTimeMillis()
         * @return true 允许刷新 false 不允许刷新
         */
        boolean isAutoRefresh(long time);

        /**
         * 刷新回调函数
         *
         * @param time 由{@link RxRefreshMangerHelper} 统一分发的时间 System.currentTimeMillis()
         */
        void onAutoRefresh(long time);

        /**
         * True bypasses the push-age check, so the observer refreshes whenever the tick flags it.
         */
        boolean isForceRefresh();

    }

}
