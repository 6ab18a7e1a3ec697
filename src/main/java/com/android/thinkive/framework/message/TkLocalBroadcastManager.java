/*
 * Gives local broadcasts a listener per action on top of LocalBroadcastManager, using one shared
 * receiver. init must run first because mContext comes from it. Each registerListener or
 * unRegisterListener call updates the action-to-listener map and re-registers the receiver with a
 * filter of the current actions. sendBroadcast carries the JSON as a string extra "params", and
 * TkLocalBroadcastReceiver looks up the listener by action and parses the JSON back.
 */
package com.android.thinkive.framework.message;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 自定义的广播管理器
 * <pre>
 *     1、目的：用来进行本地广播。（注：不要滥用）
 *     2、功能：需求生命周期管理，节约资源
 *     3、必须先调用{@link #init(Context)}方法（例如在application中调用该方法）
 *     4、使用方法：
 *     1）先调用{@link #registerListener(String[], OnBroadcastListener)}
 *     2}在不使用时或者activity等组件销毁时调用{@link #unRegisterListener(String[])}清除广播
 * </pre>
 */
public class TkLocalBroadcastManager {

    private static TkLocalBroadcastManager instance;
    /**
     * Set only by init and passed to every LocalBroadcastManager.getInstance call.
     */
    private Context mContext;
    private  IntentFilter mIntentFilter;
    /**
     * One listener per action; registering an action again replaces its listener.
     */
    private HashMap<String, OnBroadcastListener> mListenerHashMap = new HashMap<>();
    private TkLocalBroadcastReceiver mTkLocalBroadcastReceiver;

    public static TkLocalBroadcastManager getInstance() {
        if (instance == null) {
            synchronized (TkLocalBroadcastManager.class) {
                if (instance == null) {
                    instance = new TkLocalBroadcastManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化本地广播管理器
     *
     * @param context
     */
    public void init(Context context) {
        this.mContext = context;
        mTkLocalBroadcastReceiver = new TkLocalBroadcastReceiver();
        mIntentFilter = new IntentFilter();
    }

    /**
     * Package-private and returns the live map, so the receiver sees changes made after it was
     * registered.
     */
    HashMap<String, OnBroadcastListener> getBroadcastListeners() {
        return mListenerHashMap;
    }

    /**
     * 注册本地广播
     */
    private void register() {
        // With zero actions nothing is registered again and the earlier registration stays in
        // place. Actions removed since then find no listener in the receiver and are dropped.
        if (mIntentFilter != null && mIntentFilter.countActions() > 0) {
            if (mTkLocalBroadcastReceiver == null) {
                mTkLocalBroadcastReceiver = new TkLocalBroadcastReceiver();
            }
            // The old registration is dropped first, so the single receiver ends up with only the
            // current filter. For a receiver that was never registered, unregisterReceiver does
            // nothing.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mTkLocalBroadcastReceiver);
            LocalBroadcastManager.getInstance(mContext).registerReceiver(mTkLocalBroadcastReceiver, mIntentFilter);
        }
    }

    public void registerListener(String[] actionTypeArray, final OnBroadcastListener listener) {
        if (listener != null) {
            if (actionTypeArray != null && actionTypeArray.length > 0) {
                if (mIntentFilter == null) {
                    mIntentFilter = new IntentFilter();
                }
                for (String actionType : actionTypeArray) {
                    mIntentFilter.addAction(actionType);
                    mListenerHashMap.put(actionType,listener);
                }
            }
            // Runs even for a null or empty array, re-registering with the filter as it is.
            register();
        }
    }

    public void unRegisterListener(String[] actionTypeArray) {
        if (actionTypeArray != null && actionTypeArray.length > 0) {
            for (String actionType : actionTypeArray) {
                mListenerHashMap.remove(actionType);
            }
            // The filter is rebuilt below from the actions that remain in the map, so removed
            // actions stop matching.
            mIntentFilter = null;
        }
        if (mIntentFilter == null) {
            mIntentFilter = new IntentFilter();
        }
        for (String actionType : mListenerHashMap.keySet()) {
            mIntentFilter.addAction(actionType);
        }
        register();
    }

    /**
     * 广播监听回调
     */
    public interface OnBroadcastListener {
        void onBroadcastMessage(Context context, String actionType, JSONObject params);
    }


    /**
     * params must be non-null; it travels as a string and is parsed again in
     * TkLocalBroadcastReceiver.
     */
    public void sendBroadcast(String actionType, JSONObject params) {
        Intent intent = new Intent(actionType);
        intent.putExtra("params", params.toString());
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
        broadcastManager.sendBroadcast(intent);
    }


}
