/*
 * Completion callback with no result: onSuccess, or onError with the failure.
 */
package com.jalvirex.android.loginlib.base;

public interface TKCallback {

    void onSuccess();

    void onError(Throwable throwable);
}
