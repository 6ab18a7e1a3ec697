/*
 * Fetches one day of minute-by-minute chart data for a security and delivers it as an
 * OHLCResponse. The symbol overload first looks the security up through QuoteDetailRequest, then
 * passes the first returned item to the item overload. The item overload checks its input and
 * builds a mink path from the id's suffix and subtype. It then resolves the user's permission and
 * the market host, and issues a v1 GET whose body is parsed for the requested date. Failures reach
 * the callback through deliverError: -4 for bad input or a failed lookup, -8 when the user has no
 * permission for the security.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestCallback;
import com.drateto.core.parser.OHLCHistoryParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.OHLCResponse;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.Response;

public class HistoryChartRequest extends Request {

    public void send(QuoteItem item, final String date, final IResponseCallback callback) {
        // A null item, empty id or empty date ends the call with -4 before any lookup or network
        // work; with a null callback it returns silently.
        if (item == null || TextUtils.isEmpty(item.id) || TextUtils.isEmpty(date)) {
            if (callback != null) {
                this.deliverError(callback, -4, "参数有误");
            }
            return;
        }

        IRequestCallback cb = new IRequestCallback() {
            @Override
            public void callback(HttpData data) {
                // Parsing uses the requested date plus the market and subtype of the item captured
                // from the enclosing call.
                OHLCResponse response = OHLCHistoryParser.parseKlinesByDate(date, data.data, item.market, item.subtype);
                callback.callback(response);
            }

            @Override
            public void exception(int errorCode, String msg) {
                if (callback != null) {
                    HistoryChartRequest.this.deliverError(callback, errorCode, msg);
                }
            }
        };
        final String id = item.id;
        // For id "600000.sh" with a subtype other than "3002" and date D, the path becomes
        // "/sh1/mink/600000?begin=D000000&end=D240000&period=1&...".
        String api = buildMinkUrl(id,item.subtype ,date);

        String permission;
        String market;
        try {
            // A null permission means the user has no rights for this security, so the request is
            // not sent.
            permission = MarketPermission.getInstance().getPermission(id);
            if (permission == null) {
                if (callback != null) {
                    this.deliverError(callback, -8, "抱歉,您无该股票类型权限");
                }
                return;
            }
            // Ids ending in "sh" or "sz" always use the "pb" market whatever the permission; other
            // ids use the market mapped from their permission.
            if (id.endsWith("sh") || id.endsWith("sz")) {
                market = "pb";
            } else {
                market = MarketPermission.getInstance().getMarket(permission);
            }
        } catch (Exception e) {
            e.printStackTrace();
            deliverError(callback, -4, "参数有误");
            return;
        }
        // The permission is sent as a command, next to the token and the fixed Symbol "getline".
        String[][] commands = new String[][]{{"Token", AppInfo.token}, {"Symbol", "getline"}, {"permis", permission}};
        get(market, api, commands, cb, "v1");
    }


    /**
     * Resolves a symbol to a QuoteItem first, so callers without an item can still request the day
     * chart.
     */
    public void send(String symbol, final String date, final IResponseCallback callback) {

        if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(date)) {
            if (callback != null) {
                this.deliverError(callback, -4, "参数有误");
            }
            return;
        }
        QuoteDetailRequest request = new QuoteDetailRequest();
        request.send(symbol, new int[]{1}, new int[]{-2}, new IResponseInfoCallback() {
            @Override
            public void callback(Response response) {
                // Only the first returned quote item is used; without one, null is passed on and
                // reported as -4.
                QuoteResponse quoteResponse = (QuoteResponse) response;
                QuoteItem item = quoteResponse.quoteItems != null && !quoteResponse.quoteItems.isEmpty() ? quoteResponse.quoteItems.get(0) : null;
                HistoryChartRequest.this.send(item, date, callback);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                // Lookup errors are passed to the callback unchanged.
                HistoryChartRequest.this.deliverError(callback, errorInfo);
            }
        });

    }

    /**
     * 构建分钟线url
     */
    private String buildMinkUrl(String id, String subtype,String date) {
        // The text after the first "." selects the path segment; under "sh", subtype "3002"
        // selects "sho"; unknown suffixes keep the default "sh1".
        String w = "sh1";
        switch (id.substring(id.indexOf(".") + 1)) {
            case "sh":
                w = subtype.equals("3002") ? "sho" : "sh1";
                break;
            case "sz":
                w = "sz1";
                break;
            case "hk":
                w = "hk";
                break;
            case "bj":
                w = "bj";
                break;
            default:
                break;
        }
        // The begin and end values cover the whole day, 000000 to 240000, at a one-minute period.
        return "/" + w + "/mink/" + id.substring(0, id.indexOf("."))
                + "?begin=" + date + "000000&end=" + date + "240000&period=1&select=date,close,volume,avg,prevClose&today=y";
    }


}
