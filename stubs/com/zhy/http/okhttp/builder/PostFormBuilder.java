// Small working replacement of the okhttputils library (com.zhy.http.okhttp), handed on to okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** 以表单 POST 参数的请求 */
public class PostFormBuilder {
    private String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public PostFormBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            mParams.putAll(params);
        }
        return this;
    }

    public RequestCall build() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                body.add(e.getKey(), e.getValue());
            }
        }
        return new RequestCall(new Request.Builder().url(mUrl).post(body.build()).build());
    }
}
