/*
 * Shared constants: three string keys, plus three distinct int codes (0, 1 and 2) meant to be
 * paired with the ORDER_PAGE_TYPE key.
 */
package com.jalvirex.android.hksc.constant;

public class PublicConstants {
	/**
	 * 委托下单页标识
	 */
	public static final String ORDER_PAGE_TYPE = "ORDER_PAGE_TYPE";
	public static final int ORDER_PAGE_TYPE_BUY = 0;//买入
	public static final int ORDER_PAGE_TYPE_SELL = 1;//卖出
	public static final int ORDER_PAGE_TYPE_ZERO_SELL = 2;//卖出清仓
	/**
	 * 启动fragment的时候，默认显示哪个fragment的关键字
	 */
	public static final String FRAGMENT_PAGE_INDEX = "fragmentPageIndex";

	/**
	 * 交易URL KEY
	 */
	public static final String TRADE_URL = "TRADE_URL";
}
