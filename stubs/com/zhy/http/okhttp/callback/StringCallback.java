// Small working replacement of the okhttputils library (com.zhy.http.okhttp), handed on to okhttp3.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/** 响应体按文字交回 */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
