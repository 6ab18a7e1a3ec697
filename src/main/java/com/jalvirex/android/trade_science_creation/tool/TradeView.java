/*
 * Holds the two view hooks in static fields and falls back to TradeViewManager when either is
 * unset.
 */
package com.jalvirex.android.trade_science_creation.tool;

import com.jalvirex.android.trade_science_creation.view.ITradeViewAction;
import com.jalvirex.android.trade_science_creation.view.TradeCDRPermission;

public class TradeView {

    private static ITradeViewAction mITradeViewAction;
    private static TradeCDRPermission mTradeCDRPermission;
    public static ITradeViewAction getITradeViewAction(){
        // With no action set, each call builds a new TradeViewManager without storing it, so calls
        // share no default instance.
        return mITradeViewAction==null?new TradeViewManager():mITradeViewAction;
    }


    public static void setITradeViewAction(ITradeViewAction iTradeViewAction) {
        mITradeViewAction = iTradeViewAction;
    }


    public static TradeCDRPermission getTradeCDRPermission() {
        // Same fallback as above; passing null to the setter brings it back.
        return mTradeCDRPermission==null?new TradeViewManager():mTradeCDRPermission;
    }

    public static void setTradeCDRPermission(TradeCDRPermission tradeCDRPermission) {
        mTradeCDRPermission = tradeCDRPermission;
    }

}
