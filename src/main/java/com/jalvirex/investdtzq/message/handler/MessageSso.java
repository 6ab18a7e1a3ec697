/*
 * Starts an SSO login from a message. The constructor stores the context and message;
 * handlerMessage then pulls the "params" object from the content and hands it to startLogin.
 * startLogin reads the calling module, account type and phone-login flag, then posts the call to
 * SsoLoginUtils.startLoginSso onto the framework handler. If there is no params object, nothing
 * happens.
 */
package com.jalvirex.investdtzq.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;

import org.json.JSONObject;

/**
 * sso登录
 */

public class MessageSso {

    private Context mContext;
    private AppMessage mAppMessage;
    private MemoryStorage memoryStorage;

    public MessageSso(Context context, AppMessage appMessage) {
        this.mContext = context;
        this.mAppMessage = appMessage;
        this.memoryStorage = new MemoryStorage();
    }

    // 处理消息
    public void handlerMessage() {
        // getContent() is dereferenced directly, so the message must carry content. A missing
        // "params" entry yields null, and startLogin then does nothing.
        JSONObject params = this.mAppMessage.getContent().optJSONObject("params");
        startLogin(params);
    }

    private void startLogin(JSONObject contentJson) {
        if(contentJson != null){
            final String fromModuleName = contentJson.optString("moduleName");
            // The key "account_type" wins; "acct_type" is read only when the first key is empty or
            // absent.
            String acct_type = contentJson.optString("account_type");
            if(TextUtils.isEmpty(acct_type)){
                acct_type = contentJson.optString("acct_type");
            }
            // getTKSsoType can give null for an unknown type; the posted task swaps that for
            // SsoAcctType.NORMAL.
            final SsoAcctType ssoAcctType = SsoAcctType.getTKSsoType(acct_type);
            // The flag stays a string and defaults to "true" when the key is absent.
            final String exclude_phone_login = contentJson.optString("exclude_phone_login","true");

            // The login starts later, on the framework handler's thread, so handlerMessage returns
            // before any login screen opens.
            JalvirexInitializer.getInstance().getHandler().post(() -> {
                SsoAcctType type = ssoAcctType;
                if (type == null) {
                    type = SsoAcctType.NORMAL;
                }
                SsoLoginUtils.startLoginSso(type, contentJson, fromModuleName, exclude_phone_login);
            });
        }
    }

}
