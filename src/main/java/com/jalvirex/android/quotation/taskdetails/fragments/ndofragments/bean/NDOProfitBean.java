/*
 * Plain holder for one point of an option's profit at expiry: the underlying price, the profit and
 * the profit ratio. It does no computation, and every field is 0 until its setter is called.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean;

/**
 * 期权到期盈亏：标的价格、盈亏和盈亏比例
 */
public class NDOProfitBean {

    private double price; // 标的价格
    private double profit; // 盈亏
    private double profitRatio; // 盈亏比例

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getProfitRatio() {
        return profitRatio;
    }

    public void setProfitRatio(double profitRatio) {
        this.profitRatio = profitRatio;
    }
}
