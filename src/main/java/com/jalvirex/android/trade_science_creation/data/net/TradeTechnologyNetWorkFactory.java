/*
 * Network factory that builds public request parameters from TradeTechnology's current account
 * type, or uses the base factory's parameters when that type is unset.
 */
package com.jalvirex.android.trade_science_creation.data.net;

import android.text.TextUtils;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_science_creation.TradeTechnology;

import java.util.HashMap;

public class TradeTechnologyNetWorkFactory extends TradeBaseNetWorkFactory {
    @Override
    protected HashMap<String, String> getPublicParams() {
        String curAccountType = TradeTechnology.getCurAccountType();
        // Null and empty both count as unset here.
        return !TextUtils.isEmpty(curAccountType) ? TradeLogin.getPublicParams(curAccountType) : super.getPublicParams();
    }
}
