/*
 * Fetches the "/cate" path on the "pb" market and parses the reply with
 * AppSourceParser.parseAppSourceClass. JSON errors are logged and reported with deliverHttpError,
 * and network errors go to deliverError.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.AppSourceParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

public class CategoryListRequest extends Request {

    /**
     * A null param sends only the token. Any other value, including an empty string, is sent as
     * Param, and get is called without a version argument.
     */
    public void send(String param, final IResponseCallback _callback){

        IRequestInfoCallback requestCallback = new IRequestInfoCallback(){
            @Override
            public void callback(HttpData httpData){
                try{
                    _callback.callback(AppSourceParser.parseAppSourceClass(httpData.data));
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

       get("pb", "/cate", param == null ? new String[][]{{"Token", AppInfo.token}} : new String[][]{{"Token", AppInfo.token}, {"Param", param}}, requestCallback);
    }
}
