/*
 * Overrides the base factory's public-parameter hook, returning whatever
 * TradeLogin.getPublicParams gives for the fixed key "A".
 */
package com.jalvirex.android.hksc.data.net;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class TradeHKSCNetWorkFactory extends TradeBaseNetWorkFactory{

    @Override
    protected HashMap<String, String> getPublicParams() {
        return TradeLogin.getPublicParams("A");
    }
}
