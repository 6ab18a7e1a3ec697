/*
 * Collects string keys for buy and sell settings (ticket, finance, guarantee, confirmation and
 * limit-price types) as interface constants, which are implicitly public, static and final.
 */
package com.jalvirex.android.quotation.utils.handler;

public interface TkHqBuySellConstans {
    String TICKET_TYPE      = "ticket_type";
    String FINANCE_TYPE     = "finance_type";
    String GUARANTEE_TYPE   = "guarantee_type";

    /** 确认方式*/
    String CONFIRM_PRICE_TYPE   = "confirm_price_type";
    String DEAL_CONFIRM_TYPE    = "deal_confirm_type";

    /** 确认方式*/
    String EACHOTHER_CONFIRM_TYPE   = "eachother_confirm_type";

    /** 限价委托类型*/
    String LIMIT_PRICE_TYPE     = "limit_price_type";
}
