/*
 * Runs the authentication handshake over EventBus2. sendAuthRequest encrypts device and app
 * details and posts them, and its callback publishes the decoded reply to RegisterRequest
 * subscribers as event 3. handleAuthResponse parses a reply JSON and stores the token, optional
 * market info and server addresses. onDratetoEvent then waits for event 0 and reports the final
 * outcome as event 5. Each failure path shown posts a failed event 3 or 5 and unregisters the
 * instance.
 */
package com.drateto.core.controller;

import android.text.TextUtils;
import android.util.Base64;

import com.drateto.core.AppInfo;
import com.drateto.core.MarketInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.mitakebus.HttpMessage;
import com.drateto.core.mitakebus.Subscribe2;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.network.Network;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.request.RegisterRequest;
import com.drateto.core.request.Request;
import com.drateto.core.response.RegisterResponse;
import com.drateto.core.serverip.ServerIpProxy;
import com.drateto.core.util.DesEncryptUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthController {
    private final String tag = AuthController.class.getSimpleName();
    private final String authPrefix = "Auth认证:";
    private final boolean enabled = true;
    /**
     * Holds the market-info JSON cached by handleAuthResponse; onDratetoEvent consumes it and
     * clears it to null.
     */
    String marketInfoJson;

    public AuthController() {
        // Registration lets onDratetoEvent receive HttpMessage events; the instance stays
        // registered until one of the unregister calls below.
        EventBus2.getInstance().register(this);
    }

    public void sendAuthRequest(String timestamp) {
        final IRequestInfoCallback callback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    JSONObject statusObject = new JSONObject(httpData.data);
                    // A missing or non-string "data" value throws here, and the catch below
                    // reports it as error -1003.
                    String api = (String) statusObject.get("data");
                    String isc = statusObject.optString("isc");
                    XmlModel.getInstance().saveIpIsc(isc);
                    byte[] result = Base64.decode(api, Base64.NO_WRAP);
                    HttpMessage registerSuccess = new HttpMessage(3, true, result);
                    // Success does not unregister, so the instance stays on the bus to receive the
                    // later event 0.
                    registerSuccess.extra = AuthController.this;
                    EventBus2.getInstance().postEvent(registerSuccess, RegisterRequest.class);
                } catch (Exception e) {
                    L.printStackTrace(e);

                    ErrorInfo errorInfo = new ErrorInfo();
                    NetworkManager.getInstance().initLogInfoBean(httpData, errorInfo);
                    errorInfo.setErr_code(-1003)
                            .setMessage(authPrefix + "应答信息处理失败");
                    HttpMessage messageRet = new HttpMessage(3, false);
                    messageRet.data = errorInfo;
                    EventBus2.getInstance().postEvent(messageRet, RegisterRequest.class);
                    EventBus2.getInstance().unregister(AuthController.this);
                }

            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                // The incoming ErrorInfo is reused as the payload, with authPrefix prepended to
                // its message.
                HttpMessage messageRet = new HttpMessage(3, false);
                messageRet.data = errorInfo;
                errorInfo.setMessage(authPrefix + errorInfo.getMessage());
                EventBus2.getInstance().postEvent(messageRet, RegisterRequest.class);
                EventBus2.getInstance().unregister(AuthController.this);

            }
        };
        JSONObject reson = new JSONObject();
        try {
            reson.put("bid", "00056");
            reson.put("platform", AppInfo.platform);
            reson.put("brand", AppInfo.brand);
            reson.put("device", AppInfo.device);
            reson.put("os", AppInfo.os);
            reson.put("hid", AppInfo.hid);
            // uid is sent only when it is non-empty.
            if (AppInfo.uid != null && AppInfo.uid.length() > 0) {
                reson.put("uid", AppInfo.uid);
            }

            reson.put("name", AppInfo.packageName);
            reson.put("ver", AppInfo.versionCode);
            reson.put("token", AppInfo.token);
            reson.put("appkey", AppInfo.appKey);
            reson.put("sdk_ver", AppInfo.sdk_version);
            reson.put("timestamp", timestamp);

            String logTemp = "认证送出原始资料==" + reson.toString();
            L.teleBack(logTemp);
            L.curlPost(reson.toString());
            // The JSON is UTF-8 encoded, DES-encrypted by DesEncryptUtil and Base64-encoded
            // without line breaks. That Base64 text, again as UTF-8 bytes, is the POST body.
            String message = Base64.encodeToString(new DesEncryptUtil().encrypt(reson.toString().getBytes("utf-8")),
                    Base64.NO_WRAP);
            logTemp = "AuthController认证送出资料==" + message;
            L.teleBack(logTemp);
            L.curlPost(message);
            new Request().post("auth", "/auth", new String[][]{{"Param", "M"}}, message.getBytes("utf-8"), callback, ServerIpProxy.getInstance().getVersion());

        } catch (Exception e) {
            L.printStackTrace(e);
            ErrorInfo errorInfo = new ErrorInfo();
            // Failures while building or encrypting the request are reported as -2001 with the
            // auth server IP, distinct from the -1003 used for unreadable replies.
            errorInfo.setErr_code(-2001).setMessage("Auth认证：资料送出有误")
                    .setMarket("auth").setIp(Network.getInstance().getServerIP("auth"));
            HttpMessage messageRet = new HttpMessage(3, false);
            messageRet.data = errorInfo;
            EventBus2.getInstance().postEvent(messageRet, RegisterRequest.class);
            EventBus2.getInstance().unregister(this);
        }
    }

    public void handleAuthResponse(String data) {
        try {
            L.e("认证资料== ", data);
            JSONObject statusOptions = new JSONObject(data);
            // "token" is required; if the key is missing, this throws and the whole reply is
            // treated as failed.
            AppInfo.token = statusOptions.getString("token");
            XmlModel.getInstance().putToken(AppInfo.token);
            // Market info is optional: errors here are logged and swallowed, so the token and
            // server lists are still processed.
            try {
                if (statusOptions.has("marketinfo")) {
                    JSONObject json = statusOptions.getJSONObject("marketinfo");
                    if (json != null) {
                        MarketInfo.init(json.toString());
                        marketInfoJson = json.toString();
                    }
                }
            } catch (Exception e) {
                L.printStackTrace(e);
                L.i(tag, "RegisterRequest: callback: [httpData0022]=" + e);
            }
            // "service" is required, unlike marketinfo; if it is absent, the whole handling fails
            // with -1003.
            JSONObject jsonObject = statusOptions.getJSONObject("service");
            //交易服务器ip组
            if (!jsonObject.isNull("trade")) {
                JSONArray array = jsonObject.getJSONArray("trade");
                String[] tradeIps = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    // Entries without an "ip" become empty strings rather than being dropped, so
                    // tradeIps keeps the array's length.
                    tradeIps[i] = array.getJSONObject(i).optString("ip", "");
                }
                Network.getInstance().addServerIP("tp", tradeIps);
            }
            ServerIpProxy.getInstance().handleQuoteServers(jsonObject);
            String allServerIP = Network.getInstance().getAllServerIP();
            XmlModel.getInstance().putAllServerIp(allServerIP);
        } catch (Exception e) {
            L.printStackTrace(e);
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErr_code(-1003).
                    setMessage(authPrefix + "应答信息处理失败")
                    .setMarket("auth").setIp(Network.getInstance().getServerIP("auth"));
            HttpMessage messageRet = new HttpMessage(3, false);
            messageRet.data = errorInfo;
            EventBus2.getInstance().postEvent(messageRet, RegisterRequest.class);
            EventBus2.getInstance().unregister(this);
        }
    }

    @Subscribe2
    void onDratetoEvent(HttpMessage message) {
        // Only event 0 is handled; other events, successful or not, are ignored and leave the
        // instance registered.
        if (message.success) {
            switch (message.event) {
                case 0:
                    L.i(tag, "AuthController:onDratetoEvent: [message_AUTH_PING]= " + marketInfoJson);
                    final MarketInfoController marketInfoController = new MarketInfoController();
                    // With no cached market info, MarketInfoController fetches it and no event 5
                    // is posted here. With a cache, the market info is applied directly, a
                    // successful RegisterResponse goes out as event 5, and the cache is cleared.
                    if (TextUtils.isEmpty(marketInfoJson)) {
                        marketInfoController.requestMarketInfo();
                    } else {
                        marketInfoController.onMarketInfoSuccess(marketInfoJson);
                        final RegisterResponse response = new RegisterResponse();
                        response.sucess = true;
                        EventBus2.getInstance().post(new HttpMessage(5, true, response));
                        marketInfoJson = null;
                    }
                    // Unregisters in both branches, so a later event 0 does not reach this
                    // instance.
                    EventBus2.getInstance().unregister(this);
            }
        } else {
            switch (message.event) {
                case 0:
                    // A failed event 0 ends the handshake by posting an unsuccessful
                    // RegisterResponse as event 5.
                    final RegisterResponse response = new RegisterResponse();
                    response.sucess = false;
                    EventBus2.getInstance().post(new HttpMessage(5, false, response));
                    marketInfoJson = null;
                    EventBus2.getInstance().unregister(this);
                    break;
            }
        }
    }
}
