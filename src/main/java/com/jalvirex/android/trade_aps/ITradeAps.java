/*
 * Contract for a pluggable step that receives a Postcard and a callback, both on the normal path
 * and on an EntrustException.
 */
package com.jalvirex.android.trade_aps;

public interface ITradeAps {

    void doTradeAps(Postcard postcard, TradeApsCallback apsCallback);

    void entrustError(Postcard postcard, TradeApsCallback apsCallback, EntrustException exception);

}
