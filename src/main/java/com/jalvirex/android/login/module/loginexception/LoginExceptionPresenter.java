/*
 * Hands trade login off to another module. tradeLogin builds a JSON parameter with account_type
 * "A" and sends it through ModuleManager as a ModuleMessage from sso.loginException to the sso
 * module. The attached view is never used.
 */
package com.jalvirex.android.login.module.loginexception;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.login.mvp.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginExceptionPresenter extends BasePresenter<LoginExceptionContract.IView>
        implements LoginExceptionContract.IPresenter {

    @Override
    public void tradeLogin() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_type", "A");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setFromModule("sso.loginException");
        moduleMessage.setToModule("sso");
        moduleMessage.setParam(jsonObject.toString());
        moduleMessage.setAction(4);
        moduleMessage.setMsgNo("907");
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }
}
