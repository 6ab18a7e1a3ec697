/*
 * Sends requests for a stock's financial report list and hands the parsed result to the caller's
 * IResponseCallback. Each method wraps that callback in an anonymous IRequestInfoCallback and
 * calls the inherited get on /stockreportlist. A reply is parsed by
 * ShareHolderParser.parseStockReportList, a JSONException becomes an HTTP error through
 * deliverHttpError, and a transport failure goes to deliverError. send passes no version argument;
 * both sendV2 forms add a src pair and "v2", using SRC or the caller's src.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.ShareHolderParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

public class StockReportListRequest extends F10Request
{
    /**
     * 取得財務報告列表
     *
     * @param symbol
     * @param type
     * @param callback
     */
    public void send(String symbol, int type, String d, final IResponseCallback callback)
    {
        // The callback parameter is final because this anonymous adapter captures it and uses it
        // later, when the reply arrives.
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseStockReportList(httpData.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    // The raw HttpData is forwarded so the error keeps the reply that failed to
                    // parse.
                    deliverHttpError(callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        // Param depends on type: -1 sends "-1", 5 sends d, 6 sends "-1," plus d (type 6 with d "8"
        // gives "-1,8"), and any other type sends an empty Param.
        String param = "";
        if(type == -1){
            param = "-1";
        }else if(type == 5){
            param = d;
        }else if(type == 6){
            param = "-1," + d;
        }
        get("nf", "/stockreportlist", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"Param", param}},cb);
    }

    /**
     * 取得財務報告列表
     *
     * @param symbol
     * @param type
     * @param callback
     */
    public void sendV2(String symbol, int type, String d, final IResponseCallback callback)
    {
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseStockReportList(httpData.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        // The same mapping as send, repeated here, so a change to one copy must be made in all
        // three methods.
        String param = "";
        if(type == -1){
            param = "-1";
        }else if(type == 5){
            param = d;
        }else if(type == 6){
            param = "-1," + d;
        }
        get("nf", "/stockreportlist", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"Param", param},
                {"src", SRC}},cb, "v2");
    }

    /**
     * 取得財務報告列表
     *
     * @param symbol
     * @param type
     * @param src
     * @param callback
     */
    public void sendV2(String symbol, int type, String d, String src, final IResponseCallback callback)
    {
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseStockReportList(httpData.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        // The caller's src replaces SRC; the path, parser and Param rules match the four-argument
        // sendV2.
        String param = "";
        if(type == -1){
            param = "-1";
        }else if(type == 5){
            param = d;
        }else if(type == 6){
            param = "-1," + d;
        }
        get("nf", "/stockreportlist", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"Param", param},
                {"src", src}},cb, "v2");
    }
}
