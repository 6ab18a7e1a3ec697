/*
 * Requests a single A/H quote. An empty symbol is rejected with error -4. Otherwise Token, Symbol
 * and permis go to "/ahquote" with version "v1", on the market named by the default permission.
 * AHQuoteParser.parseAHQuote parses the reply text, which then goes to the callback, and network
 * failures pass through deliverError unchanged.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.AHQuoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;

public class AHQuoteRequest extends Request {
    public void send(String symbol, final IResponseCallback callback) {
        if (TextUtils.isEmpty(symbol)) {
            if (callback != null)
                deliverError(callback, -4, "参数有误");
        } else {
            IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    // When no callback is given, the reply is dropped without being parsed.
                    if (callback != null) {
                        AHQuoteParser parser = new AHQuoteParser();
                        callback.callback(parser.parseAHQuote(httpData.data));
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };
            String permis = MarketPermission.getInstance().getDefaultPermission();
            String[][] params = {{"Token", AppInfo.token},
                    {"Symbol", symbol},
                    {"permis", permis}};
            String API_NAME = MarketPermission.getInstance().getMarket(permis);
            get(API_NAME, "/ahquote", params, requestInfoCallback, "v1");
        }
    }

}
