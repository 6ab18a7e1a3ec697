/*
 * Requests "/updowns" data for a symbol as a "v1" call, parses the body with UpdownsParser and
 * hands the result straight to the callback. The default market permission is used whatever the
 * symbol.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.UpdownsParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;

public class UpdownsRequest extends Request {
    public void send(final String symbol, final IResponseCallback callback) {
        if (TextUtils.isEmpty(symbol)) {
            if (callback != null)
                deliverError(callback, -4, "参数有误");
            return;
        }
        IRequestInfoCallback iRequestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                if (callback != null) {
                    UpdownsParser parser = new UpdownsParser();
                    callback.callback(parser.parseUpdowns(httpData.data));
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        String requestSymbol = symbol;
        // The name "SHSZ" is sent as "BanKuai_SHSZ1001"; any other symbol is sent unchanged.
        if ("SHSZ".equals(symbol)){
            requestSymbol = "BanKuai_SHSZ1001";
        }
        String Url = "/updowns";
        // Unlike the other requests here, the permission does not depend on the symbol, so
        // getMarket picks the same host for every call.
        String permission = MarketPermission.getInstance().getDefaultPermission();
	    String[][] param = {{"Token", AppInfo.token},
                            {"Symbol", requestSymbol},
	                        {"permis", permission}};
	    get(MarketPermission.getInstance().getMarket(permission), Url, param, iRequestInfoCallback, "v1");
    }
}
