/*
 * A lazily created singleton that builds entrust processors. Each createEntrustProcessor call
 * wraps the given provider in a new TradeEntrustProcessor and returns it as an IEntrustService.
 */
package com.jalvirex.android.trade_science_creation.module;

import com.jalvirex.android.trade_science_creation.processor.IEntrustService;
import com.jalvirex.android.trade_science_creation.provider.IEntrustProvider;

public class EntrustFactory {

    private EntrustFactory() {

    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialization keeps this thread-safe without locking.
     */
    private static class Holder {
        private static final EntrustFactory INSTANCE = new EntrustFactory();
    }

    public static EntrustFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 创建委托处理类，具体处理在处理类中实现
     */
    public IEntrustService createEntrustProcessor(IEntrustProvider viewProvider){
        return new TradeEntrustProcessor(viewProvider);
    }

}
