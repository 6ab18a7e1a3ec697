/*
 * Base subscriber that sends every onError to onFailed. A NetResultErrorException is passed
 * through unchanged; any other throwable is wrapped with its message, code -1024 and cause.
 */
package com.jalvirex.android.rxandmvplib.rxnetwork.subscriber;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import org.reactivestreams.Subscriber;

/**
 * description: 标准的Subscriber，返回异常
 *
 */
public abstract class MySubscriber<T> implements Subscriber<T> {

    /**
     * 当发生异常
     */
    public abstract void onFailed(NetResultErrorException nete);

    @Override
    public void onError(Throwable t) {
        if (t instanceof NetResultErrorException) {
            onFailed((NetResultErrorException) t);
        } else {
            onFailed(new NetResultErrorException(t.getMessage(), -1024, t));
        }
    }

    /**
     * Completion does nothing. Subclasses still supply onSubscribe, including the request for
     * demand, and onNext.
     */
    @Override
    public void onComplete() {
    }
}
