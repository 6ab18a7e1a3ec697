/*
 * Supplies the public request parameters for this module's network calls by returning
 * TradeLogin.getPublicParams with the argument "A".
 */
package com.jalvirex.android.trade_lightning.data.factory;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class TradeLightningNetWorkFactory extends TradeBaseNetWorkFactory {

    @Override
    protected HashMap<String, String> getPublicParams() {
        return TradeLogin.getPublicParams("A");
    }

}
