/*
 * Process-wide bit set of login-state flags; every change and read takes the class lock.
 */
package com.jalvirex.android.trade_bz.others.tools;

/**
 * 登录状态标志位：0x1 手机号，0x100 普通账户，0x200 信用账户（见 TradeLoginUtil.saveAcctState）
 */
public class TradeFlags {

    private static int sFlags = 0;

    public static synchronized void addFlag(int flag) {
        sFlags |= flag;
    }

    public static synchronized void removeFlag(int flag) {
        // Clears only the given bits. For example, flags 0x301 with 0x100 removed leaves 0x201.
        sFlags &= ~flag;
    }

    /**
     * @return 任一给定标志位已设置时为true
     */
    public static synchronized boolean check(int flags) {
        return (sFlags & flags) != 0;
    }
}
