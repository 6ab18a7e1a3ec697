/*
 * Adds a delivery step between a request's raw result and the caller's callback. requestJsonData
 * wraps the caller's ValueCallback and passes the wrapper to the parent's requestJsonData; when
 * the wrapper fires, the Deliverer created at init forwards the result or error. The default
 * Deliverer moves callbacks onto the Android main thread, and subclasses can swap it by overriding
 * onCreateCallbackDeliverer.
 */
package com.jalvirex.im.push.code.data;

import android.os.Handler;
import android.os.Looper;

import com.jalvirex.im.push.code.callback.ValueCallback;

import java.util.Map;

public abstract class DeliverableNetworkRequestEngine extends SignatureNetworkRequestEngine {

    /**
     * Assigned only in init, so init must run before requestJsonData or the wrapper's calls hit a
     * null field.
     */
    private Deliverer mDelivery;

    @Override
    public void init(String appKey, String appSecret) {
        super.init(appKey, appSecret);
        mDelivery = onCreateCallbackDeliverer();
    }

    /**
     * Called once from init, after the parent's init; override it to change which thread callbacks
     * run on.
     */
    protected Deliverer onCreateCallbackDeliverer() {
        return new MainThreadDeliverer();
    }

    @Override
    protected abstract void onExecuteRequest(String url, Map<String, String> params, ValueCallback<String> jsonResult);

    @Override
    public void requestJsonData(String reqUrl, Map<String, String> param, final ValueCallback<String> jsonResult) {
        super.requestJsonData(reqUrl, param, new ValueCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mDelivery.deliverSuccessResultCallback(result, jsonResult);
            }

            @Override
            public void onError(Throwable e) {
                mDelivery.deliverFailResultCallback(e, jsonResult);
            }
        });
    }

    public interface Deliverer {

        void deliverSuccessResultCallback(String jsonStr, ValueCallback<String> jsonResult);

        void deliverFailResultCallback(Throwable e, ValueCallback<String> jsonResult);

    }

    /**
     * Runs the callback at once when already on the main thread, and otherwise posts it to a
     * Handler bound to the main Looper; a null callback is dropped either way.
     */
    static class MainThreadDeliverer implements Deliverer {

        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void deliverSuccessResultCallback(final String jsonStr, final ValueCallback<String> jsonResult) {
            if (jsonResult != null) {
                if (isMainThread()) {
                    jsonResult.onSuccess(jsonStr);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            jsonResult.onSuccess(jsonStr);
                        }
                    });
                }
            }
        }

        @Override
        public void deliverFailResultCallback(final Throwable e, final ValueCallback<String> jsonResult) {
            if (jsonResult != null) {
                if (isMainThread()) {
                    jsonResult.onError(e);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            jsonResult.onError(e);
                        }
                    });
                }
            }
        }

        /**
         * Compares the calling thread with the thread that owns the main Looper.
         */
        private boolean isMainThread() {
            return Thread.currentThread() == Looper.getMainLooper().getThread();
        }
    }

}
