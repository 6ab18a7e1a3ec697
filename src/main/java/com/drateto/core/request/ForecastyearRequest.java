/*
 * Requests forecast-by-year data for one symbol from /forecastyear on the "nf" host and passes the
 * result of ShareHolderParser.parseForecastYear to the caller's IResponseCallback. Every overload
 * wires its callback the same way. A JSONException while parsing is logged and reported with
 * deliverHttpError carrying the raw reply, and a transport failure is forwarded to deliverError.
 * send uses only Token and Symbol with no version argument, while the sendV2 overloads add an src
 * parameter and ask for API "v2".
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.ShareHolderParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

public class ForecastyearRequest extends F10Request{
	/**api:forecastyear*/
	public void send(String symbol, final IResponseCallback callback){
		
		IRequestInfoCallback infoCallback = new IRequestInfoCallback() {

			@Override
			public void callback(HttpData httpData) {
				try {
					callback.callback(ShareHolderParser.parseForecastYear(httpData.data));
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
		
		get("nf", "/forecastyear", new String[][]{
				{"Token", AppInfo.token},
				{"Symbol", symbol}
		}, infoCallback);
	}
	
	/**api:forecastyear*/
	public void sendV2(String symbol, final IResponseCallback callback){
		
		// Sends src as the inherited SRC constant together with API version "v2".
		IRequestInfoCallback infoCallback = new IRequestInfoCallback() {

			@Override
			public void callback(HttpData httpData) {
				try {
					callback.callback(ShareHolderParser.parseForecastYear(httpData.data));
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
		
		get("nf", "/forecastyear", new String[][]{
				{"Token", AppInfo.token},
				{"Symbol", symbol},
				{"src", SRC}
		}, infoCallback, "v2");
	}
	
	/**api:forecastyear*/
	public void sendV2(String symbol, String rptId, final IResponseCallback callback){
		
		// Differs from the two-argument sendV2 only in taking the src value from rptId rather than
		// from the SRC constant.
		IRequestInfoCallback infoCallback = new IRequestInfoCallback() {

			@Override
			public void callback(HttpData httpData) {
				try {
					callback.callback(ShareHolderParser.parseForecastYear(httpData.data));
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
		
		get("nf", "/forecastyear", new String[][]{
				{"Token", AppInfo.token},
				{"Symbol", symbol},
				{"src", rptId}
		}, infoCallback, "v2");
	}
}
