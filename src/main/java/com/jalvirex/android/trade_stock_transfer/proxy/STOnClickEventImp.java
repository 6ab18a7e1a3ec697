/*
 * Static holder for one IOnClickEvent. Each set replaces the previous handler, and get returns
 * null until one is set.
 */
package com.jalvirex.android.trade_stock_transfer.proxy;

public class STOnClickEventImp {
    public static IOnClickEvent onClickEvent;

    public static IOnClickEvent getOnClickEvent() {
        return onClickEvent;
    }

    public static void setOnClickEvent(IOnClickEvent onClickEvent) {
        STOnClickEventImp.onClickEvent = onClickEvent;
    }

}
