/*
 * Pairs a TickResponse with a last-price string in two public fields.
 */
package com.jalvirex.android.aqf.bean;

import com.drateto.core.response.TickResponse;

/**
 * 成交明细数据
 */
public class SzyDealDetailsBean {
    public TickResponse tickResponse;
    public String lastPrice;
}
