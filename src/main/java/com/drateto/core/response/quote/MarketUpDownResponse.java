/*
 * Response that holds one MarketUpDownItem, which stays null until it is set.
 */
package com.drateto.core.response.quote;

import com.drateto.core.bean.quote.MarketUpDownItem;

/**
 * 市场涨跌分布
 */
public class MarketUpDownResponse extends com.drateto.core.response.Response {
    public MarketUpDownItem upDownItem;
}
