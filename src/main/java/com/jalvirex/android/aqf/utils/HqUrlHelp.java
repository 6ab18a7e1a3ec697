/*
 * Holds only public String constants, each used as a lookup key for a quote, push, warning, sync
 * or mall endpoint. Each value equals its field name, except ZHYW_URL_SOCKET and MALL_URL_HTTP.
 */
package com.jalvirex.android.aqf.utils;

public class HqUrlHelp {

    public static final String HQ_URL_SOCKET = "HQ_URL_SOCKET";

    public static final String HQ_QH_URL_SOCKET = "HQ_QH_URL_SOCKET";

    /**
     * 期货报价socket push
     */
    public static final String HQ_QH_PUSH_SOCKET = "HQ_QH_PUSH_SOCKET";

    public static final String HQ_WI_URL_SOCKET = "HQ_WI_URL_SOCKET";

    public static final String HQ_INFO_URL = "HQ_INFO_URL";

    /**
     * socket
     */
    public static final String HQ_PUSH_SOCKET = "HQ_PUSH_SOCKET";

    /**
     * The value's word order differs from the field name, so lookups use "ZHYW_SOCKET_URL".
     */
    public static final String ZHYW_URL_SOCKET = "ZHYW_SOCKET_URL";

	/**
	 * 预警地址接口
	 */
    public static final String HQ_WARN_URL = "HQ_WARN_URL";

	public static final String HQ_SYSC_OPTIONAL_URL = "HQ_SYSC_OPTIONAL_URL";

	public static final String HQ_INFO_HK_URL = "HQ_INFO_HK_URL";

    /**
     * The value drops the field's "_HTTP" suffix and is just "MALL_URL".
     */
    public static final String MALL_URL_HTTP = "MALL_URL";
	public static final String HQ_HK_URL_SOCKET = "HQ_HK_URL_SOCKET";
	public static final String HQ_SMART_WATCH_URL = "HQ_SMART_WATCH_URL";
	public static final String HQ_OP_URL_SOCKET = "HQ_OP_URL_SOCKET";

}
