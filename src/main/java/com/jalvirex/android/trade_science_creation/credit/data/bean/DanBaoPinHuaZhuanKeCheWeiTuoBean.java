package com.jalvirex.android.trade_science_creation.credit.data.bean;

/**
 * 可撤委托bean
 */

public class DanBaoPinHuaZhuanKeCheWeiTuoBean {

}
