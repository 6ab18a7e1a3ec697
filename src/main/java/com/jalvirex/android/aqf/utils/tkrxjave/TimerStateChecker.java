/*
 * Keeps a named set of CheckCall callbacks and calls onStateCheck on each at every tick of a
 * shared RxJava interval, which defaults to a one second delay and period. addCheck starts the
 * timer lazily when none is running. stop clears the subscription and nulls it, so the next
 * addCheck restarts it. Removing checks does not stop the timer; ticks then find an empty map and
 * do nothing.
 */
package com.jalvirex.android.aqf.utils.tkrxjave;

import android.text.TextUtils;

import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 管理交易状态检查计时
 * 将会定时检查 位置添加的 CheckCall
 */
public class TimerStateChecker {

    private static TimerStateChecker stateCheckTimer = new TimerStateChecker();
    /**
     * Keyed by the caller-supplied name. A put under an existing name replaces the earlier
     * callback.
     */
    private static ConcurrentHashMap<String, CheckCall> checkCalls = new ConcurrentHashMap<String, CheckCall>();
    private Disposable disposable;
    private long delay = 1 * 1000;
    private long period = 1 * 1000;
    private Scheduler mObserveOnScheduler = SchedulerProvider.getInstance().computation();

    public interface CheckCall {
        void onStateCheck();
    }

    public static TimerStateChecker getInstance() {
        return stateCheckTimer;
    }

    public TimerStateChecker setDelay(long delay) {
        this.delay = delay;
        return stateCheckTimer;
    }

    public TimerStateChecker setPeriod(long period) {
        this.period = period;
        return stateCheckTimer;
    }

    /**
     * 此方法可跟新界面操作,设置后将会在将发生在此线程中
     * 默认在 computation 线程
     *
     * @param scheduler
     * @return
     */
    public TimerStateChecker setObserveOnScheduler(Scheduler scheduler) {
        this.mObserveOnScheduler = scheduler;
        return stateCheckTimer;
    }

    /**
     * 控制线程生成policy
     *
     * @param delay
     * @return
     */
    private Observable<Long> makeTask(long delay, long period) {
        return Observable.interval(delay, period, TimeUnit.MILLISECONDS);
    }

    public void start() {
        stop();
        disposable = makeTask(delay, period)
                .subscribeOn(SchedulerProvider.getInstance().newThread())
                .observeOn(mObserveOnScheduler)
                .subscribe(aLong -> {
                    int refreshCallSize = checkCalls.size();
                    if (refreshCallSize > 0) {
                        for (CheckCall checkCall : checkCalls.values()) {
                            checkCall.onStateCheck();
                        }
                    }
                }, throwable -> {
                    // A callback exception ends the subscription and lands here; start then builds
                    // a fresh one.
                    start();
                });
    }

    public void stop() {
        // Nulling the field is what lets addCheck detect that no timer is running.
        if (disposable!=null){
            DisposableUtils.disposableClear(disposable);
            disposable=null;
        }
    }

    public void addCheck(String classesName, CheckCall refreshCall) {
        if (disposable==null){
            start();
        }
        // Skips a callback already stored under any name. Also skips a null or empty name, since
        // TextUtils.isEmpty is true for both.
        if (!isRegistered(refreshCall)&&!TextUtils.isEmpty(classesName)) {
            checkCalls.put(classesName, refreshCall);
        }
    }

    public void removeCheck(String classesName) {
        checkCalls.remove(classesName);
    }

    public boolean isRegistered(CheckCall refreshCall) {
        // ConcurrentHashMap.contains tests values, not keys, so this asks whether the callback
        // object is stored under any name.
        return checkCalls.contains(refreshCall);
    }

}
