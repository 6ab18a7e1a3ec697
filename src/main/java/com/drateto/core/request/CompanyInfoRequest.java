/*
 * Fetches company profile data from the "nf" market's "/companymain" endpoint and passes the
 * parsed JSON to the caller. Three entry points differ only in their query: send uses no src and
 * the default version, sendV2(symbol, callback) adds the inherited SRC under version "v2", and
 * sendV2(symbol, src, callback) adds a caller-chosen src under "v2". Each builds its own identical
 * callback, so a change to parsing or error handling must be made in all three.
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

/**
 * 公司信息
 */
public class CompanyInfoRequest extends F10Request {

	/**
	 * 公司资料
	 */
	public void send(final String symbol, final IResponseCallback callback) {
		// A JSONException while parsing is logged and turned into an HTTP error from the raw
		// httpData. Transport failures arrive through exception instead.
		IRequestInfoCallback httpCallback = new IRequestInfoCallback() {

			public void callback(HttpData httpData) {
				try {
					callback.callback(JsonResponseParser
							.parseResponse(httpData.data));
				} catch (JSONException e) {
					L.printStackTrace(e);
					deliverHttpError(callback, httpData);
				}
			}

			public void exception(ErrorInfo exception) {
				deliverError(callback, exception);
			}
		};
		get("nf", "/companymain", new String[][]{ { "Token", AppInfo.token }, { "Symbol", symbol } }, httpCallback);
	}

	/**
	 * 公司资料
	 * @param symbol
	 * @param callback
	 */
	public void sendV2(final String symbol, final IResponseCallback callback)
	{
		// Same as send, except the query adds src=SRC, taken from F10Request, and the GET asks for
		// version "v2".
		IRequestInfoCallback httpCallback = new IRequestInfoCallback() {

			public void callback(HttpData httpData) {
				try {
					callback.callback(JsonResponseParser
							.parseResponse(httpData.data));
				} catch (JSONException e) {
					L.printStackTrace(e);
					deliverHttpError(callback, httpData);
				}
			}

			public void exception(ErrorInfo exception) {
				deliverError(callback, exception);
			}
		};
		get("nf", "/companymain",
				new String[][] { { "Token", AppInfo.token },
						{ "Symbol", symbol }, { "src", SRC } }, httpCallback,
				"v2");
	}
	
	/**
	 * Same as the other sendV2, but the src value comes from the caller. No check is made on
	 * symbol or src before sending.
	 */
	public void sendV2(final String symbol, final String src,
			final IResponseCallback callback) {
		IRequestInfoCallback httpCallback = new IRequestInfoCallback() {

			public void callback(HttpData httpData) {
				try {
					callback.callback(JsonResponseParser
							.parseResponse(httpData.data));
				} catch (JSONException e) {
					L.printStackTrace(e);
					deliverHttpError(callback, httpData);
				}
			}

			public void exception(ErrorInfo exception) {
				deliverError(callback, exception);
			}
		};
		get("nf", "/companymain", new String[][]{ { "Token", AppInfo.token }, { "Symbol", symbol }, { "src", src } }, httpCallback, "v2");
	}
}
