/*
 * Marks each request as a socket request, then lets LoginNetworkFactory add the shared parameters
 * and send it. LoginRepository.init chooses this factory for SOCKET.
 */
package com.jalvirex.android.trade_login.data._source;

import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;

import io.reactivex.Flowable;

/**
 * 登录的Socket工厂
 *
 */
public class LoginSocketNetworkFactory extends LoginNetworkFactory {
    
	@Override
	public <T> Flowable<T> request(RequestBean requestBean, Class<T> tClass) {
		requestBean.setProtocolType(ProtocolType.SOCKET);
		return super.request(requestBean, tClass);
	}
}
