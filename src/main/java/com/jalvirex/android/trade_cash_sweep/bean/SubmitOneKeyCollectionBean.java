package com.jalvirex.android.trade_cash_sweep.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class SubmitOneKeyCollectionBean {
}
