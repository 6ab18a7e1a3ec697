/*
 * Keeps listeners in a concurrent map keyed by callback id. register returns the id under which a
 * listener is stored, and excute calls that one listener with a result object and optional
 * userInfo. excuteBroadcast calls every stored listener. Listeners stay until unRegister removes
 * them, and exceptions they throw are printed rather than passed to the caller.
 */
package com.android.thinkive.framework.message;

import android.text.TextUtils;

import com.android.jalvirex.framework.util.FlowNoGenerater;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能描述:类似于NotificationCenter
 */
public class TkCallbackManager {

    public interface OnCallbackListener<T> {
        void onCallback(T objet, Map<Object, Object> userInfo);
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so registering a null listener, or calling
     * excute or unRegister with a null id, throws NullPointerException.
     */
    private ConcurrentHashMap<String, OnCallbackListener> actionMaps = new ConcurrentHashMap<>();
    private static TkCallbackManager mCallbackManager;

    /**
     * Created on first use inside a lock on the class, checking for null before and after taking
     * the lock.
     */
    public static TkCallbackManager getInstance() {
        if (mCallbackManager == null) {
            synchronized (TkCallbackManager.class) {
                if (mCallbackManager == null) {
                    mCallbackManager = new TkCallbackManager();
                }
            }
        }
        return mCallbackManager;
    }

    public String register(OnCallbackListener callbackListener) {
       return register(null, callbackListener);
    }

    public  String register(String callbackID, OnCallbackListener callbackListener) {
        if (TextUtils.isEmpty(callbackID)) {
            // A null or empty id gets a fresh flow number as its id, and the caller must keep it
            // to call excute or unRegister later.
            callbackID = "" + FlowNoGenerater.getInstance().generaterFlowNo();
        }
        // Registering an id that already exists replaces the earlier listener.
        actionMaps.put(callbackID, callbackListener);
        return callbackID;
    }

    public void unRegister(String callbackID) {
        actionMaps.remove(callbackID);
    }

    public void excute(String callbackID, Object objet) {
        excute(callbackID, objet, null);
    }

    public void excute(String callbackID, Object objet, Map<Object, Object> userInfo) {
        OnCallbackListener callbackListener = actionMaps.get(callbackID);
        if (callbackListener != null) {
            try {
                // Does nothing for an unknown id. A listener's exception is printed so the caller
                // keeps running.
                callbackListener.onCallback(objet, userInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //--------------------------以下是全局消息发送的封装形式才用发送广播的形式------------------------------
    public String registerBroadcast(OnCallbackListener callbackListener) {
        // Broadcast listeners share the same map as targeted ones, so excute can reach them by id
        // and excuteBroadcast reaches every listener from register too.
        return register(callbackListener);
    }

    public void excuteBroadcast() {
        excuteBroadcast(null, null);
    }

    public void excuteBroadcast(Object objet) {
        excuteBroadcast(objet, null);
    }

    public void excuteBroadcast(Object objet, Map<Object, Object> userInfo) {
        Set<String> callBackIDs = actionMaps.keySet();
        // The key set of a ConcurrentHashMap can be walked while other threads register or
        // unregister without throwing. A key removed meanwhile yields null, which the check below
        // skips.
        for (String key : callBackIDs) {
            OnCallbackListener callbackListener = actionMaps.get(key);
            if (callbackListener != null) {
                try {
                    callbackListener.onCallback(objet, userInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
