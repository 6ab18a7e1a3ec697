/*
 * Requests the server source list for this app package from /service/getAppSource on the "pb" host
 * and hands the AppSourceParser.parseAppSource output to the caller. Parse errors are reported via
 * deliverHttpError and transport errors via deliverError.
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
 * 取得pkg下的ServerIP source資訊
 */
public class GetAppSourceRequest extends Request {

    public void send(final IResponseCallback callback) {
        IRequestInfoCallback infoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    // Unlike the source-class request, the body goes to the parser without a null
                    // check, so an empty reply is left for the parser to handle.
                    callback.callback(AppSourceParser.parseAppSource(httpData.data));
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
        
        get("pb", "/service/getAppSource", new String[][]{
                {"Token", AppInfo.token},
                {"Param", "00056_" + AppInfo.platform + "_" + AppInfo.packageName}
        }, infoCallback);
    }
}
