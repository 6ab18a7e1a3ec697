/*
 * Starts a WeChat payment for an H5 page and reports the outcome back to that page. handlerMessage
 * reads the order fields from the message content, stores the message, hands everything to
 * WXPayHelper with itself as the callback, and returns at once. WeChat's answer arrives later in
 * payCallback. payCallback turns it into a payFlag and returnKey pair and sends it as JSON through
 * the stored message's callback.
 */
package com.jalvirex.android.paymodule.plugins;

import android.app.Activity;
import android.content.Context;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.jalvirex.android.paymodule.IPayCallback;
import com.jalvirex.android.paymodule.utils.WXPayHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe：接收H5请求微信支付的消息，调起微信支付并将支付结果回传给H5
 */

public class Message60354 implements IMessageHandler, IPayCallback<BaseResp> {

    /**
     * Read from the "tkwx_appid" config item when the handler is constructed, and used as the
     * appId of the payment request.
     */
    private final String wxAppId = ConfigManager.getInstance().getItemConfigValue("tkwx_appid");
    private Activity mActivity;

    /**
     * Holds the request now being served, because the result is delivered later through this
     * message's callback. A second handlerMessage call before WeChat answers points the pending
     * result at the newer message.
     */
    private AppMessage appMessage;

    public Message60354(Activity context) {
        mActivity = context;
    }

    @Override
    public String handlerMessage(Context context, AppMessage paramAppMessage) {

        this.appMessage = paramAppMessage;

        MemoryStorage storage = new MemoryStorage();
        // Sets the "h5WXPayRefresh" flag to "true" through a new MemoryStorage before the payment
        // is launched.
        storage.saveData("h5WXPayRefresh", "true");

        paramAppMessage.getContent().optString("moduleName");
        String partnerId = paramAppMessage.getContent().optString("partnerId");
        String prepayId = paramAppMessage.getContent().optString("prepayId");
        String nonceStr = paramAppMessage.getContent().optString("nonceStr");
        String timeStamp = paramAppMessage.getContent().optString("timeStamp");
        String packageValue = paramAppMessage.getContent().optString("package");
        String sign = paramAppMessage.getContent().optString("sign");

        // Passes this handler as the pay callback, so the payment result comes back through
        // payCallback and not through this method's return value.
        WXPayHelper.get().requestWXPay(wxAppId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign, mActivity, this);

        // Returns code 1 straight away, before WeChat has answered.
        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }


    @Override
    public void payCallback(BaseResp baseResp) {
        String payFlag = "2";
        String returnKey = "支付失败";

        // Only ERR_OK gives payFlag "1" and only ERR_USER_CANCEL gives "0". Every other code gives
        // "2", including the errCode -1 response that WXPayHelper builds itself. ERR_AUTH_DENIED
        // is the only one of those with its own text.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK://成功
                payFlag = "1";
                returnKey = "支付成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://取消
                payFlag = "0";
                returnKey = "支付取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://拒绝
                payFlag = "2";
                returnKey = "支付拒绝";
                break;
            case BaseResp.ErrCode.ERR_COMM:
                payFlag = "2";
                returnKey = "支付失败";
                break;

            default:
                payFlag = "2";
                returnKey = "支付失败";
                break;
        }
        sendMessageToH5(payFlag, returnKey);
    }

    /***
     * 支付回调！将数据传给h5！
     * @param payFlag 0是取消 1是成功 2是失败
     * @param returnKey 支付结果描述
     */
    private void sendMessageToH5(String payFlag, String returnKey) {
        // 构建返回给H5的json
        JSONObject responseData = new JSONObject();
        try {
            // If put throws, the exception is only printed and the partly filled object is still
            // sent.
            responseData.put("payFlag", payFlag);
            responseData.put("returnKey", returnKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If no message was stored or it has no callback, the result is dropped without notice.
        if (appMessage != null && appMessage.getCallBack() != null) {
            appMessage.getCallBack().callback(responseData.toString());
        }
    }

}
