package com.jalvirex.android.trade_credit.module.query.biaodizhengquan;

/**
 * @description: 标的证券接口
 */

public class BiaoDiZhengQuanPresenter{

}
