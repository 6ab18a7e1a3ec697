/*
 * Loads market metadata from the "pb" host's /service/marketinfo and feeds the body to
 * MarketInfo.init before notifying the caller. The callback gets a success response only when the
 * body is non-empty and init returns true. An empty or null body, a false result, or a
 * JSONException each turn into an HTTP error.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.MarketInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.MarketInfoResponse;

import org.json.JSONException;

public class MarketInfoRequest extends Request {

    public void send(final IResponseCallback callback) {
        IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    // The response holds only the success flag and the raw HttpData; the body is
                    // handed to MarketInfo.init rather than parsed into this object.
                    MarketInfoResponse response = new MarketInfoResponse();
                    response.success = true;
                    response.httpData = httpData;
                    if (httpData.data != null && httpData.data.length() > 0) {
                        if (MarketInfo.init(httpData.data)) {
                            callback.callback(response);
                        } else {
                            deliverHttpError(callback, httpData);
                        }
                    } else {
                        deliverHttpError(callback, httpData);
                    }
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

        get("pb", "/service/marketinfo", new String[][]{
                {"Token", AppInfo.token}
        }, callbackInfo);
    }

}
