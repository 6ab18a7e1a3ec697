/*
 * Calls "/v1/service/echo" on the given host and fills an EchoResponse with a timestamp and three
 * exchange values. It reads them from the JSON body's "t" and "ex" fields and falls back to the
 * response headers of the same names when the body yields no timestamp. The comma-separated "ex"
 * value is split positionally into sh, sz and hk, and any failure that leaves no timestamp is
 * reported as -1003.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.response.EchoResponse;
import com.drateto.core.response.IResponseCallback;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 回声服务
 */
public class EchoRequest extends Request {
    /**
     * @param ip       网站
     * @param callback
     */
    public void send(final String ip, IResponseCallback callback) {
        IRequestInfoCallback dataCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                EchoResponse response = new EchoResponse();
                response.info = new com.drateto.core.Echo();
                response.ip = ip;
                // "ex" is read positionally, so "a,b,c" sets sh=a, sz=b and hk=c; fewer than three
                // parts throws an index exception, which is caught below.
                if (!TextUtils.isEmpty(httpData.data)) {
                    try {
                        JSONObject obj = new JSONObject(httpData.data);
                        String[] arrExes = obj.optString("ex").split(",");
                        response.info.timestamp = obj.optString("t");
                        response.info.sh = arrExes[0];
                        response.info.sz = arrExes[1];
                        response.info.hk = arrExes[2];
                        callback.callback(response);
                        return;
                    } catch (Exception e) {
                        // The timestamp is assigned before the exchange fields, so when "ex" is
                        // too short the response is still delivered with the timestamp and
                        // whatever fields were set.
                        if (!TextUtils.isEmpty(response.info.timestamp)) {
                            callback.callback(response);
                            return;
                        }
                    }
                }
                // The header fallback runs only if the body gave no timestamp; a missing "ex"
                // header throws on split and is reported as -1003.
                if (TextUtils.isEmpty(response.info.timestamp)) {
                    if (httpData.headers != null && httpData.headers.size() > 0) {
                        try {
                            HashMap<String, String> heads = new HashMap<>(httpData.headers);
                            String[] arrExes = heads.get("ex").split(",");
                            response.info.timestamp = heads.get("t");
                            response.info.sh = arrExes[0];
                            response.info.sz = arrExes[1];
                            response.info.hk = arrExes[2];
                            callback.callback(response);
                        } catch (Exception e) {
                            deliverError(callback, -1003, "应答信息处理失败");
                        }
                    } else {
                        deliverError(callback, -1003, "应答信息处理失败");
                    }
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        get(ip, "/v1/service/echo", new String[][]{{"Token", AppInfo.token}}, dataCallback);
    }

}
