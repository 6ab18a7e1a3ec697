/*
 * Preset credit-order service for selling securities to repay financing: it fixes entrust_bs "1"
 * and entrust type "6".
 */
package com.jalvirex.android.trade_bz.a_rr.bll;

import com.jalvirex.android.trade_bz.a_rr.fragment.RCollaterBuyOrSellFragment;

/**
 * 卖券还款：卖出证券所得归还融资欠款（entrust_bs 1，entrust_type 6）
 */
public class RSaleStockToMoneyServiceImpl extends RCreditBuyServiceImpl {

    public RSaleStockToMoneyServiceImpl(RCollaterBuyOrSellFragment fragment) {
        super(fragment, "1", ENTRUST_TYPE_SALE_TO_MONEY);
    }
}
