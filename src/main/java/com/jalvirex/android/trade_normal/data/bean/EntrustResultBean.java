/*
 * Holds the single tip string from an order placement reply; the setter lets a caller fill or
 * replace it.
 */
package com.jalvirex.android.trade_normal.data.bean;

/**
 * 委托下单（301501）的结果，tip 为服务端返回的提示信息
 */
public class EntrustResultBean {

    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}

