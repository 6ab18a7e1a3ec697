/*
 * Fetches value-added quote data from "/addvalue" with version "v3" for any exchange not ending in
 * "hk". The two-argument send takes the exchange from the symbol and hands off to the
 * exchange-taking overload, which parses the whole reply with AddValueParser. The overload that
 * takes a field index array asks only for those fields. It wraps each reply record in a QuoteItem
 * before AddValueParser.buildAddValueModels maps them. Every overload picks its permission per
 * exchange with getAddValuePermission and uses it to name the target market.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.IntArrayUtils;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.AddValueParser;
import com.drateto.core.parser.SeparatorConstants;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.AddValueResponse;
import com.drateto.core.response.IResponseCallback;

import java.util.ArrayList;

import org.json.JSONException;

public class AddValueRequest extends Request {
    public void send(String symbol, String param, final IResponseCallback callback) {
        String exchange = "";
        try {
            // the exchange is the part of the symbol after the first "."
            exchange = symbol.toLowerCase().trim();
            // For "600000.SH" the lowercased text gives "sh". A symbol without "." keeps the whole
            // string, because indexOf returns -1 and the substring starts at 0.
            exchange = exchange.substring(exchange.indexOf(".") + 1);
        } catch (Exception e) {
            L.printStackTrace(e);
            // A null symbol throws inside the try and ends as error -4 without any request.
            deliverError(callback, -4, "参数有误");
            return;
        }

        // Only the exchange is lowercased; the symbol goes on in its original case.
        send(symbol, exchange, param, callback);
    }


    public void send(String symbol, final String exchange, final String param, final IResponseCallback callback) {
        // An exchange ending in "hk" is refused with -4, so Hong Kong symbols never reach
        // "/addvalue" through this overload.
        if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(exchange) || exchange.endsWith("hk")) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
        } else {
            IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    // If parsing throws, the callback is still called, with a null result instead
                    // of an error.
                    AddValueResponse result = null;
                    try {
                        result = AddValueParser.parseAddValueResponse(httpData.data, exchange, param);
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                    callback.callback(result);
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };

            String permis = MarketPermission.getInstance().getAddValuePermission(exchange);
            String[][] params = {{"Token", AppInfo.token},
                    {"Symbol", symbol},
                    {"permis", permis}};
            String API_NAME = MarketPermission.getInstance().getMarket(permis);
            get(API_NAME, "/addvalue", params, requestInfoCallback, "v3");
        }
    }
    /**
     * 只取 fields 指定的加值字段：请求带 Param(字段序号以逗号相连)，应答每条记录按同样的顺序只含这些字段，
     * 第 k 个字段存到 fields[k] 对应的加值项。
     */
    public void send(final String symbol, final String exchange, final String subtype, final int[] fields, final IResponseCallback callback) {
        // A null or empty fields array is refused too, because both the Param sent and the
        // per-field mapping depend on it.
        if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(exchange) || exchange.endsWith("hk") || fields == null || fields.length == 0) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
            return;
        }
        IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                AddValueResponse result = new AddValueResponse();
                // An empty reply still reaches the callback, as a new AddValueResponse whose list
                // is not set here.
                if (!TextUtils.isEmpty(httpData.data)) {
                    ArrayList<QuoteItem> items = new ArrayList<QuoteItem>();
                    for (String record : httpData.data.split(SeparatorConstants.RECORD_SEPARATOR)) {
                        QuoteItem item = new QuoteItem();
                        item.market = exchange;
                        item.subtype = subtype;
                        // The raw record text is kept with this request's exchange and subtype.
                        // Decoding is left to buildAddValueModels, which receives the same fields
                        // array used to build Param.
                        item.addValueStr = record;
                        items.add(item);
                    }
                    result.list = AddValueParser.buildAddValueModels(fields, items);
                }
                callback.callback(result);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        String permis = MarketPermission.getInstance().getAddValuePermission(exchange);
        String[][] params = {{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"Param", IntArrayUtils.join(fields)},
                {"permis", permis}};
        get(MarketPermission.getInstance().getMarket(permis), "/addvalue", params, requestInfoCallback, "v3");
    }
}
