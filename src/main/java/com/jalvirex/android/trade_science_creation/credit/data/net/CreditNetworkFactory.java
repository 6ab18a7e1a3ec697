/*
 * Supplies the credit trading network layer with the common request parameters that TradeLogin
 * builds for key "B", overriding the base factory's hook.
 */
package com.jalvirex.android.trade_science_creation.credit.data.net;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

/**
 * 信用交易网络工厂
 */
public class CreditNetworkFactory extends TradeBaseNetWorkFactory {
   @Override
    protected HashMap<String, String> getPublicParams() {
        return TradeLogin.getPublicParams("B");
    }
}
