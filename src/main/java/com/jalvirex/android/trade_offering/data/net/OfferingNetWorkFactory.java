/*
 * Network factory that supplies the common request parameters. When OfferingTrade reports a
 * current account type, it takes them from TradeLogin for that type; otherwise it uses the base
 * factory's defaults.
 */
package com.jalvirex.android.trade_offering.data.net;

import android.text.TextUtils;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_offering.OfferingTrade;

import java.util.HashMap;

public class OfferingNetWorkFactory extends TradeBaseNetWorkFactory {

    @Override
    protected HashMap<String, String> getPublicParams() {
        String curAccountType = OfferingTrade.getCurAccountType();

        // TextUtils.isEmpty is true for both null and an empty string, so either case falls
        // through to the base parameters.
        if (!TextUtils.isEmpty(curAccountType)) {
            return TradeLogin.getPublicParams(curAccountType);
        }

        return super.getPublicParams();
    }
}
