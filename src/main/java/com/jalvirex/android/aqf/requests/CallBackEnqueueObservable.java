/*
 * Wraps one callback-style network request as an RxJava Observable. Each subscription sends the
 * request once through NetWorkService. A response becomes a single onNext followed by onComplete,
 * and an error becomes onError. The nested RequestDisposable holds only a flag, and both callbacks
 * check it before calling the observer.
 */
package com.jalvirex.android.aqf.requests;

import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.ResponseListener;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 订阅时通过 NetWorkService 发出 requestBean，应答的 JSONObject 作为唯一的值发出后结束；
 * 网络错误走 onError。取消订阅后到达的应答被丢弃。
 */
public class CallBackEnqueueObservable extends Observable<JSONObject> {
    private final RequestBean requestBean;

    public CallBackEnqueueObservable(RequestBean requestBean) {
        this.requestBean = requestBean;
    }

    @Override
    protected void subscribeActual(final Observer<? super JSONObject> observer) {
        final RequestDisposable disposable = new RequestDisposable();
        // Handed to the observer before the request is sent, so the observer can dispose before
        // any callback runs.
        observer.onSubscribe(disposable);
        // A new request goes out per subscription, so subscribing twice sends it twice.
        NetWorkService.getInstance().request(requestBean, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Disposal only stops delivery; the request itself still runs and its reply is
                // dropped here.
                if (!disposable.isDisposed()) {
                    observer.onNext(response);
                    observer.onComplete();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (!disposable.isDisposed()) {
                    observer.onError(error);
                }
            }
        });
    }

    /**
     * 只记录是否已取消。
     */
    static final class RequestDisposable implements Disposable {
        /**
         * Volatile because dispose and the network callbacks may run on different threads.
         */
        private volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
