package com.jalvirex.android.trade_bz.a_fund.money;

/**
 * 货币基金买卖view
 */

public interface IFundBuyView<T>
{
	/**
	 * 获取相关股票信息成功
	 *
	 * @param data 股票信息
	 */
	void getStockLinkSuccess(T data);

	/**
	 * 获取股票信息失败
	 * @param msg
	 */
	void getStockLinkError(String msg);

	/**
	 * 货币基金申购成功
	 *
	 * @param msg
	 */
	void buySuccess(String msg);

	/**
	 * 货币基金申购失败
	 * @param msg
	 */
	void buyError(String msg);

	/**
	 * 获取当前可转入资金成功
	 * @param data
	 */
	void getCanUseMoneySuccess(String data);

	/**
	 * 获取当前可转入资金失败
	 * @param msg
	 */
	void getCanUseMoneyError(String msg);
}
