package com.jalvirex.android.aqf.constants;

/**
 * 定义股票字段 查询对应value值 具体参照API文档
 * 
 * 
 */
public interface SFieldType {
	//股票代码
	int stockCode = 1;
	//股票市场
	int stockMarket = 2;
	/**
	 * Ids go out as query values. Ids 9 to 13 and 26 to 30 are unused, so give a new field a free
	 * id instead of renumbering.
	 */
	int stockPyName = 3;
	//股票名称
	int stockName = 4;
	//股票类型
	int stockType = 5;
	int RZRQFlag = 6;

	int GZFC = 7;

	int TRANSFER_TYPE = 8;


	/**自选股排序字段有加，有加之后有些字段对应的id就不正确*/
	/**SECOND_OPTIONAL 以前的 SFieldType 定义id20之后的都有变化 ，*/
	int SECOND_OPTIONAL = 14;

	/**再次新增的字段，每次添加字段时都导致所有字段的id变化，问题严重*/
	//是否a股权证
	int A_Rights_Flag = 15;
	//是否退市标识
	int DeList_Flag = 16;
	//昨日收盘价格
	int yesterClose = 17;
	//股票cdr标识
	int cdrState = 18;
	//最新价
	int nowPrice = 19;
	//买一价
	int buyOnePrice = 20;
	//卖一价
	int sellOnePrice = 21;
	//涨停价
	int limitUp = 22;
	//跌停价
	int limitDown = 23;
	//旧名称标识
	int oldNameFlag = 24;
	//股票证券类型
	int SUB_TYPE = 25;

	/** 股票简称 */
	int stockLongName = 31;




}
