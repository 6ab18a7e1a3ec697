/*
 * Fetches the holiday list from /service/holiday on the "pb" market and delivers it parsed by
 * HolidayParser. A JSON parse failure is logged and reported through deliverHttpError with the raw
 * HTTP data; transport errors pass through deliverError.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.HolidayParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

public class HolidayRequest extends Request {
    public void send(final IResponseCallback callback) {

        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                try {
                    callback.callback(HolidayParser.parseHoliday(data.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, data);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        // Only the token is sent; the request takes no other arguments.
        String[][] commands = new String[][]{{"Token", AppInfo.token}};
        get("pb", "/service/holiday", commands, cb);
    }
}
