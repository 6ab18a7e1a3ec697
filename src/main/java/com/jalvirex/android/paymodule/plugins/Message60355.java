/*
 * Starts an Alipay payment for an H5 page from the orderStr in the message content, then returns
 * code 1 at once. When AliPayHelper reports back, an anonymous callback copies payFlag and
 * returnKey from the result Bundle into JSON. It sends that JSON through the callback of the most
 * recently stored message.
 */
package com.jalvirex.android.paymodule.plugins;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.android.paymodule.IPayCallback;
import com.jalvirex.android.paymodule.utils.AliPayHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Message60355 implements IMessageHandler {

    /**
     * Read from the "tkali_appid" config item at construction and passed to AliPayHelper as the
     * app id.
     */
    private final String wxAliId = ConfigManager.getInstance().getItemConfigValue("tkali_appid");
    private Activity mActivity;
    private AppMessage mAppMessage;

    public Message60355(Activity context) {
        mActivity = context;
    }

    @Override
    public String handlerMessage(Context context, AppMessage paramAppMessage) {

        mAppMessage = paramAppMessage;

        paramAppMessage.getContent().optString("moduleName");
        String orderStr = paramAppMessage.getContent().optString("orderStr");

        // AliPayHelper keeps a single callback, so a newer request replaces this anonymous
        // callback before its result arrives.
        AliPayHelper.get().requestAliPay(mActivity, wxAliId, orderStr, new IPayCallback<Bundle>() {
            @Override
            public void payCallback(Bundle aliBundle) {
                // 构建返回给H5的json
                JSONObject responseData = new JSONObject();
                try {
                    // These values come from AliPayHelper's handler: payFlag "1", "0" or "2", and
                    // returnKey set to the SDK's result text.
                    responseData.put("payFlag", aliBundle.getString("payFlag"));
                    responseData.put("returnKey", aliBundle.getString("returnKey"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // If no message was stored or it has no callback, the JSON is built but never
                // sent.
                if (mAppMessage != null && mAppMessage.getCallBack() != null) {
                    mAppMessage.getCallBack().callback(responseData.toString());
                }
            }
        });

        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }
}
