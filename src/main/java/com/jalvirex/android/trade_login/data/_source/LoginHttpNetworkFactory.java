/*
 * Forces every request onto HTTP and then hands it to LoginNetworkFactory, which adds the shared
 * parameters and sends it.
 */
package com.jalvirex.android.trade_login.data._source;

import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * 登录http工厂
 *
 */
public class LoginHttpNetworkFactory extends LoginNetworkFactory {

	@Override
	protected HashMap<String, String> processParams(HashMap<String, String> params) {
		// The parent changes the same map in place, so returning params gives the same map the
		// parent returns.
		super.processParams(params);
		return params;
	}

	@Override
	public <T> Flowable<T> request(RequestBean requestBean, Class<T> tClass) {
		requestBean.setProtocolType(ProtocolType.HTTP);
		return super.request(requestBean, tClass);
	}
}
