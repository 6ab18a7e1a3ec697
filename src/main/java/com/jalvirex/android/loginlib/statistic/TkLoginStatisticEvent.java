/*
 * Builds the object IDs and action IDs passed to the statistics agent by joining two prefixes read
 * from the login options with fixed numeric suffixes. init copies both prefixes into static
 * fields, and every ID method reads only those fields, so init must run before any ID is built.
 * Object IDs use the module prefix and action IDs use the app prefix. The values are copied once,
 * so a later change to the options shows up only after init is called again.
 */
package com.jalvirex.android.loginlib.statistic;

import com.jalvirex.android.loginlib.TKLogin;

public class TkLoginStatisticEvent {
    /**
     * 事件类型
     */
    public static final String EVETYPE_1 = "1";// 进入页
    /**
     * Event type passed to onEvent, as the agent interface's own example shows, unlike EVETYPE_1,
     * which marks a page visit.
     */
    public static final String EVETYPE_2 = "2";

    /**
     * Prefix for the A_LOGIN action IDs, set only by init.
     */
    private static String app_id;
    /**
     * Prefix for the O_LOGIN object IDs, set only by init.
     */
    private static String app_id_module;

    /**
     * Reads both prefixes from the shared TKLogin options. Calling it again overwrites the earlier
     * values, so IDs built after that use the new prefixes.
     */
    public static void init() {
        app_id = TKLogin.getInstance().getOptions().getStatisticAppId();
        app_id_module = TKLogin.getInstance().getOptions().getStatisticAppIdModule();
    }

    // 对象id
    /**
     * 登陆登出页
     */
    public static String O_LOGIN_1003() {
        // Java string concatenation turns a null prefix into "null", so before init this returns
        // "null.1003". With a module prefix of "m" it returns "m.1003".
        return app_id_module + ".1003";
    }
    public static String O_LOGIN_1038() {
        return app_id_module + ".1038";
    }
    public static String O_LOGIN_1039() {
        return app_id_module + ".1039";
    }
    /**
     * 资金帐号登陆页
     */
    public static String O_LOGIN_1004() {
        return app_id_module + ".1004";
    }
    public static String O_LOGIN_1040() {
        return app_id_module + ".1040";
    }
    /*trade_login_FundClause*/
    public static String O_LOGIN_1042() {
        return app_id_module + ".1042";
    }
    public static String O_LOGIN_1043() {
        return app_id_module + ".1043";
    }

    /**
     * 重置登陆密码页
     */
    public static String O_LOGIN_1005() {
        return app_id_module + ".1005";
    }

    public static String O_LOGIN_1044() {
        return app_id_module + ".1044";
    }

    public static String O_LOGIN_1045() {
        return app_id_module + ".1045";
    }

    /**
     * 修改登陆密码
     */
    public static String O_LOGIN_1007() {
        return app_id_module + ".1007";
    }
    public static String O_LOGIN_1046() {
        return app_id_module + ".1046";
    }
    public static String O_LOGIN_1047() {
        return app_id_module + ".1047";
    }
    public static String O_LOGIN_1048() {
        return app_id_module + ".1048";
    }
    public static String O_LOGIN_1049() {
        return app_id_module + ".1049";
    }
    public static String O_LOGIN_1050() {
        return app_id_module + ".1050";
    }
    public static String O_LOGIN_1051() {
        return app_id_module + ".1051";
    }
    public static String O_LOGIN_1052() {
        return app_id_module + ".1052";
    }

    /**
     * 手机号登录界面
     */
    public static String O_LOGIN_1008() {
        return app_id_module + ".1008";
    }
    public static String O_LOGIN_1058() {
        return app_id_module + ".1058";
    }

    public static String O_LOGIN_1059() {
        return app_id_module + ".1059";
    }
    /**
     * 身份验证页面
     */
    public static String O_LOGIN_1010() {
        return app_id_module + ".1010";
    }
    public static String O_LOGIN_1067() {
        return app_id_module + ".1067";
    }
    public static String O_LOGIN_1068() {
        return app_id_module + ".1068";
    }
    public static String O_LOGIN_1069() {
        return app_id_module + ".1069";
    }
    public static String O_LOGIN_1100() {
        return app_id_module + ".1100";
    }
    /**
     * 输入短信验证码页
     */
    public static String O_LOGIN_1070() {
        return app_id_module + ".1070";
    }
    public static String O_LOGIN_1071() {
        return app_id_module + ".1071";
    }

    /**
     * 设置登陆密码页
     */
    public static String O_LOGIN_1072() {
        return app_id_module + ".1072";
    }
    public static String O_LOGIN_1073() {
        return app_id_module + ".1073";
    }
    /**
     * 平台客户设置登陆密码
     */
    public static String O_LOGIN_1009() {
        return app_id_module + ".1009";
    }
    /**
     * 平台客户修改登陆密码
     */
    public static String O_LOGIN_1060() {
        return app_id_module + ".1060";
    }
    public static String O_LOGIN_1062() {
        return app_id_module + ".1062";
    }
    public static String O_LOGIN_1063() {
        return app_id_module + ".1063";
    }
    public static String O_LOGIN_1064() {
        return app_id_module + ".1064";
    }
    public static String O_LOGIN_1200() {
        return app_id_module + ".1200";
    }
    public static String O_LOGIN_1074() {
        return app_id_module + ".1074";
    }
    public static String O_LOGIN_1075() {
        return app_id_module + ".1075";
    }
    public static String O_LOGIN_1076() {
        return app_id_module + ".1076";
    }
    public static String O_LOGIN_1066() {
        return app_id_module + ".1066";
    }
    // 事件id。ActionID
    public static String A_LOGIN_103() {
        // Action IDs add ".0." between the app prefix and the action number. With an app prefix of
        // "a" this returns "a.0.103", while an object ID built from prefix "m" would be "m.1003".
        return app_id + ".0.103";
    }

    public static String A_LOGIN_106() {
        return app_id + ".0.106";
    }

    public static String A_LOGIN_104() {
        return app_id + ".0.104";
    }
}
