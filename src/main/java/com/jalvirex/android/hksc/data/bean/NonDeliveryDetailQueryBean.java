package com.jalvirex.android.hksc.data.bean;

/**
 * 非交割单查询字段
 */
public class NonDeliveryDetailQueryBean {
}
