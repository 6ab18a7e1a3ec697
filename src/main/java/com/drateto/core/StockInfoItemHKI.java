/*
 * Plain holder for two text flags, read as given.
 */
package com.drateto.core;

/**
 * 沪/深港通标志
 */
public class StockInfoItemHKI {
    public String HKI_HGT;
    public String HKI_SGT;
}
