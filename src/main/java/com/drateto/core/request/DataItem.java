/*
 * Holds a plain string-valued trade row with accessors only. Values are stored as given, with no
 * parsing or checks.
 */
package com.drateto.core.request;

/**
 * 成交明细中的一笔揭示成交：状态、时间、数量、价格与标记。
 */
public class DataItem {
    private String status;
    private String time;
    private String number;
    private String price;
    private String tag;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
