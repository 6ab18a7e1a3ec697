/*
 * Holds buy and subscribe codes for each fund kind; the two ETF codes are equal.
 */
package com.jalvirex.android.trade_bz.a_fund;

public @interface EntrustProp {
    String HLOF_BUY = "LFC";
    String HLOF_SUBSCRIBE = "LFS";
    String SLOF_BUY = "L";
    String SLOF_SUBSCRIBE = "3";
    String ETF_BUY = "N";
    String ETF_SUBSCRIBE = "N";
}
