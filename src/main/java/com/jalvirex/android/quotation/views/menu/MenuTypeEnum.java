/*
 * Holds the string keys that identify menu actions on quotation and trading screens, grouped by
 * the existing comments into watchlist, stock tools, buy and sell for several trading kinds, share
 * targets and special entries. Each value is distinct, so comparing a key with equals picks out
 * exactly one action. Most keys start with menu_, but the share keys use a camel-case shareMenu
 * form. Trading actions often come in pairs where an un_ key marks the logged-out entry.
 */
package com.jalvirex.android.quotation.views.menu;

/**
 * A plain class of String constants rather than a Java enum, so keys can be compared with strings
 * or used in a string switch.
 */
public class MenuTypeEnum {
	//==行情===
	// 加自选
	public final static String MENU_ADD_OPTIONAL = "menu_add_optional";
	// 已加自选
	public final static String MENU_UN_ADD_OPTIONAL = "menu_un_add_optional";

	/**
	 * Stock tool entries follow the menu_stock_ prefix.
	 */
	public final static String MENU_STOCK_SHARE = "menu_stock_share";
	/**
	 * The upper-case suffixes are part of the value, and string comparison is case-sensitive.
	 */
	public final static String MENU_STOCK_ZNZG = "menu_stock_ZNZG";
	public final static String MENU_STOCK_RZZJ = "menu_stock_RZZJ";
	public final static String MENU_STOCK_XSKX = "menu_stock_XSKX";
	public final static String MENU_STOCK_LSHK = "menu_stock_LSHK";
	public final static String MENU_STOCK_DIAGNOSIS = "menu_stock_diagnosis";
	public final static String MENU_STOCK_CMFB = "menu_stock_CMFB";
	public final static String MENU_STOCK_SMART_WARN = "menu_stock_smart_warn";
	public final static String MENU_STOCK_WARN = "menu_stock_warn";
	/**
	 * Deleting and editing watchlist classes use menu_ keys without the stock prefix.
	 */
	public final static String MENU_DELETE_OPTIONAL = "menu_delete_optional";
	public final static String MENU_EDIT_OPTIONAL_CLASS = "menu_edit_optional_class";
	public final static String MENU_STOCK_CONTRAST = "menu_stock_contrast";

	// 更多
	public final static String MENU_MORE = "menu_more";
	// 买入
	public final static String MENU_BUY_STOCK = "menu_buy_stock";
	/**
	 * The hasicon key is a separate value from the plain buy key, so code matching one does not
	 * match the other.
	 */
	public final static String MENU_BUY_STOCK_HASICON = "menu_buy_stock_hasicon";
	/**
	 * Here the un_ prefix marks the logged-out variant, whereas for MENU_UN_ADD_OPTIONAL it marks
	 * the already-added state.
	 */
	public final static String MENU_UN_BUY_STOCK = "menu_un_buy_stock"; // 未登录
	// 买入-三板
	public final static String MENU_BUY_THREE_STOCK = "menu_buy_threeStock";
	/**
	 * The three-board keys spell threeStock in camel case inside the value.
	 */
	public final static String MENU_UN_BUY_THREE_STOCK = "menu_un_buy_threeStock";
	/**
	 * These four buy keys differ only in the order-type word before _buy.
	 */
	public final static String MENU_THREE_LIMIT_BUY = "menu_three_limit_buy";
	public final static String MENU_THREE_CONFIRMATION_BUY = "menu_three_confirmation_buy";
	public final static String MENU_THREE_PRICING_BUY = "menu_three_pricing_buy";
	public final static String MENU_THREE_MUTUAL_CONFIRM_BUY = "menu_three_mutualConfirm_buy";

	// 融资融券
    public final static String MENU_SELL_FINANCING_STOCK = "menu_sell_financingStock";
    /**
     * Financing keys use the camel-case word financingStock, unlike MENU_FINANCING_BUY below.
     */
    public final static String MENU_BUY_FINANCING_STOCK = "menu_buy_financingStock";
    public final static String MENU_UN_SELL_FINANCING_STOCK = "menu_un_sell_financingStock";
	public final static String MENU_UN_BUY_FINANCING_STOCK = "menu_un_buy_financingStock";
	// 融资买入
	public final static String MENU_FINANCING_BUY = "menu_financing_buy";
	
	/**
	 * The logged-out cancel key, paired with MENU_CANCEL_TRADE.
	 */
	public final static String MENU_UN_CANCEL_TRADE = "menu_un_cancel_trade";
	// 卖出
    public final static String MENU_SELL_STOCK = "menu_sell_stock";
    /**
     * The sell keys mirror the buy keys, with sell in place of buy.
     */
    public final static String MENU_SELL_STOCK_HASICON = "menu_sell_stock_hasicon";
    public final static String MENU_UN_SELL_STOCK = "menu_un_sell_stock"; // 未登录
	// 卖出-三板
	public final static String MENU_SELL_THREE_STOCK = "menu_sell_threeStock";
	/**
	 * The three-board sell keys mirror the buy ones one for one.
	 */
	public final static String MENU_UN_SELL_THREE_STOCK = "menu_un_sell_threeStock";
	public final static String MENU_THREE_LIMIT_SELL = "menu_three_limit_sell";
	public final static String MENU_THREE_CONFIRMATION_SELL = "menu_three_confirmation_sell";
	public final static String MENU_THREE_PRICING_SELL = "menu_three_pricing_sell";
	public final static String MENU_THREE_MUTUAL_CONFIRM_SELL = "menu_three_mutualConfirm_sell";
	
	// 取消
	public final static String MENU_CANCEL_TRADE = "menu_cancel_trade";

	// 分享微信
	public final static String SHARE_MENU_WE_CHAT = "shareMenuWeChat";

	// 分享朋友圈
	public final static String SHARE_MENU_WE_ZONE = "shareMenuWeZone";

	// 分享QQ
	public final static String SHARE_MENUQQ = "shareMenuQQ";

	// 分享QQ空间
	public final static String SHARE_MENUQ_ZONE = "shareMenuQZone";

	// 分享微博
	public final static String SHARE_MENU_WEI_BO = "shareMenuWeiBo";

	// 二板 买入
	public final static String MENU_SHAN_BUY = "menu_shan_buy";

	// 二板 卖出
	public final static String MENU_SHAN_SELL = "menu_shan_sell";

	// 二板 撤单
	public final static String MENU_SHAN_CANCEL = "menu_shan_cancel";

	// 二板 未登陆 买入
	public final static String MENU_UN_SHAN_BUY = "menu_un_shan_buy";

	// 二板 未登陆 卖出
	public final static String MENU_UN_SHAN_SELL = "menu_un_shan_sell";

	// 二板 未登陆 撤单
	public final static String MENU_UN_SHAN_CANCEL = "menu_un_shan_cancel";

	// 券商代销 买入
	public final static String MENU_GUARANTEE_BUY = "menu_guarantee_buy";

	// 券商代销 卖出
	public final static String MENU_GUARANTEE_SELL = "menu_guarantee_sell";

	// 券商代销 菜单权限
	public final static String MENU_SECURITIES_SELL = "menu_securities_sell";

	// 券贴还款 买入
	public final static String MENU_COUPONS_BUY = "menu_coupons_buy";

	// 券贴还款 卖出
	public final static String MENU_COUPON_PAYMENTS_SELL = "menu_coupon_payments_sell";

	// 此为特用默认标识值，没有任何作用
	public final static String MENU_NULL = "menu_null";

	//特用个股详情
    public final static String MENU_OPTION_DETAIL_SET = "menu_option_detail_set";

	//普通切换到融资
	public final static String MENU_CHANGE_TO_FINANCING = "menu_change_to_financing";

	//融资切换到普通
	public final static String MENU_CHANGE_TO_NORMAL = "menu_change_to_normal";

    /**ndo委托聚合入口*/
    public final static String MENU_NDO_ORDER = "menu_ndo_order";

    /**未登陆状态的ndo委托入口*/
    public final static String MENU_NDO_UN_ORDER = "menu_ndo_un_order";

	//盘后交易买入
	public final static String MENU_AFTER_TRADE_BUY = "menu_after_trade_buy";

	//盘后交易卖出
	public final static String MENU_AFTER_TRADE_SELL = "menu_after_trade_sell";
}
