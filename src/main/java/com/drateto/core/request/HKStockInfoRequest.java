/*
 * Requests intraday data for a Hong Kong stock after checking that the user holds a market
 * permission for it. send first asks MarketPermission for the stock's permission string; a null
 * result ends with error -8, and any exception ends with error -4. Otherwise the request goes to
 * the market host derived from that permission, with the permission also sent as permis, and the
 * reply is parsed by CatequoteParser.parseHkStockInfo.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

/**
 * 港股個股分時, 不存檔
 */
public class HKStockInfoRequest extends Request {

    public void send(final String stockCode, final String indexName, final IResponseCallback callback) {

        final IRequestInfoCallback infoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    // The parser gets the part of stockCode after the first dot, so "1234.abc"
                    // gives "abc"; without a dot, indexOf returns -1 and the whole code is passed.
                    // A JSONException here is only logged and the caller is not called back.
                    callback.callback(CatequoteParser.parseHkStockInfo(
                            httpData.data,
                            stockCode.substring(stockCode.indexOf(".") + 1),
                            indexName));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                }
            }

            @Override
            public void exception(ErrorInfo reason) {
                deliverError(callback, reason);
            }
        };

        String permis;
        try {
            permis = MarketPermission.getInstance().getPermission(stockCode);
            if (permis == null) {
                if (callback != null) {
                    deliverError(callback, -8, "抱歉,您无该股票类型权限");
                }
                return;
            }
        } catch (Exception e) {
            L.printStackTrace(e);
            deliverError(callback, -4, "参数有误");
            return;
        }

        get(MarketPermission.getInstance().getMarket(permis), "/hk_stockinfo",
                new String[][]{
                        {"Token", AppInfo.token},
                        {"Symbol", stockCode},
                        {"permis", permis}
                }, infoCallback, "v1");
	}
}
