/*
 * Static helpers for null and emptiness checks, serialization-based deep copies, colon-joined key
 * strings and reflective filling of bean fields from a Gson JsonReader. Each setDataToField
 * overload finds a field by name with getField, which walks up to five superclasses. It then picks
 * a branch from the first character of a type name and reads one JSON value per field from the
 * reader's current position. The map-based overloads read values in the map's insertion order, so
 * that order must match the order of values in the stream. Exceptions raised while filling are
 * caught and printed rather than thrown.
 */
package com.jalvirex.android.aqf.utils.gson;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.android.jalvirex.framework.config.FieldBean;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.ListCacheBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.exceptions.ObjectDeepOverFlowException;
import com.jalvirex.android.aqf.utils.NumberUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ObjectUtil {


    /**
     * 非空检查
     *
     * @param reference
     * @param <T>
     * @return
     */
    public static <T> T checkNotNull(T reference) {
        // Returns the same reference, so the check can wrap an expression, as in this.x =
        // checkNotNull(x).
        if (reference == null) {
            throw new NullPointerException("当前传进来的对象不能为空!请检查参数");
        }
        return reference;
    }

    /**
     * 非空检查
     *
     * @param reference
     * @param <T>
     */
    public static <T> void checkNotNull(T reference, String mag) {
        // The caller supplies the exception message, and nothing is returned.
        if (reference == null) {
            throw new NullPointerException(mag);
        }
    }

    public static boolean isNUll(Object obj) {
        if (null == obj) {
            return true;
        }
        return false;
    }

    /**
     * A null list and a size-0 list both count as empty; for List arguments this overload is
     * picked over the Collection one as the more specific match.
     */
    public static boolean isEmpty(List list) {
        if (null == list || list.size() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isEmpty(Collection list) {
        if (null == list || list.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Same rule for maps: null or no entries means empty.
     */
    public static boolean isEmpty(Map list) {
        if (null == list || list.size() == 0) {
            return true;
        }
        return false;
    }

    public static <T> boolean isEmpty(T[] array) {
        // A null array and a zero-length array both count as empty.
        if (null == array || array.length == 0) {
            return true;
        }
        return false;
    }

    public static <T> boolean isIllegalArray(T[] array, int size) {
        // True when the array is null or holds fewer than size elements; with size 3, a length-2
        // array is illegal, while length 3 or more is not.
        if (null == array || array.length < size) {
            return true;
        }
        return false;
    }

    public static <T> T newTclass(Class<T> clazz) throws InstantiationException, IllegalAccessException {
        // Class.newInstance needs an accessible no-argument constructor; otherwise
        // InstantiationException or IllegalAccessException reaches the caller.
        return clazz.newInstance();
    }

    /**
     * 深度拷贝,注意：原对象中的字段必须都需要实现Serializable接口。
     *
     * @param src
     * @param <T>
     * @return
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        // Writes the whole list graph into an in-memory byte array and reads it back, so the
        // returned list and its elements are new objects and changes to them do not reach src.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        // readObject returns Object, so the cast is unchecked; the runtime list class is whatever
        // class src had when written.
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }


    /**
     * 用泛型来统一处理集合中的字段
     *
     * @param fields
     * @param <T>
     * @return
     */
    public static <T> String FieldTypeListToString(List<T> fields) {
        // Appends String.valueOf of each element followed by ':' and then drops the trailing
        // separator; [1, 2, 3] gives "1:2:3", an empty list gives "", and a null element shows as
        // "null".
        StringBuilder builder = new StringBuilder();
        for (T t : fields) {
            builder.append(String.valueOf(t));
            builder.append(":");
        }
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public static String FieldTypeArrayToString(int[] fields) {
        StringBuilder builder = new StringBuilder();
        for (int t : fields) {
            builder.append(t);
            builder.append(":");
        }
        // Only removes the last ':' when something was appended, so an empty array yields ""
        // instead of failing on deleteCharAt(-1).
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public static <T> String FieldTypeArrayToString(SparseArray<T> fields) {
        // Joins the keys, not the values, in SparseArray index order, which is ascending key
        // order; keys put as 5 then 2 give "2:5".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            builder.append(fields.keyAt(i));
            builder.append(":");
        }
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public static <T> String FieldTypeMapToString(LinkedHashMap<Integer, T> fields) {
        // Joins only the map keys, in insertion order; entries {3=a, 1=b} give "3:1".
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<Integer, T> entry : fields.entrySet()) {
            builder.append(entry.getKey());
            builder.append(":");
        }
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }


    public static Object getObjectByFields(List<Object> data, ArrayList<Integer> fields, int field) {
        // Treats fields and data as parallel lists: the position of field in fields picks the
        // element of data. With fields [10, 20, 30] and data [a, b, c], field 20 sits at index 1
        // and returns b. A missing field, an index past the end of data, or null or empty inputs
        // all return null.
        Object o = null;
        if (isEmpty(data) || isEmpty(fields)) {
            return o;
        }
        // The int is boxed to Integer, so indexOf compares by equals, that is by value.
        int index = fields.indexOf(field);
        if (index != -1 && index >= 0 && index < data.size()) {
            o = data.get(index);
        }
        return o;
    }

    /**
     * Takes both the field name and the type code from fieldBean, not from the Java field, and
     * branches on the first character of that type string. A null fieldBean returns at once
     * without reading, so the reader still sits before its value.
     */
    public static void setDataToField(FieldBean fieldBean, Object obj, JsonReader jsonReader, Class objectClass) {
        if (fieldBean == null) {
            return;
        }
        try {
            // If the lookup throws, nothing has been read from jsonReader, so the caller's reader
            // still points at this value.
            Field field = getField(objectClass, fieldBean.getName(), 0);
            field.setAccessible(true);
            // An empty type string makes charAt(0) throw StringIndexOutOfBoundsException, which
            // the catch below prints.
            char fieldChar = fieldBean.getType().charAt(0);
            switch (fieldChar) {
                case 's':
                    // peek only inspects the next token; each branch then consumes it with one
                    // next* call, which keeps the reader aligned for the following value.
                    if (jsonReader.peek() == JsonToken.STRING || jsonReader.peek() == JsonToken.NUMBER) {
                        // nextInt also parses a quoted number, and the cast keeps the low 16 bits:
                        // 70000 becomes 4464 (70000 - 65536).
                        field.setShort(obj, (short) jsonReader.nextInt());
                    } else if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, (short) 0);
                    } else {
                        field.set(obj, jsonReader.nextString());
                    }
                    break;
                case 'I':
                case 'i':
                    if (jsonReader.peek() == JsonToken.NUMBER) {
                        field.setInt(obj, jsonReader.nextInt());
                    } else if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, 0);
                    } else {
                        field.set(obj, jsonReader.nextString());
                    }
                    break;
                case 'L':
                case 'l':
                    if (jsonReader.peek() == JsonToken.NUMBER) {
                        field.setLong(obj, jsonReader.nextLong());
                    } else if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, 0l);
                    } else {
                        field.set(obj, jsonReader.nextString());
                    }
                    break;
                case 'F':
                case 'f':
                    if (jsonReader.peek() == JsonToken.NUMBER) {
                        // The number is read as a double and narrowed to float, so it keeps only
                        // float precision.
                        field.setFloat(obj, (float) jsonReader.nextDouble());
                    } else if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, 0.0f);
                    } else {
                        field.set(obj, jsonReader.nextString());
                    }
                    break;
                case 'D':
                case 'd':
                    if (jsonReader.peek() == JsonToken.NUMBER) {
                        field.setDouble(obj, jsonReader.nextDouble());
                    } else if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, 0d);
                    } else {
                        field.set(obj, jsonReader.nextString());
                    }
                    break;
                case 'c':
                case 'C':
                    if (jsonReader.peek() == JsonToken.STRING) {
                        // Only the first character of the string is stored; "abc" sets 'a'.
                        field.setChar(obj, jsonReader.nextString().charAt(0));
                    } else if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, null);
                    } else {
                        field.set(obj, jsonReader.nextString());
                    }
                    break;
                case 'b':
                case 'B':
                    // Only a real BOOLEAN token takes the typed path; a quoted "true" goes to the
                    // String branch.
                    if (jsonReader.peek() == JsonToken.BOOLEAN) {
                        field.setBoolean(obj, jsonReader.nextBoolean());
                    } else if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, false);
                    } else {
                        field.set(obj, jsonReader.nextString());
                    }
                    break;
                case 'S':
                    if (jsonReader.peek() == JsonToken.STRING) {
                        field.set(obj, jsonReader.nextString());
                    } else if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, null);
                    } else {
                        field.set(obj, jsonReader.nextString());
                    }
                    break;
                default:
                    // Type codes outside the cases above store the value's text; Gson's nextString
                    // also returns numbers as text, so 12.5 is stored as "12.5".
                    if (jsonReader.peek() != JsonToken.NULL) {
                        field.set(obj, jsonReader.nextString());
                    } else {
                        jsonReader.nextNull();
                        field.set(obj, null);
                    }
                    break;
            }
        } catch (Exception e) {
            // Errors are printed and swallowed; this overload returns nothing, so callers get no
            // signal either way.
            e.printStackTrace();
        }
    }

    /**
     * @param fields
     * @param obj
     * @param jsonReader
     * @param objectClass
     */
    public static synchronized <T> boolean setDataToField(@NonNull String fields, @NonNull Object obj, @NonNull JsonReader jsonReader, @NonNull Class objectClass) {
        // Reads one value into the field named by fields. Unlike the FieldBean overload, the
        // branch comes from the Java field's own type name: int gives 'i', Integer 'I', String
        // 'S'. Being static synchronized, concurrent calls take the ObjectUtil class lock one at a
        // time. Returns true once the value is stored and false if anything threw.
        boolean reslut;
        try {
            Field field = getField(objectClass, fields, 0);
            field.setAccessible(true);
            // Types are matched by first letter only, so any simple name starting with b or B
            // enters the boolean branch and any starting with S enters the string branch.
            char fieldChar = field.getType().getSimpleName().charAt(0);
            switch (fieldChar) {
                case 's': {
                    // There is no token check here: a non-null value goes straight to the typed
                    // next* call, which converts quoted numbers but throws on other mismatches,
                    // and the method then returns false.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, (short) 0);
                    } else {
                        field.setShort(obj, (short) jsonReader.nextInt());
                    }
                }
                break;
                case 'I':
                case 'i': {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, 0);
                    } else {
                        // Field.set with a boxed Integer also fits an int field, because
                        // reflection unboxes it.
                        field.set(obj, jsonReader.nextInt());
                    }
                }
                break;
                case 'L':
                case 'l': {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, 0l);
                    } else {
                        field.setLong(obj, jsonReader.nextLong());
                    }
                }
                break;
                case 'F':
                case 'f': {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, 0.0f);
                    } else {
                        field.setFloat(obj, (float) jsonReader.nextDouble());
                    }
                }
                break;
                case 'D':
                case 'd': {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, 0d);
                    } else {
                        field.set(obj, jsonReader.nextDouble());
                    }
                }
                break;
                case 'c':
                case 'C': {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, null);
                    } else {
                        field.setChar(obj, jsonReader.nextString().charAt(0));
                    }
                }
                break;
                case 'b':
                case 'B': {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, false);
                    } else {
                        field.set(obj, jsonReader.nextBoolean());
                    }
                }
                break;
                case 'S': {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        field.set(obj, null);
                    } else {
                        field.set(obj, jsonReader.nextString());
                    }
                }
                break;
                default: {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        field.set(obj, jsonReader.nextString());
                    } else {
                        jsonReader.nextNull();
                        field.set(obj, null);
                    }
                }
                break;
            }
            // Reached only when the chosen branch finished without an exception.
            reslut = true;
        } catch (Exception e) {
            reslut = false;
            e.printStackTrace();
        }
        return reslut;
    }

    /**
     * 按映射表中的字段名依次读取json值并写入对象对应字段
     *
     * @param fields
     * @param obj
     * @param jsonReader
     * @param objectClass
     * @param <T>
     */
    public static <T> boolean setDataToField(LinkedHashMap<Integer, T> fields, Object obj, JsonReader jsonReader, Class objectClass) {
        // Starts true and turns false on the first exception. Fields written before that keep
        // their new values, and the remaining entries are skipped.
        boolean result = true;
        try {
            // Each entry's value is taken as a field name and one JSON value is read per entry, in
            // insertion order; keys are not used. With entries {1=code, 2=price}, the first value
            // read goes to code and the second to price.
            for (Map.Entry<Integer, T> entry : fields.entrySet()) {
                String fieldStr = String.valueOf(entry.getValue());
                Field field = getField(objectClass, fieldStr, 0);
                field.setAccessible(true);
                char fieldChar = field.getType().getSimpleName().charAt(0);
                switch (fieldChar) {
                    case 's': {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, (short) 0);
                        } else {
                            field.setShort(obj, (short) jsonReader.nextInt());
                        }
                    }
                    break;
                    case 'I':
                    case 'i': {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, 0);
                        } else {
                            field.set(obj, jsonReader.nextInt());
                        }
                    }
                    break;
                    case 'L':
                    case 'l': {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, 0l);
                        } else {
                            field.setLong(obj, jsonReader.nextLong());
                        }
                    }
                    break;
                    case 'F':
                    case 'f': {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, 0.0f);
                        } else {
                            field.setFloat(obj, (float) jsonReader.nextDouble());
                        }
                    }
                    break;
                    case 'D':
                    case 'd': {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, 0d);
                        } else {
                            field.set(obj, jsonReader.nextDouble());
                        }
                    }
                    break;
                    case 'c':
                    case 'C': {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, null);
                        } else {
                            field.setChar(obj, jsonReader.nextString().charAt(0));
                        }
                    }
                    break;
                    case 'b':
                    case 'B': {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, false);
                        } else {
                            field.set(obj, jsonReader.nextBoolean());
                        }
                    }
                    break;
                    case 'S': {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, null);
                        } else {
                            field.set(obj, jsonReader.nextString());
                        }
                    }
                    break;
                    default: {
                        if (jsonReader.peek() != JsonToken.NULL) {
                            field.set(obj, jsonReader.nextString());
                        } else {
                            jsonReader.nextNull();
                            field.set(obj, null);
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }


    public static <T> Object setDataToField(LinkedHashMap<Integer, T> fields, JsonReader jsonReader, Class objectClass) {
        // Creates a new objectClass instance and fills it like the overload above, but with the
        // token checks of the FieldBean overload. If instantiation fails, obj stays null and the
        // first field.set on an instance field throws, so null is returned. A failure part-way
        // through the loop returns the partly filled object.
        Object obj = null;
        try {
            // Needs a no-argument constructor; the error is printed and filling still proceeds.
            obj = newTclass(objectClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            for (Map.Entry<Integer, T> entry : fields.entrySet()) {
                // The map values give field names in insertion order, one JSON value each,
                // matching the order the stream delivers them.
                String fieldStr = String.valueOf(entry.getValue());
                Field field = getField(objectClass, fieldStr, 0);
                field.setAccessible(true);
                char fieldChar = field.getType().getSimpleName().charAt(0);
                switch (fieldChar) {
                    case 's':
                        if (jsonReader.peek() == JsonToken.STRING || jsonReader.peek() == JsonToken.NUMBER) {
                            field.setShort(obj, (short) jsonReader.nextInt());
                        } else if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, (short) 0);
                        } else {
                            field.set(obj, jsonReader.nextString());
                        }
                        break;
                    case 'I':
                    case 'i':
                        if (jsonReader.peek() == JsonToken.NUMBER) {
                            field.setInt(obj, jsonReader.nextInt());
                        } else if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, 0);
                        } else {
                            field.set(obj, jsonReader.nextString());
                        }
                        break;
                    case 'L':
                    case 'l':
                        if (jsonReader.peek() == JsonToken.NUMBER) {
                            field.setLong(obj, jsonReader.nextLong());
                        } else if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, 0l);
                        } else {
                            field.set(obj, jsonReader.nextString());
                        }
                        break;
                    case 'F':
                    case 'f':
                        if (jsonReader.peek() == JsonToken.NUMBER) {
                            field.setFloat(obj, (float) jsonReader.nextDouble());
                        } else if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, 0.0f);
                        } else {
                            field.set(obj, jsonReader.nextString());
                        }
                        break;
                    case 'D':
                    case 'd':
                        if (jsonReader.peek() == JsonToken.NUMBER) {
                            field.setDouble(obj, jsonReader.nextDouble());
                        } else if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, 0d);
                        } else {
                            field.set(obj, jsonReader.nextString());
                        }
                        break;
                    case 'c':
                    case 'C':
                        if (jsonReader.peek() == JsonToken.STRING) {
                            field.setChar(obj, jsonReader.nextString().charAt(0));
                        } else if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, null);
                        } else {
                            field.set(obj, jsonReader.nextString());
                        }
                        break;
                    case 'b':
                    case 'B':
                        if (jsonReader.peek() == JsonToken.BOOLEAN) {
                            field.setBoolean(obj, jsonReader.nextBoolean());
                        } else if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, false);
                        } else {
                            field.set(obj, jsonReader.nextString());
                        }
                        break;
                    case 'S':
                        if (jsonReader.peek() == JsonToken.STRING) {
                            field.set(obj, jsonReader.nextString());
                        } else if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            field.set(obj, null);
                        } else {
                            field.set(obj, jsonReader.nextString());
                        }
                        break;
                    default:
                        if (jsonReader.peek() != JsonToken.NULL) {
                            field.set(obj, jsonReader.nextString());
                        } else {
                            jsonReader.nextNull();
                            field.set(obj, null);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * getField accepts deep values 0 through 5, so it searches the class itself and at most five
     * superclasses.
     */
    private static final int MAX_FIELD_DEEP = 5;

    /**
     * Looks for a declared field of any visibility on clz and, on NoSuchFieldException, retries on
     * the superclass with deep + 1. With C extends B extends A and the field declared in A, the
     * search visits C (0), B (1) and A (2) and returns A's field. Past Object the superclass is
     * null, so the next lookup throws NullPointerException, which the callers' catch blocks handle
     * like any other error.
     */
    private static Field getField(Class clz, String name, int deep) throws ObjectDeepOverFlowException {
        Field f;
        if (deep > MAX_FIELD_DEEP) {
            throw new ObjectDeepOverFlowException(clz.getSimpleName() + " is too deep ,can't get field , please shallower and try again");
        }
        try {
            f = clz.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            f = getField(clz.getSuperclass(), name, deep + 1);
        }
        return f;
    }

    /**
     * getDeclaredFields returns only this class's own fields, including private ones, without
     * inherited fields.
     */
    private static Field[] getClassFields(Class clz) throws Exception {
        return clz.getDeclaredFields();
    }

    /**
     * Reads the direct superclass's own fields; a class without a superclass, such as Object,
     * makes getSuperclass return null and the call throw.
     */
    private static Field[] getSuperClassFields(Class clz) throws Exception {
        return clz.getSuperclass().getDeclaredFields();
    }

    /**
     * Collects the declared fields of clz and then of each next superclass, deep classes in total,
     * joining each new array through NumberUtils.stitchingArrayA2B; deep 2 covers clz and its
     * direct superclass. With deep 0 or less the loop never runs and null is returned.
     */
    private static Field[] getClassFieldsDeep(Class clz, int deep) {
        Field[] fields = null;
        Class cls = null;
        // The first pass seeds fields and cls with clz; each later pass moves cls one level up
        // before adding that class's fields.
        while (deep-- > 0) {
            if (fields == null) {
                try {
                    cls = clz;
                    fields = getClassFields(cls);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    fields = NumberUtils.stitchingArrayA2B(Field.class, fields, getClassFields(cls = cls.getSuperclass()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return fields;
    }

    /**
     * Builds a new list with one ListCacheBean per input element, copying stock code, market,
     * stock name and type. Each element is cast to StockFieldBean, so any other BaseFieldBean
     * throws ClassCastException. An empty input gives an empty list, while a null list throws from
     * the isEmpty call.
     */
    public static ArrayList<BasicStockBean> transFieldBean(ArrayList<BaseFieldBean> list) {
        ArrayList<BasicStockBean> list1 = new ArrayList<>();
        if (!list.isEmpty()) {
            for (BaseFieldBean fieldBean : list) {
                BasicStockBean stockBean = new ListCacheBean();
                stockBean.setCode(((StockFieldBean) fieldBean).getStockCode());
                stockBean.setMarket(((StockFieldBean) fieldBean).getMarket());
                stockBean.setName(((StockFieldBean) fieldBean).getStockName());
                stockBean.setType(((StockFieldBean) fieldBean).getType());
                list1.add(stockBean);
            }
        }
        return list1;
    }


}
