package com.jalvirex.android.trade_science_creation.credit.data.bean;

/**
 * 合约信息明细bean
 */

public class HeYueXinXiMingXiBean {

}
