/*
 * Hands pushed quotation JSON to registered IPush listeners on a dedicated background thread, and
 * keeps per-screen lists of subscribed codes. push records timing and posts a message to the
 * handler, whose handleMessage calls pushQuotationData on each registered listener with the
 * message code and data. Every ten pushes the timing samples give averagePushTime, an average gap
 * clamped to between 3 and 10 seconds. The listener and subscription maps are concurrent, while
 * the counters are plain fields updated by whichever thread calls push.
 */
package com.android.thinkive.framework.push.utils.manger;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.android.thinkive.framework.push.interfaces.IPush;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 推送管理类
 */
public class PushMangerHelper {

    /**
     * volatile lets the double-checked getInstance see a fully built instance without locking on
     * every call.
     */
    private static volatile PushMangerHelper mangerHelper;
    private int testCount;
    private ConcurrentHashMap<String, IPush> iPushMap = new ConcurrentHashMap<>();
    /** 订阅股票缓存池 */
    private ConcurrentHashMap<String, ArrayList<String>> subStockMap = new ConcurrentHashMap<>();
    /** 注册界面数量*/
    private int size = 0;
    /** 最后一个注册监听器**/
    private String lastKey = "";
    /** 上一次push推送数据的时间 */
    public long lastPushDatasTimeMillis;
    /** 定时器计时平均时间 */
    public int averagePushTime = 3000;
    /** 推送行情数据次数 */
    private int pushDatasCount = 0;
    /** 推送行情数据的总时间 */
    private int tempTotalTime = 0;

    /** push推送线程 */
    private HandlerThread mHandlerThread;
    private Handler mHandler;

    public static PushMangerHelper getInstance() {
        if (mangerHelper == null) {
            synchronized (PushMangerHelper.class) {
                if (mangerHelper == null) {
                    mangerHelper = new PushMangerHelper();
                }
            }
        }
        return mangerHelper;
    }

    private PushMangerHelper() {
        lastPushDatasTimeMillis = System.currentTimeMillis();
        mHandlerThread = new HandlerThread("PushMangerHelper");
        mHandlerThread.start();

        // The handler runs on mHandlerThread's looper, so listener callbacks run off the caller's
        // thread, in the order the messages were posted.
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Iterator iterator = iPushMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, IPush> iPushEntry = (Map.Entry<String, IPush>) iterator.next();
                    if (!TextUtils.isEmpty(iPushEntry.getKey())) {
                        // Looks the listener up again by key, so a listener removed after the
                        // iterator produced its entry is skipped.
                        IPush iPush = iPushMap.get(iPushEntry.getKey());
                        if (iPush != null) {
                            // Every listener receives the same JSONObject instance.
                            JSONObject data = (JSONObject) msg.obj;
                            iPush.pushQuotationData(msg.what, data);
                        }
                    }
                }
            }
        };
    }

    public void quit() {
        if (mHandler != null) {
            // A null token clears all pending messages, so data posted but not yet delivered is
            // dropped.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHandlerThread != null) {
            // quitSafely exists from API level 18; older devices fall back to quit.
            if (Build.VERSION.SDK_INT >= 18) {
                mHandlerThread.quitSafely();
            }else {
                mHandlerThread.quit();
            }
        }
    }

    public void push(int code, final JSONObject data) {
        // Null data returns before the timing counters change.
        if (data == null) {
            return;
        }

        //处理计数
        pushNorDatasHandle();

        Message message = Message.obtain();
        message.what = code;
        message.obj = data;
        mHandler.sendMessage(message);
    }

    /**
     * push行情数据处理 生成平均时间 动态设置行情轮询时间  与push组件自动行情推送 动态数据
     */
    private void pushNorDatasHandle() {
        //处理计数
        pushDatasCount++;
        // Adds the gap since the previous push; the first gap is measured from construction.
        tempTotalTime += System.currentTimeMillis() - lastPushDatasTimeMillis;
        lastPushDatasTimeMillis = System.currentTimeMillis();
        // On the tenth push the gaps are averaged: a 45000 ms total gives 4500; 20000 gives 2000,
        // which is raised to 3000; 150000 gives 15000, which is lowered to 10000.
        if (pushDatasCount == 10) {
            averagePushTime = tempTotalTime / pushDatasCount;
            averagePushTime = averagePushTime < 3000 ? 3000 : averagePushTime;
            averagePushTime = averagePushTime > 10000 ? 10000 : averagePushTime;
            pushDatasCount = 0;
            tempTotalTime = 0;
        }
    }

    /**
     * key界面标识 Strings 订阅的股票代码
     *
     * @param key
     * @param keys
     */
    public void putSubscribeList(String key, ArrayList<String> keys) {
        // Replaces any list already stored under the same key with the list object passed in.
        subStockMap.put(key, keys);
    }

    public ArrayList<String> getSubscribeList(String key) {
        return subStockMap.get(key);
    }

    public ArrayList<String> getAllSubscribeList() {
        // Merges the lists from every key, then removes duplicates across screens through a
        // HashSet, so the returned order is not the insertion order.
        ArrayList<String> list = new ArrayList<>();
        Iterator iterator = subStockMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ArrayList<String>> listEntry = (Map.Entry<String, ArrayList<String>>) iterator.next();
            if (!TextUtils.isEmpty(listEntry.getKey())) {
                ArrayList<String> strings = subStockMap.get(listEntry.getKey());
                if (strings != null) {
                    list.addAll(strings);
                }
            }
        }
        //去重複
        ArrayList<String> data  =  new  ArrayList<>(new HashSet<>(list));
        return data;
    }

    public void removeSubscribeList(String key) {
        subStockMap.remove(key);
    }

    /**
     * 注册订阅界面控件
     *
     * @param key
     * @param iPush
     */
    public void register(String key, IPush iPush) {
        // A key that is already registered is ignored rather than replaced, so size and lastKey
        // change only for new keys.
        if (iPush == null || TextUtils.isEmpty(key) || iPushMap.get(key) != null) {
            return;
        }
        iPushMap.put(key, iPush);
        size++;
        lastKey = key;
    }

    public void unRegister(String key) {
        // Unknown keys return early, so size is decremented only for keys that were registered.
        if (TextUtils.isEmpty(key) || iPushMap.get(key) == null) {
            return;
        }
        iPushMap.remove(key);
        size--;
    }
}
