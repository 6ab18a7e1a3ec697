/*
 * Reports a request's outcome: success with no data, or failure with an error text.
 */
package com.jalvirex.android.trade_bz.interfaces;

public interface RequestCallBack {

    void onSuccess();
    void onFailed(String errorInfo);

}
