/*
 * Wraps Gson's internal canonicalize for generic Types and provides an unchecked exception to
 * throw when a subclass gives no type argument.
 */
package com.jalvirex.im.push.code.utils;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * 泛型类型工具：规范化交给 Gson
 */
public final class Types {

    private Types() {
    }

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    /**
     * 子类没有给出泛型参数
     */
    public static class MissingTypeException extends RuntimeException {
        public MissingTypeException() {
            super("Missing type parameter.");
        }
    }
}
