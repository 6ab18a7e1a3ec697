/*
 * Sends requests over a socket through the framework's NetWorkService, as one shared, eagerly
 * created instance. init reads msgType, companyId, systemId and socketType from system config
 * once, after the parent's init; later requests reuse these cached values, so config changes made
 * after init are not picked up unless init runs again. Each request carries the three values as a
 * header map, a copy of the caller's parameters and the chosen socket type; the JSON reply is
 * passed on as its string form and errors as the exception, both logged first.
 */
package com.jalvirex.im.push.code.data;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.thinkive.framework.network.socket.SocketType;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.im.push.code.callback.ValueCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TKSocketNetworkRequestEngine extends DeliverableNetworkRequestEngine {

    private static TKSocketNetworkRequestEngine sInstance = new TKSocketNetworkRequestEngine();
    /**
     * Holds the type chosen by getConfigSocketType; it stays null until init runs.
     */
    private SocketType socketType;
    private String msgType;
    private String companyId;
    private String systemId;

    public static TKSocketNetworkRequestEngine getInstance() {
        return sInstance;
    }

    private TKSocketNetworkRequestEngine() {
    }

    @Override
    public void init(String appKey, String appSecret) {
        super.init(appKey, appSecret);
        msgType = ConfigManager.getInstance().getSystemConfigValue("msgType");
        companyId = ConfigManager.getInstance().getSystemConfigValue("companyId");
        systemId = ConfigManager.getInstance().getSystemConfigValue("systemId");
        socketType = getConfigSocketType();
    }

    @Override
    protected void onExecuteRequest(String url, Map<String, String> param, final ValueCallback<String> jsonResult) {
        SocketRequestBean socketRequestBean = new SocketRequestBean();

        socketRequestBean.setUrlAddress(url);
        socketRequestBean.setSocketType(socketType);

        // A fresh map per request, so no two requests share header state.
        HashMap<String, String> header = new HashMap<>();
        header.put("msgType", msgType);
        header.put("companyId", companyId);
        header.put("systemId", systemId);

        socketRequestBean.setHeader(header);
        socketRequestBean.setParam(new HashMap<>(param));
        socketRequestBean.setProtocolType(ProtocolType.SOCKET);

        NetWorkService.getInstance().request(socketRequestBean, new ResponseListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("response = " + response.toString());
                if (jsonResult != null) {
                    jsonResult.onSuccess(response.toString());
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e("response error = " + error.getMessage());
                if (jsonResult != null) {
                    jsonResult.onError(error);
                }
            }
        });
    }

    //根据配置获取Socket类型
    public SocketType getConfigSocketType() {
        String temp;
        // Starts at TK_SOCKET so a missing or unrecognized config value falls back to it; matching
        // is exact and case-sensitive, so "HK" gives SocketType.HK while "hk" or null gives
        // TK_SOCKET.
        SocketType type = SocketType.TK_SOCKET;
        temp = ConfigManager.getInstance().getSystemConfigValue("socketType");
        // Calling equals on the constant keeps a null config value from throwing.
        if ("A".equals(temp)) {
            type = SocketType.A;
        } else if ("HK".equals(temp)) {
            type = SocketType.HK;
        } else if ("TRADE".equals(temp)) {
            type = SocketType.TRADE;
        } else if ("BF".equals(temp)) {
            type = SocketType.BF;
        } else if ("INFO".equals(temp)) {
            type = SocketType.INFO;
        } else if ("C_ORDER".equals(temp)) {
            type = SocketType.C_ORDER;
        } else if ("T_TRADE".equals(temp)) {
            type = SocketType.T_TRADE;
        } else if ("TK_SOCKET".equals(temp)) {
            type = SocketType.TK_SOCKET;
        }
        return type;
    }
}
