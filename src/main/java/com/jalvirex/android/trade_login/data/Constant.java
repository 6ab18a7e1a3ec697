/*
 * Holds the keys under which screens pass login data to each other. It also holds the account type
 * codes A, B and C that LoginRepository.login switches on to pick the normal, credit or option
 * login request.
 */
package com.jalvirex.android.trade_login.data;

public class Constant {

	/***	其他页面传入交易账号	*/
	public static final String ACCOUNT = "account";
	/***	其他页面传入交易账号类型	*/
	public static final String ACCOUNT_TYPE = "account_type";

	public static final String ACCT_TYPE = "acct_type";

	public static final String ACCT_VALUE = "acct_value";

	public static final String ACCT_EXTRA_PARAM = "acct_extra_param";
	/***	普通交易账号	*/
	public static final String ACCOUNT_TYPE_NORMAL = "A";
	/***	信用交易账号	*/
	public static final String ACCOUNT_TYPE_CREDIT = "B";
	/***	期权交易账号	*/
	public static final String ACCOUNT_TYPE_OPTION = "C";
	/***	其他页面传入登录账户类型	*/
	public static final String LOGIN_ACCOUNT_TYPE = "login_account_type";
	/***	其他页面传入的bundle参数	*/
	public static final String TRADE_BUSINESS_DATA = "trade_business_data";
	/***	跳转信息	*/
	public static final String TO_PAGE = "toPage";
	/** 是否记住交易账号 */
	public static final String TRADE_REMEMBER_ACCOUNT = "trade_remember_account";
}
