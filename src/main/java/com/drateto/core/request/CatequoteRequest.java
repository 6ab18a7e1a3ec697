/*
 * Requests the quote list for one category and hands the parsed result to the caller. It validates
 * the category id and picks a permission string: ids that look like Hong Kong, risk or delisting
 * categories use a Hong Kong permission, and all others use the default one. The permission then
 * chooses both the market host and the "permis" query value for the "/catequote" GET. The HTTP
 * callback parses the body and copies paging totals from the response headers.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.CatequoteResponse;
import com.drateto.core.response.IResponseCallback;

/**
 * 行情列表请求
 */
public class CatequoteRequest extends Request {
	/**
	 * Tag for the L log calls below, taken from the class's simple name.
	 */
	private final String logTag = CatequoteRequest.class.getSimpleName();

	/**
	 * 请求行情列表数据
	 */
	public void send(final String cateId, String param,
			final IResponseCallback callback) {
		L.i(logTag, "CatequoteRequest:send: [CCCCC]= " + cateId + " "
				+ param);
		// An empty cateId ends the call before any request is built. With a null callback it
		// returns silently; otherwise the caller gets error -4.
		if (TextUtils.isEmpty(cateId)) {
			if (callback != null) {
				deliverError(callback, -4, "参数有误");
			}
			return;
		}

		// A non-empty body is parsed, and totalPage and totalNumber come from the "pages" and
		// "totalcount" headers, not from the body. An empty or null body still reaches the caller,
		// as a fresh response whose list is null.
		IRequestInfoCallback httpCallback = new IRequestInfoCallback() {
			public void callback(HttpData httpData) {
				if (httpData.data != null && httpData.data.length() > 0) {
					CatequoteResponse result = CatequoteParser
							.parseCatequote(httpData.data);
					result.totalPage = httpData.headers.get("pages");
					result.totalNumber = httpData.headers.get("totalcount");
					callback.callback(result);
				} else {
					CatequoteResponse result = new CatequoteResponse();
					result.list = null;
					callback.callback(result);
				}
			}

			public void exception(ErrorInfo ex) {

				deliverError(callback, ex);

			}
		};

		String permis = "";
		// "hk" is matched in any case, because the id is lowercased first. "Risk" and "Delist" are
		// matched case-sensitively. An empty permission for these categories returns error -8 and
		// sends nothing.
		if (cateId.toLowerCase().contains("hk") || cateId.contains("Risk")
				|| cateId.contains("Delist")) {

			permis = MarketPermission.getInstance().getHkPermission(cateId);
			if (TextUtils.isEmpty(permis)) {
				if (callback != null) {
					deliverError(callback, -8, "抱歉,您无该股票类型权限");
				}
				return;
			}

		} else {
			permis = MarketPermission.getInstance().getDefaultPermission();
		}

		String[][] pairs = null;
		// The comparison ignores case. A param of "-1" drops the Param pair, so only Token, Symbol
		// and permis are sent.
		if (param.equalsIgnoreCase("-1"))// 为 -1 时不传 Param
		{
			pairs = new String[][] { { "Token", AppInfo.token },
					{ "Symbol", cateId }, { "permis", permis } };
		} else {
			pairs = new String[][] { { "Token", AppInfo.token },
					{ "Symbol", cateId }, { "Param", param },
					{ "permis", permis } };
		}
		L.i(
				logTag,
				"CatequoteRequest:send: [cateId, page, callback]= " + permis
						+ " /catequote");

		get(MarketPermission.getInstance().getMarket(permis), "/catequote",
				pairs, httpCallback, verSion);
	}

}
