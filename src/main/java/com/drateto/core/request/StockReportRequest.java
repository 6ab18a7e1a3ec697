/*
 * Fetches a stock's financial report, parses it with ShareHolderParser.parseStockReport and passes
 * the result to an IResponseCallback. send queries /stockreport with the token and symbol; the two
 * sendV2 forms add a src pair, from SRC or the caller, and the "v2" argument. Parse failures are
 * reported through deliverHttpError with the raw reply and network failures through deliverError.
 * The sendV2 overloads differ in what they catch around the parser, as noted at each.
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

public class StockReportRequest extends F10Request
{

    /**
     * 取得財務報告
     *
     * @param symbol
     * @param callback
     */
    public void send(String symbol, final IResponseCallback callback)
    {
        // The adapter is invoked by the network layer once the reply arrives, after send has
        // returned, and translates it for the caller.
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseStockReport(httpData.data));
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
        get("nf", "/stockreport", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol}},cb);
    }

    /**
     * 取得財務報告
     *
     * @param symbol
     * @param callback
     */
    public void sendV2(String symbol, final IResponseCallback callback)
    {
        // Uses the inherited SRC as the src value.
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                // This overload catches any Exception, so a runtime error thrown while parsing
                // also reaches the caller as an HTTP error rather than escaping the callback.
                try {
                    callback.callback(ShareHolderParser.parseStockReport(httpData.data));
                } catch (Exception e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        get("nf", "/stockreport", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"src", SRC}},cb, "v2");
    }

    /**
     * 取得財務報告
     *
     * @param symbol
     * @param callback
     */
    public void sendV2(String symbol, String src, final IResponseCallback callback)
    {
        // Takes src from the caller instead of SRC.
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                // Here only JSONException is caught, unlike the two-argument sendV2.
                try {
                    callback.callback(ShareHolderParser.parseStockReport(httpData.data));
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
        get("nf", "/stockreport", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"src", src}},cb, "v2");
    }
}
