/*
 * Builds JSON payloads and posts them as AppMessage objects through MessageManager, using the
 * context from JalvirexInitializer, to tell other modules about trade login events. Each method
 * assembles an outer object naming the target module and an inner params object naming trade as
 * the source. A JSONException is only printed, and the message is then not sent.
 */
package com.jalvirex.android.trade_bz.add;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeMsgUtils {
    /**
     * 交易层发送登陆结果给其他模块
     * msgClass--登陆成功   50114
     */
    public static void sendMsgToLoginFinish(JSONObject object) {
        // The caller's object is changed in place, with moduleName and params written into it
        // before sending; null starts from an empty object.
        if (object == null) {
            object = new JSONObject();
        }
        JSONObject objectParams = new JSONObject();
        try {
            objectParams.put("moduleName", "trade");
            object.put("moduleName", "login");
            object.put("params", objectParams);
            AppMessage message = new AppMessage("login", 50114, object);
            MessageManager.getInstance(JalvirexInitializer.getInstance().getContext()).sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 交易层发送SSO登录页
     * msgClass--进入页面  50101
     */
    public static void sendMsgToSsoLogin(AcctType acctType, ToPageType page, JSONObject jsonParams) {
        JSONObject objectParams = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            objectParams.put("moduleName", "trade");
            // A null page becomes an empty toPage, and jsonParams travels as a JSON string, not as
            // a nested object. acctType must not be null, since getValue is called on it.
            if (page != null) {
                objectParams.put("toPage", page.getValue());
            } else {
                objectParams.put("toPage", "");
            }
            if (jsonParams == null) {
                objectParams.put("jsonParams", "");
            } else {
                objectParams.put("jsonParams", jsonParams.toString());
            }
            objectParams.put("isLoad", "");
            objectParams.put("acct_type", acctType.getValue());
            object.put("moduleName", "sso");
            object.put("params", objectParams);
            AppMessage message = new AppMessage("home", 50101, object);
            MessageManager.getInstance(JalvirexInitializer.getInstance().getContext()).sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 交易层发送给SSO重新获取token---应答60402
     */
    public static void sendMsgToSsoRegetToken() {
        try {
            JSONObject object = new JSONObject();
            object.put("moduleName", "trade");
            // Built without a target name, unlike the other messages here.
            AppMessage message = new AppMessage(60402, object);
            MessageManager.getInstance(JalvirexInitializer.getInstance().getContext()).sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void sendMsgToAccount(int pos) {
        try {
            JSONObject object = new JSONObject();
            object.put("moduleName", "trade");
            // This put replaces the trade value just written, so the payload carries moduleName
            // toAccount and the position as a string; for example, 2 becomes "2".
            object.put("moduleName", "toAccount");
            object.put("position", pos + "");
            AppMessage msg = new AppMessage("home", 50101, object);
            MessageManager.getInstance(JalvirexInitializer.getInstance().getContext()).sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
