/*
 * Callback that receives each trade quote push as it arrives.
 */
package com.drateto.core.listener;

import com.drateto.core.TradeQuoteItem;

/**
 * 交易报价推送。
 */
public interface TradeQuoteItemPush extends BaseTcpIPush {
    void pushTradeQuoteItem(TradeQuoteItem tradeQuoteItem);
}
