/*
 * Requests the Hong Kong market index summary from /hkmarinfo on the "pb" host as API "v1" and
 * passes the result of CatequoteParser.parseHkMarketInfo to the caller.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.response.HKMarInfoResponse;
import com.drateto.core.response.IResponseCallback;

/**
 * 香港大盤指數
 */
public class HKMarInfoRequest extends Request {

	public void send(final IResponseCallback callback) {
		IRequestInfoCallback infoCallback = new IRequestInfoCallback() {
			
			@Override
			public void callback(HttpData httpData) {
				// A null or zero-length body is reported as a null response rather than as an
				// error, so callers receive null as an ordinary callback value.
				if (httpData.data != null && httpData.data.length() > 0) {
					HKMarInfoResponse response = CatequoteParser
							.parseHkMarketInfo(httpData.data);
					callback.callback(response);
				} else {
					callback.callback(null);
				}
			}

			@Override
			public void exception(ErrorInfo reason) {
				deliverError(callback, reason);
			}
		};

		get("pb", "/hkmarinfo", new String[][] { { "Token", AppInfo.token }},
				infoCallback, "v1");
	}
}
