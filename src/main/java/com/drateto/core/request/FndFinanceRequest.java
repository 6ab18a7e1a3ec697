/*
 * Fetches a fund's financial data from "/fndfinance" on "nf" with version "v2" and parses the body
 * with JsonResponseParser. A JSONException is logged and the raw HttpData goes to
 * deliverHttpError. The one-argument-symbol send takes src from the shared static SRC, while the
 * overload lets the caller pass "g" or "d" directly.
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

/**
 * 基金财务资料
 *
 */
public class FndFinanceRequest extends F10Request {
    public void send(final String symbol, IResponseCallback callback) {

        // src for this call comes from the shared SRC, so its value depends on which F10Request
        // constructor ran last.
        IRequestInfoCallback dataCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(JsonResponseParser
                            .parseResponse(httpData.data));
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
        get("nf", "/fndfinance",
                new String[][]{{"Token", AppInfo.token},
                        {"Symbol", symbol}, {"src", SRC}}, dataCallback, "v2");
    }

    /**
     * @param symbol
     * @param src    g 高速  d 动态
     * @param callback
     */
    public void send(final String symbol, String src, IResponseCallback callback) {

        // The explicit src bypasses the shared SRC, so this call does not depend on construction
        // order.
        IRequestInfoCallback dataCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(JsonResponseParser
                            .parseResponse(httpData.data));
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
        get("nf", "/fndfinance",
                new String[][]{{"Token", AppInfo.token},
                        {"Symbol", symbol}, {"src", src}}, dataCallback, "v2");
    }
}
