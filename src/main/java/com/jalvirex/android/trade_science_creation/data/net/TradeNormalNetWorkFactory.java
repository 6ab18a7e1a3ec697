/*
 * Network factory whose public request parameters come from TradeLogin.getPublicParams called with
 * the fixed account-type string "A".
 */
package com.jalvirex.android.trade_science_creation.data.net;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class TradeNormalNetWorkFactory extends TradeBaseNetWorkFactory {

    @Override
    protected HashMap<String, String> getPublicParams() {
        return TradeLogin.getPublicParams("A");

    }

}
