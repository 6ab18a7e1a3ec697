/*
 * Fetches fund net-asset-value data from /fndnav on the "nf" host, always as API "v2". The reply
 * is parsed with JsonResponseParser.parseResponseByType, keyed by the same "/fndnav" path. A
 * JSONException is logged and turned into deliverHttpError with the raw reply, and a transport
 * failure goes to deliverError. The two send overloads differ only in the src query value: the SRC
 * constant for the two-argument form and a caller-supplied rptId for the three-argument form.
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

public class FundValueRequest extends F10Request{
	
	/**api:fndnav*/
    public void send(String symbol, final IResponseCallback callback){

        IRequestInfoCallback infoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
            	try {
            		// The type argument repeats the endpoint path passed to get below, so the two
            		// strings are kept identical whenever either changes.
            		callback.callback(JsonResponseParser.parseResponseByType(httpData.data, "/fndnav"));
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

        get("nf", "/fndnav", new String[][]{
                {"Token",AppInfo.token},
                {"Symbol", symbol},
                {"src", SRC}
        }, infoCallback, "v2");

    }

    /**api:fndnav*/
    public void send(String symbol, String rptId, final IResponseCallback callback){

        IRequestInfoCallback infoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
            	try {
            		callback.callback(JsonResponseParser.parseResponseByType(httpData.data, "/fndnav"));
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

        get("nf", "/fndnav", new String[][]{
                {"Token",AppInfo.token},
                {"Symbol", symbol},
                {"src", rptId}
        }, infoCallback, "v2");

    }
}
