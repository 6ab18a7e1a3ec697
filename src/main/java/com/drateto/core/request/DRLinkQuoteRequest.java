/*
 * Requests the quote linked to one CDR symbol from "/cdrquote" and delivers what
 * DRQuoteParser.parseQuote returns.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.DRQuoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;

/**
 * CDR 关联行情请求
 */
public class DRLinkQuoteRequest extends Request
{
	/**
	 * 请求 CDR 关联行情
	 * @param cdr
	 * @param callback
	 */
	public void send(final String cdr,final IResponseCallback callback)
	{
		// An empty symbol gives error -4 when a callback exists. Nothing is sent.
		if (TextUtils.isEmpty(cdr))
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
				// With a null callback the reply is dropped unparsed.
				if (callback != null)
				{
					DRQuoteParser parser = new DRQuoteParser();
					deliverResponse(callback, parser.parseQuote(httpData.data));
				}
			}

			public void exception(ErrorInfo ex)
			{
				deliverError(callback, ex);
			}
		};

		String permis = "";

		// The permission looked up for the symbol is sent as "permis" and also picks the market
		// for the "v1" GET.
		permis = MarketPermission.getInstance().getPermission(cdr);

		String[][] pairs = new String[][] { { "Token", AppInfo.token }, { "Symbol", cdr }, { "permis", permis } };
		get(MarketPermission.getInstance().getMarket(permis), "/cdrquote", pairs, httpCallback, "v1");
	}
}
