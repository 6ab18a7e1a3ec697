/*
 * Requests convertible-bond value analysis for one symbol from "/kzzquote". The symbol's
 * permission picks the market and goes into the query, and the body is parsed by
 * ConvertibleBoundParser.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.ConvertibleBoundParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseInfoCallback;

/**
 * 转债价值分析請求
 */
public class ConvertibleDebtRequest extends Request{

    /**
     * 转债价值分析
     */
    public void send(final String symbol, final IResponseInfoCallback callback) {
        IRequestInfoCallback httpCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                // A new parser is made for each reply, and its result goes through
                // deliverResponse.
                ConvertibleBoundParser parser = new ConvertibleBoundParser();
                deliverResponse(callback, parser.parse(httpData.data));
            }

            @Override
            public void exception(ErrorInfo exception) {
                deliverError(callback, exception);
            }
        };
        String permis = "";
        // With no permission the caller gets error 9999 "No Permission" and nothing is sent. The
        // symbol itself is not checked first.
        permis = MarketPermission.getInstance().getPermission(symbol);
        if (permis == null){
            deliverError(callback, 9999, "No Permission");
            return;
        }
        // The same permission string is sent as "permis" and also selects the market in the GET
        // below.
        String[][] pairs = new String[][]{{"Token", AppInfo.token},{"Symbol", symbol},{"permis", permis}};
        get(MarketPermission.getInstance().getMarket(permis), "/kzzquote", pairs, httpCallback, "v1");
    }
}
