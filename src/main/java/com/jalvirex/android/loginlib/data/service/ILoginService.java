/*
 * Declares the hooks a login flow calls around phone login, SMS checking, token creation and SSO
 * or trade login success, plus user saving, other-device handling, page removal and per-mobile SMS
 * log ids. Implementations supply all of the behaviour behind these hooks.
 */
package com.jalvirex.android.loginlib.data.service;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import org.json.JSONObject;

/**
 * fileName：ILoginService
 * fileDescribe：登录服务接口
 *          方法需要封装为公共。子类重写
 */
public interface ILoginService {

    void doBeforPhoneLogin(String accountId,String passwordMd5,boolean radomPswFlag );

    void doAfterCheckSms(String data,String smsCode);

    //token
    void doAfterCreateToken(JSONObject result);

    void doAfterPhoneLogin(String mobile,boolean isSuccess, boolean isLocalLogin);

    //网络开关
    boolean compatibleHttpEnable();

    /**
     * The success hooks may throw NetResultErrorException, so an implementation can turn a
     * successful response into a failure.
     */
    void doOnSSOLoginSuccess(JSONObject data, JSONObject user,String accountId,
                             String passwordMd5,String fundPsw4Local,boolean loginSuccessState)throws NetResultErrorException;

    void doOnTradeLoginSuccess(JSONObject data, JSONObject user,String accountId,
                               String passwordMd5,String fundPsw4Local,boolean loginSuccessState)throws NetResultErrorException;

    void doOnTradeLoginSuccessNew(JSONObject data, String accountId,String passwordMd5,String fundPsw4Local)throws NetResultErrorException;


    void saveMobileUserInfo(JSONObject user);


    void loginOnOtherDevice(String title);

    void removeAllPage();

    /**
     * This and releaseLastSmsLogId form a get and release pair, both keyed by mobile number.
     */
    String getLastSmsLogId(String mobileNo);

    void releaseLastSmsLogId(String mobileNo);

    public void updateSetPasswordStatus(boolean status);
}
