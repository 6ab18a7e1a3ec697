/*
 * Network factory whose requests always use TradeLogin's common parameters for account type "A",
 * ignoring the current account type.
 */
package com.jalvirex.android.trade_login.data.net;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class NormalAccountNetworkFactory extends TradeBaseNetWorkFactory {

    @Override
    protected HashMap<String, String> getPublicParams() {
        return TradeLogin.getPublicParams("A");
    }
}
