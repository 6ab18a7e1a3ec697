package com.android.jalvirex.framework.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 与 Java 对象互转（基于 Gson），解析失败返回 null
 */
public class JsonParseUtil {

    private static final Gson sGson = new Gson();

    public static <T> T parseJsonToObject(String json, Class<T> clazz) {
        try {
            return sGson.fromJson(json, clazz);
        } catch (Exception e) {
            Log.e("parseJsonToObject error: " + e.getMessage());
            return null;
        }
    }

    public static <T> T parseJsonToObject(JSONObject json, Class<T> clazz) {
        return json == null ? null : parseJsonToObject(json.toString(), clazz);
    }

    public static <T> List<T> paseJsonToList(String json, Class<T> clazz) {
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            ArrayList<T> list = new ArrayList<>();
            for (JsonElement element : array) {
                list.add(sGson.fromJson(element, clazz));
            }
            return list;
        } catch (Exception e) {
            Log.e("paseJsonToList error: " + e.getMessage());
            return null;
        }
    }

    public static String beanToJson(Object bean) {
        return sGson.toJson(bean);
    }
}
