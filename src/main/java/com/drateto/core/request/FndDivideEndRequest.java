/*
 * Fetches a fund's yearly dividend data from "/fnddividend" on "nf" and parses the JSON body with
 * JsonResponseParser. A JSONException is logged and the raw HttpData is reported through
 * deliverHttpError instead of a parsed result. The three methods differ only in parameters and
 * version: send sends no src and no explicit version, one sendV2 uses the shared SRC, and the
 * other takes src from the caller.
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
 * 基金年度股利
 *
 */
public class FndDivideEndRequest extends F10Request {
    /**
     * 发送请求
     *
     * @param symbol
     * @param callback
     */
    public void send(String symbol, IResponseCallback callback) {
        // This variant sends only Token and Symbol and calls the get overload without a version.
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
        get("nf", "/fnddividend", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", symbol}}, dataCallback);

    }

    /**
     * 请求基金年度股利数据
     *
     * @param symbol
     * @param callback
     */
    public void sendV2(String symbol, IResponseCallback callback) {
        // src comes from the static SRC, so it is whatever the last two-argument F10Request
        // constructor chose, or null.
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
        get("nf", "/fnddividend",
                new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol},
                        {"src", SRC}}, dataCallback, "v2");
    }

    /**
     * Same as the other sendV2 except that the caller supplies src instead of the shared SRC.
     */
    public void sendV2(String symbol, String src, IResponseCallback callback) {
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
        get("nf", "/fnddividend",
                new String[][]{{"Token", AppInfo.token},
                        {"Symbol", symbol}, {"src", src}}, dataCallback, "v2");
    }

}
