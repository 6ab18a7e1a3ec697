/*
 * Fetches main-business data from the "nf" market's "/corebusiness" endpoint, parsed by
 * ShareHolderParser.parseCoreBusiness. send uses no src and the default version. sendV2(symbol,
 * callback) adds the inherited SRC, and sendV2(symbol, src, callback) adds the caller's src, both
 * under "v2". Each method builds its own copy of the same callback, so parsing and error changes
 * must be repeated in all three.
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

/**
 * 主营业务
 */
public class CoreBusinessRequest extends F10Request {

	/**
	 * 主营业务
	 */
	public void send(final String symbol, final IResponseCallback callback) {
		IRequestInfoCallback httpCallback = new IRequestInfoCallback() {

			// Parse failures raise JSONException, which is logged and reported with
			// deliverHttpError using the raw reply. Network failures go through exception.
			public void callback(HttpData httpData) {
				try {
					callback.callback(ShareHolderParser.parseCoreBusiness(httpData.data));
				} catch (JSONException e) {
					L.printStackTrace(e);
					deliverHttpError(callback, httpData);
				}
			}

			public void exception(ErrorInfo exception) {
				deliverError(callback, exception);
			}
		};

        get("nf", "/corebusiness", new String[][]{ { "Token", AppInfo.token },
                    { "Symbol", symbol } }, httpCallback);

	}
	
	/**
	 * 主营业务
	 * @param symbol
	 * @param callback
	 */
	public void sendV2(final String symbol, final IResponseCallback callback)
	{
		// Same as send, but it adds src=SRC from F10Request and requests version "v2".
		IRequestInfoCallback httpCallback = new IRequestInfoCallback() {

			public void callback(HttpData httpData) {
				try {
					callback.callback(ShareHolderParser.parseCoreBusiness(httpData.data));
				} catch (JSONException e) {
					L.printStackTrace(e);
					deliverHttpError(callback, httpData);
				}
			}

			public void exception(ErrorInfo exception) {
				deliverError(callback, exception);
			}
		};

        get("nf", "/corebusiness",
                    new String[][] { { "Token", AppInfo.token },
                        { "Symbol", symbol }, { "src", SRC } }, httpCallback,
                    "v2");
	}

	/**
	 * Same as the other sendV2, except src is supplied by the caller and passed on unchecked.
	 */
	public void sendV2(final String symbol, final String src,
			final IResponseCallback callback)
	{
		IRequestInfoCallback httpCallback = new IRequestInfoCallback() {

			public void callback(HttpData httpData) {
				try {
					callback.callback(ShareHolderParser.parseCoreBusiness(httpData.data));
				} catch (JSONException e) {
					L.printStackTrace(e);
					deliverHttpError(callback, httpData);
				}
			}

			public void exception(ErrorInfo exception) {
				deliverError(callback, exception);
			}
		};

		get("nf", "/corebusiness",
				new String[][] { { "Token", AppInfo.token },
						{ "Symbol", symbol }, { "src", src } }, httpCallback,
				"v2");
	}

}
