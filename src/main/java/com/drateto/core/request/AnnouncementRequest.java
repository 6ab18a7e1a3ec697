/*
 * Fetches this app's announcement from the "pb" service at "/service/announcement". The app is
 * named by a Param built from a fixed prefix, AppInfo.platform and AppInfo.packageName.
 * AppSourceParser.parseAnnouncement reads the reply as JSON, and a JSONException becomes an error
 * built from the raw HTTP data by deliverHttpError.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.AppSourceParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

/**
 * 公告
 */

public class AnnouncementRequest extends Request {
    public void send(final IResponseCallback callback) {
        IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(AppSourceParser.parseAnnouncement(httpData.data));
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
        // Unlike the market requests in this package, get is called here with no version argument
        // and no permis parameter.
        String[][] params = {{"Token", AppInfo.token}, {"Param", "00056_" + AppInfo.platform + "_" + AppInfo.packageName}};
        get("pb", "/service/announcement", params, requestInfoCallback);
    }
}
