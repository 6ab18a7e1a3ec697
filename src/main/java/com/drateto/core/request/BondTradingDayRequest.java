/*
 * Fetches the "/bndtradingday" path on the "nf" market, version "v2", sending only the token and a
 * source tag. JsonResponseParser parses the reply body for the caller. A parse failure is logged
 * and reported as an HTTP error, and a network failure is forwarded through deliverError.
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

public class BondTradingDayRequest extends F10Request{

    /**
     * Takes no symbol, so src is the only parameter the caller controls.
     */
    public void send( String src, final IResponseCallback _callback ){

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
        get("nf","/bndtradingday",
                new String[][]{{"Token", AppInfo.token}, {"src", src}},_newCallback,"v2");
    }

}
