/*
 * Generalises the credit request to a configurable account type, "A" by default. The same
 * mAccountType drives three steps: the login check in request(), the public parameters and
 * acct_type in setPublicParam, and the account_type of the 904 login message sent to the sso
 * module when that account is not logged in. Callers that want another account must call
 * setAccountType before request().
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

public class BaseRequestPlus extends BaseRequest {
    /**
     * Shared by setPublicParam and request(). Set it before request() so that both use the same
     * account.
     */
    private String mAccountType = "A";

    public BaseRequestPlus(IRequestAction iRequestAction) {
        super(iRequestAction);
    }

    public String getAccountType() {
        // Only this getter maps null to "A"; setPublicParam and request() read the field directly.
        if (mAccountType == null) {
            return "A";
        }
        return mAccountType;
    }

    public void setAccountType(String accountType) {
        mAccountType = accountType;
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject json) {

    }

    @Override
    public void setPublicParam(HashMap<String, String> paramMap) {
        super.setPublicParam(paramMap);
        // Only the exact string "A" selects sNormalLoginType. "B", or any other value, selects
        // sCreditLoginType.
        paramMap.put("acct_type", mAccountType.equals("A") ? TradeLoginManager.sNormalLoginType : TradeLoginManager.sCreditLoginType);
        // Merged after acct_type, so keys returned for this account type override anything set
        // earlier.
        HashMap<String, String> commonMap = TradeLogin.getPublicParams(mAccountType);
        paramMap.putAll(commonMap);
    }

    @Override
    public void request() {
        // With mAccountType "B" this behaves like BaseCreditRequest.request().
        if (TradeLogin.isLogin(mAccountType)) {
            super.request();
        } else {
            Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
            // When there is no AbsBasicActivity in front, nothing is sent and no prompt appears.
            if (curActivity instanceof AbsBasicActivity) {
                JSONObject data = new JSONObject();
                try {
                    data.put("login_type", "1");
                    data.put("account_type", mAccountType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Not logged in: ask the sso module to show the login for this account type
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
