/*
 * Fetches share list data for a security from the "nf" host's /newsharescal endpoint and hands the
 * result of HolidayParser.parseShareList to the caller. send queries with Token and Symbol on the
 * default version. sendV2 adds the caller's style as src and requests version "v2". A
 * JSONException from the parser is reported as an HTTP error built from the raw reply.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.HolidayParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

public class NewShareListRequest extends F10Request {

    public void send(final String code, final IResponseCallback callback) {
        IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                try {
                    // The callback is invoked directly inside the try, so a JSONException is the
                    // only failure mapped to an HTTP error.
                    callback.callback(HolidayParser.parseShareList(data.data));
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

        get("nf", "/newsharescal", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", code}
        }, callbackInfo);
    }

    /**
     * style is sent under the src key; reply handling matches send.
     */
    public void sendV2(final String code,final String style, final IResponseCallback callback) {
        IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                try {
                    callback.callback(HolidayParser.parseShareList(data.data));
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

        get("nf", "/newsharescal", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", code},
                {"src", style}
        }, callbackInfo, "v2");
    }
}
