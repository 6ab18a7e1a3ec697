/*
 * Holds one stock's K-line series, with name, code, market and count set by the caller and a bar
 * list of type T that callers fill in place through getArray.
 */
package com.jalvirex.android.aqf.bean;

import java.util.ArrayList;

/**
 * 一只股票的一组 K 线：名称、代码、市场、条数与各根 K 线。
 */
public class StockCodeKLineBean<T> {
    private String name;
    private String code;
    private String market;
    private int count;
    /**
     * Final and never replaced, so every getArray caller shares this one list; count is stored on
     * its own and is not taken from the list size.
     */
    private final ArrayList<T> array = new ArrayList<T>();

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<T> getArray() {
        return array;
    }
}
