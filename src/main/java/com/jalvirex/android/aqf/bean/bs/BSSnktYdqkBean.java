/*
 * Plain data holder for a buy/sell point result over a date range. The outer object names the
 * stock, market and range. The nested TriggersBean list holds one entry per trigger, each with its
 * price, strategy and time.
 */
package com.jalvirex.android.aqf.bean.bs;

import java.util.List;

/**
 * 买卖点(神奇K图、异动情况)：股票、市场、起止日期，以及各触发点的价格、策略与时间。
 */
public class BSSnktYdqkBean {
    private String stock_code;
    private String market_id;
    private String begin_date;
    private String end_date;
    /**
     * Stays null until setTriggers is called, and getTriggers returns the stored list itself.
     */
    private List<TriggersBean> triggers;

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public void setMarket_id(String market_id) {
        this.market_id = market_id;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public List<TriggersBean> getTriggers() {
        return triggers;
    }

    public void setTriggers(List<TriggersBean> triggers) {
        this.triggers = triggers;
    }

    /**
     * 一个触发点。
     */
    public static class TriggersBean {
        /**
         * Only the price is numeric; strategy and time stay raw text and are not parsed here.
         */
        private double price;
        private String strategy;
        private String time;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getStrategy() {
            return strategy;
        }

        public void setStrategy(String strategy) {
            this.strategy = strategy;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
