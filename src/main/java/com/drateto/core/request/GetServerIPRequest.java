/*
 * Asks the "pb" host for the server IP configuration and records parts of the reply in XmlModel.
 * send gathers the stored app server version and the optional position into query parameters.
 * requestServerIP then issues the request on a path and API version taken from ServerIpProxy. On
 * success the "isc" response header, when present, is saved first; then body and headers are
 * parsed, the parsed timestamp is stored with putAppServerVersion, and only after that is the
 * caller called back.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.AppSourceParser;
import com.drateto.core.response.GetServerIPResponse;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.serverip.ServerIpProxy;

import org.json.JSONException;

/**
 * 取serverIP
 */
public class GetServerIPRequest extends Request {
	
    public void send(final IResponseCallback callback) {
    	String serverVersion = XmlModel.getInstance().getAppServerVersion();
    	String postion = AppInfo.getPosition();
    	String[][] params;
    	// The postion key is added only when a position is available, so a null position gives a
    	// three-entry query instead of four.
    	if(postion == null) {
    		params = new String[][]{
    				{"Token", AppInfo.token},
    				{"Param", "00056_" + AppInfo.platform + "_" + AppInfo.packageName},
    				{"Symbol", serverVersion}
    		};	
    	} else {
    		params = new String[][]{
    				{"Token", AppInfo.token},
    				{"Param", "00056_" + AppInfo.platform + "_" + AppInfo.packageName},
    				{"Symbol", serverVersion},
    				{"postion", postion}
    		};
    	}
    	requestServerIP(callback, params);
    }
    
    private void requestServerIP(final IResponseCallback callback, String[][] params) {
    	IRequestInfoCallback infoCallback = new IRequestInfoCallback() {
			
			@Override
			public void callback(HttpData httpData) {
				String isc = httpData.headers != null ? httpData.headers.get("isc") : null;
				if(httpData.headers != null && !TextUtils.isEmpty(isc)) {
					XmlModel.getInstance().saveIpIsc(isc);
				}
				
				try {
					// The timestamp is stored before the callback runs. A parse failure skips
					// both, while the isc header saved above is kept regardless.
					GetServerIPResponse ipResponse = AppSourceParser.parseServerIP(httpData.data, httpData.headers);
					XmlModel.getInstance().putAppServerVersion(ipResponse.timestamp);
					callback.callback(ipResponse);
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
		
		String path = ServerIpProxy.getInstance().getServerIpPath();
		String apiVersion = ServerIpProxy.getInstance().getLegacyVersion();
		get("pb", path, params, infoCallback, apiVersion);
    }
}
