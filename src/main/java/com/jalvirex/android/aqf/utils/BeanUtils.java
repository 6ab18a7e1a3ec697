/*
 * Builds beans by reflection from rows described by a mapper. createBean walks every mapper entry
 * and picks the raw text for that field from a JSONArray row, a JSONObject row or a Cursor.
 * setField then finds the field up the class chain and converts the text to the field's type.
 * createBeanList repeats this for each element of a JSON array. Any field whose value is missing
 * or fails to convert keeps what the no-arg constructor gave it.
 */
package com.jalvirex.android.aqf.utils;

import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 按映射表把应答数据填成 bean。映射表的键是 bean 的字段名(可以是父类的字段)，值为 Integer 时是行数组中的
 * 位置，为 String 时是行对象(或游标)中的键(列名)；List 字段对行数组取以逗号分隔的多个位置("6,7,8")。字段类型为 String、int、long、float、double、boolean
 * 或其包装类，按文本转换；转换失败的字段保持默认值。
 */
public class BeanUtils {

    /**
     * Walks from clz up through its superclasses, stopping before Object, and returns the first
     * field declared with that name. A subclass field therefore hides a parent field of the same
     * name; the result is null when nothing matches.
     */
    private static Field findField(Class<?> clz, String name) {
        for (Class<?> c = clz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                // Made accessible so private fields can be written.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static void setField(Object bean, String name, String value) {
        Field field = findField(bean.getClass(), name);
        // A missing field or a null value leaves the bean untouched.
        if (field == null || value == null) {
            return;
        }
        Class<?> type = field.getType();
        try {
            if (type == String.class) {
                field.set(bean, value);
            } else if (type == int.class || type == Integer.class) {
                // The text is parsed as a double and then truncated, so "12.0" and "12.7" both
                // give 12 and "-3.9" gives -3; Integer.parseInt alone would reject the decimal
                // forms.
                field.set(bean, (int) Double.parseDouble(value));
            } else if (type == long.class || type == Long.class) {
                field.set(bean, (long) Double.parseDouble(value));
            } else if (type == float.class || type == Float.class) {
                field.set(bean, Float.parseFloat(value));
            } else if (type == double.class || type == Double.class) {
                field.set(bean, Double.parseDouble(value));
            } else if (type == boolean.class || type == Boolean.class) {
                // True for "1" or any letter case of "true"; every other text gives false.
                field.set(bean, "1".equals(value) || Boolean.parseBoolean(value));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns Object.class when no field matches; Object is not assignable to List, so createBean
     * then skips the list path.
     */
    private static Class<?> fieldType(Class<?> clz, String name) {
        Field field = findField(clz, name);
        return field == null ? Object.class : field.getType();
    }

    @SuppressWarnings("unchecked")
    private static void setList(Object bean, String name, JSONArray row, String[] positions) {
        try {
            List<Object> list = new ArrayList<>();
            for (String position : positions) {
                // Each position is trimmed and parsed as an int; org.json's optDouble gives NaN
                // for an index past the row's end or a value that is not a number.
                list.add(row.optDouble(Integer.parseInt(position.trim())));
            }
            // The whole field is replaced with a new list of Double. A bad position text or a
            // missing field throws here, and the exception is swallowed, leaving the field as it
            // was.
            findField(bean.getClass(), name).set(bean, list);
        } catch (Exception ignored) {
        }
    }

    private static <T> T newInstance(Class<T> clz) {
        try {
            // Needs an accessible no-argument constructor; any failure comes out as an
            // IllegalArgumentException with the cause attached.
            return clz.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + clz, e);
        }
    }

    /**
     * 用一行数据(数组或对象)建一个 bean。
     */
    public static <T> T createBean(Map mapper, Class<T> clz, Object row) {
        T bean = newInstance(clz);
        // Entries run in the map's own iteration order. Two entries naming the same field leave
        // the later non-null value in place.
        for (Object entryObj : mapper.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            // The map key is the bean field name; the map value says where in the row to read it.
            String fieldName = String.valueOf(entry.getKey());
            Object key = entry.getValue();
            String value = null;
            // The list path needs all three conditions: an array row, a String key and a
            // List-typed field. An array row with a String key on a non-List field falls through
            // with value null and sets nothing.
            if (row instanceof JSONArray && key instanceof String && List.class.isAssignableFrom(fieldType(clz, fieldName))) {
                // a List field takes the numbers at the listed positions ("6,7,8,9,10")
                setList(bean, fieldName, (JSONArray) row, String.valueOf(key).split(","));
                continue;
            } else if (row instanceof JSONArray && key instanceof Integer) {
                JSONArray array = (JSONArray) row;
                int index = (Integer) key;
                // An index at or past the end, or a JSON null, yields null, so the field keeps its
                // default; key 3 on a row of length 3 reads nothing.
                value = index < array.length() && !array.isNull(index) ? array.optString(index) : null;
            } else if (row instanceof JSONObject) {
                JSONObject object = (JSONObject) row;
                // With an object row the mapper value always serves as a key name, so an Integer 5
                // looks up the key "5".
                String name = String.valueOf(key);
                value = object.has(name) && !object.isNull(name) ? object.optString(name) : null;
            }
            setField(bean, fieldName, value);
        }
        return bean;
    }

    public static <T> T createBean(Map mapper, Class<T> clz, JSONArray row) throws JSONException {
        // The cast routes the call to the Object overload; without it the call would resolve to
        // this same method and recurse.
        return createBean(mapper, clz, (Object) row);
    }

    /**
     * 用游标当前行建一个 bean。
     */
    public static <T> T createBean(Map mapper, Class<T> clz, Cursor cursor) {
        // The cursor must already be positioned on a row; this method never moves it.
        T bean = newInstance(clz);
        for (Object entryObj : mapper.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            Object key = entry.getValue();
            // An Integer is a column index and anything else is a column name. getColumnIndex
            // gives -1 for an unknown name, and the range check below then skips it.
            int index = key instanceof Integer ? (Integer) key : cursor.getColumnIndex(String.valueOf(key));
            if (index >= 0 && index < cursor.getColumnCount() && !cursor.isNull(index)) {
                // The column is read as text, and setField parses it to the field type.
                setField(bean, String.valueOf(entry.getKey()), cursor.getString(index));
            }
        }
        return bean;
    }

    /**
     * data 的每个元素(数组或对象)建一个 bean。
     */
    public static <T> ArrayList<T> createBeanList(Map mapper, Class<T> clz, JSONArray data) throws JSONException {
        ArrayList<T> list = new ArrayList<T>();
        // A null array yields an empty list, not null.
        if (data == null) {
            return list;
        }
        for (int i = 0; i < data.length(); i++) {
            // get(i) passes each element to the Object overload. An element that is neither an
            // array nor an object still produces a bean, with every field at its default.
            list.add(createBean(mapper, clz, data.get(i)));
        }
        return list;
    }
}
