/*
 * A flat record of text fields for one GDR/CDR quote. Only formatColumnValue changes values after
 * decoding, and it rewrites four of them in place using the market taken from the code.
 */
package com.drateto.core.bean;

import com.drateto.core.util.FormatUtility;

/**
 * 沪伦通(GDR/CDR)报价项，字段见 UkQuoteParser.columnNames。
 */
public class UKQuoteItem {
    public String code;
    public String name;
    public String datetime;
    public String subtype;
    public String subtypes;
    public String openPrice;
    public String lastPrice;
    public String averageValue;
    public String volume;
    public String amount;
    public String transactionNumber;
    public String closeBuyPrice;
    public String closeSellPrice;
    public String highPriceDayAuto;
    public String lowPriceDayAuto;
    public String highPriceDayNonAuto;
    public String lowPriceDayNonAuto;
    public String highPriceYearAuto;
    public String highPriceTimeYearAuto;
    public String lowPriceYearAuto;
    public String lowPriceTimeYearAuto;
    public String highPriceYearNonAuto;
    public String highPriceTimeYearNonAuto;
    public String lowPriceYearNonAuto;
    public String lowPriceTimeYearNonAuto;
    public String currency;
    public String listingDate;
    public String conversionBase;
    public String securitiesConversionBase;
    public String subjectClosingReferencePrice;
    public String premium;
    public String CDR;
    public String GDR;
    public String stockCode;
    public String stockName;

    /**
     * 把解码后的开盘、最新、均价按市场小数位转为价格，成交量按市场单位换算。
     * 市场取代码后缀，"uk" 按 "sh" 的规则，例如 "600000.uk" 用 "sh"。
     */
    public void formatColumnValue() {
        // Takes the text after the last dot, so "ABC.sz" gives "sz". A null code, or one without a
        // dot, falls back to "sh". The replace acts on the whole suffix, so any "uk" inside it
        // becomes "sh".
        String market = code != null && code.contains(".") ? code.substring(code.lastIndexOf('.') + 1).replace("uk", "sh") : "sh";
        // Overwrites the raw values in place. Call this once per decoded item, because a second
        // call would feed already formatted values back into the formatter.
        openPrice = FormatUtility.formatPrice(openPrice, market, subtype);
        lastPrice = FormatUtility.formatPrice(lastPrice, market, subtype);
        averageValue = FormatUtility.formatPrice(averageValue, market, subtype);
        // Volume goes through the row-data unit conversion, not through the price formatter.
        volume = FormatUtility.formatVolumeRowData(volume, market, subtype);
    }
}
