/*
 * Receives each pushed quotation as its message type number together with a non-null JSON payload.
 */
package com.android.jalvirex.framework.push;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * 订阅行情的推送回调，pushType为推送消息类型号
 */
public interface OnTkPushCallback {
    void pushQuotationData(int pushType, @NonNull JSONObject data);
}
