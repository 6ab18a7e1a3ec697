/*
 * Declares the operations the login module offers, each taking a JSONObject of parameters.
 * Query-style methods (status, account, user, activation, history, fingerprint info, unbinding)
 * take a ModuleCallback to answer through. Trigger and open methods take no callback and return
 * nothing.
 */
package com.jalvirex.android.login;

import com.android.thinkive.framework.module.ModuleCallback;

import org.json.JSONObject;

public interface IMessageHandler {
    /**
     * 触发登录操作
     */
    public void triggerLogin(String curContext, JSONObject params);
    /**
     * 触发注销操作
     */
    public void triggerLogout(JSONObject params);
    /**
     * 获取用户的登录状态
     */
    public void getLoginStatus(ModuleCallback callback, JSONObject params);

    /**
     * 获取账户信息
     */
    public void getAccountInfo(ModuleCallback callback, JSONObject params);
    /**
     * 获取用户信息
     */
    public void getUserInfo(ModuleCallback callback, JSONObject params);
    /**
     * 打开设置密码界面
     */
    public void openSetOrModifyPassword(JSONObject params);
    /**
     * 打开账户管理界面
     */
    public void openAccountManager(JSONObject params);
    /**
     * 打开账户切换界面
     */
    public void openAccountSwitch(String curContext, JSONObject params);
    /**
     * 获取激活信息
     */
    public void getActiveInfo(ModuleCallback callback, JSONObject params);
    /**
     * 打开面容设置界面
     */
    void startFaceLoginSetting(JSONObject params);
    /**
     * 获取历史 和 配对账户  实体类
     */
    void getHistoryAndRelationAccountBeans(ModuleCallback callback, JSONObject params);
    /**
     * 取消账户配对
     */
    void removeAccountbinding(ModuleCallback callback, JSONObject params);

    /**
     * Fingerprint data is answered through the given callback, not returned.
     */
    void getFingerprintInfo(ModuleCallback moduleCallback, JSONObject jsonObject);

    /**
     * Opens fingerprint login; no callback is given, so no result comes back through this method.
     */
    void openFingerprintLogin(JSONObject jsonObject);
}
