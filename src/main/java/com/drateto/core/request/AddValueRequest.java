package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.AddValueParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.AddValueResponse;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

public class AddValueRequest extends Request {
    /**
     * Derives the exchange from the symbol: "600000.SH" gives "sh". A symbol without "." yields
     * the whole lowercased symbol, because indexOf returns -1. A null symbol throws here and is
     * reported as -4.
     */
    public void send(String symbol, String param, final IResponseCallback callback) {
        String exchange = "";
        try {
            // the exchange is the part of the symbol after the first "."
            exchange = symbol.toLowerCase().trim();
            exchange = exchange.substring(exchange.indexOf(".") + 1);
        } catch (Exception e) {
            L.printStackTrace(e);
            deliverError(callback, -4, "参数有误");
            return;
        }

        send(symbol, exchange, param, callback);
    }


    public void send(String symbol, final String exchange, final String param, final IResponseCallback callback) {
        // An empty symbol or exchange, or any exchange ending in "hk", is rejected with -4 before
        // a request is built.
        if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(exchange) || exchange.endsWith("hk")) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
        } else {
            IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    AddValueResponse result = null;
                    try {
                        // A JSONException is only logged, so the callback then receives null.
                        result = AddValueParser.parseAddValue(httpData.data, exchange, param);
                    } catch (JSONException e) {
                        L.printStackTrace(e);
                    }
                    callback.callback(result);
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };

            // The permission is looked up per exchange rather than taken as the default, and it
            // also picks the API name for version v3.
            String permis = MarketPermission.getInstance().getAddValuePermission(exchange);
            String[][] params = {{"Token", AppInfo.token},
                    {"Symbol", symbol},
                    {"permis", permis}};
            String API_NAME = MarketPermission.getInstance().getMarket(permis);
            get(API_NAME, "/addvalue", params, requestInfoCallback, "v3");
        }
    }
}
