/*
 * Requests overall market turnover data from /hs_amount on the host chosen for the default market
 * permission and delivers the HsAmountParser result to the caller.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.HsAmountParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.HSAmountResponse;
import com.drateto.core.response.IResponseCallback;

/**
 * 大盘成交资讯
 */
public class HSAmountRequest extends Request {
	
	public void send(final IResponseCallback callback) {
		// With a null callback nothing is requested at all. Any exception while parsing, or thrown
		// by the caller's callback, is only logged, so the caller is not told of parse failures.
		if (callback != null) {
			IRequestInfoCallback infoCallback = new IRequestInfoCallback() {
				@Override
				public void callback(HttpData httpData) {
					try {
						HsAmountParser parser = new HsAmountParser();
						HSAmountResponse response = parser.parseAmount(httpData.data);
						callback.callback(response);
					} catch (Exception e) {
						L.printStackTrace(e);
					}
				}

				@Override
				public void exception(ErrorInfo reason) {
					deliverError(callback, reason);
				}
			};

			// The default permission both selects the market host through getMarket and is sent as
			// the permis parameter.
			String permis = MarketPermission.getInstance().getDefaultPermission();
			String[][] params = new String[][] {
					{"Token", AppInfo.token},
					{"permis", permis}
			};
			get(MarketPermission.getInstance().getMarket(permis), "/hs_amount", params, infoCallback);
		}
	}
}
