/*
 * Callback for a single request: onSuccess carries the result value and onError carries a message
 * string.
 */
package com.jalvirex.investdtzq.requests;

import android.support.annotation.StringRes;

public interface RequestCallBack<T> {

    void onSuccess(T t);

    void onError(@StringRes String msg);
}
