/*
 * Static store for the current normal and credit account login data, reached through a lazily
 * created singleton. Lookups by account type return the shared static UserInfo objects. Each clear
 * method resets one side by putting in fresh empty objects and dropping the saved JSON response.
 */
package com.jalvirex.android.trade_bz.others.tools;

import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;

import org.json.JSONObject;

/**
 * 交易登录信息：sso登录成功后由 TradeLoginUtil 保存的普通/信用账户信息和登录应答
 */
public class TradeLoginManager {
    /** 普通账户登录类型 */
    public static String sNormalLoginType = "201";
    /** 信用账户登录类型 */
    public static String sCreditLoginType = "202";

    public static UserInfo sNormalUserInfo = new UserInfo();
    public static UserInfo sCreditUserInfo = new UserInfo();
    /** 在信用账户中登录的普通账户 */
    public static UserInfo sNormalUserInfo_in_credit = new UserInfo();
    public static boolean sIsNormalLogin_in_credit = false;

    public static JSONObject sNormalUserInfo_json;
    public static JSONObject sCreditUserInfo_json;

    private static TradeLoginManager sInstance;

    private TradeLoginManager() {
    }

    public static synchronized TradeLoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new TradeLoginManager();
        }
        return sInstance;
    }

    /**
     * 普通账户信息
     */
    public UserInfo getUserInfoByAcctType() {
        return getUserInfoByAcctType("0");
    }

    /**
     * @param acctType "1" 信用账户，其他为普通账户
     */
    public UserInfo getUserInfoByAcctType(String acctType) {
        // Only the exact string "1" selects the credit account; null or any other value falls back
        // to the normal account.
        if ("1".equals(acctType)) {
            return sCreditUserInfo;
        }
        return sNormalUserInfo;
    }

    public void clearNormalUserInfo() {
        // The object is replaced rather than emptied, so callers still holding the old UserInfo
        // keep its data.
        sNormalUserInfo = new UserInfo();
        sNormalUserInfo_json = null;
    }

    public void clearCreditUserInfo() {
        sCreditUserInfo = new UserInfo();
        sCreditUserInfo_json = null;
        // Clearing the credit side also resets the normal account that was logged in inside it,
        // along with its flag.
        sNormalUserInfo_in_credit = new UserInfo();
        sIsNormalLogin_in_credit = false;
    }

    /**
     * 本模块不保存期权账户信息，没有需要清除的内容
     */
    public void clearOptionUserInfo() {
    }
}
