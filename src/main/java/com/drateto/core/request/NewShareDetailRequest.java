/*
 * Fetches share detail data for a security from the "nf" host's /shareipodetail endpoint and
 * passes the result of HolidayParser.parseShareDetail to the caller. send uses the default version
 * with Token and Symbol. sendv2 adds the caller's type as src and requests version "v2". In both,
 * a JSONException becomes an HTTP error built from the raw reply, and transport failures are
 * forwarded through deliverError.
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

public class NewShareDetailRequest extends F10Request {

    public void send(final String code, final IResponseCallback callback) {
        IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                String str = data.data;
                try {
                    // The parser output goes straight to the callback; only JSONException is
                    // mapped to an HTTP error, so other failures pass through uncaught.
                    callback.callback(HolidayParser.parseShareDetail(str));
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

        get("nf", "/shareipodetail", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", code}
        }, callbackInfo);
    }

    /**
     * type is sent under the src key, not as a separate type parameter.
     */
    public void sendv2(final String code, final String type, final IResponseCallback callback) {
        IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                String str = data.data;
                try {
                    callback.callback(HolidayParser.parseShareDetail(str));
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
        get("nf", "/shareipodetail", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", code},
                {"src", type}
        }, callbackInfo, "v2");
    }

}
