/*
 * Fetches basic fund information for a symbol from the "nf" host's /fndbasicinfo endpoint and
 * delivers it through an IResponseCallback. Both send overloads use the inherited apiVersion and
 * parse the body with JsonResponseParser.parseResponse. A JSONException is logged and reported
 * with deliverHttpError carrying the raw reply, and a transport failure is passed to deliverError.
 */
package com.drateto.core.request;

import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.JsonResponseParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

public class FundBasicRequest extends F10Request {

    /**
     * api:fndbasicinfo
     */
    public void send(String symbol, final IResponseCallback callback) {

        IRequestInfoCallback infoCallback = new IRequestInfoCallback() {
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
            public void exception(ErrorInfo reason) {
                deliverError(callback, reason);
            }
        };

        get("nf", "/fndbasicinfo", defaultParams(symbol), infoCallback, apiVersion);
    }

    /**
     * 基金基本資料
     */
    public void send(String symbol, String rptidx, final IResponseCallback callback) {
        // Identical to the one-argument form except that the query comes from buildParams(symbol,
        // rptidx) rather than defaultParams(symbol); how those two helpers differ is decided by
        // the base class.
        IRequestInfoCallback infoCallback = new IRequestInfoCallback() {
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
            public void exception(ErrorInfo reason) {
                deliverError(callback, reason);
            }
        };

        get("nf", "/fndbasicinfo", buildParams(symbol, rptidx), infoCallback, apiVersion);
    }
}
