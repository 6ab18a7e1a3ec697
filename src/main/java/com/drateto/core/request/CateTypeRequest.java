/*
 * Fetches the "/service/catetype" path on the "pb" market, version "v1", with only the token as
 * parameter. ShareHolderParser.parseCateType turns the body into the caller's result. A
 * JSONException is logged and reported through deliverHttpError, and network failures go to
 * deliverError.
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

public class CateTypeRequest extends Request{

    /**
     * Takes no input besides the callback, so every call sends the same parameters.
     */
    public void send(final IResponseCallback callback){
        IRequestInfoCallback _callback = new IRequestInfoCallback(){

            @Override
            public void callback(HttpData httpData){
                try{
                    callback.callback(ShareHolderParser.parseCateType(httpData.data));
                }catch(JSONException e){
                    L.printStackTrace(e);
                    deliverHttpError(callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo){
                deliverError(callback, errorInfo);
            }
        };

        get(
                "pb",
                "/service/catetype",
                new String[][]{
                        {"Token", AppInfo.token}
                },
                _callback, "v1");
    }


}
