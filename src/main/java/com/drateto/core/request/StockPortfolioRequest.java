/*
 * Requests a stock's portfolio data from /fndstkportfolio and hands the reply, parsed by
 * JsonResponseParser.parseResponse, to an IResponseCallback. Both send overloads pass the
 * apiVersion field as the version argument instead of a literal. The first builds its query
 * through defaultParams, and the second writes out token, symbol and the caller's src.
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

public class StockPortfolioRequest extends F10Request
{

    /**
     * The query comes from defaultParams(symbol), so what it sends besides the symbol is decided
     * there.
     */
    public void send(String symbol, final IResponseCallback callback) {
        IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                try {
                    callback.callback(JsonResponseParser.parseResponse(data.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    // A JSONException is logged and then reported as an HTTP error that carries
                    // the raw reply.
                    deliverHttpError(callback, data);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        get("nf", "/fndstkportfolio",defaultParams( symbol),
                requestInfoCallback,apiVersion);
    }

    /**
     * The query here is explicit: the token from AppInfo.token, the symbol and the caller's src,
     * sent with the same apiVersion.
     */
    public void send(String symbol, String src, final IResponseCallback callback) {
        IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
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
        get("nf", "/fndstkportfolio", new String[][] { { "Token", AppInfo.token }, { "Symbol", symbol },{"src", src} },
                requestInfoCallback,apiVersion);
    }
}
