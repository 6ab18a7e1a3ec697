/*
 * Checks a user's gesture pattern for the account in the message and reports the outcome to the
 * web page by injecting JavaScript. handlerMessage saves the account and lock duration in
 * preferences, configures the shared GestureLockManager with account, listener, avatar and an
 * optional attempt limit, and starts verification only when the lock state is "1". Listener events
 * become outgoing 50265 or 50262 messages, and sendMessageToH5 delivers both kinds through the
 * WebView captured from the request.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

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
 * H5调用插件手势密码校验
 * */
public class Message50261 implements IMessageHandler{

    private WebView mWebView;
    private String mSourceModule;
    private String mAccount;
    private String mStyle;
    private String mUserImage;
    private String mErrorNum;
    private Context mContext;
    private String mLockSenconds;

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        mContext = context;
        JSONObject content = appMessage.getContent();
        mWebView = appMessage.getWebView();
        mSourceModule = content.optString("moduleName");
        mAccount = content.optString("account");
        mStyle = content.optString("style");
        mUserImage = content.optString("userImage");
        // Read from the content key "mErrorNum", prefix included.
        mErrorNum = content.optString("mErrorNum");
        mLockSenconds = content.optString("lockSenconds");
        // Both values are written to preferences under "account" and "lockSenconds" before the
        // lock manager is configured.
        PreferencesUtil.putString(context,"account",mAccount);
        PreferencesUtil.putString(context,"lockSenconds",mLockSenconds);

        GestureLockManager mGestureLockManager = GestureLockManager.getInstance(context);
        mGestureLockManager.setAccountName(mAccount);
        mGestureLockManager.setGestureListener(mListener);
        mGestureLockManager.setUserImage(mUserImage);
        // An empty value leaves the manager's limit untouched; a non-empty value must be a decimal
        // integer, since Integer.parseInt throws NumberFormatException otherwise.
        if (!TextUtils.isEmpty(mErrorNum)){
            int maxCount = Integer.parseInt(mErrorNum);
            mGestureLockManager.setMaxVerifyCount(maxCount);
        }

       final String state = mGestureLockManager.getPatternLockState();
        // For any other state no screen is started, but the handler still returns code 1.
        if (state.equals("1")){
            mGestureLockManager.startVerifyPatternLock(false);
        }

        return MessageManager.getInstance(context).buildMessageReturn(1,null,null);
    }

    /**
     * Verification results go out as 50265 with flag "3": result "0" on success and "-1" on
     * failure. The forget-password and other-account taps go out as 50262 with type "0" and "1".
     */
    private GestureLockManager.GestureListener mListener = new GestureLockManager.GestureListener() {
        @Override
        public void onVerifySucceed() {
            sendMessage50265("0","3");
        }

        @Override
        public void onVerifyFailed() {
            sendMessage50265("-1","3");
        }

        @Override
        public void onCancelGestureLock(boolean isSuccess) {

        }

        @Override
        public void onModifyGestureLock(boolean isSuccess) {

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

        }

        @Override
        public void setPatternLockFailed() {

        }
    };

    private void sendMessage50262(String type) {
        JSONObject param = new JSONObject();
        try {
            param.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMessage appMessage = new AppMessage(50262,param);
        sendMessageToH5(appMessage);
    }

    private void sendMessage50265(String result,String flag){
        JSONObject param = new JSONObject();
        try {
            param.put("result",result);
            param.put("flag",flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMessage appMessage = new AppMessage(50265,param);
        sendMessageToH5(appMessage);
    }

    /**
     * Adds the message id as funcNo to the content and evaluates callMessage with it, e.g.
     * {"result":"0","flag":"3","funcNo":50265}. With no WebView the message is only logged and
     * dropped, and null content sends nothing; loadUrl runs on whichever thread invokes the
     * listener.
     */
    private void sendMessageToH5(AppMessage appMessage) {
        if (mWebView == null){
            Log.e("gesture webview is null !!! don't send message!");
        }else {
            JSONObject param = appMessage.getContent();
            if(param != null){
                try {
                    param.put("funcNo",appMessage.getMsgId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mWebView.loadUrl("javascript:callMessage("+param.toString()+")");
            }
        }
    }
}
