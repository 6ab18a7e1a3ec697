/*
 * Fetches tick data for a symbol from "/giservice/tick". It turns a comma-separated parameter
 * string into a query set on a RequestBuilder, sends it with sendWithParams and parses the reply
 * with ChartParser.parseChart.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.quote.ChartParser;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.util.DateFormatUtility;
import com.drateto.core.util.RequestBuilder;

/**
 * @apiNote 批量获取分笔成交
 */
class TickExchangeRequest extends Request {

    /**
     * paramsStr must be empty or have exactly three comma-separated parts. Any other count, or an
     * exception while building the query, ends with a -4 error and no request.
     */
    public void send(String symbol, String paramsStr, String requestID, final IResponseCallback callback) {
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData response) {
                if (callback != null) {
                    ChartParser parser = new ChartParser();
                    callback.callback(parser.parseChart(response));
                }

            }

            @Override
            public void exception(ErrorInfo error) {
                deliverError(callback, error);
            }
        };


        RequestBuilder builder = new RequestBuilder();
        if(!TextUtils.isEmpty(paramsStr)) {
            String[] paramArray = paramsStr.split(",");
            if(paramArray.length != 3){
                if (callback != null){
                    deliverError(callback, -4, "参数有误");
                }
                return;
            }

            try{
                StringBuilder param = new StringBuilder();
                // A first part of "0" asks for the latest ticks, so "0,50,1" gives "start=-50".
                // Otherwise the first part is a time formatted with the pattern yyyyMMdd-HHmmss. A
                // third part of "1" reads that many ticks back to end_time; any other value reads
                // count ticks from begin_time with start=2.
                if("0".equals(paramArray[0])){
                    param.append("start=-").append(paramArray[1]);
                }else{
                    if("1".equals(paramArray[2])){
                        param.append("start=-").append(paramArray[1]).append("&end_time=").append(DateFormatUtility.format(paramArray[0],"yyyyMMdd-HHmmss"));
                    }else{
                        param.append("start=2&").append("count=").append(paramArray[1]).append("&begin_time=").append(DateFormatUtility.format(paramArray[0],"yyyyMMdd-HHmmss"));
                    }
                }

                builder.setParam(param.toString());


            }catch (Exception ex){
                L.printStackTrace(ex);
                if (callback != null){
                    deliverError(callback, -4, "参数有误");
                }
                return;
            }
        }

        // With an empty paramsStr, no param is set and only the symbol and the path are sent.
        builder.setSymbolAndSuffix(symbol).setApi("/giservice/tick");
        sendWithParams(builder, requestCallback);
    }
}
