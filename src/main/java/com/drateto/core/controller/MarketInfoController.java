/*
 * Sends the market info request and reports the outcome as message type 5. On success it persists
 * the token, its time and the market info source, starts server-ip polling and posts a successful
 * RegisterResponse. On failure or an unsuccessful response it clears the token in memory and in
 * storage, so EchoController.isTokenExpired will see it as expired, and posts an ErrorInfo to
 * RegisterRequest listeners.
 */
package com.drateto.core.controller;

import com.drateto.core.AppInfo;
import com.drateto.core.MarketInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.mitakebus.HttpMessage;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.request.MarketInfoRequest;
import com.drateto.core.request.RegisterRequest;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.MarketInfoResponse;
import com.drateto.core.response.RegisterResponse;
import com.drateto.core.response.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MarketInfoController {

    private final String tag = MarketInfoController.class.getSimpleName();
    /**
     * Prefixed to every error message this class posts.
     */
    private final String authLogPrefix = "MarketInfo认证:";

    public void requestMarketInfo() {
        L.i(tag, "MarketInfoController:sendMarketInfo: []=");
        MarketInfoRequest marketInfoRequest = new MarketInfoRequest();
        marketInfoRequest.send(new IResponseInfoCallback() {

            @Override
            public void callback(Response response) {
                onMarketInfoResponse((MarketInfoResponse) response);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                L.i(tag, "MarketInfoController: exception: [code, message]=" + errorInfo.getErr_code() + " " + errorInfo.getMessage());
                AppInfo.token = "";
                XmlModel.getInstance().putToken( AppInfo.token);
                errorInfo.setMessage(authLogPrefix + errorInfo.getMessage());
                HttpMessage message = new HttpMessage(5, false);
                message.data = errorInfo;
                EventBus2.getInstance().postEvent(message, RegisterRequest.class);
            }

            private void onMarketInfoResponse(MarketInfoResponse response1) {
                L.i(tag, "MarketInfoController: callback: [response1111]=");
                // A null response and a response with success false both take the failure path.
                if (response1 != null && response1.success) {
                    RegisterResponse response = new RegisterResponse();
                    response.sucess = true;
                    // Persists whatever token AppInfo holds at this point.
                    XmlModel.getInstance().putToken( AppInfo.token);
                    onMarketInfoSuccess(MarketInfo.getSource());
                    // Sent with post rather than postEvent, so it is not addressed to
                    // RegisterRequest like the failure messages.
                    EventBus2.getInstance().post(new HttpMessage(5, true, response));
                } else {
                    AppInfo.token = "";
                    XmlModel.getInstance().putToken( AppInfo.token);
                    ErrorInfo errorInfo = new ErrorInfo();
                    if (response1 != null) {
                        // Copies the HTTP details of the response into the error when there is a
                        // response.
                        NetworkManager.getInstance().initLogInfoBean(response1.httpData, errorInfo);
                    }
                    // Error code -1003 marks a response that arrived but was not successful.
                    errorInfo.setErr_code(-1003).setMessage(authLogPrefix + "应答信息处理失败");
                    HttpMessage message = new HttpMessage(5, false);
                    message.data = errorInfo;
                    EventBus2.getInstance().postEvent(message, RegisterRequest.class);
                }
            }
        });
    }

    /**
     * Stores the current time in the "yyyyMMdd HHmmss" GMT+08 form that isTokenExpired parses, so
     * the 16-hour window starts now, and stores the source that isTokenExpired later passes to
     * MarketInfo.init. It then registers the polling listener.
     */
    public void onMarketInfoSuccess(String source) {
        L.i(tag, "MarketInfoController:getMarketInfoSucess: [data]=" + source);
        SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd HHmmss");
        format2.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String marketServer = format2.format(new Date());
        XmlModel.getInstance().putTokenTime(marketServer);
        XmlModel.getInstance().putMarketInfo(source);
        GetServerIpController.getInstance().addPollingListener();


    }

}
