/*
 * Declares an empty public class; instances carry no fields or behaviour.
 */
package com.jalvirex.android.trade_credit.data.bean;

public class DanBaoPinHuaZhuanLiShiWeiTuoBean {
}
