/*
 * Supplies the hooks TradeBaseNetWorkFactory calls for shared request parameters and headers in
 * quotation requests. Each call builds a fresh map: the parameters carry op_station from
 * TradeLogin, and the headers are empty.
 */
package com.jalvirex.android.trade_quotation.data.net;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

/**
 * desc ：行情相关接口请求参数工厂类
 */

public class QuotationSocketNetworkFactory extends TradeBaseNetWorkFactory {


    @Override
    protected HashMap<String, String> getPublicParams() {
        HashMap<String, String> deParams = new HashMap<>();
        // The op_station value is fetched on every call using the application context from
        // JalvirexInitializer, so each request gets the value current at that moment.
        deParams.put("op_station", TradeLogin.getOpStation(JalvirexInitializer.getInstance().getContext()));
        return deParams;
    }

    @Override
    protected HashMap<String, String> getPublicHeaders(HashMap<String, String> header ) {
        HashMap<String, String> deHeader = new HashMap<>();
        return deHeader;

    }
}
