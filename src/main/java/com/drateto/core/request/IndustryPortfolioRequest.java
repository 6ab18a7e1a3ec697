/*
 * Fetches a fund's industry portfolio from /fndindustryportfolio on the "nf" market and passes the
 * JSON through JsonResponseParser. The version comes from the apiVersion field that F10Request
 * provides. One overload sends defaultParams(itemID); the other builds Token, Symbol and src
 * commands itself. A JSON failure is logged and returned through deliverHttpError with the raw
 * data.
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

public class IndustryPortfolioRequest extends F10Request{
    /**
     * Parameters come from defaultParams, so no source tag is added here.
     */
    public void send(final String itemID, final IResponseCallback callback) {

        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                try {
                    callback.callback(JsonResponseParser.parseResponse(data.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, data);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        get("nf", "/fndindustryportfolio", defaultParams(itemID), cb, this.apiVersion);
    }

    public void send(final String itemID,final String src, final IResponseCallback callback) {
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                try {
                    callback.callback(JsonResponseParser.parseResponse(data.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, data);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        // The src value is sent as given, even when it is empty or null.
        String[][] commands = new String[][]{{"Token", AppInfo.token}, {"Symbol", itemID},{"src",src}};
        get("nf", "/fndindustryportfolio", commands, cb, this.apiVersion);
    }
}
