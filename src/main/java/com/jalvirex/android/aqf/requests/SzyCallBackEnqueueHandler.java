/*
 * Wraps an SzyCallBackEnqueueObservable, built from a service code and request parameters, in an
 * Observable that relays its events to the subscriber through a ResponseObserver. The wrapper
 * passes onSubscribe, onNext and onComplete straight through. It only intervenes when the
 * subscriber's own onError throws.
 */
package com.jalvirex.android.aqf.requests;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Description: 为请求返回数据所用的仿照观察者行为封装的回调方法
 **/

public class SzyCallBackEnqueueHandler<T> extends Observable<T> {

    private SzyCallBackEnqueueObservable observable;

    /**
     * The inner observable is created once here, so every subscriber to this handler subscribes to
     * that same instance.
     */
    public SzyCallBackEnqueueHandler(int serviceCode, @NonNull Object... requestParams) {
        observable = new SzyCallBackEnqueueObservable(serviceCode, requestParams);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // ResponseObserver is used as a raw type here, so the payload type is not checked against
        // T.
        observable.subscribe(new ResponseObserver(observer));
    }


    static final class ResponseObserver<T> implements Observer<T> {
        private Observer<T> tObserver;

        ResponseObserver(Observer<T> tObserver) {
            this.tObserver = tObserver;
        }

        @Override
        public void onSubscribe(Disposable d) {
            tObserver.onSubscribe(d);
        }

        @Override
        public void onNext(T value) {
            tObserver.onNext(value);
        }

        @Override
        public void onError(Throwable e) {

            try {
                tObserver.onError(e);
            } catch (Throwable inner) {
                // Fatal errors are rethrown. Any other error is combined with the original one so
                // neither is lost, and it goes to the global RxJava error handler because no
                // observer is left to receive it.
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(e, inner));
            }
        }

        @Override
        public void onComplete() {

            tObserver.onComplete();

        }
    }

}
