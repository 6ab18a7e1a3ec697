/*
 * Keeps the on/off switches for four chart indicators, builds the network request for each
 * indicator, and runs a shared timer that periodically calls registered refresh listeners. Loading
 * the class restores the saved selection through BSPermissionsHelper.getSaveState and starts the
 * timer, so the first use of any member, including a flag read from BSPermissionsHelper, begins
 * the periodic callbacks. BSPermissionsHelper.changeIndexCheckState writes the public switch
 * flags. requestData turns a type plus stock identifiers into a Flowable of ResponseBean. Views
 * register BSAutoRefreshCallBack instances by key, and those are called on the timer thread.
 */
package com.jalvirex.android.quotation.utils.bangsun;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.jalvirex.android.aqf.requests.RequestHeadConstant;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BSChartRequestHelper {
    /**
     * The four type values run from 1 to 4. They are the same numbers stored in the saved
     * preference and passed around by BSPermissionsHelper, where -1 stands for no selection.
     */
    public static final int PRESSURE_LINE_TYPE = 1;    //压力线
    public static final int SNKT_TYPE = PRESSURE_LINE_TYPE + 1;        //三牛开泰
    public static final int YDQK_TYPE = SNKT_TYPE + 1;        //易道乾坤
    public static final int REALTIME_CHIP_TYPE = YDQK_TYPE + 1;      //筹码神器

    /**
     * In the shown code these flags are written only by the static block and by
     * BSPermissionsHelper.changeIndexCheckState, and each leaves at most one of the four true.
     */
    public static boolean PRESSURE_LINE_SWITCH_STATE = false;       //压力线 开关状态
    public static boolean SNKT_SWITCH_STATE = false;              //三牛开泰 开关状态
    public static boolean YDQK_SWITCH_STATE = false;                  //易道乾坤 开关状态
    public static boolean REALTIME_CHIP_STATE = false;                  //筹码神器 开关状态

    /**
     * Registering again under an existing key replaces the earlier listener. Every access holds
     * the class lock, either through the synchronized static methods or through the timer task's
     * synchronized block.
     */
    private static HashMap<String, BSAutoRefreshCallBack> refreshMap = new HashMap<>(); //回调 map

    static {
        // Reads the saved type, which is -1 when nothing is selected. A value outside 1 to 4
        // matches no case and leaves every switch off.
        int state = BSPermissionsHelper.getSaveState();   //保存状态
        switch (state) {
            case PRESSURE_LINE_TYPE:
                PRESSURE_LINE_SWITCH_STATE = true;
                break;
            case SNKT_TYPE:
                SNKT_SWITCH_STATE = true;
                break;
            case YDQK_TYPE:
                YDQK_SWITCH_STATE = true;
                break;
            case REALTIME_CHIP_TYPE:
                REALTIME_CHIP_STATE = true;
                break;
        }
        start();  //开启定时器
    }

    /**
     * 从网络获取数据
     *
     * @param type              类型
     * @param marketId          股票请求的市场id
     * @param stockCode         股票代码
     * @param isRequestRealTime 是否请求实时数据
     */
    public static Flowable<ResponseBean> requestData(int type, String marketId, String stockCode, boolean isRequestRealTime) {
        // Stays null for a type outside 1 to 4, so callers receive null rather than a Flowable.
        Flowable flowable = null;
        switch (type) {
            case PRESSURE_LINE_TYPE:
                flowable = requestPressureLine(stockCode);
                break;
            case SNKT_TYPE:
                flowable = requestSNKT(stockCode);
                break;
            case YDQK_TYPE:
                flowable = requestYDQK(marketId, stockCode, isRequestRealTime);
                break;
            case REALTIME_CHIP_TYPE:
                flowable = requestRealtimeChip(stockCode);
                break;
        }
        return flowable;
    }

    /**
     * 压力线 请求数据
     *
     * @param stockCode 股票代码
     */
    private static Flowable<ResponseBean> requestPressureLine(String stockCode) {
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", stockCode);
        parameter.addParameter("funcNo", "398001");
        parameter.addParameter("urlName", "ZHYW_SOCKET_URL");
        parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQCL);
        return request(parameter);
    }

    /**
     * 三牛开泰 请求数据
     *
     * @param stockCode 股票代码
     */
    private static Flowable<ResponseBean> requestSNKT(String stockCode) {
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", stockCode);
        parameter.addParameter("strategy", "sn");
        parameter.addParameter("funcNo", "398002");
        parameter.addParameter("urlName", "ZHYW_SOCKET_URL");
        parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQCL);
        return request(parameter);
    }

    /**
     * 易道乾坤 请求数据
     *
     * @param marketId          股票请求的市场id
     * @param stockCode         股票代码
     * @param isRequestRealTime 是否请求实时数据
     */
    private static Flowable<ResponseBean> requestYDQK(String marketId, String stockCode, boolean isRequestRealTime) {
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", stockCode);
        parameter.addParameter("strategy", "yd");
        // Real-time mode adds market_id and switches funcNo. Otherwise this sends the same funcNo
        // as requestSNKT and differs only in the strategy value, so this is the only indicator
        // that uses marketId and isRequestRealTime.
        if (isRequestRealTime) {
            parameter.addParameter("market_id", marketId);
            parameter.addParameter("funcNo", "398004");
        } else {
            parameter.addParameter("funcNo", "398002");
        }
        parameter.addParameter("urlName", "ZHYW_SOCKET_URL");
        parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQCL);
        return request(parameter);
    }

    /**
     * 筹码神器 请求数据
     *
     * @param stockCode 股票代码
     */
    private static Flowable<ResponseBean> requestRealtimeChip(String stockCode) {
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", stockCode);
        parameter.addParameter("funcNo", "398000");
        parameter.addParameter("urlName", "ZHYW_SOCKET_URL");
        parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQCL);
        return request(parameter);
    }

    private static Flowable<ResponseBean> request(Parameter parameter) {
        // All four indicator requests share these request options and the DISK_W cache type. The
        // result is adapted to a Flowable that buffers items when the subscriber falls behind.
        return RequestObservableHelper.requestStr(
                false,
                CacheType.DISK_W,
                false,
                false,
                parameter).toFlowable(BackpressureStrategy.BUFFER);
    }


    /**
     * 添加 刷新回调
     *
     * @param key             key值
     * @param refreshCallBack 定时器回调
     */
    public static synchronized void addRefreshCallBack(String key, BSAutoRefreshCallBack refreshCallBack) {
        // A null callback is dropped, so the map holds no null values.
        if (refreshCallBack != null)
            refreshMap.put(key, refreshCallBack);
    }

    /**
     * 移除 刷新回调
     *
     * @param key key值
     */
    public static synchronized void removeRefreshCallBack(String key) {
        // Removing an absent key does nothing. A tick that has already taken its snapshot can
        // still call the removed callback once more.
        refreshMap.remove(key);
    }


    /**
     * Both are created lazily by start() and cleared by stop(). The null checks let start() build
     * them again after stop().
     */
    private static TimerTask task;
    private static Timer timer;

    private static void start() {
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    List<BSAutoRefreshCallBack> callBacks;
                    synchronized (BSChartRequestHelper.class) {
                        // Copies the listeners while holding the same lock used by add and remove.
                        // Changes to the registrations during the loop therefore neither throw
                        // ConcurrentModificationException nor affect this tick.
                        callBacks = new ArrayList<>(refreshMap.values());
                    }
                    for (BSAutoRefreshCallBack refreshCallBack : callBacks) {
                        if (refreshCallBack != null) {
                            // Each callback runs on the Timer's single background thread. An
                            // exception is caught so the remaining callbacks still run and the
                            // Timer thread survives, because an uncaught exception would end the
                            // Timer.
                            try {
                                refreshCallBack.bsRefreshing();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            };
        }
        if (timer == null) {
            timer = new Timer();
            // The first run comes 3000 ms after creation, then every 30000 ms. Timer.schedule uses
            // fixed delay, so a slow tick pushes later ones back.
            timer.schedule(task, 3000, 30000);   //3s后启动任务，每30秒执行一次
        }
    }

    private static void stop() {
        // The fields are nulled because a cancelled Timer or TimerTask cannot be scheduled again.
        // A later start() then builds fresh ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
