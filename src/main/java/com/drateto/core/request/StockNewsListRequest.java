/*
 * Requests a stock's news list in several forms and reports results through an IResponseCallback.
 * Every method wraps the caller's callback in an anonymous IRequestInfoCallback and then calls get
 * on the /stocknewslist path. Methods taking type and d add a Param value and parse with
 * ShareHolderParser.parseStockNewsList; the two send overloads without type omit Param, parse with
 * JsonResponseParser.parseResponse and still pass "v2". Parse failures are routed to
 * deliverHttpError with the raw reply, and transport failures to deliverError.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.JsonResponseParser;
import com.drateto.core.parser.ShareHolderParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

public class StockNewsListRequest extends F10Request{
    /**
     * 取得新聞列表
     *
     * @param symbol
     * @param type
     * @param callback
     */
    public void send(String symbol, int type, String d, final IResponseCallback callback)
    {
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseStockNewsList(httpData.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    // The raw reply travels with the error, so the caller can see what failed to
                    // parse.
                    deliverHttpError(callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        // Param follows type: -1 gives "-1", 5 gives d as is (type 5 with d "10" gives "10"), 6
        // gives "-1," plus d, and any other type sends an empty Param.
        String param = "";
        if(type == -1){
            param = "-1";
        }else if(type == 5){
            param = d;
        }else if(type == 6){
            param = "-1," + d;
        }
        get("nf", "/stocknewslist", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"Param", param}},cb);
    }

    /**
     * 取得新聞列表
     *
     * @param symbol
     * @param callback
     */
    public void send(String symbol, final IResponseCallback callback)
    {
        // No Param is sent, so the query holds only token, symbol and SRC; the reply goes to
        // JsonResponseParser.parseResponse, and the caller receives whatever object that generic
        // parser returns rather than a news-list result.
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(JsonResponseParser.parseResponse(httpData.data));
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
        get("nf", "/stocknewslist", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"src", SRC}}, cb, "v2");
    }

    /**
     * 取得新聞列表
     *
     * @param symbol
     * @param callback
     */
    public void send(String symbol, String src, final IResponseCallback callback)
    {
        // Same as the two-argument send except that the caller's src replaces SRC.
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(JsonResponseParser.parseResponse(httpData.data));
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
        get("nf", "/stocknewslist", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"src", src}}, cb, "v2");
    }

    /**
     * 取得新聞列表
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
                // This overload catches any Exception, not only JSONException, so a runtime
                // failure inside the parser is also reported to the caller as an HTTP error.
                try {
                    callback.callback(ShareHolderParser.parseStockNewsList(httpData.data));
                } catch (Exception e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        // Same mapping as send; other type values still send the request, with Param empty.
        String param = "";
        if(type == -1){
            param = "-1";
        }else if(type == 5){
            param = d;
        }else if(type == 6){
            param = "-1," + d;
        }
        get("nf", "/stocknewslist", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"Param", param},
                {"src", SRC}},cb, "v2");
    }

    /**
     * 取得新聞列表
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
                // Here only JSONException is caught, unlike the four-argument sendV2 above.
                try {
                    callback.callback(ShareHolderParser.parseStockNewsList(httpData.data));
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
        // Same type mapping; only the src pair differs from the four-argument sendV2, taking the
        // caller's value instead of SRC.
        String param = "";
        if(type == -1){
            param = "-1";
        }else if(type == 5){
            param = d;
        }else if(type == 6){
            param = "-1," + d;
        }
        get("nf", "/stocknewslist", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"Param", param},
                {"src", src}},cb, "v2");
    }
}
