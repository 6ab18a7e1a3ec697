/*
 * Supplies the common parameters for trade-login requests in place of the base factory's set. The
 * map holds only fixed channel and entrust-way codes plus a station value built from the
 * application context.
 */
package com.jalvirex.android.trade_login.data.net;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

/**
 * 交易登录请求的网络工厂：登录前还没有会话参数，只带渠道、委托方式与站点信息
 */
public class TradeLoginNetworkFactory extends TradeBaseNetWorkFactory {

    @Override
    protected HashMap<String, String> getPublicParams() {
        HashMap<String, String> params = new HashMap<>();
        // Fixed codes sent exactly as written; changing them changes what the server receives on
        // every login request.
        params.put("channel", "1");
        params.put("entrust_way", "5");
        // Worked out again on each call from the application-wide context, so it does not depend
        // on any Activity being alive.
        params.put("op_station", TradeLogin.getOpStation(JalvirexInitializer.getInstance().getContext()));
        return params;
    }
}
