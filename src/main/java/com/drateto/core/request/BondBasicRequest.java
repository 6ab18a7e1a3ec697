/*
 * Requests the "/bndbasicinfo" path on the "nf" market, version "v2", and hands the parsed JSON to
 * the caller's callback. Both send overloads build the same adapter callback. JsonResponseParser
 * parses the body, a JSONException is logged and reported through deliverHttpError, and network
 * failures go to deliverError. The overloads differ only in where the "src" value comes from.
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

public class BondBasicRequest extends F10Request{

    /**
     * Sends the inherited SRC constant as the source tag. Otherwise this matches the
     * three-argument overload.
     */
    public void send( String symbol, final IResponseCallback _callback){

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

        get( "nf","/bndbasicinfo",
                new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}, {"src",SRC}},_newCallback,"v2");

    }


    /**
     * Same request, but the caller supplies the src value sent next to the symbol and token.
     */
    public void send(String symbol, String src, final IResponseCallback _callback){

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

        get( "nf","/bndbasicinfo",
                new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}, {"src",src}},_newCallback,"v2");

    }
}
