/*
 * Extends RxJava's DisposableSubscriber so that both terminal signals dispose the subscription.
 * Every error reaches onFailed as a NetResultErrorException.
 */
package com.jalvirex.android.rxandmvplib.rxnetwork.subscriber;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * description: 标准的Disposable Subscriber，进行包装。可以返回异常
 *
 */
public abstract class MyDisposableSubscriber<T> extends DisposableSubscriber<T> {

    /**
     * 当发生异常
     */
    public abstract void onFailed(NetResultErrorException nete);

    @Override
    public void onError(Throwable t) {
        // The subscriber is disposed before onFailed runs. Any throwable of another type is
        // wrapped with its own message, code -1024 and itself as the cause.
        if (!isDisposed()) {
            dispose();
        }
        if (t instanceof NetResultErrorException) {
            onFailed((NetResultErrorException) t);
        } else {
            onFailed(new NetResultErrorException(t.getMessage(), -1024, t));
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            dispose();
        }
    }
}
