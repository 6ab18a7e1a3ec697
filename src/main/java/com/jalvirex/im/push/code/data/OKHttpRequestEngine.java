/*
 * Sends requests as form POSTs through OkHttpUtils, as one shared instance. init configures the
 * shared OkHttpUtils client after the parent's setup, and the Deliverer returned here calls the
 * caller's callback directly on whichever thread delivers the result, with no switch to the main
 * thread.
 */
package com.jalvirex.im.push.code.data;

import com.jalvirex.im.push.code.callback.ValueCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class OKHttpRequestEngine extends DeliverableNetworkRequestEngine {

    /**
     * Created eagerly at class load; the private constructor leaves this as the only instance.
     */
    private static OKHttpRequestEngine sInstance = new OKHttpRequestEngine();

    public static OKHttpRequestEngine getInstance() {
        return sInstance;
    }

    private OKHttpRequestEngine() {
    }

    @Override
    public void init(String appKey, String appSecret) {
        super.init(appKey, appSecret);
        // Runs after super.init, so the deliverer already exists when the client is configured.
        initOkHttpUtils();
    }

    private void initOkHttpUtils() {
        OkHttpUtils.getInstance().setCertificates();
        // 10 * 1000 milliseconds gives a 10 second connect timeout.
        OkHttpUtils.getInstance().debug("OkHttpUtils").setConnectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
    }

    @Override
    protected Deliverer onCreateCallbackDeliverer() {
        return new Deliverer() {
            @Override
            public void deliverSuccessResultCallback(String jsonStr, ValueCallback<String> jsonResult) {
                if (jsonResult != null) {
                    jsonResult.onSuccess(jsonStr);
                }
            }

            @Override
            public void deliverFailResultCallback(Throwable e, ValueCallback<String> jsonResult) {
                if (jsonResult != null) {
                    jsonResult.onError(e);
                }
            }
        };
    }

    @Override
    protected void onExecuteRequest(String url, Map<String, String> param, final ValueCallback<String> jsonResult) {
        // The params map becomes the POST body fields; on failure the callback gets the Exception
        // from OkHttpUtils, and on success the raw response string.
        OkHttpUtils.post().params(param)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (jsonResult != null) {
                            jsonResult.onError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        jsonResult.onSuccess(response);
                    }
                });
    }

}
