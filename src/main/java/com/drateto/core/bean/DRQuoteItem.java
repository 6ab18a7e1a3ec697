/*
 * Plain record filled by DRQuoteParser, one per parsed record, with every field kept as text.
 */
package com.drateto.core.bean;

/**
 * 存托凭证(DR)对应的基础证券行情：代码、名称、最新价与涨跌幅(%)。
 */
public class DRQuoteItem {
    public String baseCode;
    public String baseName;
    public String baseLastPrice;
    public String baseChangeRate;
}
