/*
 * Sends an SMS to the number in the message content in one of two modes. In the direct mode it
 * sends through SendSmsHelper and reports the outcome later; in the other it opens the system SMS
 * screen with a pass-through parameter. Direct sends turn success, failure or missing permission
 * into a JSON result. That result is pushed to the message's web view under id 50227, or handed to
 * the message's callback when there is no web view. The synchronous return is code 1 as soon as
 * the send starts, so the real outcome only arrives through those later reports.
 */
package com.android.jalvirex.framework.message.handler;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.framework.support.message.TkSendH5MsgHelper;
import com.jalvirex.framework.support.sim.OnSendStateListener;
import com.jalvirex.framework.support.sim.SendSmsHelper;

import org.json.JSONObject;

/**
 * 发送短信
 * 
 *
 */
public class Message50221 implements IMessageHandler {

    /**
     * Set on every call and read by the send callbacks to find the web view to report to.
     */
    private AppMessage mAppMessage;

    @Override
    public String handlerMessage(final Context context, final AppMessage appMessage) {

        mAppMessage = appMessage;
        JSONObject msg = appMessage.getContent();
        // 短信发送到某一电话
        String telNo = msg.optString("telNo");
        // 短信内容
        String smsContent = msg.optString("content");
        // 透传参数
        String paramExt = msg.optString("paramExt");
        // 发送方式，0：直接发送，给出是否需要授权短信发送权限，1：调用系统短信发送界面，自行决定发送与否，无法给出是否授权，默认值为1
        String sendType = msg.optString("sendType");
        // A missing sendType defaults to "1", the system SMS screen; any value other than "0" and
        // "1" sends nothing but still returns code 1.
        if (TextUtils.isEmpty(sendType)) {
            sendType = "1";
        }
        if (TextUtils.isEmpty(telNo)) {
            // 电话号码不能为空
            return MessageManager.getInstance().buildMessageReturn(-5022001, "电话号码不能为空", null);
        }
        if ("0".equals(sendType)) {
            // The listener maps each outcome to a code: 0 on success, -5022104 on failure and
            // -5022102 when the send permission is missing; onComplete reports nothing.
            SendSmsHelper.getInstance().autoSendSMSForGetPermission(telNo, smsContent, new OnSendStateListener(){

                @Override
                public void onSucceed() {
                    JSONObject jsonObject = MessageManager.getInstance().buildMessageReturnJsonObj(0, "发送成功", null);
                    // The web view takes priority over the callback; when neither exists the
                    // result is dropped.
                    if(mAppMessage.getWebView() != null) {
                        TkSendH5MsgHelper.getInstance().sendTo(mAppMessage.getWebView(), 50227, jsonObject);
                    } else if (appMessage.getCallBack() != null) {
                        appMessage.getCallBack().callback(jsonObject.toString());
                    }
                }

                @Override
                public void onFailed() {
                    JSONObject jsonObject = MessageManager.getInstance().buildMessageReturnJsonObj(-5022104, "发送失败", null);
                    if(mAppMessage.getWebView() != null) {
                        TkSendH5MsgHelper.getInstance().sendTo(mAppMessage.getWebView(), 50227, jsonObject);
                    } else if (appMessage.getCallBack() != null) {
                        appMessage.getCallBack().callback(jsonObject.toString());
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNorPermiss() {
                    JSONObject jsonObject = MessageManager.getInstance().buildMessageReturnJsonObj(-5022102, "没有短信发送权限", null);
                    if(mAppMessage.getWebView() != null) {
                        TkSendH5MsgHelper.getInstance().sendTo(mAppMessage.getWebView(), 50227, jsonObject);
                    } else if (appMessage.getCallBack() != null) {
                        appMessage.getCallBack().callback(jsonObject.toString());
                    }
                }
            });
        } else if ("1".equals(sendType)) {
            final Activity activity = JalvirexInitializer.getInstance().getCurActivity();
            // paramExt goes to the helper together with the current activity; this handler reports
            // no outcome for this mode itself.
            SendSmsHelper.getInstance().systemSendSMSForResult(activity, telNo, smsContent, paramExt);
        }
        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }
}
