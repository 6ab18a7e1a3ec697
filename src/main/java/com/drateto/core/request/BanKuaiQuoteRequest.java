/*
 * Requests sector quotes for one symbol or a comma-separated list from "/bankuaiquote" with
 * version "v1". Hong Kong symbols need a per-symbol permission and are refused with error -8 when
 * there is none. Others use the default permission, which also names the target market.
 * BankuaiSortingParser parses non-empty replies, and an empty reply gives a response whose list is
 * null.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.BankuaiSortingParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.BankuaisortingResponse;
import com.drateto.core.response.IResponseCallback;

public class BanKuaiQuoteRequest extends Request {
    /**
     * @param symbol singal : 个股  多个：， 分割
     * @param callback
     */
    public void send(String symbol, final IResponseCallback callback) {
        // The whole condition holds exactly when the symbol is non-empty, because the second
        // operand alone covers every case the first one does.
        if (!TextUtils.isEmpty(symbol) && symbol.indexOf(".") > -1 || !TextUtils.isEmpty(symbol)) {
            IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    if (httpData.data != null && httpData.data.length() > 0) {
                        BankuaisortingResponse response = BankuaiSortingParser.parse(httpData.data);
                        callback.callback(response);
                    } else {
                        // The callback gets a response either way, so callers must handle a null
                        // list.
                        BankuaisortingResponse response = new BankuaisortingResponse();
                        response.list = null;
                        callback.callback(response);
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };

            String permis = null;
            // For a list only the end of the whole string is tested, so the last symbol decides
            // which permission is used.
            if (symbol.endsWith("hk")) {
                permis = MarketPermission.getInstance().getPermission(symbol);
                if (TextUtils.isEmpty(permis)) {
                    // The error comes before get, so no request goes out without a permission;
                    // with a null callback the method just returns.
                    if (callback != null)
                        deliverError(callback, -8, "抱歉,您无该股票类型权限");
                    return;
                }
            } else {
                permis = MarketPermission.getInstance().getDefaultPermission();
            }
            String[][] params = {{"Token", AppInfo.token},
                    {"Symbol", symbol},
                    {"permis", permis}};
            String API_NAME = MarketPermission.getInstance().getMarket(permis);


            get(API_NAME, "/bankuaiquote", params, requestInfoCallback, "v1");
        } else {
            if (callback != null)
                deliverError(callback, -4, "参数有误");
        }
    }

}
