/*
 * Supplies the public request parameters this module's network factory attaches, overriding the
 * base factory's hook.
 */
package com.jalvirex.android.trade_stock_transfer.data.net;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class STNetWorkFactory extends TradeBaseNetWorkFactory{
    @Override
    protected HashMap<String, String> getPublicParams() {
        // Looks the parameters up again on every call, with no caching here.
        return TradeLogin.getPublicParams("A");
    }
}
