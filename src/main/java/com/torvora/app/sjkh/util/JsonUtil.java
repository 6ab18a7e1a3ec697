/*
 * Wraps one shared Gson instance so callers can parse JSON into a given class, getting null
 * instead of an exception when parsing fails.
 */
package com.torvora.app.sjkh.util;

import android.util.Log;

import com.google.gson.Gson;

public class JsonUtil {
    public static Gson mGson = new Gson();

    /**
     * 将json字符串解析为指定类型的对象，解析失败时返回null
     */
    public static <T> T fromJson(String json, Class<T> tClass) {
        T t = null;
        try {
            t = mGson.fromJson(json, tClass);
        } catch (Exception e) {
            Log.e("JsonUtil", "fromJson: " + e.getMessage());
        }
        return t;
    }
}
