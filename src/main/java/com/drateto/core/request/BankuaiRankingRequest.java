/*
 * Fetches a sector ranking for an exchange from "/bankuairanking" on the "pb" service, optionally
 * for one page. BankuaiRankingParser parses non-empty replies, which get the "pages" and
 * "totalcount" headers. An empty reply gives a response with a null list and no paging values.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.BankuaiRankingParser;
import com.drateto.core.response.BankuaiRankingResponse;
import com.drateto.core.response.IResponseCallback;

public class BankuaiRankingRequest extends Request {

	/**
	 * The exchange is sent as given, with no empty check and no permis parameter.
	 */
	public void send(String exchange, int page, final IResponseCallback callback) {
		IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
			@Override
			public void callback(HttpData httpData) {
				if (httpData.data != null && httpData.data.length() > 0) {
					BankuaiRankingResponse response = BankuaiRankingParser.parse(httpData.data);
					response.totalPage = httpData.headers.get("pages");
					response.totalNumber = httpData.headers.get("totalcount");
					callback.callback(response);
				} else {
					BankuaiRankingResponse response = new BankuaiRankingResponse();
					response.list = null;
					callback.callback(response);
				}
			}

			@Override
			public void exception(ErrorInfo errorInfo) {
				deliverError(callback, errorInfo);
			}
		};

		// -1 means no "Param" is sent
		if (page != -1) {
			// Any other page number, including 0, is sent as text; for example, page 3 becomes
			// Param "3".
			String[][] params = {{"Token", AppInfo.token},
					{"Symbol", exchange},
					{"Param", String.valueOf(page)}
			};
			get("pb", "/bankuairanking", params, requestInfoCallback);
		} else {
			String[][] params = {{"Token", AppInfo.token},
					{"Symbol", exchange}
			};
			get("pb", "/bankuairanking", params, requestInfoCallback);
		}
	}
}
