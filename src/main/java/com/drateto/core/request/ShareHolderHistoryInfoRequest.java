/*
 * Requests the "/shnumber" endpoint of server type "nf" for a stock id and parses the reply with
 * ShareHolderParser.parseShareHolderHistory. All three methods share the same reply handling and
 * differ only in headers and version. send uses the default v1 with Token and Symbol. Both sendV2
 * forms use v2 and add a src header, either the inherited SRC or the given source.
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

public class ShareHolderHistoryInfoRequest extends F10Request {



    public void send(String stockId, final IResponseCallback callback2) {
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                // A parsed result goes straight to callback2, which must be non-null. A
                // JSONException is reported as -1003 through deliverHttpError, and transport
                // errors go through deliverError.
                try {
                    callback2.callback(ShareHolderParser.parseShareHolderHistory(data.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback2, data);
                }
            }

            @Override
            public void exception(ErrorInfo info) {
                deliverError(callback2, info);
            }
        };
        get("nf", "/shnumber",new String[][]{{"Token",AppInfo.token},{"Symbol",stockId}},requestCallback);
    }

    /**
     * Same request as send, but on v2 and with the inherited SRC value as src.
     */
    public void sendV2(String stockId,final IResponseCallback callback2){
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                try {
                    callback2.callback(ShareHolderParser.parseShareHolderHistory(data.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback2, data);
                }
            }

            @Override
            public void exception(ErrorInfo info) {
                deliverError(callback2, info);
            }
        };
        get("nf", "/shnumber",new String[][]{{"Token",AppInfo.token},{"Symbol",stockId},{"src",SRC}},requestCallback,"v2");
    }

    /**
     * Lets the caller choose the src header value instead of SRC.
     */
    public void sendV2(String stockId,String source,final IResponseCallback callback2){
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                try {
                    callback2.callback(ShareHolderParser.parseShareHolderHistory(data.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback2, data);
                }
            }

            @Override
            public void exception(ErrorInfo info) {
                deliverError(callback2, info);
            }
        };
        get("nf", "/shnumber",new String[][]{{"Token",AppInfo.token},{"Symbol",stockId},{"src",source}},requestCallback,"v2");
    }

}
