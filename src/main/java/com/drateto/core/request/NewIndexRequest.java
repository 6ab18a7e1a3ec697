/*
 * Fetches index data for a security from the "nf" host's /newindex endpoint and hands the result
 * of ShareHolderParser.parseIndex to the caller. send issues Token and Symbol on the default
 * version. Both sendV2 overloads add a src parameter and request version "v2", one using the
 * inherited SRC value and the other a caller-supplied one. A JSONException from the parser becomes
 * an HTTP error built from the raw reply, and network failures go through deliverError.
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

public class NewIndexRequest extends F10Request {
    public void send(final String code,final IResponseCallback callback){
        IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                // Only a JSONException from parseIndex is caught; any other exception it throws is
                // not handled here.
                String str = data.data;
                try {
                    callback.callback(ShareHolderParser.parseIndex(str));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    // deliverHttpError gets the full HttpData so the error is built from the
                    // server's reply.
                    deliverHttpError(callback, data);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };

        get("nf", "/newindex", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", code}
        }, callbackInfo);
    }

    /**
     * Reply handling is identical to send; only the query and version differ.
     */
    public void sendV2(final String code,final IResponseCallback callback){
        IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                String str = data.data;
                try {
                    callback.callback(ShareHolderParser.parseIndex(str));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, data);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };

        get("nf", "/newindex", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", code},
                {"src", SRC}
        }, callbackInfo, "v2");
    }

    /**
     * src replaces the inherited SRC value in the query.
     */
    public void sendV2(final String code,final String src,final IResponseCallback callback){
        IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                String str = data.data;
                try {
                    callback.callback(ShareHolderParser.parseIndex(str));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, data);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };

        get("nf", "/newindex", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", code},
                {"src", src}
        }, callbackInfo, "v2");
    }
}
