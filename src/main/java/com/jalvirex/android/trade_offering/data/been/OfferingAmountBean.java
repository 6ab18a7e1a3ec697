package com.jalvirex.android.trade_offering.data.been;

/**
 * ResultAmount 的 results 中的一条记录；没有调用方读取其中的字段。
 */
public class OfferingAmountBean {
}
