/*
 * Requests mutual-fund shareholding data for a symbol from /fundshareholding on the "nf" host and
 * returns the result parsed by ShareHolderParser.parseShareHolderInfo. A JSONException while
 * parsing is logged and reported through deliverHttpError with the raw reply, and a transport
 * error is forwarded to deliverError. send uses a fixed Token and Symbol query with no version
 * argument, while the sendV2 pair builds its query with buildParams and asks for "v2".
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
 * 共同基金持股
 */
public class FundShareHolderInfoRequest extends F10Request {

    /** api:fundshareholding */
    public void send(String symbol, final IResponseCallback callback) {

        IRequestInfoCallback infoCallback = new IRequestInfoCallback() {

            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseShareHolderInfo(httpData.data));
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

        get("nf", "/fundshareholding", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", symbol}
        }, infoCallback);
    }

    /**
     * api:fundshareholding
     */
    public void sendV2(String symbol, final IResponseCallback callback) {

        // Delegates with an empty rptidx, so this call equals the three-argument sendV2 with "";
        // any special handling of the empty value is left to buildParams.
        sendV2(symbol, "", callback);
    }

    /**
     * api:fundshareholding
     */
    public void sendV2(String symbol, String rptidx, final IResponseCallback callback) {

        IRequestInfoCallback infoCallback = new IRequestInfoCallback() {

            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseShareHolderInfo(httpData.data));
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

        get("nf", "/fundshareholding", buildParams(symbol, rptidx), infoCallback, "v2");
    }
}
