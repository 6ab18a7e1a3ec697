/*
 * Requests bond interest payment data from "/bndinterestpay" on the "nf" service with version "v2"
 * and parses the JSON reply with JsonResponseParser. A JSONException is reported through
 * deliverHttpError. The two send overloads differ only in src: one sends the inherited SRC
 * constant, the other the caller's value.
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

public class BndInterestPayRequest extends F10Request {

    /**
     * Sends the inherited SRC as src; it works the same as the three-argument form otherwise.
     */
    public void send(String symbol, final IResponseCallback callback) {
        IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(JsonResponseParser.parseResponse(httpData.data));
                } catch (JSONException e) {
                    // A reply that is not valid JSON is not passed on as data; it is reported as
                    // an HTTP error built from the raw reply.
                    L.printStackTrace(e);
                    deliverHttpError(callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        get("nf", "/bndinterestpay", new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}, {"src", SRC}}, requestInfoCallback, "v2");
    }

    /**
     * Symbol and src are sent unchecked, so an empty symbol still makes a request.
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
        get("nf", "/bndinterestpay", new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}, {"src", src}}, requestInfoCallback, "v2");
    }

}
