// Small working replacement of the okhttputils library (com.zhy.http.okhttp), handed on to okhttp3.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** 请求结果的回调，在主线程调用 */
public abstract class Callback<T> {

    /** 在工作线程把响应转为结果 */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
