/*
 * Receives pushed quotation data as a type code and a JSON object.
 */
package com.android.thinkive.framework.push.interfaces;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * 行情推送数据接收
 */
public interface IPush {
    void pushQuotationData(int pushType, @NonNull JSONObject data);
}
