/*
 * Sends trade-detail queries for one symbol to "/tickdetail_l2", but only when the global info
 * level is "2"; level "1" gets an immediate 9999 error instead. Before sending, the symbol is
 * checked for emptiness and mapped to a permission string through MarketPermission, and that
 * string also selects the host market. The reply is parsed by CatequoteParser using the exchange
 * suffix taken from the symbol. Values from the response headers are then copied onto the parsed
 * object before it reaches the caller.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.TickDetailResponse;

/**
 * @apiNote
 * 成交明细請求
 */
public class TickDetailRequest extends Request {

    /**
     * Older entry point that maps its arguments onto the four-argument send: beginTime becomes
     * lastTradingDate and subscribeId becomes type.
     */
    @Deprecated
    public void send(String symbol, String beginTime, String endTime, String subscribeId, final IResponseCallback callback) {
        send(symbol, beginTime,subscribeId,callback);
    }
    
    /**
     * 获取成交明细
     *
     * @param symbol          股票代码
     */
    public void send(final String symbol, String lastTradingDate, final String type, final IResponseCallback callback) {
        // An empty or null symbol fails at once with a -4 error, before any callback object is
        // built or any permission lookup is made.
        if (TextUtils.isEmpty(symbol)) {
            deliverError(callback, -4, "参数有误");
            return;
        }

        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData response) {
                // The exchange is the lower-cased text after the first dot, so "ABC.XY" gives
                // "xy". With no dot, indexOf returns -1, so the whole trimmed symbol is used.
                String temp = symbol.toLowerCase().trim();
                String exchange = temp.substring(temp.indexOf(".") + 1);
                TickDetailResponse parseResponse = CatequoteParser.parseTickDetail(response.data, exchange, type);
                // The pages, totalcount and params headers are copied as raw strings; when headers
                // is null, those fields keep whatever the parser set.
                if (response.headers != null) {
                    String pages = response.headers.get("pages");
                    String totalcount = response.headers.get("totalcount");
                    String params = response.headers.get("params");
                    parseResponse.totalPage = pages;
                    parseResponse.totalNumber = totalcount;
                    parseResponse.headerParams = params;
                }
                callback.callback(parseResponse);
            }

            @Override
            public void exception(ErrorInfo error) {
                deliverError(callback, error);
            }
        };
        // Only level "2" reaches the network. The permission lookup must succeed first, because
        // its result is sent as the permis parameter and also picks the host through getMarket.
        if(AppInfo.getInfoLevel().equals("2")) {
            String pdmpermission = null;
            try {
                pdmpermission = MarketPermission.getInstance().getPermission(symbol);
                // A null permission is reported as -8 (no permission for this kind of stock),
                // while any exception thrown during the lookup is reported as -4 instead.
                if(pdmpermission == null){
                    if (callback != null){
                        deliverError(callback, -8, "抱歉,您无该股票类型权限");
                    }
                    return;
                }
            } catch (Exception e) {
                L.printStackTrace(e);
                deliverError(callback, -4, "参数有误");
                return;
            }

            String[][] sender = {{"Token", AppInfo.token}, {"Symbol", symbol}, {"Param", lastTradingDate}, {"permis", pdmpermission}};

            get(MarketPermission.getInstance().getMarket(pdmpermission), "/tickdetail_l2", sender, requestCallback, verSion);
        } else if(AppInfo.getInfoLevel().equals("1")) {
            deliverError(callback, 9999, "No Permission");
        }


    }

    /**
     * Same emptiness check, level check and permission flow as send, but it parses with
     * parseTickDetailV2, copies only the params header and requests version "v3".
     */
    public void sendV3(final String symbol, String lastTradingDate, final String type, final IResponseCallback callback) {
        if (TextUtils.isEmpty(symbol)) {
            deliverError(callback, -4, "参数有误");
            return;
        }

        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData response) {
                String temp = symbol.toLowerCase().trim();
                String exchange = temp.substring(temp.indexOf(".") + 1);
                TickDetailResponse parseResponse = CatequoteParser.parseTickDetailV2(response.data, exchange, type);
                if (response.headers != null) {
                    String params = response.headers.get("params");
                    parseResponse.headerParams = params;
                }
                callback.callback(parseResponse);
            }

            @Override
            public void exception(ErrorInfo error) {
                deliverError(callback, error);
            }
        };
        if(AppInfo.getInfoLevel().equals("2")) {
            String pdmpermission = null;
            try {
                String temp = symbol.toLowerCase().trim();
                String exchange = temp.substring(temp.indexOf(".") + 1);
                pdmpermission = MarketPermission.getInstance().getPermission(symbol);
                if(pdmpermission == null){
                    if (callback != null){
                        deliverError(callback, -8, "抱歉,您无该股票类型权限");
                    }
                    return;
                }
            } catch (Exception e) {
                L.printStackTrace(e);
                deliverError(callback, -4, "参数有误");
                return;
            }

            String[][] sender = {{"Token", AppInfo.token}, {"Symbol", symbol}, {"Param", lastTradingDate},{"permis",pdmpermission}};

            get(MarketPermission.getInstance().getMarket(pdmpermission), "/tickdetail_l2", sender, requestCallback, "v3");
        } else if(AppInfo.getInfoLevel().equals("1")) {
            deliverError(callback, 9999, "No Permission");
        }


    }

}
