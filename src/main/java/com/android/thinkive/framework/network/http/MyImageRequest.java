/*
 * A Volley image request that keeps a session cookie per URL in NetWorkService. getHeaders adds
 * the cookie stored for the request URL, and parseNetworkResponse stores any Set-Cookie from the
 * reply before the bitmap is decoded.
 */
package com.android.thinkive.framework.network.http;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.jalvirex.framework.network.NetWorkService;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 带会话Cookie的图片请求(如验证码图片)：请求时带上该地址已有的Cookie，应答的Set-Cookie存回NetWorkService
 */
public class MyImageRequest extends ImageRequest {

    public MyImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                          Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The headers are copied into a new HashMap because the base request may return an
        // immutable map.
        Map<String, String> headers = new HashMap<String, String>(super.getHeaders());
        String cookie = NetWorkService.getInstance().getCookie(getUrl());
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        return headers;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        // The cookie is saved before decoding, so it is kept even if the image fails to decode.
        NetWorkService.getInstance().saveSetCookie(getUrl(), response.headers);
        return super.parseNetworkResponse(response);
    }
}
