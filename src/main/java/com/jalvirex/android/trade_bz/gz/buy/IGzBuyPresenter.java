/*
 * Declares the calls the bond-buy screen makes to fetch linkage data, submit an order, and load
 * quote and order-book data.
 */
package com.jalvirex.android.trade_bz.gz.buy;

/**
 * 描述：  国债买入presenter
 */
public interface IGzBuyPresenter
{
    void requestLinkageData(String stockCode, String exchange, boolean isShowDialog);

    void requestSell(String price, String amount, String exchangeType, String stockCode, String stockAccount);

    void requestStockWuDangPan(String code, String exchange, String type, boolean isShowDialog);

    void request20000ForHqData(String code, String type, boolean isHas);

    void requestHQStockMarket(String stockCode, String marketPrefix);
    /**
     * Overloads the four-argument form; the two calls differ only in their parameter count.
     */
    void requestStockWuDangPan(String stockCode, String marketType);

}
