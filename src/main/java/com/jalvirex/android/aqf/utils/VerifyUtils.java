/*
 * Small null and emptiness checks for strings, objects and collections, built on TextUtils and
 * Collection.isEmpty.
 */
package com.jalvirex.android.aqf.utils;

import android.text.TextUtils;

import java.util.Collection;

/**
 * 空值判断。
 */
public class VerifyUtils {

    public static boolean isEmptyStr(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 空串、null 或文本 "null" 都算空。
     */
    public static boolean isEmptyStrEx(String str) {
        // Only the lowercase text "null" matches; other spellings such as "NULL" count as
        // non-empty.
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
