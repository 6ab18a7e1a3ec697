package com.jalvirex.android.trade_science_creation.credit.data.bean;

/**
 * 担保品划转-联动查询-返回bean
 */

public class DanBaoPinHuaZhuanLianDongBean {

}
