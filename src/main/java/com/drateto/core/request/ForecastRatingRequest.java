/*
 * Requests forecast-rating data for one symbol from the "nf" host through the inherited get call
 * and hands the parsed result to the caller's IResponseCallback. Each entry point builds its own
 * IRequestInfoCallback. A successful HTTP reply is parsed with
 * ShareHolderParser.parseForecastRating. A JSONException is logged and reported through
 * deliverHttpError with the raw reply, and a transport failure goes to deliverError. The variants
 * differ only in query parameters and API version: send sends Token and Symbol with no version
 * argument, while both sendV2 overloads add an src value and request "v2".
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

public class ForecastRatingRequest extends F10Request{
	/**api:forecastrating*/
	public void send(String symbol, final IResponseCallback callback){
		
		IRequestInfoCallback infoCallback = new IRequestInfoCallback() {

			@Override
			public void callback(HttpData httpData) {
				try {
					callback.callback(ShareHolderParser.parseForecastRating(httpData.data));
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
		
		get("nf", "/forecastrating", new String[][]{
				{"Token", AppInfo.token},
				{"Symbol", symbol}
		}, infoCallback);
	}
	
	/**api:forecastrating*/
	public void sendV2(String symbol, final IResponseCallback callback){
		
		// Adds src set to the inherited SRC constant and passes "v2" as the API version; the reply
		// is handled exactly as in send.
		IRequestInfoCallback infoCallback = new IRequestInfoCallback() {

			@Override
			public void callback(HttpData httpData) {
				try {
					callback.callback(ShareHolderParser.parseForecastRating(httpData.data));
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
		
		get("nf", "/forecastrating", new String[][]{
				{"Token", AppInfo.token},
				{"Symbol", symbol},
				{"src", SRC}
		}, infoCallback, "v2");
	}
	
	/**api:forecastrating*/
	public void sendV2(String symbol, String rptId, final IResponseCallback callback){
		
		// Same as the two-argument sendV2 except that the src parameter carries the caller's rptId
		// instead of the SRC constant, so the source can be chosen per request.
		IRequestInfoCallback infoCallback = new IRequestInfoCallback() {

			@Override
			public void callback(HttpData httpData) {
				try {
					callback.callback(ShareHolderParser.parseForecastRating(httpData.data));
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
		
		get("nf", "/forecastrating", new String[][]{
				{"Token", AppInfo.token},
				{"Symbol", symbol},
				{"src", rptId}
		}, infoCallback, "v2");
	}
}
