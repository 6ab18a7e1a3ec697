/*
 * Plain holder for one security's chip distribution figures, filled and read through paired
 * getters and setters with no logic between them. Every figure, including the cost averages and
 * the win and loss percentages, is kept as a String, so any arithmetic needs parsing by the
 * caller.
 */
package com.jalvirex.android.aqf.bean.bs;

import java.util.LinkedHashMap;

/**
 * 筹码bean
 * */
public class BSChipBean {

    private String market_id;   //证券市场id
    private String sec_code;    //证券代码
    private String avg_all;     //全部持仓成本
    private String avg_90;      //90%筹码成本
    private String avg_70;      //70%筹码成本
    private String win_percent; //获利比例:
    private String loss_percent;//亏损比例:

    /**
     * Insertion-ordered map, so iteration returns entries in the order they were put; it is null
     * until setChipMap is called.
     */
    private LinkedHashMap<String,String> chipMap;

    public String getMarket_id() {
        return market_id;
    }

    public void setMarket_id(String market_id) {
        this.market_id = market_id;
    }

    public String getSec_code() {
        return sec_code;
    }

    public void setSec_code(String sec_code) {
        this.sec_code = sec_code;
    }

    public String getAvg_all() {
        return avg_all;
    }

    public void setAvg_all(String avg_all) {
        this.avg_all = avg_all;
    }

    public String getAvg_90() {
        return avg_90;
    }

    public void setAvg_90(String avg_90) {
        this.avg_90 = avg_90;
    }

    public String getAvg_70() {
        return avg_70;
    }

    public void setAvg_70(String avg_70) {
        this.avg_70 = avg_70;
    }

    public String getWin_percent() {
        return win_percent;
    }

    public void setWin_percent(String win_percent) {
        this.win_percent = win_percent;
    }

    public String getLoss_percent() {
        return loss_percent;
    }

    public void setLoss_percent(String loss_percent) {
        this.loss_percent = loss_percent;
    }

    /**
     * Returns the stored map itself, so changes made through the result show up in this bean.
     */
    public LinkedHashMap<String, String> getChipMap() {
        return chipMap;
    }

    public void setChipMap(LinkedHashMap<String, String> chipMap) {
        this.chipMap = chipMap;
    }
}
