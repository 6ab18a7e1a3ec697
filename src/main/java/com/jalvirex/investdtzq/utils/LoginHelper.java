/*
 * Singleton helper that maps a page's loginType code to a pair of login type and account type for
 * TKLogin. The boolean checkLogin only reports whether the needed session already exists. The
 * callback version either reports success at once or launches a login flow through
 * TKLoginBusinessHelper and reports success on the main thread. autoLogin records its outcome in
 * encrypted memory storage under "loginState".
 */
package com.jalvirex.investdtzq.utils;

import android.text.TextUtils;

import com.android.thinkive.framework.storage.StorageManager;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginBusinessHelper;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

/**
 * @description 登录帮助类
 **/
public class LoginHelper {

    /**
     * Login types passed to TKLogin. "1" is paired with account types A and B, and "2" with C.
     */
    public static final String login_type_0 = "0";
    public static final String login_type_1 = "1";
    public static final String login_type_2 = "2";

    /**
     * Account types, per onAccountLogin's doc: C is CA login, A is ordinary account and password,
     * B is margin account.
     */
    public static final String account_type_A = "A";
    public static final String account_type_B = "B";
    public static final String account_type_C = "C";

    /**
     * 通过loginType判断跳转拦截登录时所需登录信息
     *
     * @param loginType
     */
    public boolean checkLogin(String loginType) {
        boolean flag = false;
        // An empty or null code means no login is required.
        if (TextUtils.isEmpty(loginType)) {
            flag = true;
        } else {
            // For example, "3" is true only if TKLogin.isLogin("1", "B") holds. Codes "4" to "6"
            // leave flag false even when logged in. Unknown codes return true.
            switch (loginType) {
                case "1":
                    //CA重新登陆
                    flag = TKLogin.getInstance().isLogin(login_type_2, account_type_C);
                    break;
                case "2":
                    //账号密码登陆
                    flag = TKLogin.getInstance().isLogin(login_type_1, account_type_A);
                    break;
                case "3":
                    //融资账号登陆
                    flag = TKLogin.getInstance().isLogin(login_type_1, account_type_B);
                    break;
                case "4":
                    //登录成功才可跳转
                    break;
                case "5":
                    //登录成功才可跳转
                    break;
                case "6":
                    //登录成功才可跳转
                    break;
                default:
                    //无需登录
                    flag = true;
                    break;
            }
        }
        return flag;
    }


    /**
     * 通过loginType判断跳转拦截登录时所需登录信息重载
     *
     * @param loginType
     * @param callBack
     */
    public void checkLogin(String loginType, LoginCallBack callBack) {
        // loginType must not be null, since switching on a null String throws
        // NullPointerException. Unlike the boolean overload, an empty string reaches default and
        // triggers onLoginTypeError.
        switch (loginType) {
            case "0":
                if (null != callBack) {
                    callBack.onLoginSuccess();
                }
                break;
            case "1":
                //CA重新登陆
                onAccountLogin(false, login_type_2, account_type_C, callBack);
                break;
            case "2":
                //账号密码登陆
                onAccountLogin(false, login_type_1, account_type_A, callBack);
                break;
            case "3":
                //融资账号登陆
                onAccountLogin(false, login_type_1, account_type_B, callBack);
                break;
            case "4":
                //登录成功才可跳转
                onAccountLogin(true, login_type_2, account_type_C, callBack);
                break;
            case "5":
                //登录成功才可跳转
                onAccountLogin(true, login_type_1, account_type_A, callBack);
                break;
            case "6":
                //登录成功才可跳转
                onAccountLogin(true, login_type_1, account_type_B, callBack);
                break;
            default:
                if (null != callBack) {
                    callBack.onLoginTypeError();
                }
                break;
        }
    }

    /**
     * 通过loginType判断跳转拦截登录时所需登录信息封装统一请求方法
     *
     * @param loginBranch     为true时无论是否已登录都重新登录
     * @param loginType       登录类型
     * @param account_type:C: CA登录，A：普通账号密码登录，B：融资融券账号密码登录
     * @param loginCallBack   登录监听
     */
    private void onAccountLogin(boolean loginBranch, String loginType, String account_type, LoginCallBack loginCallBack) {
        //已登录且无需重新登录时直接回调成功
        if (!loginBranch && TKLogin.getInstance().isLogin(loginType, account_type)) {
            if (null != loginCallBack) {
                loginCallBack.onLoginSuccess();
            }
            return;
        }
        // Options handed to the login flow. If building them fails, the error is printed and login
        // still starts with whatever was put.
        JSONObject jsonObject = new JSONObject();
        try {
            //是否允许选择营业部
            jsonObject.put("allow_branch", false);
            jsonObject.put("auto_allow_branch", true);
            jsonObject.put("exclude_phone_login", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only emitted values reach the callback, and they are delivered on the Android main
        // thread.
        TKLoginBusinessHelper.getInstance().login(loginType,
                account_type, jsonObject).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (null != loginCallBack) {
                loginCallBack.onLoginSuccess();
            }
        });
    }

    /**
     * 自动登录
     */
    public void autoLogin() {
        // Success stores "1" and failure stores an empty string, so readers of "loginState" can
        // tell the two outcomes apart.
        TKLogin.getInstance().autoLogin().subscribe(new SSODisposableSubscriber<JSONObject>() {
            @Override
            public void onFailed(NetResultErrorException exception) {
                StorageManager.getInstance().encrySaveToMemory("loginState", "");
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                StorageManager.getInstance().encrySaveToMemory("loginState", "1");
            }
        });
    }

    /**
     * onLoginSuccess fires after an existing or completed login. onLoginTypeError comes only from
     * the callback checkLogin, for an unrecognized code.
     */
    public interface LoginCallBack {
        void onLoginSuccess();

        void onLoginTypeError();
    }

    /**
     * Private, so getInstance is the only way to obtain a LoginHelper.
     */
    private LoginHelper() {
    }

    /**
     * The instance is created when getInstance first touches Holder, and the JVM's class
     * initialization makes that creation happen once across threads.
     */
    private static class Holder {
        private static final LoginHelper INSTANCE = new LoginHelper();
    }

    public static LoginHelper getInstance() {
        return LoginHelper.Holder.INSTANCE;
    }
}
