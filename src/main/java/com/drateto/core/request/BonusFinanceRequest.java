/*
 * Requests the "/dividend" path on the "nf" market and parses each reply with
 * ShareHolderParser.parseDividend. The three entry points differ only in parameters and version.
 * send sends no source tag and passes no version to get, the two-argument sendV2 adds the
 * inherited SRC and asks for "v2", and the three-argument sendV2 takes src from the caller. In
 * each, a JSONException is logged and reported via deliverHttpError, and a network failure goes to
 * deliverError.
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

/**
 * 获取分红配股
 */
public class BonusFinanceRequest extends F10Request {

    /**
     * Calls the get overload that takes no version argument, and sends only Token and Symbol.
     */
    public void send(String stockCode, final IResponseCallback callback) {
        IRequestInfoCallback _callback = new IRequestInfoCallback() {
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseDividend(httpData.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    BonusFinanceRequest.this.deliverHttpError(callback, httpData);
                }

            }

            public void exception(ErrorInfo errorInfo) {
                BonusFinanceRequest.this.deliverError(callback, errorInfo);
            }
        };
        this.get("nf", "/dividend", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockCode}}, _callback);
    }

    /**
     * Same path and parser as send, with SRC added as "src" and version "v2" requested.
     */
    public void sendV2(String stockCode, final IResponseCallback callback) {
        IRequestInfoCallback _callback = new IRequestInfoCallback() {
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseDividend(httpData.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    BonusFinanceRequest.this.deliverHttpError(callback, httpData);
                }

            }

            public void exception(ErrorInfo errorInfo) {
                BonusFinanceRequest.this.deliverError(callback, errorInfo);
            }
        };
        this.get("nf", "/dividend", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockCode}, {"src", SRC}}, _callback, "v2");
    }

    /**
     * Unlike the other two entry points, this one returns the parsed result through
     * deliverResponse instead of calling the callback directly.
     */
    public void sendV2(String symbol, String src, final IResponseCallback callback) {
        IRequestInfoCallback _callback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    deliverResponse(callback, ShareHolderParser.parseDividend(httpData.data));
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

        this.get("nf", "/dividend", new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}, {"src", src}}, _callback, "v2");
    }
}
