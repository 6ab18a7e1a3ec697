/*
 * Forwards both calls to the single registered ITradeAps. When none is registered, it falls back:
 * doTradeAps continues the flow through next, and entrustError cancels it.
 */
package com.jalvirex.android.trade_aps;

public class TradeApsHandler implements ITradeAps {

    /**
     * Null until registerTradeAps is called; a later registration replaces the earlier one.
     */
    private ITradeAps mTradeAps;

    /**
     * Package-private, so outside the package the handler is reached through TradeApsHelper.
     */
    TradeApsHandler() {
    }

    void registerTradeAps(ITradeAps tradeAps) {
        mTradeAps = tradeAps;
    }

    @Override
    public void doTradeAps(Postcard postcard, TradeApsCallback apsCallback) {
        if (mTradeAps != null) {
            mTradeAps.doTradeAps(postcard, apsCallback);
        } else {
            //继续业务流程
            apsCallback.next(postcard);
        }
    }

    @Override
    public void entrustError(Postcard postcard, TradeApsCallback apsCallback, EntrustException exception) {
        if (mTradeAps != null) {
            mTradeAps.entrustError(postcard, apsCallback,exception);
        } else {
            //取消业务流程
            apsCallback.cancel();
        }
    }
}
