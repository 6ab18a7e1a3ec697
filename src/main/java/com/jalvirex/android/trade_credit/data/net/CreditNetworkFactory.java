/*
 * Network factory for the credit module, used by OrderStandardRepository to build its api; public
 * request parameters come from TradeLogin.getPublicParams("B").
 */
package com.jalvirex.android.trade_credit.data.net;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class CreditNetworkFactory  extends TradeBaseNetWorkFactory {

    @Override
    protected HashMap<String, String> getPublicParams() {
        return TradeLogin.getPublicParams("B");
    }
}
