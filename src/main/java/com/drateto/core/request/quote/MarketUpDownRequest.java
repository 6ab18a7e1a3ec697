/*
 * Sends one GET to /astocksquote under the default permission and passes the response parsed by
 * MarketUpDownParser to the callback; failures go through deliverError.
 */
package com.drateto.core.request.quote;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.quote2.MarketUpDownParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.request.Request;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.Response;

/**
 * 上涨,下跌,持平,上涨停,下跌停家数比例
 */
public class MarketUpDownRequest extends Request {

    public void send(final IResponseCallback responseCallback) {

        IRequestInfoCallback callback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                // Without a callback the body is not parsed.
                if (responseCallback != null) {
                    MarketUpDownParser parser = new MarketUpDownParser();
                    Response response = parser.parse(httpData.data);
                    responseCallback.callback(response);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(responseCallback, errorInfo);
            }
        };
        // The default permission both fills the permis header and selects the host market below,
        // so the two always match.
        String permis = MarketPermission.getInstance().getDefaultPermission();

        String[][] heads = new String[][]{{"Token", AppInfo.token},
                                          {"permis", permis},
        };

        String market = MarketPermission.getInstance().getMarket(permis);

        get(market, "/astocksquote", heads, callback, "v1");

    }
}
