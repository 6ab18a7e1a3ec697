/*
 * Subscriber base for trade requests that passes every error on to the parent subscriber's
 * onError.
 */
package com.jalvirex.android.trade_base.base;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.subscriber.MyDisposableSubscriber;

public abstract class TradeBaseDisposableSubscriber<T> extends MyDisposableSubscriber<T>{

    @Override
    public void onError(Throwable e) {
        if (e instanceof NetResultErrorException && -999 == ((NetResultErrorException) e).getError_no()) {
        }
        super.onError(e);
    }
}
