/*
 * Supplies the shared base network factory with its public request parameters, taken on every call
 * from TradeLogin.getPublicParams with the fixed argument "A".
 */
package com.jalvirex.android.trade_normal.data.net;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class TradeNormalNetWorkFactory extends TradeBaseNetWorkFactory {

    @Override
    protected HashMap<String, String> getPublicParams() {
        return TradeLogin.getPublicParams("A");
    }

}
