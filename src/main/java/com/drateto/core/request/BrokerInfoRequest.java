/*
 * Fetches "/hk_brokerinfo" for a symbol, but only when the HK first permission string from
 * MarketPermission ends with "10". The permission is sent upper-cased as "permis", while the
 * market host is chosen from the permission as returned. In every other case the caller gets error
 * -8 and no request is made. The reply goes through BrokerInfoParser.parseBrokers with no
 * parse-error mapping.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.BrokerInfoParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;

public class BrokerInfoRequest extends Request {

    private final String logTag2 = BrokerInfoRequest.class.getSimpleName();

    public void send(String symbol, final IResponseCallback callback){
        L.i( logTag2, "BrokerInfoRequest:send: [symbolID, callback]= " + symbol);
        IRequestInfoCallback _callback = new IRequestInfoCallback(){

            @Override
            public void callback(HttpData httpData){
                // The parsed result is passed straight to the callback, with no try/catch and no
                // deliverHttpError path.
                callback.callback(BrokerInfoParser.parseBrokers(httpData.data));
            }

            @Override
            public void exception(ErrorInfo errorInfo){
                deliverError(callback, errorInfo);
            }
        };

        String first_permission = MarketPermission.getInstance().getHkFirstPermission();
        // For example, a permission "ab10" passes and is sent as "AB10". A null or empty value, or
        // one ending in anything other than "10", is refused.
        if(!TextUtils.isEmpty(first_permission) && first_permission.endsWith("10")){
            String upperPermission = first_permission.toUpperCase();

            String[][] params = {
                    {"Token", AppInfo.token},
                    {"Symbol", symbol},
                    {"permis", upperPermission}
            };

            // the market is looked up with the permission as returned, not upper-cased
            get( MarketPermission.getInstance().getMarket(first_permission), "/hk_brokerinfo", params, _callback);
        }else{
            // Error code -8 carries a no-permission message, and nothing is sent.
            if(callback != null) deliverError(callback, -8, "抱歉,您无该股票类型权限");
        }
    }
}
