/*
 * Lazily builds one shared factory through a nested holder class and hands back a new
 * TradeEntrustProcessor, typed as IEntrustService, for each provider passed in.
 */
package com.jalvirex.android.trade_entrust.base.factory;

import com.jalvirex.android.trade_entrust.base.processor.IEntrustService;
import com.jalvirex.android.trade_entrust.base.processor.TradeEntrustProcessor;
import com.jalvirex.android.trade_entrust.base.provider.IEntrustProvider;

public class EntrustFactory {

    private EntrustFactory() {
    }

    public static EntrustFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * This class is loaded, and its instance built, only on the first getInstance call.
     */
    private static class Holder {
        private static final EntrustFactory INSTANCE = new EntrustFactory();
    }

    public IEntrustService createEntrustProcessor(IEntrustProvider provider) {
        return new TradeEntrustProcessor(provider);
    }
}
