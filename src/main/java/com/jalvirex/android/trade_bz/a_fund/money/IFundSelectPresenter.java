package com.jalvirex.android.trade_bz.a_fund.money;

/**
 * 货币基金查询presenter
 */

public interface IFundSelectPresenter
{
	/**
	 * 查询
	 * @param startDate 开始时间
	 * @param endDate 结束时间
	 */
	void requestSelect(String startDate, String endDate);
}
