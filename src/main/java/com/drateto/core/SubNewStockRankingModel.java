/*
 * Copies eight string fields out of a JSONObject in the constructor and exposes them only through
 * getters, so an instance does not change after it is built. Every value stays text, and nothing
 * is parsed or checked.
 */
package com.drateto.core;

import org.json.JSONObject;

/**
 * 次新股(债)排行的一项，字段取自应答中同名的 json 键。
 */
public class SubNewStockRankingModel {
    private String code;
    private String name;
    private String subType;
    private String lastestPrice;
    private String preClosePrice;
    private String rate;
    private String allRate;
    private String continuousLimitedDays;

    /**
     * optString gives empty text rather than null for a missing key. The keys must match the reply
     * exactly, including the spelling lastestPrice. A null obj fails with NullPointerException at
     * the first read.
     */
    public SubNewStockRankingModel(JSONObject obj) {
        code = obj.optString("code");
        name = obj.optString("name");
        subType = obj.optString("subType");
        lastestPrice = obj.optString("lastestPrice");
        preClosePrice = obj.optString("preClosePrice");
        rate = obj.optString("rate");
        allRate = obj.optString("allRate");
        continuousLimitedDays = obj.optString("continuousLimitedDays");
    }

    /** 代码，例如 "300001.sz" */
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSubType() {
        return subType;
    }

    public String getLastestPrice() {
        return lastestPrice;
    }

    public String getPreClosePrice() {
        return preClosePrice;
    }

    /** 当日涨跌幅(%) */
    public String getRate() {
        return rate;
    }

    /** 上市以来涨跌幅(%) */
    public String getAllRate() {
        return allRate;
    }

    /** 连续涨停天数 */
    public String getContinuousLimitedDays() {
        return continuousLimitedDays;
    }
}
