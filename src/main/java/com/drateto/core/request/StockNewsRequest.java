/*
 * Fetches one news item for a stock, parses the reply with ShareHolderParser.parseStockNews and
 * passes the result to an IResponseCallback. send queries /stocknews with the token and symbol
 * only; the two sendV2 forms add a src pair and the "v2" argument, taking SRC or the caller's
 * value. In every method a JSONException during parsing is reported through deliverHttpError with
 * the raw reply. A network failure arrives as ErrorInfo and is forwarded by deliverError.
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

public class StockNewsRequest extends F10Request
{

    /**
     * 取得新聞
     *
     * @param symbol
     * @param callback
     */
    public void send(String symbol, final IResponseCallback callback)
    {
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    // The parser reads the data field of the reply, and its result goes to
                    // callback unchanged.
                    callback.callback(ShareHolderParser.parseStockNews(httpData.data));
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
        get("nf", "/stocknews", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol}},cb);
    }

    /**
     * Uses the inherited SRC as src; otherwise identical to the overload that takes src from the
     * caller.
     */
    public void sendV2(String symbol, final IResponseCallback callback) {
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseStockNews(httpData.data));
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
        get("nf", "/stocknews", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"src",SRC}}, cb, "v2");
    }
    /**
     * Lets the caller choose src; the token still comes from AppInfo.token, read when the query
     * array is built.
     */
    public void sendV2(String symbol, String src, final IResponseCallback callback) {
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    // The same parse-or-report pattern as the other overloads: only a
                    // JSONException is turned into an HTTP error.
                    callback.callback(ShareHolderParser.parseStockNews(httpData.data));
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
        get("nf", "/stocknews", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"src",src}}, cb, "v2");
    }
}
