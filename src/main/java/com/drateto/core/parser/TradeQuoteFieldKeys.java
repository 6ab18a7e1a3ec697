/*
 * Holds the fixed field order used to read trade-quote records.
 */
package com.drateto.core.parser;

/**
 * 交易报价(/tradingquote)记录的字段，按位置排列：代码、名称、市场别、产品别、最新价、昨收、涨停、跌停、涨跌、
 * 买价、买量、卖价、卖量，然后是价位(400)、买卖数量单位(401，"买|卖")与港股价差类别(402)。
 * 市场别与产品别排在价格之前，价格才能按市场格式化。
 */
public class TradeQuoteFieldKeys {
    /**
     * Index i names the i-th field of a record. There are 16 entries, and reordering or inserting
     * one shifts every later field.
     */
    public static final String[] fieldKeys = {"1", "2", "5", "6", "7", "11", "16", "17", "19",
            "33", "34", "35", "36", "400", "401", "402"};
}
