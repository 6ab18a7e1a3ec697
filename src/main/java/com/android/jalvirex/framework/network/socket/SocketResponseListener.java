/*
 * Callback pair for one socket request: one method receives the JSON answer, the other a
 * SocketException.
 */
package com.android.jalvirex.framework.network.socket;

import org.json.JSONObject;

/**
 * socket请求应答回调
 */
public interface SocketResponseListener {
    void onResponse(JSONObject response);

    void onErrorResponse(SocketException error);
}
