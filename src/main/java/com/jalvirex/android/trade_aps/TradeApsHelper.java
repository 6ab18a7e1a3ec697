/*
 * Lazily created singleton that owns one TradeApsHandler. The register method installs the hook on
 * that handler, and getTradeApsHandler returns the handler itself, so callers get its fallback
 * behaviour.
 */
package com.jalvirex.android.trade_aps;

public class TradeApsHelper {

    private final TradeApsHandler mTradeApsHandler = new TradeApsHandler();

    private TradeApsHelper() {
    }

    public static TradeApsHelper getInstance() {
        return Holder.INTANCE;
    }

    private static final class Holder {
        /**
         * Created on the first getInstance call, because the JVM loads the holder class only then;
         * class initialisation makes this creation thread-safe.
         */
        private static final TradeApsHelper INTANCE = new TradeApsHelper();
    }

    public void register(ITradeAps tradeAps) {
        mTradeApsHandler.registerTradeAps(tradeAps);
    }

    public ITradeAps getTradeApsHandler() {
        return mTradeApsHandler;
    }
}
