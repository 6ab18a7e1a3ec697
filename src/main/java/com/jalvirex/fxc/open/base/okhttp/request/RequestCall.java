/*
 * Runs one built Request asynchronously on the shared OkHttp client and reports back through a
 * Callback on the main thread. execute may be called more than once, and each call starts a new
 * network call.
 */
package com.jalvirex.fxc.open.base.okhttp.request;

import com.jalvirex.fxc.open.base.okhttp.OkHttpUtils;
import com.jalvirex.fxc.open.base.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One built request, run on OkHttp's threads with the callback told on the main thread.
 */
public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        // Every call reports id 0 to the callback.
        final int id = 0;
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        // Posted before the call is enqueued, so on the main thread's queue onBefore runs ahead of
        // the result that deliver posts.
        utils.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, id);
            }
        });
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(call, e, null, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx code becomes an IOException carrying the code, for example
                    // "request failed, response code is : 500". Only successful bodies reach
                    // parseNetworkResponse.
                    if (!response.isSuccessful()) {
                        deliver(call, new IOException("request failed, response code is : " + response.code()), null, callback, id);
                        return;
                    }
                    deliver(call, null, callback.parseNetworkResponse(response, id), callback, id);
                } catch (Exception e) {
                    deliver(call, e, null, callback, id);
                } finally {
                    // Closes the body whatever the outcome, which releases the connection.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    /**
     * Moves to the main thread and calls exactly one of onError or onResponse, then onAfter. A
     * non-null exception takes precedence over the result.
     */
    private static <T> void deliver(final Call call, final Exception e, final T result, final Callback<T> callback, final int id) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (e != null) {
                    callback.onError(call, e, id);
                } else {
                    callback.onResponse(result, id);
                }
                callback.onAfter(id);
            }
        });
    }
}
