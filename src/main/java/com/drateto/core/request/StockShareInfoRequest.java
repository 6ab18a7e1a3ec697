/*
 * Fetches share information for a stock from /newsharechange, parses it with
 * ShareHolderParser.parseShareInfo and passes the result to an IResponseCallback. send sends only
 * the token and symbol and no version argument; the two sendV2 forms add a src pair and "v2". One
 * sendV2 uses the inherited SRC and the other the caller's src. A JSONException is reported
 * through deliverHttpError with the raw reply, and a network failure arrives as ErrorInfo and is
 * forwarded by deliverError.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.ShareHolderParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

public class StockShareInfoRequest extends F10Request
{

    /**
     * 取得企業增資訊息
     *
     * @param symbol
     * @param callback
     */
    public void send(String symbol, final IResponseCallback callback)
    {
        // Captures the final callback so the reply can be delivered after send returns.
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseShareInfo(httpData.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    // Passing httpData keeps the unparsed reply available in the error report.
                    deliverHttpError(callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        get("nf", "/newsharechange", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol}},cb);
    }

    /**
     * 取得企業增資訊息
     *
     * @param symbol
     * @param callback
     */
    public void sendV2(String symbol, final IResponseCallback callback) {
        // Same adapter as send; only the query and version argument below differ, adding SRC as
        // src.
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseShareInfo(httpData.data));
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
        get("nf", "/newsharechange", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"src", SRC}},cb, "v2");
    }

    /**
     * 取得企業增資訊息
     *
     * @param symbol
     * @param src
     * @param callback
     */
    public void sendV2(String symbol, String src, final IResponseCallback callback) {
        // Takes src from the caller; everything else matches the two-argument sendV2.
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseShareInfo(httpData.data));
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
        get("nf", "/newsharechange", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"src", src}},cb, "v2");
    }
}
