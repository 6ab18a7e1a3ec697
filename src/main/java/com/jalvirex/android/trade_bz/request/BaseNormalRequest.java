/*
 * Request base for the normal account. setPublicParam adds the normal login type and the sso
 * module's public parameters for "A" on top of the base parameters. request() sends only when
 * account "A" is logged in; otherwise it asks the sso module to show a login.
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
 * 普通账户上下文请求类：公共参数和登录检查都用普通账户 "A"
 */
public class BaseNormalRequest extends BaseRequest {

    public BaseNormalRequest(IRequestAction iRequestAction) {
        super(iRequestAction);
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject json) {

    }

    @Override
    public void setPublicParam(HashMap<String, String> paramMap) {
        // The base op_station and entrust_way come first and putAll comes last, so a login
        // parameter with the same key overwrites the earlier value.
        super.setPublicParam(paramMap);
        paramMap.put("acct_type", TradeLoginManager.sNormalLoginType);
        HashMap<String, String> commonMap = TradeLogin.getPublicParams("A");
        paramMap.putAll(commonMap);
    }

    @Override
    public void request() {
        // 未登录时不发请求，当前页面是交易页面时请sso弹出普通账户登录
        if (TradeLogin.isLogin("A")) {
            super.request();
        } else {
            // When not logged in, no request is sent and no callback fires. The login message goes
            // out only if the front activity is a trade activity.
            Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
            if (curActivity instanceof AbsBasicActivity) {
                JSONObject data = new JSONObject();
                try {
                    data.put("login_type", "1");
                    data.put("account_type", "A");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ModuleMessage message = new ModuleMessage();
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
