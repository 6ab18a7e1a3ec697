/*
 * Fetches a sorted sector list from "/bankuaisorting" and copies the "pages" and "totalcount"
 * headers onto the parsed response. send checks both arguments and reads a trailing "#" on param
 * as the switch from version "v1" to "v2". It uses the pure Hong Kong permission for the symbol
 * "HKTrade" and the default one otherwise, and that permission also names the market. sendV2 turns
 * an index range in param into a start-and-count form and calls send with the marker, so both
 * share one request path.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.BankuaiSortingParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.BankuaisortingResponse;
import com.drateto.core.response.IResponseCallback;

public class BankuaisortingRequest extends Request {

    public void send(String symbol, String param, final IResponseCallback callback) {
        // A null or empty symbol or param is refused with -4; a null callback is told nothing.
        if (!TextUtils.isEmpty(symbol) && !TextUtils.isEmpty(param)) {
            IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    if (httpData.data != null && httpData.data.length() > 0) {
                        BankuaisortingResponse response = BankuaiSortingParser.parse(httpData.data);
                        response.totalPage = httpData.headers.get("pages");
                        response.totalNumber = httpData.headers.get("totalcount");
                        callback.callback(response);
                    } else {
                        // An empty reply still reaches the callback, with a null list and no
                        // paging values.
                        BankuaisortingResponse response = new BankuaisortingResponse();
                        response.list = null;
                        callback.callback(response);

                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };
            // a trailing "#" marks a request built by sendV2
            String deductVersion = "v1";
            if (param.endsWith("#")) {
                deductVersion = "v2";
                // Every "#" is removed, not only the last one.
                param = param.replace("#", "");
            }
            String permis = null;
            // The match is exact and case-sensitive, so "hktrade" falls back to the default
            // permission.
            if ("HKTrade".equals(symbol)) {
                permis = MarketPermission.getInstance().getPureHKPermission();
            } else {
                permis = MarketPermission.getInstance().getDefaultPermission();
            }
            String[][] params = null;

            // This branch is reached only when param was made of "#" characters alone, since an
            // empty param is refused above; Param is then left out of the request.
            if (param.equalsIgnoreCase("")) {
                params = new String[][]{{"Token", AppInfo.token},
                        {"Symbol", symbol},
                        {"permis", permis}};
            } else {
                params = new String[][]{{"Token", AppInfo.token},
                        {"Symbol", symbol},
                        {"Param", param},
                        {"permis", permis}};
            }
            String API_NAME = MarketPermission.getInstance().getMarket(permis);
            get(API_NAME, "/bankuaisorting", params, requestInfoCallback, deductVersion);
        } else {
            if (callback != null)
                deliverError(callback, -4, "参数有误");
        }
    }


    public void sendV2(String symbol, String param, final IResponseCallback callback) {

        if (!TextUtils.isEmpty(symbol) && !TextUtils.isEmpty(param)) {

            String[] stringSplit = param.split(",");
            // The input needs at least four fields, with a non-empty first and second. A
            // non-numeric first or second field makes Integer.parseInt throw out of this method.
            if (stringSplit.length >= 4 && !TextUtils.isEmpty(stringSplit[0]) && !TextUtils.isEmpty(stringSplit[1])) {
                // second field becomes the count of items between the first and second index
                int pageSize = Integer.parseInt(stringSplit[1]) - Integer.parseInt(stringSplit[0]) + 1;
                // Example: param "1,20,x,y" gives 20 - 1 + 1 = 20, so send receives "1,20,x,y#".
                stringSplit[1] = pageSize + "";
                StringBuilder builder = new StringBuilder();
                // Rejoins the fields with commas and no trailing separator; split has already
                // dropped trailing empty fields.
                for (int i = 0, size = stringSplit.length - 1; i < stringSplit.length; i++) {
                    String s = stringSplit[i];
                    if (i < size) {
                        builder.append(s).append(",");
                    } else {
                        builder.append(s);
                    }
                }
                String requestString = builder.toString() + "#";
                send(symbol, requestString, callback);
            } else {
                if (callback != null)
                    deliverError(callback, -4, "参数有误");
            }
        } else {
            if (callback != null)
                deliverError(callback, -4, "参数有误");
        }
    }

}
