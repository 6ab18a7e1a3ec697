/*
 * Gives the base trade network factory the public request parameters that TradeLogin builds for
 * "A"; CDRNormalRepository uses this for every account type except "B".
 */
package com.jalvirex.android.trade_cdr.data.net;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class NormalNetworkFactory extends TradeBaseNetWorkFactory {
    @Override
    protected HashMap<String, String> getPublicParams() {
        return TradeLogin.getPublicParams("A");
    }
}
