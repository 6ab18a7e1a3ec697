/*
 * Sends a GET to the "/bndshareipodetail" path on the "nf" market, asking for version "v2" with
 * the token, a symbol and a source tag as parameters. An adapter callback parses the reply body
 * with JsonResponseParser and passes the result on. A JSONException is logged and reported through
 * deliverHttpError, and a network failure is forwarded with deliverError.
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

public class BndshareIPODetaiRequest extends F10Request{

    /**
     * AppInfo.token is read when the parameters are built, so the request carries the token
     * current at send time.
     */
    public void send(String code, String src, final IResponseCallback _callback ){

        IRequestInfoCallback _newCallback = new IRequestInfoCallback(){

            @Override
            public void callback(HttpData httpData){
                try{
                    _callback.callback(JsonResponseParser.parseResponse(httpData.data));
                }catch(JSONException e){
                    L.printStackTrace(e);
                    deliverHttpError(_callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo){
                deliverError(_callback, errorInfo);
            }
        };

        get("nf","/bndshareipodetail",
                new String[][]{{"Token", AppInfo.token}, {"Symbol", code}, {"src",src}},_newCallback,"v2");

    }
}
