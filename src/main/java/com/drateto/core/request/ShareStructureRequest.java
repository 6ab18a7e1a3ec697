/*
 * Requests "/fndsharestru" from server type "nf" for a stock id and passes the JsonResponseParser
 * result to the caller. Parse failures are reported as -1003 through deliverHttpError, and
 * transport errors through deliverError. Both overloads use the inherited apiVersion.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.JsonResponseParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

public class ShareStructureRequest extends F10Request {



    /**
     * The headers come from the inherited defaultParams for the stock id.
     */
    public void send(String stockId, final IResponseCallback callback2) {
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                try {
                    callback2.callback(JsonResponseParser.parseResponse(data.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    // A JSONException from JsonResponseParser turns into error -1003 with details
                    // that initLogInfoBean takes from the reply.
                    deliverHttpError(callback2, data);
                }
            }

            @Override
            public void exception(ErrorInfo info) {
                deliverError(callback2, info);
            }
        };
        get("nf", "/fndsharestru", defaultParams(stockId),requestCallback, apiVersion);
    }

    /**
     * Builds Token, Symbol and a caller-chosen src header itself instead of using defaultParams.
     */
    public void send(String stockId,String source,final IResponseCallback callback2){
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                try {
                    callback2.callback(JsonResponseParser.parseResponse(data.data));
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
        get("nf", "/fndsharestru",new String[][]{{"Token",AppInfo.token},{"Symbol",stockId},{"src",source}},requestCallback,apiVersion);


    }
}
