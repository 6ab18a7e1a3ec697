package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.JsonResponseParser;
import com.drateto.core.parser.ShareHolderParser;
import com.drateto.core.response.IResponseCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class F10V2Request extends Request {

    /**
     * @param symbol
     * @param type     接口路径
     * @param callback
     */
    @Deprecated
    public void send(String symbol, String type, IResponseCallback callback) {
        // Fixes src to "g" and sends no Param.
        send(symbol, "g", null, type, callback);
    }

    /**
     * @param symbol
     * @param src
     * @param type     接口路径
     * @param callback
     */
    public void send(String symbol, String src, String type, IResponseCallback callback) {
        send(symbol, src, null, type, callback);
    }

    /**
     * @param symbol
     * @param src
     * @param param
     * @param type       接口路径
     * @param callback
     */
    public void send(String symbol, String src, String param, String type, IResponseCallback callback) {
        requestWithParams(symbol, src, param, null, type, null, callback);
    }

    /**
     * @param symbol
     * @param src
     * @param param
     * @param type      接口路径
     * @param typeKey   part 参数
     * @param typeValue Type 参数
     * @param callback
     */
    public void send(String symbol, String src, String param, String type, String typeKey, String typeValue, IResponseCallback callback) {
        // Note the swap: typeKey is sent as "part" and typeValue as "Type".
        requestWithParams(symbol, src, param, typeValue, type, typeKey, callback);
    }

    /**
     * api 2版本接口 传递type参数
     *
     * @param symbol
     * @param src
     * @param typeValue Type 参数
     * @param type      接口路径
     * @param callback
     */
    public void sendV2(String symbol, String src, String typeValue, String type, IResponseCallback callback) {
        requestWithParams(symbol, src, null, typeValue, type, null, callback);
    }


    /**
     * @param symbol    代码
     * @param src       source
     * @param param
     * @param paramKey  Type 参数
     * @param type      接口路径
     * @param paramsKey part 参数
     * @param callback
     */
    private void requestWithParams(String symbol, String src, String param, String paramKey, String type, String paramsKey, IResponseCallback callback) {
        // If the body fails to parse as JSON, the raw HTTP data is reported as an error instead of
        // a response.
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(JsonResponseParser.parseResponse(httpData.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        // Token, Type and src are always put, even when null. Part, Param and Symbol are added
        // only when non-empty.
        Map<String, String> params = new HashMap<>();
        params.put("Token", AppInfo.token);
        params.put("Type", paramKey);
        params.put("src", src);
        if (!TextUtils.isEmpty(paramsKey)) {
            params.put("part", paramsKey);
        }
        if (!TextUtils.isEmpty(param))
            params.put("Param", param);
        if (!TextUtils.isEmpty(symbol))
            params.put("Symbol", symbol);
        // HashMap iteration order is unspecified, so the pair order in the array can vary. Each
        // row still holds a key followed by its value.
        int size = params.size();
        String[][] arrParams = new String[size][2];
        int pos = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            arrParams[pos][0] = entry.getKey();
            arrParams[pos][1] = entry.getValue();
            pos++;
        }
        get("nf", type, arrParams, requestCallback, "v2");
    }


    /**
     * @param symbol
     * @param src
     * @param type
     */
    public void send(String symbol, String src, int type, IResponseCallback callback) {
        // Uses the net-value index parser, and the int type is sent as its decimal string.
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    callback.callback(ShareHolderParser.parseNavIndex(httpData.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, httpData);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        get("nf", "/fndnavindex", new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", symbol},
                {"src", src},
                {"Type", "" + type},
        }, requestCallback, "v2");

    }

}
