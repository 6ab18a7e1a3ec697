/*
 * Runs the gesture-lock cancel, set or modify flow selected by the request's "flag" and reports
 * each outcome to the web page. handlerMessage configures the shared GestureLockManager with
 * account and avatar, saves the account to preferences, and dispatches on the flag. The listener
 * turns results into 50265 or 50262 messages, and sendMessageToH5 posts their injection into the
 * captured WebView. The request returns code 1 before any result arrives.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.thinkive.gesturelock.GestureLockManager;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5调用插件手势密码设置
 */
public class Message50264 implements IMessageHandler {

    private String mAccountName;
    private String mUserImage;
    private String mStyle;
    private WebView mWebView;
    /**
     * Echoed as the 50265 flag; it is read when a callback fires, so a later request on the same
     * instance changes the flag that pending results carry.
     */
    private String mFlag;

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        JSONObject content = appMessage.getContent();
        mWebView = appMessage.getWebView();
        mFlag = content.optString("flag");
        mAccountName = content.optString("account");
        mStyle = content.optString("style");
        mUserImage = content.optString("userImage");
        // Passed along, together with the style, only to the cancel and modify flows.
        String isCanBack = content.optString("isCanBack");
        GestureLockManager mGestureLockManager = GestureLockManager.getInstance(context);
        mGestureLockManager.setAccountName(mAccountName);
        PreferencesUtil.putString(context, "account", mAccountName);
        mGestureLockManager.setUserImage(mUserImage);
        // An empty flag, or any value other than "0", "1" or "2", starts no flow and still returns
        // code 1.
        if (!TextUtils.isEmpty(mFlag)) {
            if ("0".equals(mFlag)) {
                //取消手势密码
                mGestureLockManager.cancelGestureLock(listener, isCanBack, null, mStyle);
            } else if ("1".equals(mFlag)) {
                //设置手势密码
                mGestureLockManager.setGestureLock(listener);
            } else if ("2".equals(mFlag)) {
                //修改手势密码
                mGestureLockManager.modifyGestureLock(listener, isCanBack, null, mStyle);
            }
        }

        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
    }

    /**
     * Failed verification and failed setting report result "-1"; a successful cancel, modify or
     * set reports "0"; an unsuccessful cancel or modify reports nothing. For example, a successful
     * modification after flag "2" sends {"result":"0","flag":"2"} as 50265.
     */
    private GestureLockManager.GestureListener listener = new GestureLockManager.GestureListener() {
        @Override
        public void onVerifySucceed() {

        }

        @Override
        public void onVerifyFailed() {
            sendMessage50265("-1", mFlag);
        }

        @Override
        public void onCancelGestureLock(boolean isSuccess) {
            if (isSuccess) {
                sendMessage50265("0", mFlag);
            }
        }

        @Override
        public void onModifyGestureLock(boolean isSuccess) {
            if (isSuccess) {
                sendMessage50265("0", mFlag);
            }
        }

        @Override
        public void onClickForgetPassword() {
            sendMessage50262("0");
        }

        @Override
        public void onClickUseOtherAccount() {
            sendMessage50262("1");
        }

        @Override
        public void setPatternLockSucceed() {
            sendMessage50265("0", mFlag);
        }

        @Override
        public void setPatternLockFailed() {
            sendMessage50265("-1", mFlag);
        }
    };

    /**
     * Runs on the initializer's handler: adds the message id as funcNo to the content and
     * evaluates callMessage with it in the captured WebView. With no WebView the message is logged
     * and dropped, and null content sends nothing.
     */
    private void sendMessageToH5(final AppMessage appMessage) {
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mWebView == null) {
                    Log.e("gesture webview is null !!! don't send message!");
                } else {
                    JSONObject param = appMessage.getContent();
                    if (param != null) {
                        try {
                            param.put("funcNo", appMessage.getMsgId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mWebView.loadUrl("javascript:callMessage(" + param.toString() + ")");
                    }
                }
            }
        });

    }

    private void sendMessage50265(String result, String flag) {
        Log.e("send 50265 result = " + result + " flag = " + flag);
        JSONObject param = new JSONObject();
        try {
            param.put("result", result);
            param.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMessage appMessage = new AppMessage(50265, param);
        sendMessageToH5(appMessage);
    }

    /**
     * Type "0" is sent for the forget-password tap and type "1" for the other-account tap.
     */
    private void sendMessage50262(String type) {
        Log.e("send 50262 type = " + type);
        JSONObject param = new JSONObject();
        try {
            param.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMessage appMessage = new AppMessage(50262, param);
        sendMessageToH5(appMessage);
    }
}
