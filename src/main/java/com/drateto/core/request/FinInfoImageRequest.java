/*
 * Fetches the latest financial-info image bytes for a symbol from "/fininfoimage" on "nf", caching
 * them in CacheImageFinInfoList keyed by symbol. A cache hit answers the callback at once, without
 * a request. The two methods differ only in that sendV2 also sends src and uses "v2"; because the
 * cache key is the symbol alone, a cached image is returned whatever src is passed.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.CacheImageFinInfoList;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.response.FinInfoImageResponse;
import com.drateto.core.response.IResponseCallback;

/**
 * 请求 最新财务信息图片
 */
public class FinInfoImageRequest extends F10Request {
    /**
     * @param symbol
     * @param callback
     */
    public void send(final String symbol, IResponseCallback callback) {
        IRequestInfoCallback dataCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                FinInfoImageResponse tableResponse = new FinInfoImageResponse();
                // The image comes from the raw byte field of HttpData; a null image is not cached
                // but is still delivered, so the next call fetches again.
                tableResponse.imageData = httpData.b;
                if (tableResponse.imageData != null) {
                    CacheImageFinInfoList.getInstance().addToCache(
                            symbol, tableResponse.imageData);
                }
                callback.callback(tableResponse);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        // Only a miss goes to the network; on a hit the cached bytes are wrapped in a new response
        // and returned on the calling thread.
        if (CacheImageFinInfoList.getInstance().getFromCache(symbol) == null) {
            getImage("nf", "/fininfoimage",
                    new String[][]{{"Token", AppInfo.token},
                            {"Symbol", symbol}}, dataCallback);
        } else {
            FinInfoImageResponse tableResponse = new FinInfoImageResponse();
            tableResponse.imageData = CacheImageFinInfoList.getInstance()
                    .getFromCache(symbol);
            callback.callback(tableResponse);
        }
    }

    /**
     * @param symbol
     * @param src
     * @param callback
     */
    public void sendV2(final String symbol, String src, IResponseCallback callback) {
        IRequestInfoCallback dataCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                FinInfoImageResponse tableResponse = new FinInfoImageResponse();
                tableResponse.imageData = httpData.b;
                if (tableResponse.imageData != null) {
                    CacheImageFinInfoList.getInstance().addToCache(
                            symbol, tableResponse.imageData);
                }
                callback.callback(tableResponse);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        // Same cache as send, so an image cached by either method satisfies the other.
        if (CacheImageFinInfoList.getInstance().getFromCache(symbol) == null) {
            getImage("nf", "/fininfoimage",new String[][]{{"Token", AppInfo.token},
                    {"Symbol", symbol},
                    {"src", src}}, dataCallback,"v2");
        } else {
            FinInfoImageResponse tableResponse = new FinInfoImageResponse();
            tableResponse.imageData = CacheImageFinInfoList.getInstance()
                    .getFromCache(symbol);
            callback.callback(tableResponse);
        }
    }
}
