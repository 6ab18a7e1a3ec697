/*
 * Annotation that marks String values holding the buy or sell side code used by match requests.
 */
package com.jalvirex.android.trade_bz.matchs;

/**
 * "0"：买入
 * "1"：卖出
 */
public @interface EntrustBs {
    String BUY = "0";
    String SELL = "1";
}
