/*
 * Thin wrappers around one shared Gson instance that turn objects into JSON and JSON back into
 * beans, lists and string maps.
 */
package com.jalvirex.investdtzq.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Gson 解析工具
 */
public class GsonParsingUtils {

    private static final Gson GSON = new Gson();

    /**
     * 对象转为 JSON 字符串
     */
    public static String setGsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * JSON 字符串转为对象；空串返回 null
     */
    public static <T> T getGsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * JSON 数组转为列表，如 getGsonToList(json, Bean[].class)；空串返回 null
     */
    public static <T> List<T> getGsonToList(String json, Class<T[]> cls) {
        T[] array = GSON.fromJson(json, cls);
        // The array is copied into an ArrayList so callers can add or remove items, which
        // Arrays.asList alone rejects.
        return array == null ? null : new ArrayList<>(Arrays.asList(array));
    }

    /**
     * JSON 对象转为键值都是字符串的 Map
     */
    public static Map<String, String> getJsonToMap(String json) {
        // The TypeToken keeps the generic key and value types that Map.class would lose.
        return GSON.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
