/*
 * Fetches a quote for a symbol from "/ukquote" and parses the body with UkQuoteParser. The
 * symbol's market permission serves both as the "permis" parameter and to choose the host.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.UkQuoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;

public class UKQuoteRequest extends Request {
    public void send(final String symbol, final IResponseCallback callback) {
        // The suffix test is case-sensitive, so "abc.uk" is accepted while "ABC.UK" is refused
        // with -4.
        if (TextUtils.isEmpty(symbol) || !symbol.endsWith("uk")) {
            if (callback != null)
                deliverError(callback, -4, "参数有误");
            return;
        }
        IRequestInfoCallback iRequestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                // With a null callback the request is still sent, but the body is not parsed.
                if (callback != null) {
                    UkQuoteParser parser = new UkQuoteParser();
                    deliverResponse(callback, parser.parseUkQuotes(httpData.data));
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        String Url = "/ukquote";
        String permission = MarketPermission.getInstance().getPermission(symbol);
        String param[][] = {{"Token", AppInfo.token},
                            {"Symbol", symbol},
                            {"permis", permission}};
        get(MarketPermission.getInstance().getMarket(permission), Url, param, iRequestInfoCallback, "v2");
    }
}
