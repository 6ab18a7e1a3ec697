/*
 * Sends requests for a stock's announcement list and hands the parsed result to the caller's
 * IResponseCallback. Each method pairs an anonymous IRequestInfoCallback with a get call on the
 * inherited F10Request helpers. A successful reply is parsed by
 * ShareHolderParser.parseStockBulletinList, a JSONException is turned into an HTTP error through
 * deliverHttpError, and a transport failure goes to deliverError. The methods differ only in the
 * query they build: send passes no version argument, while both sendV2 forms add a src pair and
 * the "v2" argument, one with the inherited SRC and one with the caller's value.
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

public class StockBulletinListRequest extends F10Request
{
    /**
     * 取得公告列表
     *
     * @param symbol
     * @param type
     * @param callback
     */
    public void send(String symbol, int type, String d, final IResponseCallback callback)
    {
        // The adapter runs when the network layer answers, after send has returned, so callback
        // must be final to be captured here; the caller then receives a parsed list, an HTTP error
        // or an ErrorInfo from it.
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseStockBulletinList(httpData.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    // The raw HttpData is passed on so the error report keeps the reply that could
                    // not be parsed.
                    deliverHttpError(callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        // Param is chosen from type: -1 sends "-1", 5 sends d unchanged, 6 sends "-1," followed by
        // d (type 6 with d "30" gives "-1,30"), and any other type leaves Param empty while the
        // request is still sent.
        String param = "";
        if(type == -1){
            param = "-1";
        }else if(type == 5){
            param = d;
        }else if(type == 6){
            param = "-1," + d;
        }
        get("nf", "/stockbulletinlist", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"Param", param}},cb);
    }

    /**
     * 取得公告列表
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
                    callback.callback(ShareHolderParser.parseStockBulletinList(httpData.data));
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
        // Same type-to-Param mapping as send; each method repeats it, so a change must be made in
        // all three to keep them in step.
        String param = "";
        if(type == -1){
            param = "-1";
        }else if(type == 5){
            param = d;
        }else if(type == 6){
            param = "-1," + d;
        }
        get("nf", "/stockbulletinlist", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"Param", param},
                {"src", SRC}},cb, "v2");
    }

    /**
     * 取得公告列表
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
                    callback.callback(ShareHolderParser.parseStockBulletinList(httpData.data));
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
        // The caller's src replaces SRC here; the path, parser, Param mapping and "v2" argument
        // match the other sendV2.
        String param = "";
        if(type == -1){
            param = "-1";
        }else if(type == 5){
            param = d;
        }else if(type == 6){
            param = "-1," + d;
        }
        get("nf", "/stockbulletinlist", new String[][]{{"Token", AppInfo.token},
                {"Symbol", symbol},
                {"Param", param},
                {"src", src}},cb, "v2");
    }
}
