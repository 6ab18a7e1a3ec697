/*
 * Queries the "/holdashareur10" path on the "nf" host for one symbol and turns the JSON body into
 * a result with ShareHolderParser.parseTopLiquidShareHolder. The three methods share the same
 * callback handling: a parsed result goes to the caller, a JSONException is logged and reported
 * through deliverHttpError, and transport errors go through deliverError. They differ only in
 * parameters and version: send uses the get overload without a version, while both sendV2 methods
 * add src and request "v2".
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

public class TopLiquidShareHolderRequest extends F10Request {

    /**
     * Sends only Token and Symbol, and leaves the version to the four-argument get overload.
     */
    public void send(String symbol, final IResponseCallback callback) {
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData response) {
                try {
                    callback.callback(ShareHolderParser.parseTopLiquidShareHolder(response.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    // A body that is not valid JSON still produces a callback, as an HTTP error
                    // carrying the raw response rather than a parsed result.
                    deliverHttpError(callback, response);
                }
            }

            @Override
            public void exception(ErrorInfo error) {
                deliverError(callback, error);
            }
        };
        get("nf", "/holdashareur10", new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}}, requestCallback);
    }

    /**
     * src comes from the inherited SRC constant.
     */
    public void sendV2(String symbol, final IResponseCallback callback) {
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData response) {
                try {
                    callback.callback(ShareHolderParser.parseTopLiquidShareHolder(response.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, response);
                }
            }

            @Override
            public void exception(ErrorInfo error) {
                deliverError(callback, error);
            }
        };
        get("nf", "/holdashareur10", new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}, {"src", SRC}}, requestCallback, "v2");
    }

    /**
     * A caller-chosen src replaces SRC; parsing and error handling match the other sendV2.
     */
    public void sendV2(String symbol, final String src, final IResponseCallback callback) {
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData response) {
                try {
                    callback.callback(ShareHolderParser.parseTopLiquidShareHolder(response.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, response);
                }
            }

            @Override
            public void exception(ErrorInfo error) {
                deliverError(callback, error);
            }
        };
        get("nf", "/holdashareur10", new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}, {"src", src}}, requestCallback, "v2");
    }
}
