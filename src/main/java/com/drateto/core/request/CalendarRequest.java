/*
 * Fetches the "/tradingday" path on the "nf" market in three variants that differ in parser,
 * parameters and API version. send() and sendV2(src) parse with HolidayParser.parseTradingDay and
 * call get without a version argument. send(src) asks for "v2" and returns the generic
 * JsonResponseParser result. All three log a JSONException and report it with deliverHttpError,
 * and forward network failures to deliverError.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.JsonResponseParser;
import com.drateto.core.parser.HolidayParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

public class CalendarRequest extends F10Request {

    /**
     * Sends only the token, with no source tag.
     */
    public void send( final IResponseCallback callback ){

        IRequestInfoCallback _callback = new IRequestInfoCallback(){

            @Override
            public void callback(HttpData item) {
                try {
                    callback.callback(HolidayParser.parseTradingDay(item.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, item);
                }
            }

            @Override
            public void exception(ErrorInfo info) {
                deliverError(callback, info);
            }
        };

        get("nf","/tradingday",
                new String[][]{{"Token",AppInfo.token}},_callback);
    }

    /**
     * Requests version "v2" and returns JsonResponseParser's generic result instead of
     * HolidayParser's trading-day result.
     */
    public void send(String src, final IResponseCallback callback) {

        IRequestInfoCallback _callback = new IRequestInfoCallback() {

            @Override
            public void callback(HttpData item) {
                try {
                    callback.callback(JsonResponseParser.parseResponse(item.data));

                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, item);
                }
            }

            @Override
            public void exception(ErrorInfo info) {
                deliverError(callback, info);
            }
        };
        get( "nf", "/tradingday", new String[][]{{"Token", AppInfo.token},{"src", src}}, _callback,"v2");
    }

    /**
     * Sends the same parameters as send(src) but without a version argument and parses with
     * HolidayParser. Callers therefore get a different result type from the same path.
     */
    public void sendV2(String src, final IResponseCallback callback){

            IRequestInfoCallback _callback = new IRequestInfoCallback(){

                @Override
                public void callback(HttpData httpData) {
                    try{
                        callback.callback(HolidayParser.parseTradingDay(httpData.data));
                    }catch(JSONException e){
                        L.printStackTrace(e);
                        deliverHttpError(callback, httpData);
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };
        get( "nf", "/tradingday", new String[][]{{"Token", AppInfo.token},{"src", src}}, _callback);
    }
}
