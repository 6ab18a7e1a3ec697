/*
 * Requests price-volume data for a security and picks one of two paths by code suffix. Codes
 * ending in cff go to sendCffRequest, which builds its query with HttpParameterUtil against /trd2
 * on the cff market host at version "v1" and parses with MorePriceParser. Other codes need a
 * market permission; they fetch /pv on the host chosen from that permission and are parsed by
 * CatequoteParser.parseMorePrice, using the market taken from the code. The deprecated overloads
 * forward to these paths.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.parser.MorePriceParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;

public class MorePriceRequest extends Request {
    private void sendCffRequest(final String code, final String param, final IResponseCallback callback){
        // This check needs the dotted ".cff" suffix, while send routes on a bare "cff", so a code
        // like "abccff" reaches here and ends with -4.
        if(!TextUtils.isEmpty(code) && code.endsWith(".cff")){
            IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData data) {
                    // The cff reply is only parsed when a callback exists, and param is handed to
                    // the parser unchanged.
                    if (callback != null) {
                        MorePriceParser parser = new MorePriceParser();
                        callback.callback(parser.parseMorePrice(data.data,param));
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };
            HttpParameterUtil util = new HttpParameterUtil();
            util.setApi("/trd2").setCode(code);

            get(MarketPermission.getInstance().getMarket("cff"), util.getApi(), util.getCommand(), callbackInfo, "v1");
        }else{
            if(callback != null){
                deliverError(callback, -4, "参数有误");
            }
        }
    }
    @Deprecated
    public void send(final String code,final IResponseCallback callback) {
        // Passes an empty param and always takes the cff path, so a code without the .cff suffix
        // is answered with -4 when a callback is given.
        sendCffRequest(code,"",callback);
    }

    public void send(final String code,final String param, final IResponseCallback callback) {
        if (TextUtils.isEmpty(code)) {
            if(callback != null){
                deliverError(callback, -4, "参数有误");
            }

        }else if(code.endsWith("cff")){
            sendCffRequest(code,param,callback);
        }else {
            // The try covers market parsing and the permission lookup, so any exception there is
            // reported as -4 instead of escaping send.
            try {
                //"sh000001.hk" --> "hk"
                String commandKey = code.toLowerCase().trim();
                // market is final because the anonymous callback reads it when the reply arrives.
                final String market = commandKey.substring(commandKey.indexOf(".") + 1);

                String us = MarketPermission.getInstance().getPermission(code);
                if (us == null) {
                    if (callback != null) {
                        deliverError(callback, -8, "抱歉,您无该股票类型权限");
                    }
                    return;
                }

                IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
                    @Override
                    public void callback(HttpData data) {
                        callback.callback(CatequoteParser.parseMorePrice(data.data, market, param));
                    }

                    @Override
                    public void exception(ErrorInfo errorInfo) {
                        deliverError(callback, errorInfo);
                    }
                };

                String[][] command = {
                        {"Token", AppInfo.token},
                        {"Symbol", code},
                        {"permis", us}};

                get(MarketPermission.getInstance().getMarket(us), "/pv", command, callbackInfo, verSion);

            } catch (Exception e) {
                L.printStackTrace(e);
                deliverError(callback, -4, "参数有误");
            }
        }
    }

    @Deprecated
    public void send(final String code,final String param,final String type, final IResponseCallback callback) {
        // The type argument is passed on as param; param itself is not forwarded.
        send(code,type,callback);
    }
}
