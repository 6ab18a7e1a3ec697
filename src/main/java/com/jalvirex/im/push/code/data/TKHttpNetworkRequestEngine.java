/*
 * Sends requests over HTTP through the framework's NetWorkService, as one shared, eagerly created
 * instance. Each call builds an HttpRequestBean from the URL and parameters, and the JSON response
 * is turned back into a string before it reaches the callback. Both outcomes are logged before a
 * non-null callback is called.
 */
package com.jalvirex.im.push.code.data;

import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.thinkive.framework.network.http.HttpRequestBean;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.im.push.code.callback.ValueCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TKHttpNetworkRequestEngine extends DeliverableNetworkRequestEngine {

    private static TKHttpNetworkRequestEngine sInstance = new TKHttpNetworkRequestEngine();

    public static TKHttpNetworkRequestEngine getInstance() {
        return sInstance;
    }

    private TKHttpNetworkRequestEngine() {
    }

    @Override
    protected void onExecuteRequest(String url, Map<String, String> param, final ValueCallback<String> jsonResult) {
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrlAddress(url);
        // Copies the map so later edits by the caller do not change the request; a null map would
        // throw NullPointerException here.
        httpRequestBean.setParam(new HashMap<>(param));
        httpRequestBean.setProtocolType(ProtocolType.HTTP);

        NetWorkService.getInstance().request(httpRequestBean, new ResponseListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("response = " + response.toString());
                if (jsonResult != null) {
                    // The JSONObject is serialized again with toString, so callers parse the text
                    // themselves.
                    jsonResult.onSuccess(response.toString());
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e("response error = " + error.getMessage());
                if (jsonResult != null) {
                    jsonResult.onError(error);
                }
            }
        });
    }

}
