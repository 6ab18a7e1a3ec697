/*
 * Sends the ex-rights adjustment request for one stock. It picks the parser and API version from a
 * single flag and reports the result or error through the callback.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.OHLCSubParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;

/**
 * 除权除息(复权)数据 /fq，发往股票所在市场的站点。应答为 json：{"s": 代码, "fq": [...]}；
 * send 的 fq 为对象数组(字段 a-e，见 OHLCSubR)，sendV2 的 fq 为 [日期, 值1, 值2, 类型] 数组。
 */
public class OHLCSubRequest extends Request {

    public void send(String stockId, final IResponseCallback callback) {
        request(stockId, callback, false);
    }

    public void sendV2(String stockId, final IResponseCallback callback) {
        request(stockId, callback, true);
    }

    private void request(String stockId, final IResponseCallback callback, final boolean v2) {
        // The permission comes from the stock id. Without it, error -8 is delivered and no request
        // is sent.
        String permission = MarketPermission.getInstance().getPermission(stockId);
        if (permission == null) {
            deliverError(callback, -8, "抱歉,您无该股票类型权限");
            return;
        }
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                // The same v2 flag picks both the parser and the version string below, so the
                // reply format always matches the parser that reads it.
                deliverResponse(callback, v2 ? OHLCSubParser.parseOHLCSubResponseV2(httpData.data)
                        : OHLCSubParser.parseOHLCSubResponse(httpData.data));
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        get(MarketPermission.getInstance().getMarket(permission), "/fq",
                new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"permis", permission}},
                requestCallback, v2 ? "v2" : "v1");
    }
}
