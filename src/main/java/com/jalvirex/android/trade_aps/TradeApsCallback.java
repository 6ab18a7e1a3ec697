/*
 * Lets a hook go on with submit or next, each carrying the Postcard, or stop with cancel.
 */
package com.jalvirex.android.trade_aps;

public interface TradeApsCallback {

    void submit(Postcard postcard);

    void next(Postcard postcard);

    void cancel();
}
