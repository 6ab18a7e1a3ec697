package com.jalvirex.fxc.open.base.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.jalvirex.fxc.open.base.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * The shared OkHttp client of the account-opening uploads, with callbacks posted to the main thread.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    /** Sets the client once; later calls keep the first one. */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(okHttpClient);
                }
            }
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        return initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Handler getDelivery() {
        return mainHandler;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
