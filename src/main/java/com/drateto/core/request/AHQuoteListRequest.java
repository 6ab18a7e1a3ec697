/*
 * Fetches a paged A/H quote list. send checks the symbol, reads a trailing "#" as the switch from
 * version "v1" to "v2", and sends Token, Param and permis to "/ahquotelist" on the market named by
 * the default permission. AHQuoteParser parses the reply, and the "pages" and "totalcount" headers
 * are copied onto the response. sendV2 rewrites an index range into a start-and-count form, then
 * calls send with the marker added, so both entry points share one request path.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.AHQuoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.AHQuoteListResponse;
import com.drateto.core.response.IResponseCallback;

public class AHQuoteListRequest extends Request {
    public void send(String symbol, final IResponseCallback callback) {
        // An empty or null symbol gives error -4 and no request is made; with a null callback
        // nothing is reported.
        if (TextUtils.isEmpty(symbol)) {
            if (callback != null)
                deliverError(callback, -4, "参数有误");
        } else {
            // a trailing "#" marks a request built by sendV2
            String v = "v1";
            if (symbol.endsWith("#")) {
                v = "v2";
                // replace removes every "#", not only the trailing one, so the Param that is sent
                // contains none.
                symbol = symbol.replace("#", "");
            }
            IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    // With a null callback the reply is neither parsed nor reported.
                    if (callback != null) {
                        AHQuoteParser parser = new AHQuoteParser();
                        AHQuoteListResponse response = parser.parseAHQuoteList(httpData.data);
                        response.totalPage = httpData.headers.get("pages");
                        response.totalNumber = httpData.headers.get("totalcount");
                        callback.callback(response);
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };
            // This permission also picks the market name passed to get, so both come from the same
            // permis value.
            String permis = MarketPermission.getInstance().getDefaultPermission();
            String[][] params = {{"Token", AppInfo.token},
                    {"Param", symbol},
                    {"permis", permis}};
            String API_NAME = MarketPermission.getInstance().getMarket(permis);
            get(API_NAME, "/ahquotelist", params, requestInfoCallback, v);

        }
    }


    public void sendV2(String symbol, final IResponseCallback callback) {

        if (TextUtils.isEmpty(symbol)) {
            if (callback != null)
                deliverError(callback, -4, "参数有误");
        } else {

            String[] stringSplit = symbol.split(",");
            // The input needs at least four comma fields, with a non-empty first and second field,
            // or it gets -4. A non-numeric first or second field makes Integer.parseInt throw out
            // of this method.
            if (stringSplit.length >= 4 && !TextUtils.isEmpty(stringSplit[0]) && !TextUtils.isEmpty(stringSplit[1])) {
                // second field becomes the count of items between the first and second index
                int pageSize = Integer.parseInt(stringSplit[1]) - Integer.parseInt(stringSplit[0]) + 1;
                // Example: "0,19,a,b" gives 19 - 0 + 1 = 20, so the string becomes "0,20,a,b".
                stringSplit[1] = pageSize + "";
                StringBuilder builder = new StringBuilder();
                // Rejoins the fields with commas and none after the last one. split has already
                // dropped trailing empty fields, so "0,19,a,b," comes back without its final
                // comma.
                for (int i = 0, size = stringSplit.length - 1; i < stringSplit.length; i++) {
                    String s = stringSplit[i];
                    if (i < size) {
                        builder.append(s).append(",");
                    } else {
                        builder.append(s);
                    }
                }
                String requestString = builder.toString() + "#";
                // The "#" makes send pick version "v2" and then strip the marker again.
                send(requestString, callback);
            } else {
                if (callback != null)
                    deliverError(callback, -4, "参数有误");
            }
        }
    }

}
