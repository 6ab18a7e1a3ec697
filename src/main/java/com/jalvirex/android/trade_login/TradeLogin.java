/*
 * Static entry point for trade login. Every call resolves the active ITradeLoginAction afresh:
 * login type 1 selects the action registered through setTradeLoginAction, and any other type
 * selects the TradeLoginManager singleton. Logout, login checks and public request parameters all
 * go through that choice, so a config change or a newly registered action takes effect on the next
 * call. On login success it copies the account's info into a TradeUserInfo, saves it with
 * TradeLoginManager, notifies the manager, and stores the op station in encrypted memory storage.
 * It also holds the current account type as a plain static string.
 */
package com.jalvirex.android.trade_login;

import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.storage.StorageManager;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.tool.TradeTool;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;

import java.util.HashMap;

import org.json.JSONObject;

public class TradeLogin {
    /**
     * Null until setTradeLoginAction is called; while it is null under login type 1, the methods
     * below skip their work or return defaults.
     */
    private static ITradeLoginAction sTradeLoginAction;
    private static String sCurAccountType;

    public static void logout(String accountType, String account) {
        if (getTradeLoginAction() != null) {
            getTradeLoginAction().logout(accountType, account);
        }
    }

    public static void onUnityLoginSuccess(String accountType, String type,
                                           JSONObject jsonObject) {
        if (getTradeLoginAction() != null) {
            // Reads the stored info for the same account type that just logged in, then copies the
            // seven fields one by one into the record saved below.
            JSONObject userInfo = getTradeLoginAction().getAccountInfo(accountType);
            TradeUserInfo tradeUserInfo = new TradeUserInfo();
            tradeUserInfo.setAcct_value(userInfo.optString("acct_value"));
            tradeUserInfo.setFund_account(userInfo.optString("fund_account"));
            tradeUserInfo.setBranch_no(userInfo.optString("branch_no"));
            tradeUserInfo.setCust_code(userInfo.optString("cust_code"));
            tradeUserInfo.setSession_id(userInfo.optString("session_id"));
            tradeUserInfo.setClient_name(userInfo.optString("client_name"));
            tradeUserInfo.setPassword(userInfo.optString("password"));
            TradeLoginManager.getInstance().saveCurTradeUserInfo(accountType, tradeUserInfo);
        }
        // The manager is notified even when no action is available and nothing was saved above.
        TradeLoginManager.getInstance().onTradeLoginSuccess(accountType, type, jsonObject);
        // The op station is computed after the manager update, so it reflects the account that has
        // just logged in.
        StorageManager.getInstance().encrySaveToMemory("trade_op_station", getOpStation(JalvirexInitializer.getInstance().getContext()));
    }

    public static void setTradeLoginAction(ITradeLoginAction tradeLoginAction) {
        sTradeLoginAction = tradeLoginAction;
    }

    public static ITradeLoginAction getTradeLoginAction() {
        int loginType = TradeConfigManager.getInstance().getItemConfig().getLoginType();
        if (1 == loginType) {
            return sTradeLoginAction;
        } else {
            return TradeLoginManager.getInstance();
        }
    }

    public static boolean isLogin(String accountType) {
        // Returns false when no action is available, without calling into one.
        return getTradeLoginAction() != null && getTradeLoginAction().isLogin(accountType);
    }

    /**
     * The map stays empty when there is no action or no info; when info exists, "version" is
     * always set to "3".
     */
    public static HashMap<String, String> getPublicParams(String currenAccountType) {
        HashMap<String, String> map = new HashMap<>();
        if (getTradeLoginAction() != null) {
            JSONObject jsonObject = getTradeLoginAction().getAccountInfo(currenAccountType);
            if (jsonObject != null) {
                map.put("entrust_way", jsonObject.optString("entrust_way", ""));
                map.put("op_station", jsonObject.optString("op_station", ""));
                map.put("password", jsonObject.optString("password", ""));
                map.put("branch_no", jsonObject.optString("branch_no", ""));
                map.put("cust_code", jsonObject.optString("cust_code", ""));
                map.put("fund_account", jsonObject.optString("fund_account", ""));
                map.put("session_id", jsonObject.optString("session_id", ""));
                map.put("version", "3");
            }
        }
        return map;
    }

    public static String getOpStation(Context context) {
        // 第三方登录 获取 op_station
        String opStation = null;
        // Under login type 1, the first logged-in account among A, B and C is used, checked in
        // that order; if none is logged in, currACC stays null and is passed on as it is.
        if (1 == TradeConfigManager.getInstance().getItemConfig().getLoginType()) {
            String currACC = null;
            if (isLogin("A")) {
                currACC = "A";
            } else if (isLogin("B")) {
                currACC = "B";
            } else if (isLogin("C")) {
                currACC = "C";
            }
            opStation = getPublicParams(currACC).get("op_station");
            // optString gives empty text, not null, for a missing key, so this fallback runs only
            // when the map is empty, for example when no action or no info is available.
            if (opStation == null) {
                opStation = TradeTool.getOpStation(context, "ANDROID");
            }
        } else {
            opStation = TradeTool.getOpStation(context, "ANDROID");
        }
        return opStation;
    }

    /**
     * Not validated; null until setCurAccountType is called.
     */
    public static String getCurAccountType() {
        return sCurAccountType;
    }

    public static void setCurAccountType(String currAccountType) {
        sCurAccountType = currAccountType;
    }
}
