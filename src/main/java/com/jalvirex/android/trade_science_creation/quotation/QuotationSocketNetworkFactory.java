/*
 * Supplies the public request parameters and headers for TradeBaseNetWorkFactory: one op_station
 * parameter and an empty header map.
 */
package com.jalvirex.android.trade_science_creation.quotation;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class QuotationSocketNetworkFactory extends TradeBaseNetWorkFactory {

    @Override
    protected HashMap<String, String> getPublicParams() {
        // A new map is built on each call, so op_station is read from TradeLogin, using the
        // initializer's context, every time.
        HashMap<String, String> publicParams = new HashMap<>();
        publicParams.put("op_station",
                TradeLogin.getOpStation(JalvirexInitializer.getInstance().getContext()));
        return publicParams;
    }

    @Override
    protected HashMap<String, String> getPublicHeaders(HashMap<String, String> header) {
        // Returns a new empty map on each call; the header argument is not read.
        HashMap<String, String> header1 = new HashMap<>();
        return header1;
    }

}
