/*
 * Carries a list of TradeQuoteItem entries.
 */
package com.drateto.core.response;

import com.drateto.core.TradeQuoteItem;
import java.util.ArrayList;

/**
 * 交易报价
 */
public class TradeQuoteResponse extends Response {
    public ArrayList<TradeQuoteItem> tradeQuoteItems;
}
