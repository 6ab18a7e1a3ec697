/*
 * Supplies the common request parameters for whichever account type TradeLogin reports as current,
 * falling back to the base factory's parameters when that type is null or empty.
 */
package com.jalvirex.android.trade_login.data.net;

import android.text.TextUtils;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class BusinessNetworkFactory extends TradeBaseNetWorkFactory {

    @Override
    protected HashMap<String, String> getPublicParams() {
        String curAccountType = TradeLogin.getCurAccountType();
        if (!TextUtils.isEmpty(curAccountType)){
            return TradeLogin.getPublicParams(curAccountType);
        }
        return super.getPublicParams();
    }
}
