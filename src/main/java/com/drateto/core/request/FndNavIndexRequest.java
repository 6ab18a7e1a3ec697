/*
 * Fetches fund NAV index data from "/fndnavindex" on "nf" with version "v2", passing the caller's
 * business type as "Type", and parses the body with ShareHolderParser.parseNavIndex. A
 * JSONException is logged and the raw HttpData is reported through deliverHttpError.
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

/**
 * Unlike the other F10Request subclasses here, neither method reads the shared SRC field.
 */
public class FndNavIndexRequest extends F10Request {

    /**
     * @param symbol
     * @param businessType
     * @param callback
     */
    public void send(String symbol, String businessType, IResponseCallback callback) {
        // This overload always sends src "g" through G_SOURCE, whatever SRC holds.
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseNavIndex(httpData.data));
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
        get("nf", "/fndnavindex", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", symbol},
                {"Type", businessType},
                {"src", G_SOURCE}}, requestCallback, "v2");
    }

    /**
     * @param symbol
     * @param businessType
     * @param src
     * @param callback
     */
    public void send(String symbol, String businessType, String src, IResponseCallback callback) {
        // Identical to the overload above except that the caller chooses src.
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseNavIndex(httpData.data));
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
        get("nf", "/fndnavindex", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", symbol},
                {"Type", businessType},
                {"src", src}}, requestCallback, "v2");
    }
}
