/*
 * Plain holder for one ranking row. Every price, volume and ratio stays text as received. The four
 * ArrayList fields stay null until assigned. Nothing in this class computes or checks the fields,
 * so any derivation happens in whatever fills it.
 */
package com.drateto.core;

import java.util.ArrayList;

/**
 * 板块成分股排行项；upDownnFlag："+"涨、"-"跌、"="平、"!"无成交、"*"涨停、"/"跌停
 */
public class RankingItem {
    public String status;
    public String datetime;
    public String pinyin;
    public String market;
    public String subtype;
    public String lastPrice;
    public String highPrice;
    public String lowPrice;
    public String openPrice;
    public String preClosePrice;
    public String change;
    public String changeRate;
    public String volume;
    public String nowVolume;
    public String amount;
    public String averageValue;
    public String buyPrice;
    public String sellPrice;
    public String buyVolume;
    public String sellVolume;
    public ArrayList<String> buyPrices;
    public ArrayList<String> buyVolumes;
    public ArrayList<String> sellPrices;
    public ArrayList<String> sellVolumes;
    public String limitUP;
    public String limitDown;
    public String turnoverRate;
    public String volumeRatio;
    public String totalValue;
    public String flowValue;
    public String netAsset;
    public String capitalization;
    public String circulatingShares;
    public String receipts;
    public String roe;
    public String pe;
    public String amplitudeRate;
    /**
     * Spelled with a double n, unlike BaseQuoteItem.upDownFlag. The two classes are unrelated, so
     * code that copies a flag between them has to map the names itself.
     */
    public String upDownnFlag;
    public String bankid;
    public String bankname;
    public String bankpercent;
    public String bankup;
    public String bankupid;
    public String bankupname;
    public String bankuup;
    public String bankuuppercent;
}
