/*
 * Keeps per-account login state and login data for the trade module. A static map records whether
 * each AcctType is logged in, while user info and raw login JSON live in static fields of
 * TradeLoginManager. saveLoginUserInfo marks an account logged in and stores its info, and
 * removeState forgets the flag. The getters fall back to fresh empty objects, so callers never
 * receive null. All of this state is process-wide and shared by every caller.
 */
package com.jalvirex.android.trade_bz.add;

import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.others.tools.TradeFlags;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TradeLoginUtil {

    /**
     * Login flag per account type; a missing key reads as logged out.
     */
    private static Map<AcctType, Boolean> mLoginStateMap = new HashMap<>();

    /**
     * 验证当前是否登陆
     */
    public static boolean getLoginState(AcctType acctType) {
        // False for a null type, a type never saved, or one saved with null user info.
        boolean result = false;
        if (acctType != null) {
            if (mLoginStateMap.containsKey(acctType)) {
                result = mLoginStateMap.get(acctType);
            }
        }
        return result;
    }

    /**
     * 移除登陆状态
     */
    public static void removeState(AcctType acctType) {
        if (acctType != null) {
            switch (acctType) {
                case COMMON:
                    mLoginStateMap.remove(AcctType.COMMON);
                    break;
                case CREDIT:
                    mLoginStateMap.remove(AcctType.CREDIT);
                    // Logging out of the credit account also clears the flag recording that a
                    // normal login happened inside the credit flow.
                    TradeLoginManager.sIsNormalLogin_in_credit = false;
                    break;
                case OPTION:
                    mLoginStateMap.remove(acctType);
                    break;
                case PHONE:
                    // PHONE clears the OPTION, CREDIT and COMMON flags together.
                    mLoginStateMap.remove(AcctType.OPTION);
                    mLoginStateMap.remove(AcctType.CREDIT);
                    mLoginStateMap.remove(AcctType.COMMON);
                    break;
            }
        }
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        TradeLoginManager.getInstance().clearNormalUserInfo();
        TradeLoginManager.getInstance().clearCreditUserInfo();
        TradeLoginManager.getInstance().clearOptionUserInfo();
    }

    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfo(AcctType acctType) {
        // Only COMMON and CREDIT have stored info; other types, null, or an account not yet saved
        // get a fresh empty UserInfo.
        UserInfo userInfo = null;
        if (acctType != null) {
            switch (acctType) {
                case COMMON:
                    userInfo = TradeLoginManager.sNormalUserInfo;
                    break;
                case CREDIT:
                    userInfo = TradeLoginManager.sCreditUserInfo;
                    break;
            }
        }
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    /**
     * 保存登陆接口返回的登陆信息
     */
    public static void saveLoginJson(AcctType acctType, JSONObject jsonObject) {
        if (acctType != null && jsonObject != null) {
            switch (acctType) {
                case COMMON:
                    TradeLoginManager.sNormalUserInfo_json = jsonObject;
                    break;
                case CREDIT:
                    TradeLoginManager.sCreditUserInfo_json = jsonObject;
                    break;
            }
        }
    }

    /**
     * 获取保存的登陆接口返回的登陆信息
     */
    public static JSONObject getLoginJson(AcctType acctType) {
        // Same fallback as getUserInfo: a fresh empty JSONObject, which is not stored back.
        JSONObject jsonObject = null;
        if (acctType != null) {
            switch (acctType) {
                case COMMON:
                    jsonObject = TradeLoginManager.sNormalUserInfo_json;
                    break;
                case CREDIT:
                    jsonObject = TradeLoginManager.sCreditUserInfo_json;
                    break;
            }
        }
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }


    /**
     * 保存登陆信息
     */
    public static void saveLoginUserInfo(AcctType acctType, UserInfo userInfo) {
        if (acctType != null) {
            if (userInfo != null) {
                // The flag is set for any non-null type, but only NORMAL_IN_CREDIT, CREDIT and
                // COMMON also keep the UserInfo.
                mLoginStateMap.put(acctType, true);
                switch (acctType) {
                    case NORMAL_IN_CREDIT:
                        TradeLoginManager.sIsNormalLogin_in_credit = true;
                        TradeLoginManager.sNormalUserInfo_in_credit = userInfo;
                        break;
                    case CREDIT:
                        TradeLoginManager.sCreditUserInfo = userInfo;
                        break;
                    case COMMON:
                        TradeLoginManager.sNormalUserInfo = userInfo;
                        break;
                }
            } else {
                // A null UserInfo records the account as logged out rather than removing its
                // entry.
                mLoginStateMap.put(acctType, false);
            }
        }
    }

    /**
     * 保存登录状态
     */
    public static void saveAcctState(AcctType acctType) {
        // Types other than PHONE, COMMON and CREDIT keep this default and add the same flag as
        // COMMON.
        int flag = 0x100;
        switch (acctType) {
            case PHONE:
                flag = 0x1;
                break;
            case COMMON:
                flag = 0x100;
                break;
            case CREDIT:
                flag = 0x200;
                break;
        }
        TradeFlags.addFlag(flag);
    }
}
