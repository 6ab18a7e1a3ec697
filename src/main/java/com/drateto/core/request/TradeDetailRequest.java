/*
 * Requests trade detail for one symbol from "/tradingdetail" on the "nf" host key and parses the
 * reply with ShareHolderParser.parseTradeDetail. The three entry points differ only in the API
 * version and the src value sent. send uses the default version with no src, the two-argument
 * sendV2 sends the inherited SRC, and the three-argument sendV2 sends the caller's src. In all
 * three, a JSONException from parsing is logged and reported through deliverHttpError, and network
 * failures go to deliverError.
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

public class TradeDetailRequest extends F10Request {

    /**
     * No symbol check is made here: the symbol is sent as given, and the version is left to the
     * four-argument get.
     */
    public void send(final String symbol, final IResponseCallback callback) {
        IRequestInfoCallback iRequestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseTradeDetail(httpData.data));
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
        String Url = "/tradingdetail";
        String[][] param = {{"Token", AppInfo.token}, {"Symbol", symbol}};
        get("nf", Url, param, iRequestInfoCallback);
    }

    /**
     * Same parsing as send, but this one asks for "v2" and adds the SRC value inherited from
     * F10Request.
     */
    public void sendV2(final String symbol, final IResponseCallback callback) {
        IRequestInfoCallback iRequestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseTradeDetail(httpData.data));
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
        String Url = "/tradingdetail";
        String[][] param = {{"Token", AppInfo.token}, {"Symbol", symbol}, {"src", SRC}};
        get("nf", Url, param, iRequestInfoCallback, "v2");
    }

    /**
     * Lets the caller choose src, e.g. sendV2("x", "a", cb) sends Symbol "x" and src "a" in a "v2"
     * request.
     */
    public void sendV2(final String symbol, final String src, final IResponseCallback callback) {
        //獲取當次交易明細回包
        IRequestInfoCallback iRequestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseTradeDetail(httpData.data));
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
        String Url = "/tradingdetail";
        String[][] param = {{"Token", AppInfo.token}, {"Symbol", symbol}, {"src", src}};
        get("nf", Url, param, iRequestInfoCallback, "v2");
    }
}
