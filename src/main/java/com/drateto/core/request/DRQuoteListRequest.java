/*
 * Requests a paged quote list for one CDR symbol from "/cdrquotelist". The caller's param is
 * passed through, and the page totals come from the response headers.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.DRQuoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.DRQuoteListResponse;
import com.drateto.core.response.IResponseCallback;

/**
 * 行情列表请求
 */
public class DRQuoteListRequest extends Request
{
	/**
	 * 请求行情列表数据
	 */
	public void send(final String cdr, String param, final IResponseCallback callback)
	{
		// Both the symbol and param must be non-empty. Otherwise the caller gets error -4 and
		// nothing is sent.
		if (TextUtils.isEmpty(cdr) || TextUtils.isEmpty(param))
		{
			if (callback != null)
			{
				deliverError(callback, -4, "参数有误");
			}
			return;
		}

		IRequestInfoCallback httpCallback = new IRequestInfoCallback()
		{
			public void callback(HttpData httpData)
			{
				if (callback != null)
				{
					DRQuoteParser parser = new DRQuoteParser();
					DRQuoteListResponse response = parser.parseQuoteList(httpData.data);
					// Paging totals are taken from the "pages" and "totalcount" headers, not from
					// the body, and overwrite whatever the parser set.
					response.totalPage = httpData.headers.get("pages");
					response.totalNumber = httpData.headers.get("totalcount");
					deliverResponse(callback, response);
				}
			}

			public void exception(ErrorInfo ex)
			{
				deliverError(callback, ex);
			}
		};
		
		// The permission string both fills the "permis" pair and selects the market for the GET.
		String permis= MarketPermission.getInstance().getPermission(cdr);

		String[][] pairs = new String[][] { { "Token", AppInfo.token }, { "Symbol", cdr }, { "Param", param }, { "permis", permis } };
		get(MarketPermission.getInstance().getMarket(permis), "/cdrquotelist", pairs, httpCallback, "v1");
	}
}
