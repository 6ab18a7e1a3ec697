/*
 * Callback reporting either success with no value or the error that ended the operation.
 */
package com.jalvirex.android.trade_base.interfaces;

public interface TKCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
