/*
 * Supplies Hong Kong price info, serving it from the XmlModel cache when the cached text parses to
 * a non-empty list, and otherwise fetching /service/hkpriceinfo. A fetched body that parses
 * non-empty is written back to the cache, so later calls skip the network. An empty result is
 * still delivered but is not cached.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.quote2.HkPriceInfoParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.quote.HkPriceInfoResponse;

public class HkPriceInfoRequest extends Request {
    public void send(final IResponseCallback callback) {
        IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                HkPriceInfoParser parser = new HkPriceInfoParser();
                HkPriceInfoResponse response = parser.parse(httpData.data);
                if (response.hkPriceInfo != null && !response.hkPriceInfo.isEmpty()) {
                    // The raw body is cached, not the parsed response, so the cache path parses it
                    // again on each call.
                    XmlModel.getInstance().putHkPriceInfo(httpData.data);
                }
                callback.callback(response);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        // The cache is read first. Only an empty or unparseable cached list leads to a request.
        String hkPriceInfo =  XmlModel.getInstance().getHkPriceInfo();
        HkPriceInfoParser parser = new HkPriceInfoParser();
        HkPriceInfoResponse response = parser.parse(hkPriceInfo);
        if(response.hkPriceInfo != null && !response.hkPriceInfo.isEmpty()){
            callback.callback(response);
        }else{
            // The permission from takeHkFirstPermission is sent as a command and also chooses the
            // market host.
            String permission = MarketPermission.getInstance().takeHkFirstPermission();
            String[][] commands = new String[][]{{"Token", AppInfo.token},{"permis", permission}};
            get(MarketPermission.getInstance().getMarket(permission), "/service/hkpriceinfo", commands, requestInfoCallback, "v1");
        }

    }
}
