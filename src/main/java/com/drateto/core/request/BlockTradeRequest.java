/*
 * Requests block trade data for a symbol from "/blocktrade" on the "nf" service with version "v2",
 * passing the caller's src value. JsonResponseParser parses the JSON reply. A JSONException is
 * reported through deliverHttpError with the raw HTTP data, and network failures go through
 * deliverError.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.JsonResponseParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

public class BlockTradeRequest extends F10Request {
    /**
     * Symbol and src are sent as given, with no empty check, so an empty symbol still makes a
     * request.
     */
    public void send(String symbol, String src, final IResponseCallback callback) {
        IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(JsonResponseParser.parseResponse(httpData.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        get("nf", "/blocktrade", new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}, {"src", src}}, requestInfoCallback, "v2");
    }
}
