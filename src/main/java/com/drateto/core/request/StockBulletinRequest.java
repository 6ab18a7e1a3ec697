/*
 * Fetches a single announcement for a stock and delivers it, parsed by
 * ShareHolderParser.parseStockBulletin, to an IResponseCallback. send queries /stockbulletin with
 * only the token and symbol, while sendV2 adds the "v2" argument and builds its query through the
 * inherited buildParams; the one-callback sendV2 forwards to the src form. Parse failures become
 * HTTP errors via deliverHttpError and network failures go to deliverError.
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

public class StockBulletinRequest extends F10Request
{
    /**
     * 取得公告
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
                    callback.callback(ShareHolderParser.parseStockBulletin(httpData.data));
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
        get("nf", "/stockbulletin", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol}},cb);
    }

    /**
     * 取得公告
     *
     * @param symbol
     * @param callback
     */
    public void sendV2(String symbol, final IResponseCallback callback)
    {
        // Passes an empty string as src rather than the SRC value the other request classes use,
        // so buildParams receives "" for it.
        sendV2(symbol, "", callback);
    }

    /**
     * 取得公告
     *
     * @param symbol
     * @param callback
     */
    public void sendV2(String symbol, String src, final IResponseCallback callback)
    {
        // Unlike send, the query array is produced by buildParams from symbol and src instead of
        // being written out inline.
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseStockBulletin(httpData.data));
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
        get("nf", "/stockbulletin", buildParams(symbol, src),cb, "v2");
    }
}
