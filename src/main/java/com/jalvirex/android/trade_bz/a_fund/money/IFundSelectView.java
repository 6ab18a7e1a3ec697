package com.jalvirex.android.trade_bz.a_fund.money;

/**
 * 货币基金查询view
 */

public interface IFundSelectView<T>
{
	/**
	 * 查询成功
	 *
	 * @param data 查询到的数据 T
	 */
	void getDataSuccess(T data);

	/**
	 * 查询失败
	 *
	 * @param msg 错误信息
	 */
	void getDataError(String msg);
}
