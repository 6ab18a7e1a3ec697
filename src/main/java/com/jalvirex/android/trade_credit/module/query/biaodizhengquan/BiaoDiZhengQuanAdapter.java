package com.jalvirex.android.trade_credit.module.query.biaodizhengquan;

/**
 * @description: 标的证券Adapter
 */

public class BiaoDiZhengQuanAdapter {

}
