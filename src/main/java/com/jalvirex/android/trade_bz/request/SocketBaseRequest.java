/*
 * Base class for socket quote requests: the constructor switches the shared request bean to the
 * socket protocol before a subclass adds its parameters. setCache lets a request opt into a disk
 * cache that is also refreshed.
 */
package com.jalvirex.android.trade_bz.request;

import com.android.thinkive.framework.network.CacheType;
import com.android.jalvirex.framework.network.ProtocolType;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

public abstract class SocketBaseRequest extends BaseRequest {

	public SocketBaseRequest(IRequestAction action) {
		super(action);
		mRequestBean.setProtocolType(ProtocolType.SOCKET);
	}

	public void setCache() {
		if (mRequestBean != null) {
			mRequestBean.setCacheType(CacheType.DISKANDUPDATE);
			mRequestBean.setShouldCache(true);
			// 12 * 3600 * 1000 = 43,200,000 ms, or twelve hours; the 12L keeps the product in long
			// arithmetic.
			mRequestBean.setCacheTimeout(12L * 3600 * 1000);
		}
	}
}
