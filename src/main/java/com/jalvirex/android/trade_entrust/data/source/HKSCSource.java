/*
 * Data source contract: one call yields a Flowable of stock linkage beans, and the other submits
 * an order and yields a Flowable of the server's message text.
 */
package com.jalvirex.android.trade_entrust.data.source;

import com.jalvirex.android.trade_entrust.data.bean.HKSCStockLinkageBean;

import io.reactivex.Flowable;

import java.util.List;

public interface HKSCSource {

    Flowable<List<HKSCStockLinkageBean>> queryStockLinkage(String entrustBs, String marketType, String code, String price);

    Flowable<String> submitEntrust(String entrustBs, String marketType, String stockAccount, String code, String price, String amount, String singleFlag, String maxPriceLevels);
}
