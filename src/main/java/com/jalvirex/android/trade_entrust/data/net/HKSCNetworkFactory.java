/*
 * Network factory whose public request parameters come from TradeLogin.getPublicParams called with
 * the argument "A".
 */
package com.jalvirex.android.trade_entrust.data.net;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class HKSCNetworkFactory extends TradeBaseNetWorkFactory {

    @Override
    protected HashMap<String, String> getPublicParams() {
        return TradeLogin.getPublicParams("A");
    }
}
