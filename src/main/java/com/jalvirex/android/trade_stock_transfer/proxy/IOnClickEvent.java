/*
 * Declares eight click callbacks for the stock transfer screens: six take an int,
 * preferredSubQuery takes a String and limitPriceQuotationQuery takes none. An implementation is
 * registered through STOnClickEventImp.
 */
package com.jalvirex.android.trade_stock_transfer.proxy;

public interface IOnClickEvent {
    /**
     * 价格申购
     */
    void pricePurchase(int stock);

    /**
     * 查询协议
     */
    void protocol(int stock);

    /**
     * 优先股份查询
     */
    void preferredSubQuery(String stock);

    /**
     * 限价报价查询
     */
    void limitPriceQuotationQuery();

    /**
     * 今日委托
     */
    void todayEntrust(int stock);

    /**
     * 历史委托
     */
    void historyEntrust(int stock);

    /**
     * 申购确认
     */
    void confirmTrade(int stock);

    /**
     * 确定按钮
     */
    void sureConfirm(int stock);
}
