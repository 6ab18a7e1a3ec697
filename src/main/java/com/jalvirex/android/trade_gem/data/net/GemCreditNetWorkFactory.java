/*
 * Network factory that always supplies the public parameters TradeLogin returns for the key "B",
 * whatever account type the repository holds.
 */
package com.jalvirex.android.trade_gem.data.net;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class GemCreditNetWorkFactory extends TradeBaseNetWorkFactory {

    @Override
    protected HashMap<String, String> getPublicParams() {
        return TradeLogin.getPublicParams("B");
    }
}
