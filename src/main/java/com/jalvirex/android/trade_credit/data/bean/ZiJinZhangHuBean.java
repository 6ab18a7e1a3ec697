package com.jalvirex.android.trade_credit.data.bean;

/**
 * 功能： 资金账户Bean类
 */

public class ZiJinZhangHuBean {
}
