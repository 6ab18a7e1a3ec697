/*
 * Fetches level-2 tick data from /tickindex_l2 and parses the reply with
 * CatequoteParser.parseL2Tick into an L2TickResponse. An empty code yields -4. At info level "2",
 * a permission lookup runs whose result selects the host and is sent as permis. Level "1" yields
 * 9999, and other levels return without a callback. Unlike L2TickRequestV2, no cff or hk suffix is
 * refused before the lookup.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.L2TickResponse;

/*
 * 已经废弃
 */
@Deprecated
public class L2TickRequest extends Request {
    /*
     * 已经废弃
     */
    @Deprecated
    public void send(final String code, final String param, final String token, final IResponseCallback callback) {
        if (TextUtils.isEmpty(code)) {
            deliverError(callback, -4, "参数有误");
        } else if (AppInfo.getInfoLevel().equals("2")) {
            IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData data) {
                    //"sh000001.hk" --> "hk"
                    String commandKey = code.toLowerCase().trim();
                    // For "SZ000001.SZ " the trimmed, lowercased key gives "sz"; the parser
                    // receives this market together with the caller's token.
                    String market = commandKey.substring(commandKey.indexOf(".") + 1);

                    L2TickResponse response = CatequoteParser.parseL2Tick(data.data, market, token);
                    if (data.headers != null)
                        response.headerParams = data.headers.get("params");
                    callback.callback(response);
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };
            // us keeps its empty initial value only until getPermission returns; a null result or
            // an exception ends send before the command is built.
            String us = "";
            try {
                us = MarketPermission.getInstance().getPermission(code);
                if (us == null) {
                    if (callback != null) {
                        deliverError(callback, -8, "抱歉,您无该股票类型权限");
                    }
                    return;
                }
            } catch (Exception e) {
                L.printStackTrace(e);
                deliverError(callback, -4, "参数有误");
                return;
            }

            // Symbol carries the code exactly as given, not the lowercased key used to derive the
            // market.
            String[][] command = {
                    {"Token", AppInfo.token},
                    {"Symbol", code},
                    {"Param", param},
                    {"permis", us}};

            get(MarketPermission.getInstance().getMarket(us), "/tickindex_l2", command, callbackInfo, verSion);
        } else if (AppInfo.getInfoLevel().equals("1")) {
            deliverError(callback, 9999, "No Permission");
        }
    }
}
