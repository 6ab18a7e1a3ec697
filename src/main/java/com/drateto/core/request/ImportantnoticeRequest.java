/*
 * Requests important notices for a security from /importantnotice on the "nf" market and parses
 * them with ShareHolderParser. send uses the default-version call with explicit Token and Symbol
 * commands. sendV2 uses version "v2" with parameters from buildParams, optionally tagged with a
 * source. In both paths a JSON failure is logged and returned through deliverHttpError with the
 * raw data; other errors go through deliverError.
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

public class ImportantnoticeRequest extends F10Request {
    public void send(final String itemID, final IResponseCallback callback) {
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                try {
                    callback.callback(ShareHolderParser.parseImportantNotice(data.data));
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
        // The v1 path builds its commands directly rather than through buildParams, so no source
        // is sent.
        String[][] commands = new String[][]{{"Token", AppInfo.token}, {"Symbol", itemID}};
        get("nf", "/importantnotice", commands, cb);
    }

    public void sendV2(final String itemID, final IResponseCallback callback) {
        // Passes an empty source when the caller gives none.
        sendV2(itemID,"",callback);
    }

    public void sendV2(String itemID, String src, IResponseCallback callback) {
        // Parsing and error handling match send; only the parameters and the version differ.
        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                try {
                    callback.callback(ShareHolderParser.parseImportantNotice(data.data));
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
        get("nf", "/importantnotice", buildParams(itemID,src), cb, "v2");
    }
}
