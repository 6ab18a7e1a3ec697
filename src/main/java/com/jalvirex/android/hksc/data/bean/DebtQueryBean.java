package com.jalvirex.android.hksc.data.bean;

/**
 *港股通债券查询
 */
public class DebtQueryBean {

}
