package com.jalvirex.android.loginlib.data.net;

import com.jalvirex.android.rxandmvplib.rxnetwork.subscriber.MyDisposableSubscriber;

/**
 * fileName：SSODisposableSubscriber
 * fileDescribe：订阅器
 */
public abstract class SSODisposableSubscriber<T> extends MyDisposableSubscriber<T> {


}
