/*
 * Two fixed name lists, each mapping its array position to a field name for the "snap" array of
 * its response.
 */
package com.drateto.core.keys;

/**
 * 中金所(cff)个股快照(keysQuoteDetail)与成交报价(keysQuoteTrade)的字段，按应答 "snap" 数组中的位置排列。
 */
public interface KeysQuoteDetailCff {
    /**
     * Includes the best bid and ask prices and volumes, underlying fields and delivery day, with
     * "bid" and "offer" at the end.
     */
    String[] keysQuoteDetail = {"code", "name", "type", "prev_close", "last", "change", "chg_rate",
            "open", "high", "low", "avg", "close", "volume", "amount", "now_vol", "sell_vol", "buy_vol",
            "upperLimit", "downLimit", "preSettlement", "settlement", "preOpenInterest", "opt",
            "position_chg", "preDelta", "currDelta", "tradingDay", "updateMillisec", "bidpx1", "bidvol1",
            "askpx1", "askvol1", "amp_rate", "entrustRatio", "entrustDiff", "posDiff", "currDiff",
            "underlyingSymbol", "underlyingType", "underlyingLastPx", "underlyingPreClose", "underlyingchg",
            "deliveryDay", "bid", "offer"};

    /**
     * A shorter 13-name list for trade quotes, adding qtyUnit and priceUnit and again ending with
     * "bid" and "offer".
     */
    String[] keysQuoteTrade = {"code", "name", "type", "prev_close", "last", "change", "chg_rate",
            "upperLimit", "downLimit", "qtyUnit", "priceUnit", "bid", "offer"};
}
