/*
 * Requests level-2 tick detail for one security and hands a parsed L2TickDetailResponseV2 to the
 * caller's callback. send first validates the code and rejects codes ending in cff. It only issues
 * the HTTP call when AppInfo's info level is "2". Level "1" gets error 9999, and any other level
 * returns without calling back. The permission string from MarketPermission both picks the host
 * through getMarket and travels as the permis parameter, and the reply is parsed later in the
 * anonymous IRequestInfoCallback.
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
import com.drateto.core.response.L2TickDetailResponseV2;

public class L2TickDetailRequestV2 extends Request {

    public void send(final String code, final String params, final String token, final IResponseCallback callback) {
        if (TextUtils.isEmpty(code)) {
            deliverError(callback, -4, "参数有误");
        } else if (code.endsWith("cff")) {
            if (callback != null) {
                deliverError(callback, -1005, "该接口不支持中金所请求");
            }
        } else if (AppInfo.getInfoLevel().equals("2")) {
            IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData data) {
                    //"sh000001.hk" --> "hk"
                    String commandKey = code.toLowerCase().trim();
                    // With no dot, indexOf gives -1, so -1 + 1 = 0 and the whole lowercased code
                    // (e.g. "600000") becomes the market.
                    String market = commandKey.substring(commandKey.indexOf(".") + 1);

                    L2TickDetailResponseV2 response = CatequoteParser.parseL2TickDetail(data.data, market, token);
                    // headerParams is only set when the reply carried headers; otherwise it keeps
                    // whatever the parser left in it.
                    if (data.headers != null)
                        response.headerParams = data.headers.get("params");
                    callback.callback(response);
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };
            String us = "";
            try {
                us = MarketPermission.getInstance().getPermission(code);
                // A null permission stops the request with -8 before any network call is made.
                if (us == null) {
                    if (callback != null) {
                        deliverError(callback, -8, "抱歉,您无该股票类型权限");
                    }
                    return;
                }
            } catch (Exception e) {
                // Any exception from the permission lookup is reported as a parameter error (-4)
                // and ends send.
                L.printStackTrace(e);
                deliverError(callback, -4, "参数有误");
                return;
            }

            String[][] command = {
                    {"Token", AppInfo.token},
                    {"Symbol", code},
                    {"Param", params},
                    {"permis", us}};

            get(MarketPermission.getInstance().getMarket(us), "/tick_l2", command, callbackInfo, verSion);
        } else if (AppInfo.getInfoLevel().equals("1")) {
            deliverError(callback, 9999, "No Permission");
        }
    }
}
