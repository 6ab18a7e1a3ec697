/*
 * Mutable holder for one price level, with both values kept as strings so that formatting stays
 * with the caller.
 */
package com.drateto.core.bean;

/**
 * 一档价位的价与量。
 */
public class MorePriceItem {
    private String price;
    private String volume;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
