/*
 * Fetches /leaderposition data for a security from the "nf" host and passes the JSON reply, parsed
 * by JsonResponseParser, to the caller. The three entry points differ only in the query. send
 * sends Token and Symbol on the default version. The first sendV2 adds src from the inherited SRC
 * value and uses version "v2", and the second sendV2 takes src from the caller. In every variant a
 * JSONException becomes an HTTP error built from the raw reply, and transport failures are
 * forwarded through deliverError.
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

public class LeaderPersonInfoRequest extends F10Request {

    public void send(final String code, final IResponseCallback callback) {
        IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                try {
                    callback.callback(JsonResponseParser.parseResponse(data.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    // The whole HttpData is passed so the error is built from the reply the server
                    // returned.
                    deliverHttpError(callback, data);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };

        get("nf", "/leaderposition", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", code}
        }, callbackInfo);
    }

    /**
     * Same reply handling as send, but the request goes out as version "v2" with the inherited SRC
     * value as src.
     */
    public void sendV2(final String code, final IResponseCallback callback) {
        IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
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

        get("nf", "/leaderposition", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", code},
                {"src", SRC}
        }, callbackInfo, "v2");
    }

    /**
     * This overload is for callers that must choose the src value instead of the inherited
     * default.
     */
    public void sendV2(final String code, final String  src, final IResponseCallback callback) {
        IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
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

        get("nf", "/leaderposition", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", code},
                {"src", src}
        }, callbackInfo, "v2");
    }

}
