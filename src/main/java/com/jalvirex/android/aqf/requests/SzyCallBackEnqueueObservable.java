/*
 * Follows the same pattern as CallBackEnqueueObservable but sends a quote request by service code
 * through SzyRxRequestHandler. It reuses that class's RequestDisposable, so a result that arrives
 * after disposal is dropped.
 */
package com.jalvirex.android.aqf.requests;

import com.jalvirex.android.aqf.interfaces.RxCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 订阅时用 SzyRxRequestHandler 按服务号发出行情请求，结果作为唯一的值发出后结束；失败走 onError。
 */
public class SzyCallBackEnqueueObservable extends Observable<Object> {
    private final int serviceCode;
    private final Object[] requestParams;

    public SzyCallBackEnqueueObservable(int serviceCode, Object... requestParams) {
        this.serviceCode = serviceCode;
        // The varargs array is kept as given and passed again on every subscription.
        this.requestParams = requestParams;
    }

    @Override
    protected void subscribeActual(final Observer<? super Object> observer) {
        final CallBackEnqueueObservable.RequestDisposable disposable = new CallBackEnqueueObservable.RequestDisposable();
        observer.onSubscribe(disposable);
        SzyRxRequestHandler.getInstance().sendRequest(serviceCode, requestParams, new RxCallback<Object>() {
            @Override
            public void success(Object o) {
                if (!disposable.isDisposed()) {
                    // RxJava 2 rejects null in onNext, so a null result completes the stream with
                    // no value.
                    if (o != null) {
                        observer.onNext(o);
                    }
                    observer.onComplete();
                }
            }

            @Override
            public void error(Exception e) {
                if (!disposable.isDisposed()) {
                    observer.onError(e);
                }
            }
        });
    }
}
