/*
 * Declares only string constants: three one-letter account type codes and a set of key names, with
 * no methods or state.
 */
package com.jalvirex.android.loginlib.data.constant;

public class SSOConstant {

    /**
     * Each account type maps to its own letter, A, B or C, so a stored code names exactly one of
     * the three.
     */
    public static final String ACCOUNT_TYPE_NORMAL = "A";
    public static final String ACCOUNT_TYPE_CREDIT = "B";
    public static final String ACCOUNT_TYPE_OPTION = "C";

    //账户类型
    public static final String ACCOUNT_TYPE = "account_type";

    // 自动登录的用户名
    public static final String AUTO_LOGIN_ACCOUNT = "auto_login_account";

    // 自动登录的密码如果保存用户名和密码，并选择自动登录时，保存自动登录用户的密码
    public static final String AUTO_LOGIN_PASSWORD = "auto_login_password";

    // 自动登录状态保存用户是否选择自动登录，若选择自动登录时，启动时进行自动登录
    public static final String AUTO_LOGIN_STATUS = "auto_login_status";

    //保存账户信息
    public static final String ACCOUNT_INFO = "account_info";

    //保存统一登录下的用户信息
    public static final String UNIFY_USERINFO = "unify_userInfo";

    //手机登录状态
    public static final String LOGIN_PHONE_LOGIN_STATUS = "login_phone_login_status";

    //保存用户CA信息
    public static final String ACTIVE_PHONE_CARD_INFO = "activePhoneCardInfo";

    //手机登录信息
    public static final String LOGIN_PHONE = "loginPhone";

    //手机登录信息
    public static final String ACTIVE_PHONE = "activePhone";

    //保存激活的历史客户的手机号
    public static final String ACTIVE_HISTORY_PHONE = "activeHistoryPhone";

    /**
     * Key values must be copied as written: most are lowercase with underscores, some are camel
     * case, and the last two below end in an underscore.
     */
    public static final String LOGIN_CORNERSTONE_INFO = "login_cornerstone_info";

    /**
     * 保存每个客户号最后一次的登录帐号
     */
    public static final String SSO_LAST_LOGIN_ACCOUNT = "sso_last_login_account_";

    //保存人脸识别登录图片数据
    public static final String SSO_FACE_PICTURE_DATA = "sso_face_picture_data_";

}
