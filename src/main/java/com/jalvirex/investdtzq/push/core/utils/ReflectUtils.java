/*
 * Reads the first generic type argument a class passes to its superclass, e.g. String for a class
 * extending Base<String>.
 */
package com.jalvirex.investdtzq.push.core.utils;

import com.jalvirex.im.push.code.utils.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 描述 : 类型转换工具
 */

public class ReflectUtils {

    // 获取父类的第一个泛型参数类型
    public static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A plain Class means the superclass has no type arguments.
        if (superclass instanceof Class) {
            throw new Types.MissingTypeException();
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

}
