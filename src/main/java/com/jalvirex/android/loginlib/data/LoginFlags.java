/*
 * Keeps one static bit set of login flags that addFlag, removeFlag and setFlag change and check
 * tests; phone-login, account and trade-account bits sit in separate bytes.
 */
package com.jalvirex.android.loginlib.data;

public class LoginFlags {

    public static final int FLAG_PHONE_LOGIN = 0x1;

    public static final int FLAG_NORMAL_ACCOUNT = 0x100;
    public static final int FLAG_CREDIT_ACCOUNT = 0x200;
    public static final int FLAG_OPTION_ACCOUNT = 0x400;

    public static final int FLAG_TRADE_NORMAL_ACCOUNT = 0x10000;
    public static final int FLAG_TRADE_CREDIT_ACCOUNT = 0x20000;
    public static final int FLAG_TRADE_OPTION_ACCOUNT = 0x40000;

    private static int sFlag = 0;

    /**
     * Returns true only when every bit of flag is set: with sFlag 0x100, check(0x300) gives false
     * because 0x100 != 0x300, and a zero flag gives false.
     */
    public static boolean check(int flag){
        int ret = sFlag & flag;
        return ret == 0 ? false : ret == flag;
    }

    public static void addFlag(int flag){
        sFlag |= flag;
    }

    public static void setFlag(int flag){
        sFlag = flag;
    }

    public static void removeFlag(int flag){
        sFlag &= ~flag;
    }
}
