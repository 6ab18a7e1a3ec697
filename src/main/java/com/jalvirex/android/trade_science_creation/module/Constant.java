/*
 * Holds shared string keys and codes for the trade entrust module: map or extra keys for account
 * type, value and extra parameters, the target page, the remembered account and business data,
 * plus short codes for account types and trade types that callers compare as strings.
 */
package com.jalvirex.android.trade_science_creation.module;

public class Constant {

    public static final String ACCT_TYPE = "acct_type";
    public static final String ACCT_VALUE = "acct_value";
    public static final String ACCT_EXTRA_PARAM = "acct_extra_param";
    public static final String ACCOUNT = "account";
    public static final String ACCOUNT_TYPE = "account_type";
    /**
     * Account type codes are one-letter strings (A normal, B credit, C option), so compare them
     * with equals rather than ==.
     */
    public static final String ACCOUNT_TYPE_NORMAL = "A";
    public static final String ACCOUNT_TYPE_CREDIT = "B";
    public static final String ACCOUNT_TYPE_OPTION = "C";
    public static final String LOGIN_ACCOUNT_TYPE = "login_account_type";
    public static final String TO_PAGE = "toPage";
    public static final String TRADE_REMEMBER_ACCOUNT = "trade_remember_account";
    public static final String TRADE_BUSINESS_DATA = "trade_business_data";
    /**
     * Trade type codes are numeric strings, not ints, so they must be matched as text.
     */
    public static final String TRADE_STOCKET_TYPE_15 = "15";
    public static final String TRADE_STOCKET_TYPE_16 = "16";
    public static final String TRADE_AFTER_BUY = "102";
    public static final String TRADE_AFTER_SELL = "101";

    //创业板交易买卖类型
    public static final String TRADE_GEM_BUY = "102";
    public static final String TRADE_GEM_SELL = "103";
}
