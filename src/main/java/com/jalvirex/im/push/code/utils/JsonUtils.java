/*
 * Small static helpers for org.json objects. The remove helpers read a field with a default and
 * then delete it, so calling them changes the JSONObject passed in.
 */
package com.jalvirex.im.push.code.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON 与 Map 的转换；removeXxx 取出一个字段并把它从对象中移除
 */
public class JsonUtils {

    public static Map<String, Object> jsonToMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        // A null object yields an empty map, never null.
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    public static String mapToJson(Map<String, Object> map) {
        if (map == null) {
            // A null map gives null. Any entry that JSONObject rejects is logged and skipped.
            return null;
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                LogUtils.e(e);
            }
        }
        return json.toString();
    }

    public static String removeString(JSONObject json, String key) {
        // A missing key returns null, and the key is removed either way.
        String value = json.optString(key, null);
        json.remove(key);
        return value;
    }

    public static int removeInt(JSONObject json, String key) {
        return removeInt(json, key, 0);
    }

    public static int removeInt(JSONObject json, String key, int defValue) {
        // A missing or non-numeric value yields defValue; optInt converts numeric strings, so
        // {n:"7"} gives 7.
        int value = json.optInt(key, defValue);
        json.remove(key);
        return value;
    }
}
