/*
 * Sends a request only when the credit account ("B") is logged in. If it is, request() hands off
 * to BaseRequest.request(). If not, and the current activity is an AbsBasicActivity, it posts
 * message 904 from the trade module to the sso module with login_type "1" and account_type "B".
 * setPublicParam adds the credit acct_type and the "B" public parameters on top of the base-class
 * parameters.
 */
package com.jalvirex.android.trade_bz.request;

import android.app.Activity;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsBasicActivity;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 两融上下文请求类
 */
public class BaseCreditRequest extends BaseRequest {
    public BaseCreditRequest(IRequestAction iRequestAction) {
        super(iRequestAction);
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject json) {

    }

    @Override
    public void setPublicParam(HashMap<String, String> paramMap) {
        super.setPublicParam(paramMap);
        paramMap.put("acct_type", TradeLoginManager.sCreditLoginType);
        HashMap<String, String> commonMap = TradeLogin.getPublicParams("B");
        // putAll runs last, so any key from getPublicParams("B") replaces the same key set above,
        // acct_type included.
        paramMap.putAll(commonMap);
    }

    @Override
    public void request() {
        if (TradeLogin.isLogin("B")) {
            super.request();
        } else {
            Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
            // A null activity or one of another type fails instanceof, so neither the request nor
            // the login prompt is sent.
            if (curActivity instanceof AbsBasicActivity) {
                JSONObject data = new JSONObject();
                try {
                    data.put("login_type", "1");
                    data.put("account_type", "B");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Not logged in: ask the sso module to show the credit account login
                ModuleMessage message = new ModuleMessage();
                // Action 4 and message number 904 route the JSON parameters to the sso module's
                // login handling.
                message.setAction(4);
                message.setFromModule("trade");
                message.setToModule("sso");
                message.setMsgNo("904");
                message.setParam(data.toString());
                ModuleManager.getInstance().sendModuleMessage(message);
            }

        }
    }
}
