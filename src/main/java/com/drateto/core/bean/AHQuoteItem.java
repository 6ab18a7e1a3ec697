/*
 * Holds an A and H quote pair as text. initChangeRate must be called after the price fields are
 * set: it derives both rates only from each side's lastPrice and preClosePrice, and nothing
 * recomputes them when those fields change later.
 */
package com.drateto.core.bean;

import com.drateto.core.util.FormatUtility;

/**
 * A/H 股比价项：A 股与 H 股的代码、最新价、昨收、时间，以及溢价率。
 * initChangeRate 由最新价与昨收算出两边的涨跌幅(%)，保留两位；昨收为 0 时为 "0.00"。
 */
public class AHQuoteItem {
    public String name;
    public String codeA;
    public String lastPriceA;
    public String preClosePriceA;
    public String datetimeA;
    public String codeH;
    public String lastPriceH;
    public String preClosePriceH;
    public String datetimeH;
    public String premiumAH;
    public String changeRateA;
    public String changeRateH;

    public void initChangeRate() {
        changeRateA = rate(lastPriceA, preClosePriceA);
        changeRateH = rate(lastPriceH, preClosePriceH);
    }

    /**
     * Example: last "10.5" and preClose "10" give (10.5 − 10) / 10 × 100 = 5, formatted to two
     * decimals; a fall gives a negative value before formatting. Only a zero preClose takes the
     * early return.
     */
    private static String rate(String last, String preClose) {
        double pre = FormatUtility.formatStringToDouble(preClose);
        if (pre == 0) {
            return "0.00";
        }
        double value = (FormatUtility.formatStringToDouble(last) - pre) / pre * 100;
        return FormatUtility.format(value, 2);
    }
}
