/*
 * Requests the after-hours fixed-price trading chart of one stock and delivers the parsed
 * AfterHoursChartResponse to the caller. The QuoteItem overload checks market permission and picks
 * the host market. It then reads the newest cached trend point under a per-symbol lock and sends a
 * GET to /linea, and the parse in the callback runs under that same lock. The code-string overload
 * first resolves the code into a QuoteItem through QuoteDetailRequest and then calls the QuoteItem
 * overload, so both entry points end on the same path.
 */
package com.drateto.core.request.chart;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.OHLCItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.model.ChartCacheRouter;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.AfterHoursChartParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.request.QuoteDetailRequest;
import com.drateto.core.request.Request;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.Response;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * description: 盘后定价交易走势图
 */

public class AfterHoursChartRequest extends Request {


    /**
     * 查询个股盘后定价交易走势图
     *
     * @param quoteItem
     * @param responseCallback
     */
    public void send(final QuoteItem quoteItem, final IResponseCallback responseCallback) {

        String permission = MarketPermission.getInstance().getPermission(quoteItem.id);

        // An empty permission means the user may not view this symbol type, so the call ends with
        // error -8 and no request is sent.
        if (TextUtils.isEmpty(permission)) {
            if (responseCallback != null) {
                deliverError(responseCallback, -8, "抱歉,您无该股票类型权限");
            }
            return;
        }
        String market;
        // Codes ending in "sh" or "sz", such as "600000.sh", always go to the "pb" host; every
        // other code uses the host mapped from its permission.
        if (quoteItem.id.endsWith("sh") || quoteItem.id.endsWith("sz")) {
            market = "pb";
        } else {
            market = MarketPermission.getInstance().getMarket(permission);
        }

        // intern() returns one shared String instance per distinct id, so all requests for the
        // same symbol lock the same object, and the cache read here never overlaps the parse in
        // the callback.
        synchronized (quoteItem.id.intern()) {
            CopyOnWriteArrayList<OHLCItem> plateTrends =
                    ChartCacheRouter.getInstance().getPlateTrend(quoteItem.id);

            // The datetime of the newest cached point becomes the Param header; it stays null when
            // no trend is cached for this id.
            String lastTime = null;
            if (plateTrends != null && !plateTrends.isEmpty()) {
                OHLCItem item = plateTrends.get(plateTrends.size() - 1);
                if (item != null) {
                    lastTime = item.datetime;
                }
            }

            IRequestInfoCallback infoCallback = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    synchronized (quoteItem.id.intern()) {
                        AfterHoursChartResponse response =
                                AfterHoursChartParser.parseChart(httpData, quoteItem.id, quoteItem.market, quoteItem.subtype);

                        responseCallback.callback(response);
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(responseCallback, errorInfo);
                }
            };

            String[][] heads = new String[][]{{"Token", AppInfo.token},
                    {"Symbol", quoteItem.id},
                    {"Param", lastTime},
                    {"permis", permission}
            };

            get(market, "/linea", heads, infoCallback, "v4");
        }
    }

    /**
     * 查询个股盘后定价交易走势图
     *
     * @param code
     * @param responseCallback
     */
    public void send(final String code, final IResponseCallback responseCallback) {

        // Blank codes fail with -4 before any network call is made.
        if (TextUtils.isEmpty(code)) {
            if (responseCallback != null) {
                deliverError(responseCallback, -4, "参数有误");
            }
            return;
        }

        QuoteDetailRequest request = new QuoteDetailRequest();

        // Fetches quote detail for the code; only the first returned QuoteItem is used, and an
        // empty result ends with error -4.
        request.send(code, new int[]{1},
                null, new IResponseInfoCallback() {
                    @Override
                    public void callback(Response response) {
                        QuoteResponse quoteResponse = (QuoteResponse) response;
                        ArrayList<QuoteItem> items = quoteResponse.quoteItems;

                        QuoteItem quoteItem = null;

                        if (items != null && items.size() > 0) {
                            quoteItem = quoteResponse.quoteItems.get(0);
                        }

                        if (quoteItem == null) {
                            if (responseCallback != null) {
                                deliverError(responseCallback, -4, "参数有误");
                            }
                            return;
                        }

                        // Re-enters the QuoteItem overload, which repeats the permission check for
                        // the resolved item.
                        send(quoteItem, responseCallback);
                    }

                    @Override
                    public void exception(ErrorInfo errorInfo) {
                        deliverError(responseCallback, errorInfo);
                    }
                });
    }

}
