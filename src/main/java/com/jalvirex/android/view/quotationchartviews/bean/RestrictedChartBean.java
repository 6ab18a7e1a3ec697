/*
 * Plain holder that pairs a month label with its monthly total and a day label with its daily
 * total, with one getter and one setter per field and no parcel support.
 */
package com.jalvirex.android.view.quotationchartviews.bean;

/**
 * The doubles start at 0 and the strings at null until set, because no constructor or initializer
 * assigns them.
 */
public class RestrictedChartBean {

    /**月份*/
    private String month;
    /**每月合计*/
    private double monthly_gross;
    /**日期*/
    private String day;
    /**每日合计*/
    private double dayly_gross;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getMonthly_gross() {
        return monthly_gross;
    }

    public void setMonthly_gross(double monthly_gross) {
        this.monthly_gross = monthly_gross;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public double getDayly_gross() {
        return dayly_gross;
    }

    public void setDayly_gross(double dayly_gross) {
        this.dayly_gross = dayly_gross;
    }
}
