package com.jalvirex.android.trade_bz.a_fund.money;

/**
 * 货币基金买卖的presenter
 */

public interface IFundBuyPresenter
{
	/**
	 * 获取取得信息详情
	 *
	 * @param stockCode 股票代码
	 */
	void requestStockCodeLink(String stockCode);
	/**
	 * 获取取得信息详情
	 *
	 * @param stockCode      股票代码
	 * @param exchangeCode   市场
	 */
	void requestStockCodeLink(String stockCode, String exchangeCode);

	/**
	 * 申购
	 *
	 * @param stockCode    股票代码
	 * @param exchangeCode 市场
	 * @param entrustPrice 委托价格
	 * @param entrustCode  委托数量
	 * @param entrustBs    委托方向
	 * @param entrustProp  委托属性
	 * @param stockName    股票名称
	 */
	void requestBuy(String stockCode, String exchangeCode, String entrustPrice, String entrustCode,
			String entrustBs, String entrustProp, String stockName);

	/**
	 * 获取当前可转入货币基金金额
	 */
	void requestCanUseMoney();
}
