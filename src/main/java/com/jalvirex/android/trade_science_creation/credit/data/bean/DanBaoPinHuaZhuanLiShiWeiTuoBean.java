package com.jalvirex.android.trade_science_creation.credit.data.bean;

/**
 * 担保品划转-历史委托
 */

public class DanBaoPinHuaZhuanLiShiWeiTuoBean {

}
