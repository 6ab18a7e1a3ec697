/*
 * Maps each kind of trading account to the string code it is sent and stored as, turns a code back
 * into its constant with COMMON as the fallback, and gives a display label for a constant.
 */
package com.jalvirex.android.trade_bz.add;

/**
 * Description : 交易账号类型
 */

public enum AcctType {

    // 资金账号类型

    /**
     * 手机账号
     */
    PHONE("104"),
    /**
     * 资金账号
     */
    COMMON("201"),
    /**
     * 期权账户
     */
    OPTION("204"),
    /**
     * 普通+狭义账户
     */
    NORMAL_IN_CREDIT("201_202"),
    /**
     * 信用账户
     */
    CREDIT("202");

    String mAcctTypeValue;
    AcctType(String mAcctTypeValue) {
        this.mAcctTypeValue = mAcctTypeValue;
    }

    public String getValue() {
        return mAcctTypeValue;
    }

    /**
     * 根据在枚举类value确定枚举类，找不到时返回COMMON
     *
     * @param acctType
     * @return
     */
    public static AcctType getAcctType(String acctType) {

        AcctType type = null;
        // Matching ignores case and does not stop at the first hit; a null or unknown code matches
        // nothing, so "999" or null yields COMMON while "202" yields CREDIT.
        for (AcctType temp : AcctType.values()) {
            if (temp.getValue().equalsIgnoreCase(acctType)) {
                type = temp;
            }
        }
        if (type == null) {
            type = COMMON;
        }
        return type;
    }

    /**
     * @description 得到账户类型的标识名字
     * @param acctType
     * @return
     */
    public static String getName (AcctType acctType) {
        String name = "";
        // A null argument makes the switch throw; PHONE and NORMAL_IN_CREDIT reach the default
        // branch and keep the initial name.
        switch (acctType) {
            case COMMON:
                name = "资金账号";
                break;
            case OPTION:
                name = "";
                break;
            case CREDIT:
                name = "信用账号";
                break;
            default:
                break;
        }
        return name;
    }
}
