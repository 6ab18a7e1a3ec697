/*
 * Holds a list of per-day buy or sell flags. Each entry pairs a business date with a direction
 * code, and both are read-only strings.
 */
package com.jalvirex.investdtzq.beans;

import java.util.List;

/**
 * 个股历史买卖标记的应答：results 中每条为一个交易日的买卖方向（B 买、S 卖、T 买卖都有）
 */
public class TradeBuySellFlagBean {

    /**
     * There is no setter, and the list stays null until something assigns it.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class ResultsBean {
        private String business_date;
        private String buy_or_sell;

        public String getBusiness_date() {
            return business_date;
        }

        public String getBuy_or_sell() {
            return buy_or_sell;
        }
    }
}
