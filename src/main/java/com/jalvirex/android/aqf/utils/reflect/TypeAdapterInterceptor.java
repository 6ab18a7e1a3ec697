/*
 * Hook that is handed each parsed bean and a field-type code, and returns the bean to store in its
 * place.
 */
package com.jalvirex.android.aqf.utils.reflect;

public interface TypeAdapterInterceptor<T> {
    public T intercept(int fieldType, T bean);
}
