/*
 * Deprecated request for level-2 tick details of one security from /tick_l2. After checking the
 * id, send branches on AppInfo.getInfoLevel(). Level "2" resolves the permission and market and
 * sends Token, Symbol, Param and permis; level "1" receives error 9999; any other level gets no
 * callback at all. The response is parsed by CatequoteParser with the id's suffix and the subtype,
 * and the "params" response header is copied onto it.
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

@Deprecated
public class L2TickDetailRequest extends Request {
    /**
     *  查询某只股票tick_l2
     * @param itemID 股票ID
     */
    @Deprecated
    public void send(final String itemID, final String param,final String subtype, final IResponseCallback callback) {
        // An empty id ends with -4 before the level check.
        if (TextUtils.isEmpty(itemID)) {
            this.deliverError(callback, -4, "参数有误");
        } else if(AppInfo.getInfoLevel().equals("2")){
            IRequestInfoCallback cb = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData data) {
                    // The parser receives the text after the first ".", lower-cased and trimmed;
                    // "600000.SH" gives "sh".
                    String begin = itemID.toLowerCase().trim();
                    begin = begin.substring(begin.indexOf(".") + 1);
                    L2TickResponse response = CatequoteParser.parseL2Tick(data.data, begin,subtype);
                    // The "params" header is copied only when the response has headers.
                    if (data.headers != null){
                        response.headerParams = data.headers.get("params");
                    }
                    callback.callback(response);
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };

            String permission;
            try {
                permission = MarketPermission.getInstance().getPermission(itemID);
                // A null permission means the user has no rights for this security; -8 is sent and
                // nothing is requested. Lookup exceptions become -4.
                if (permission == null) {
                    if (callback != null) {
                        this.deliverError(callback, -8, "抱歉,您无该股票类型权限");
                    }
                    return;
                }
            }catch (Exception e){
                L.printStackTrace(e);
                deliverError(callback, -4, "参数有误");
                return;
            }

            // The version sent is the inherited verSion field, and the market comes from the
            // resolved permission.
            String[][] commands = new String[][]{{"Token", AppInfo.token}, {"Symbol", itemID},{"Param",param}, {"permis", permission}};
            get(MarketPermission.getInstance().getMarket(permission), "/tick_l2", commands, cb, verSion);
        } else if(AppInfo.getInfoLevel().equals("1")){
            deliverError(callback, 9999,"No Permission");
        }
    }
}
