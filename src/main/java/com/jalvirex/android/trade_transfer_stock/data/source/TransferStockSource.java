/*
 * Data contract for the stock transfer screens: a position list, a stock linkage lookup and order
 * placement, each returned as an RxJava Flowable. It is implemented by the network repository and
 * by the singleton facade that delegates to it.
 */
package com.jalvirex.android.trade_transfer_stock.data.source;

import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.data.bean.StockLinkageBean;

import io.reactivex.Flowable;

import java.util.List;

public interface TransferStockSource {

    Flowable<List<PositionBean>> queryPosition(String moduleName);

    Flowable<List<StockLinkageBean>> queryStockLinkage(String stock_code,
                                                       String entrust_bs,
                                                       String entrust_price,
                                                       String exchange_type );

    /**
     * Emits a message String taken from the server reply rather than a structured result.
     */
    Flowable<String> orderEntrust(String stock_code, String entrust_bs, String exchange_type, String stock_account, String entrust_price, String entrust_amount);

}
