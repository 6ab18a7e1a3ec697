/*
 * Requests fund asset allocation from "/fndassetconf" on the "nf" service, with parameters built
 * by the inherited buildParams. JsonResponseParser parses the JSON reply, and a JSONException is
 * reported through deliverHttpError.
 */
package com.drateto.core.request;

import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.JsonResponseParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

public class AssetAllocationRequest extends F10Request {
    public void send(String symbol, final IResponseCallback callback) {
        // The one-argument form passes an empty apiVersion to buildParams.
        send(symbol, "",callback);

    }

    /**
     * The apiVersion argument goes only into buildParams; the version handed to get is the
     * inherited field this.apiVersion.
     */
    public void send(String symbol, String apiVersion,final IResponseCallback callback) {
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
        get("nf", "/fndassetconf",
                buildParams(symbol, apiVersion),
                requestInfoCallback,
                this.apiVersion);

    }
}
