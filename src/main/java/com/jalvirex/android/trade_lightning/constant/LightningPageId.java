package com.jalvirex.android.trade_lightning.constant;

/**
 * <p>闪电买卖的页面id
 * </p>
 */

public class LightningPageId {

    /**
     *买入
     */
    public final static String TRADE_LIGHTNING_BUY = "TRADE_LIGHTNING_BUY";

    /**
     *卖出
     */
    public final static String TRADE_LIGHTNING_SELL = "TRADE_LIGHTNING_SELL";

    /**
     *撤单
     */
    public final static String TRADE_LIGHTNING_REVOCATION = "TRADE_LIGHTNING_REVOCATION";

    /**
     *今日委托
     */
    public static final String TRADE_LIGHTNING_TODAY_ENTRUST = "TRADE_LIGHTNING_TODAY_ENTRUST";

}
