/*
 * Holds the shared constants of the SSO login library: cache key prefixes, account-type codes and
 * lookup maps. The lookup maps translate counter login type codes into account groups A, B and C
 * and into input types. The maps are HashMaps filled in anonymous-subclass initializers when the
 * class loads.
 */
package com.jalvirex.android.loginlib;

import java.util.HashMap;
import java.util.Map;

public class Constant {

    public static final String login_module_name = "sso";

    /** 交易账户类型 */
    public static final Map<String, String> unity_login_type_check = new HashMap<String, String>(){
        {
            // Maps the three trading account codes defined below to indexes: fund "1A" gives "0",
            // credit "1B" gives "1" and option "1C" gives "2".
            put("1A","0");
            put("1B","1");
            put("1C","2");
        }
    };

    /** 交易账户是否先激活 */
    public static final Map<String,Boolean> unity_login_need_activate = new HashMap<String, Boolean>(){
        {
            // All three trading account types are marked as needing activation first.
            put("1A",true);
            put("1B",true);
            put("1C",true);
        }
    };

    /** 基金账户 */
    public static final String login_type_fund = "1A";
    /** 信用账户 */
    public static final String login_type_credit = "1B";
    /** 期权账户 */
    public static final String login_type_option = "1C";
    /** 手机号 */
    public static final String login_type_phone = "2C";

    /** 登录成功之后的用户信息缓存前缀 */
    public static final String user_info_cache = "sso.user_info_";

    /** 登录时存储的密码缓存前缀 */
    public static final String user_password_cache = "sso.user_password_";

    /**
     * app主程序登录时向SSO登录库传入的token值，key:app_login_main_token
     */
    public static final String app_login_main_token = "app_login_main_token";

    /**
     * Key under which the app login state is stored.
     */
    public static final String app_login_state = "app_login_state";

    public static final String activate_phone = "sso.activate_phone";
    /**
     * SSO的柜台登录类型转换map
     */
    public static final Map<String,String> SSO_LOGIN_TYPE_TRANSFER = new HashMap<String,String>(){
        {
            // Maps each counter login type code to its account group. For example, "216" gives
            // "B". The reverse direction is kept in SSO_ACCT_TYPE_TRANSFER, so a new code must be
            // added to both maps.
            put("201","A");
            put("207","A");
            put("208","A");
            put("209","A");
            put("210","A");
            put("206","A");
            put("202","B");
            put("216","B");
            put("217","C");
            put("204","C");
            put("218","C");
        }
    };

    /**
     * SSO登录的acctType转换Map
     */
    public static final Map<String,String[]> SSO_ACCT_TYPE_TRANSFER = new HashMap<String,String[]>(){
        {
            // Inverse of SSO_LOGIN_TYPE_TRANSFER. Each group lists exactly the codes that map to
            // it there; for example, "C" gives {"204","217","218"}.
            put("A",new String[]{"201","207","208","209","210","206"});
            put("B",new String[]{"202","216"});
            put("C",new String[]{"204","217","218"});
        }};

    /**
     * ssoLoginType与inputType的转化map
     */
    public static final Map<String,String> SSO_INPUT_TYPE_TRANSFER = new HashMap<String,String>(){
        {
            // Covers the same eleven codes as SSO_LOGIN_TYPE_TRANSFER. For example, "207" gives
            // input type "4" and "218" gives "5".
            put("201", "0");
            put("202", "0");
            put("206", "5");
            put("207", "4");
            put("208", "4");
            put("209", "4");
            put("210", "4");
            put("216", "5");
            put("217", "0");
            put("204", "0");
            put("218", "5");
          }
    };

}
