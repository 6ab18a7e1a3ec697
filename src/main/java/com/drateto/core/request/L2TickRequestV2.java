/*
 * Fetches level-2 tick data from /tickindex_l2 and parses the reply with
 * CatequoteParser.parseL2TickV2. Codes are screened in order: empty gives -4, a cff suffix gives
 * -1005, and an hk suffix gives -4. Only after that is the info level checked, so level "1" yields
 * 9999 and other levels produce no callback. At level "2", the permission string both selects the
 * host through getMarket and is sent as permis.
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
import com.drateto.core.response.L2TickResponseV2;

public class L2TickRequestV2 extends Request {

    public void send(final String code, final String param, final String token, final IResponseCallback callback) {
        if (TextUtils.isEmpty(code)) {
            deliverError(callback, -4, "参数有误");
        } else if (code.endsWith("cff")) {
            if (callback != null) {
                deliverError(callback, -1005, "该接口不支持中金所请求");
            }
        } else if (code.endsWith("hk")) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
        }  else if (AppInfo.getInfoLevel().equals("2")) {
            IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData data) {
                    //"sh000001.hk" --> "hk"
                    String commandKey = code.toLowerCase().trim();
                    String market = commandKey.substring(commandKey.indexOf(".") + 1);

                    L2TickResponseV2 response = CatequoteParser.parseL2TickV2(data.data, market, token);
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
                // getPermission can throw; the catch below turns that into -4 instead of letting
                // it escape send.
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

            // Param carries the caller's param string unchanged; the token argument is not sent
            // and only reaches the parser.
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
