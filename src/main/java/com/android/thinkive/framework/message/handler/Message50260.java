/*
 * Starts the gesture-lock setup flow for the account named in the message and reports back only
 * when a pattern is set successfully. handlerMessage registers this instance's listener and the
 * account on the shared GestureLockManager, then starts editing. setPatternLockSucceed sends
 * result "0" with flag "1" through sendMessage50265, and every other listener event is ignored.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.ICallBack;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.gesturelock.GestureLockManager;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class Message50260 implements IMessageHandler{

    private AppMessage appMessage;
    private String mAccount;
    private WebView mWebView;
    private String mStyle;
    private ICallBack mICallback;

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        this.appMessage = appMessage;
        JSONObject content = appMessage.getContent();
        mWebView = appMessage.getWebView();

        mStyle = content.optString("style");
        mAccount = content.optString("account");
        // Captured only when isJsCallBack is "1"; otherwise the reply is sent under message id
        // 50265.
        if (!TextUtils.isEmpty(appMessage.getIsJsCallBack()) && "1".equals(appMessage.getIsJsCallBack())){
            mICallback = appMessage.getCallBack();
        }

        GestureLockManager mGestureLockManager = GestureLockManager.getInstance(context);
        mGestureLockManager.setGestureListener(mListener);
        mGestureLockManager.setAccountName(mAccount);
        mGestureLockManager.startEditPattenLock();

        // Returns code 1 at once; the outcome arrives later through the listener.
        return MessageManager.getInstance(context).buildMessageReturn(1,null,null);
    }

    private GestureLockManager.GestureListener mListener = new GestureLockManager.GestureListener() {
        @Override
        public void onVerifySucceed() {

        }

        @Override
        public void onVerifyFailed() {

        }

        @Override
        public void onCancelGestureLock(boolean isSuccess) {

        }

        @Override
        public void onModifyGestureLock(boolean isSuccess) {

        }

        @Override
        public void onClickForgetPassword() {

        }

        @Override
        public void onClickUseOtherAccount() {

        }

        @Override
        public void setPatternLockSucceed() {
            sendMessage50265("0","1");
        }

        @Override
        public void setPatternLockFailed() {

        }
    };

    /**
     * Builds {"result": result, "flag": flag} and replies asynchronously on the stored request;
     * when no JS callback was captured, the request's id becomes 50265 first.
     */
    private void sendMessage50265(String result, String flag) {
        JSONObject param  = new JSONObject();
        try {
            param.put("result", result);
            param.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (mICallback == null){
            appMessage.setMsgId(50265);
        }
        MessageManager.getInstance().onJsAsynCallback(appMessage,param);
    }
}
