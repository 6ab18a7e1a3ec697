/*
 * Supplies the public request parameters for quotation calls: a single op_station entry, computed
 * from the application context each time getPublicParams is called.
 */
package com.jalvirex.android.trade_science_creation.quotation;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class TradeQuotationNetworkFactory extends TradeBaseNetWorkFactory {
    @Override
    protected HashMap<String, String> getPublicParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("op_station", TradeLogin.getOpStation(JalvirexInitializer.getInstance().getContext()));

        return map;
    }
}
