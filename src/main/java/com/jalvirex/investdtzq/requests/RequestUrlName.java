/*
 * Names the configuration keys used to look up request URLs. ZHYW_SOCKET and MALL_SOCKET carry the
 * same key string.
 */
package com.jalvirex.investdtzq.requests;

public enum RequestUrlName {

	/** 综合业务socket连接url */
	ZHYW_SOCKET("ZHYW_SOCKET_URL"),
	/** 商城数据url */
	MALL_SOCKET("ZHYW_SOCKET_URL"),
	/**行情socket连接url*/
	INFO("HQ_INFO_URL"),
    /** 交易socket连接url */
    TRADE_SOCKET_URL("TRADE_SOCKET_URL");

	RequestUrlName(String urlName) {
		mUrlName = urlName;
	}

	private String mUrlName;

	public String getUrlName() {
		return mUrlName;
	}
}
