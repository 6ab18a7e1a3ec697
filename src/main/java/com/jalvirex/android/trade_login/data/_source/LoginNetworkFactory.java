/*
 * Prepares each login module request before it is sent. It adds fixed channel and entrust_way
 * values and the device's op_station to the parameter map, logs the full request URL, and then
 * passes the request to TradeBaseNetWorkFactory.
 */
package com.jalvirex.android.trade_login.data._source;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.network.RequestBean;
import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_base.util.Log4Trade;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.invest_base.tools.JalvirexTools;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * 默认工厂
 *
 */
public class LoginNetworkFactory extends TradeBaseNetWorkFactory {
	protected HashMap<String, String> processParams(HashMap<String, String> params) {
		// put overwrites any value a caller already set under these keys.
		params.put("channel", "1");
		params.put("entrust_way", "5");
		params.put("op_station", TradeLogin.getOpStation(JalvirexInitializer.getInstance().getContext()));
		return params;
	}

    @Override
    public <T> Flowable<T> request(RequestBean requestBean, Class<T> tClass) {
        // The parameters are set before logging, so the logged URL already contains them.
        requestBean.setParam(processParams(requestBean.getParam()));
        Log4Trade.d("发起请求：" + JalvirexTools.getRequestUrl(requestBean));
        return super.request(requestBean, tClass);
    }
}
