/*
 * Gives requests the same op_station public parameter as QuotationSocketNetworkFactory, but does
 * not override getPublicHeaders, so headers come from TradeBaseNetWorkFactory.
 */
package com.jalvirex.android.trade_quotation.data.net;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

/**
 * desc ：请求参数封装工厂类
 */

public class TradeQuotationNetworkFactory extends TradeBaseNetWorkFactory {


    @Override
    protected HashMap<String, String> getPublicParams() {
        // A new map is built on every call, so a caller that adds entries to it does not change
        // later requests.
        HashMap<String, String> deParams = new HashMap<>();
        deParams.put("op_station", TradeLogin.getOpStation(JalvirexInitializer.getInstance().getContext()));
        return deParams;
    }




}
