/*
 * Generic three-argument function that returns a non-null result and may throw.
 */
package com.torvora.app.sjkh.interf;

import android.support.annotation.NonNull;

public interface Pay<T1, T2, T3, R> {
    @NonNull
    R apply(@NonNull T1 first, @NonNull T2 second, @NonNull T3 third) throws Exception;
}
