/*
 * Supplies the public parameters attached to this module's requests by returning TradeLogin's
 * parameter map for the key "A".
 */
package com.jalvirex.android.trade_cash_sweep.net;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

/**
 * 功能描述：用于网上交易的网络访问<br>
 */

public class TradeNormalNetWorkFactory extends TradeBaseNetWorkFactory
{

    @Override
    protected HashMap<String, String> getPublicParams() {
        return TradeLogin.getPublicParams("A");
    }
}
