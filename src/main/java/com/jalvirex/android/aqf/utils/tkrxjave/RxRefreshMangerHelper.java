/*
 * Runs one shared repeating timer that, on every tick, calls each registered RxRefreshCall with
 * the current period and a timestamp common to that tick. Callers adjust delay, period and the
 * observing scheduler through the chained setters, then call start. Settings changed afterwards
 * take effect only on the next start. The callback list is static and copy-on-write, so
 * registering or removing during a tick changes later ticks, not the loop in progress.
 */
package com.jalvirex.android.aqf.utils.tkrxjave;

import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class RxRefreshMangerHelper {

    private final String TAG = "RxRefreshManger";
    private static RxRefreshMangerHelper rxRefreshMangerHelper = new RxRefreshMangerHelper();
    /**
     * The tick loop iterates a snapshot of this copy-on-write list, so changes made from inside a
     * callback raise no ConcurrentModificationException.
     */
    private static CopyOnWriteArrayList<RxRefreshCall> rxRefreshCalls = new CopyOnWriteArrayList<>();
    private Disposable disposable;
    /**
     * Both intervals are in milliseconds and are read from QuotationConfigUtils when the shared
     * instance is built.
     */
    private long delay = QuotationConfigUtils.sFixedDelayRefreshInterval;
    private long period = QuotationConfigUtils.sPriceRefreshInterval;
    private Scheduler mObserveOnScheduler = SchedulerProvider.getInstance().computation();

    public interface RxRefreshCall {
        /**
         * @param period       timer 时间
         * @param refreshTask 刷新任务标识
         */
        void refreshable(long period, long refreshTask);
    }

    public static RxRefreshMangerHelper getInstance() {
        return rxRefreshMangerHelper;
    }

    public RxRefreshMangerHelper setDelay(long delay) {
        this.delay = delay;
        return rxRefreshMangerHelper;
    }

    public RxRefreshMangerHelper setPeriod(long period) {
        this.period = period;
        return rxRefreshMangerHelper;
    }

    /**
     * 此方法可跟新界面操作,设置后将会在将发生在此线程中
     * 默认在 computation 线程
     *
     * @param scheduler
     * @return
     */
    public RxRefreshMangerHelper setObserveOnScheduler(Scheduler scheduler) {
        this.mObserveOnScheduler = scheduler;
        return rxRefreshMangerHelper;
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

    /**
     * Hands the earlier subscription to stop before building a new one from the current delay and
     * period. With delay 500 and period 3000, ticks fall at about 500, 3500 and 6500 ms.
     */
    public void start() {
        stop();
        disposable = makeTask(delay, period)
                .subscribeOn(SchedulerProvider.getInstance().newThread())
                .observeOn(mObserveOnScheduler)
                .subscribe(aLong -> {
                    int refreshCallSize = rxRefreshCalls.size();
                    if (refreshCallSize > 0) {
                        // One timestamp per tick, shared by every callback in that tick, so
                        // callbacks can tell which tick a call belongs to.
                        long refreshTask = System.currentTimeMillis();
                        for (RxRefreshCall rxRefreshCall : rxRefreshCalls) {
                            rxRefreshCall.refreshable(period, refreshTask);
                        }
                    }
                }, throwable -> {
                    // In RxJava an exception thrown by a callback ends the subscription and
                    // arrives here. Restarting rebuilds the timer with the current settings.
                    start();
                });
    }

    public void stop() {
        DisposableUtils.disposableClear(disposable);
    }

    /**
     * Adds a callback only if no equal one is already present, and returns false for a duplicate.
     */
    public boolean register(RxRefreshCall refreshCall) {
        boolean result=false;
        if (!isRegistered(refreshCall)){
            result=rxRefreshCalls.add(refreshCall);
        }
        return result;
    }

    public boolean isRegistered(RxRefreshCall refreshCall) {
        return rxRefreshCalls.contains(refreshCall);
    }

    public boolean unRegister(RxRefreshCall refreshCall) {
        return rxRefreshCalls.remove(refreshCall);
    }

    /**
     * Returns null on an empty list; otherwise it removes and returns the most recently registered
     * callback.
     */
    public RxRefreshCall reMoveLastOne(){
        return rxRefreshCalls.size()>0?rxRefreshCalls.remove(rxRefreshCalls.size()-1):null;
    }
    public RxRefreshCall reMoveFirstOne(){
        return rxRefreshCalls.size()>0?rxRefreshCalls.remove(0):null;
    }
}
