/*
 * Reflection checks used when turning a request interface into calls. They reject anything that is
 * not an interface, detect types that still contain type variables or wildcards, and read one
 * generic argument with a wildcard replaced by its upper bound.
 */
package com.jalvirex.android.rxandmvplib;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * NetWorkBuilder 解析接口方法时用到的类型检查。
 */
public final class Utils {

    private Utils() {
    }

    /** 只有接口才能生成网络请求代理 */
    public static <T> void validateServiceInterface(Class<T> service) {
        // null fails too, with the same message rather than a NullPointerException.
        if (service == null || !service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
    }

    /** 类型中含类型变量或通配符时无法得到具体类型 */
    public static boolean hasUnresolvableType(Type type) {
        if (type instanceof Class<?>) {
            return false;
        }
        if (type instanceof ParameterizedType) {
            // Recurses into nested arguments. For example, Flowable<List<T>> is unresolvable
            // because T turns up two levels down.
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (hasUnresolvableType(arg)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof GenericArrayType) {
            return hasUnresolvableType(((GenericArrayType) type).getGenericComponentType());
        }
        // TypeVariable, WildcardType
        return true;
    }

    /** 第 index 个类型实参；通配符取其上界 */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        // Checked up front, so a bad index gives a message naming the type instead of an array
        // index exception.
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            // For example, ? extends Foo gives Foo, and an unbounded ? gives Object.
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }
}
