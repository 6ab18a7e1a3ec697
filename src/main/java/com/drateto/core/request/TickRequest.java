/*
 * Routes each tick request to one of three paths by symbol. Symbols ending in "cff" use
 * sendCffTick, which turns a "position,count,mode" string into begin and end indexes for "/trd1"
 * on the cff market. Symbols for which ExchangeUtil.exchangeCode returns true are handed to
 * TickExchangeRequest. All others need a requestID and a permission from MarketPermission and are
 * sent to "/tick". Malformed input is rejected with a -4 error before anything is sent.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.parser.TickParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.TickResponse;
import com.drateto.core.util.ExchangeUtil;

public class TickRequest extends Request {

    public void send(final String symbol, String paramsStr, final String requestID, final IResponseCallback callback) {

        if (TextUtils.isEmpty(symbol)) {
            if (callback != null){
                deliverError(callback, -4, "参数有误");
            }
            return;
        }

        // The test is for "cff" without a dot, so a symbol like "xcff" enters sendCffTick and is
        // rejected there with -4 by its ".cff" check.
        if(symbol.endsWith("cff")){
            sendCffTick(symbol, paramsStr, requestID, callback);
        }else if(ExchangeUtil.exchangeCode(symbol)){
            //查询交易所
            TickExchangeRequest exchangeTickRequest = new TickExchangeRequest();
            // The return only leaves send; the reply reaches the caller through
            // TickExchangeRequest's own callback.
            exchangeTickRequest.send(symbol, paramsStr, requestID, callback);
            return;
        }else {
            // requestID is required on this path because it is passed to CatequoteParser.parseTick
            // together with the response.
            if (TextUtils.isEmpty(requestID)) {
                if (callback != null){
                    deliverError(callback, -4, "参数有误");
                }
                return;
            }

            IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData response) {
                    String temp = symbol.toLowerCase().trim();
                    // The lower-cased suffix after the first dot is the exchange; a symbol without
                    // a dot yields the whole string.
                    String exchange = temp.substring(temp.indexOf(".")+1);
                    TickResponse tickResponse = CatequoteParser.parseTick(response.data, exchange, requestID);
                    if (response.headers != null) {
                        String params = response.headers.get("params");

                        tickResponse.headerParams = params;
                    }
                    callback.callback(tickResponse);
                }

                @Override
                public void exception(ErrorInfo error) {
                    deliverError(callback, error);
                }
            };
            String pdmpermission = null;
            try {
                pdmpermission = MarketPermission.getInstance().getPermission(symbol);
                // A null permission yields -8 and an exception during the lookup yields -4. The
                // permission is sent as permis and also picks the host market.
                if(pdmpermission == null){
                    if (callback != null){
                        deliverError(callback, -8, "抱歉,您无该股票类型权限");
                    }
                    return;
                }
            } catch (Exception e) {
                L.printStackTrace(e);
                deliverError(callback, -4, "参数有误");
                return;
            }

            // paramsStr is forwarded as Param unchanged on this path, unlike the cff path, which
            // rewrites it into begin and end.
            String[][] sender = {{"Token", AppInfo.token}, {"Symbol", symbol},{"Param", paramsStr}, {"permis", pdmpermission}};

            get(MarketPermission.getInstance().getMarket(pdmpermission), "/tick", sender, requestCallback, verSion);

        }

    }

    /**
     * Builds "/trd1" with the symbol as code and, when params is given, with begin and end derived
     * from it. The request goes to the cff market at "v1", and the reply is parsed by
     * TickParser.parseTicks with a null second argument.
     */
    private void sendCffTick(final String symbol, String params, final String requestID, final IResponseCallback callback){
        if(TextUtils.isEmpty(symbol) || !symbol.endsWith(".cff")){
            if (callback != null){
                deliverError(callback, -4, "参数有误");
            }
            return;
        }

        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {

            @Override
            public void callback(HttpData response) {
                if (callback != null) {
                    TickParser parser = new TickParser();
                    callback.callback(parser.parseTicks(response.data, null, requestID));
                }
            }

            @Override
            public void exception(ErrorInfo error) {
                deliverError(callback, error);
            }
        };

        HttpParameterUtil builder = new HttpParameterUtil();
        builder.setApi("/trd1");
        builder.setCode(symbol);

        if(!TextUtils.isEmpty(params)) {
            //0,200,-1
            //0,100
            //>0,100,0

            String[] paramArray = params.split(",");
            // A string starting with "0" that has fewer than three parts gets ",-1" appended, so
            // "0,100" becomes "0,100,-1". A lone "0" becomes "0,-1", which still has two parts and
            // is rejected below.
            if("0".equals(paramArray[0])){
                if(paramArray.length<3){
                    paramArray = (params+",-1").split(",");
                }
            }

            if(paramArray.length == 3) {
                if("-1".equals(paramArray[2])){
                    if("0".equals(paramArray[0])){
                        //拉去最新数据
                        try {
                            // Latest data asks for count plus one ticks ending at -1, so
                            // "0,200,-1" sets begin "-201" and end "-1". A mode of -1 with a
                            // non-zero start is rejected, as is a count that is not a number.
                            int count = Integer.parseInt(paramArray[1])+1;
                            builder.setBegin("-" + count);
                            builder.setEnd("-1");
                        }catch (Exception ex){
                            L.printStackTrace(ex);
                            if(callback != null) {
                                deliverError(callback, -4, "参数有误");
                            }
                            return;
                        }

                    }else{
                        if (callback != null){
                            deliverError(callback, -4, "参数有误");
                        }
                        return;
                    }
                }else if("0".equals(paramArray[2])){
                    try{
                        int position = Integer.parseInt(paramArray[0]);
                        int count = Integer.parseInt(paramArray[1]);

                        // Mode 0 reads forward from the position, so "5,100,0" sets begin 5 and
                        // end 105.
                        int end = position+count;
                        builder.setBegin(position+"");
                        builder.setEnd(end+"");
                    }catch (Exception ex){
                        L.printStackTrace(ex);
                        if(callback != null) {
                            deliverError(callback, -4, "参数有误");
                        }
                        return;
                    }
                }else{
                    try{
                        int end = Integer.parseInt(paramArray[0]);
                        int count = Integer.parseInt(paramArray[1]);
                        // Any other mode reads backward from end: "300,100,1" gives begin 200 and
                        // end 300, and "50,100,1" would give -50, which is clamped to 0.
                        int begin = end - count;
                        builder.setBegin(begin<0?0+"":begin+"");
                        builder.setEnd(end+"");

                    }catch (Exception ex){
                        L.printStackTrace(ex);
                        if(callback != null) {
                            deliverError(callback, -4, "参数有误");
                        }
                        return;
                    }
                }

            }else{
                if(callback != null) {
                    deliverError(callback, -4, "参数有误");
                }
                return;
            }
        }


        get(MarketPermission.getInstance().getMarket("cff"), builder.getApi(), builder.getCommand(), requestCallback, "v1");
    }
}
