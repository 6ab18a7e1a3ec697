/*
 * Annotation that marks String parameters and fields holding one of these two business-type codes.
 */
package com.jalvirex.android.trade_bz.matchs;

/**
 * 8：ETF代码
 * 9：LOF代码
 */
public @interface BusinessType {
    String ETF = "8";
    String LOF = "9";
}
