/*
 * Field names follow the reply's capitalised keys; every value, price and quantity included, stays
 * text.
 */
package com.drateto.core;

/**
 * 港股委托明细
 */
public class HKOtherItem {
    public String DataTimestamp;
    public String OrderId;
    public String Price;
    public String OrderQty;
    public String BrokerID;
    public String Side;
}
