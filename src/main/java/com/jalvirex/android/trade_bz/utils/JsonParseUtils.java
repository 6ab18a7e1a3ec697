/*
 * Fills beans from org.json objects by reflection: createBean walks the class and its
 * superclasses, sets each @JsonKey field whose key is present, and setValue converts by field
 * type. createBeanList applies createBean to each object entry of an array.
 */
package com.jalvirex.android.trade_bz.utils;

import com.jalvirex.android.trade_bz.others.JsonKey;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 把应答json转成bean：只填充带 @JsonKey 的字段（含父类字段），json中没有的键保留字段原值
 */
public class JsonParseUtils {

    /**
     * @return 解析失败时返回null
     */
    public static <T> ArrayList<T> createBeanList(Class<T> c, JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList<T> list = new ArrayList<T>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            // Non-object entries are skipped, so the list can be shorter than the array; an empty
            // array gives an empty list.
            if (jsonObject == null) {
                continue;
            }
            T bean = createBean(c, jsonObject);
            if (bean == null) {
                // One failed row discards the whole list.
                return null;
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * @return 解析失败时返回null
     */
    public static <T> T createBean(Class<T> c, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; otherwise newInstance throws and null
            // is returned.
            T bean = c.newInstance();
            for (Class<?> cls = c; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
                for (Field field : cls.getDeclaredFields()) {
                    JsonKey jsonKey = field.getAnnotation(JsonKey.class);
                    // A JSON null counts as absent too, so the field keeps its constructed value.
                    if (jsonKey == null || !jsonObject.has(jsonKey.value()) || jsonObject.isNull(jsonKey.value())) {
                        continue;
                    }
                    field.setAccessible(true);
                    setValue(bean, field, jsonObject, jsonKey.value());
                }
            }
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void setValue(Object bean, Field field, JSONObject json, String key) throws Exception {
        Class<?> type = field.getType();
        if (type == String.class) {
            // The opt calls coerce strings, so "12" fills an int with 12, while non-numeric text
            // gives 0 for int or long and NaN for double or float.
            field.set(bean, json.optString(key));
        } else if (type == int.class || type == Integer.class) {
            field.set(bean, json.optInt(key));
        } else if (type == long.class || type == Long.class) {
            field.set(bean, json.optLong(key));
        } else if (type == double.class || type == Double.class) {
            field.set(bean, json.optDouble(key));
        } else if (type == float.class || type == Float.class) {
            field.set(bean, (float) json.optDouble(key));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(bean, json.optBoolean(key));
        } else {
            // Other field types get the raw JSON value; a type mismatch makes field.set throw, and
            // createBean then returns null for the whole bean.
            field.set(bean, json.get(key));
        }
    }
}
