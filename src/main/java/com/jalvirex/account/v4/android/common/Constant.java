package com.jalvirex.account.v4.android.common;

/**
 * Message numbers the native screens answer the account-opening page with.
 */
public class Constant {
    /** photo (ID card, head shot) taken and uploaded */
    public static final int FUNCTION_60050 = 60050;
    /** one-way video recorded and uploaded */
    public static final int FUNCTION_60054 = 60054;
}
