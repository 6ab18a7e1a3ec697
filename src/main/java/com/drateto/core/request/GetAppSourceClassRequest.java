/*
 * Requests source-class entries for this app package from /service/getAppSourceClass on the "pb"
 * host and returns the AppSourceParser.parseAppSourceClass output to the caller. It sends the same
 * Token and underscore-joined Param as the app-menu and app-source requests.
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
 * 取得pkg下的ServerIP source_class資訊
 */
public class GetAppSourceClassRequest extends Request {

    public void send(final IResponseCallback callback) {
        IRequestInfoCallback infoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                	// When the reply body is null, nothing is parsed and the caller's callback is
                	// not invoked at all, neither with a result nor with an error; only a
                	// JSONException leads to deliverHttpError.
                	if(httpData.data != null) {
                        callback.callback(AppSourceParser.parseAppSourceClass(httpData.data));
                	}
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
        
        get("pb", "/service/getAppSourceClass", new String[][]{
                {"Token", AppInfo.token},
                {"Param", "00056_" + AppInfo.platform + "_" + AppInfo.packageName}
        }, infoCallback);
    }
}
