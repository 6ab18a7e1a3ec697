/*
 * Per-caller push subscription. Each instance lazily takes a flow number as its key in
 * PushMangerHelper, storing its stock list there and registering an IPush that forwards data to
 * the current OnTkPushCallback. Stock subscriptions send the union of all instances' lists, so one
 * caller's request keeps the others' stocks subscribed. Cancelling removes this instance's list
 * and resubscribes what remains, or cancels everything when nothing is left.
 */
package com.android.jalvirex.framework.push;

import android.support.annotation.NonNull;

import com.android.jalvirex.framework.util.FlowNoGenerater;
import com.android.thinkive.framework.push.interfaces.IPush;
import com.android.thinkive.framework.push.utils.SubscribePrice;
import com.android.thinkive.framework.push.utils.manger.PushMangerHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 行情推送订阅：每个实例在PushMangerHelper中占一个key，订阅时把本实例的股票加入订阅池，
 * 再向推送服务器订阅全部股票；推送数据经PushMangerHelper回调到本实例的OnTkPushCallback
 */
public class PushRequestService {

    /** 本实例在订阅池和回调注册表中的key，首次订阅时分配 */
    private int flowNo = -1;
    private OnTkPushCallback mCallback;

    /**
     * Copies mCallback into a local once, so a concurrent cancelCallback cannot null it between
     * the check and the call.
     */
    private final IPush mPush = new IPush() {
        @Override
        public void pushQuotationData(int pushType, @NonNull JSONObject data) {
            OnTkPushCallback callback = mCallback;
            if (callback != null) {
                callback.pushQuotationData(pushType, data);
            }
        }
    };

    /**
     * The flow number is allocated on first use only, so every later call returns the same key.
     */
    private String key() {
        if (flowNo < 0) {
            flowNo = FlowNoGenerater.getInstance().generaterFlowNo();
        }
        return String.valueOf(flowNo);
    }

    /**
     * 订阅股票推送(每个代码8位，如 SH600000)
     */
    public void sendSubRequest(ArrayList<String> subscribeList, OnTkPushCallback callback) {
        PushMangerHelper.getInstance().putSubscribeList(key(), subscribeList);
        setOnPushCallback(callback);
        SubscribePrice.sendSubRequest(PushMangerHelper.getInstance().getAllSubscribeList());
    }

    /**
     * 订阅期货期权推送
     */
    public void sendSubQQQHRequest(ArrayList<String> subscribeList, OnTkPushCallback callback) {
        PushMangerHelper.getInstance().putSubscribeList(key(), subscribeList);
        setOnPushCallback(callback);
        // Unlike sendSubRequest, only this instance's list is sent, even though it is also stored
        // in the shared pool.
        SubscribePrice.sendSubQQQHRequest(subscribeList);
    }

    /**
     * 设置推送回调并注册接收
     */
    public void setOnPushCallback(OnTkPushCallback callback) {
        mCallback = callback;
        // The same IPush object is registered every time; replacing mCallback alone changes where
        // data goes.
        PushMangerHelper.getInstance().register(key(), mPush);
    }

    /**
     * 取消回调，不影响订阅
     */
    public void cancelCallback() {
        mCallback = null;
        PushMangerHelper.getInstance().unRegister(key());
    }

    /**
     * 取消本实例的订阅：仍有其他订阅时按剩余股票重新订阅，否则取消全部订阅
     */
    public void cancelSubscribe() {
        // An instance that never subscribed or registered has no key, so there is nothing to
        // remove.
        if (flowNo < 0) {
            return;
        }
        cancelCallback();
        PushMangerHelper.getInstance().removeSubscribeList(key());
        ArrayList<String> all = PushMangerHelper.getInstance().getAllSubscribeList();
        if (all.isEmpty()) {
            SubscribePrice.cancelRequest();
        } else {
            SubscribePrice.sendSubRequest(all);
        }
    }
}
