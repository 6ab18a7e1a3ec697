package com.jalvirex.android.trade_science_creation.credit.data.bean;

/**
 * 担保品划转-委托bean
 */

public class DanBaoPinHuaZhuanWeiTuoBean {

}
