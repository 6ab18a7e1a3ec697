package com.jalvirex.android.aqf.constants;

/**
 * 自选股数据库字段名称,创建BUILD_SQL时 保证1位_开头,第二位ALL大写.后面可以随意命名.是索引字段,需要排序字段尤其需要在前面,在common模块中命名方面要加注释,需要排序的自选股列字段有哪些.
 * ,需要在OptionalShareDBCol添加明显注释,这样在StockFiledType中也需要加相应自选股字段.
 * 
 */
public interface OptionalShareDBCol {
	/**
	 * Column names double as the stored table schema, so changing a value here leaves existing
	 * databases with columns nothing reads. Android cursor adapters need a column named exactly
	 * "_id".
	 */
	String ID = "_id";
	String USER_ID = "_user_id";
	String STOCK_NAME = "_stock_name";
	String STOCK_CODE = "_stock_code";
	String STOCK_MARKET = "_stock_market";
	String STOCK_TYPE = "_stock_type";
	/**
	 * Index column. Per the type comment, sortable columns like this must come early when the
	 * create statement is built, and each needs a matching StockFiledType field.
	 */
	String STOCK_SORT = "_stock_sort";// index

	// 以上是stock兄弟类的,以下是quote中的沪深股
	String STOCK_NOW = "_stock_now";// double新股及中签日特殊处理
	String STOCK_CHANGE_VALUE = "_stock_change_value";// double新股及中签日特殊处理
	String STOCK_CHANGE_RATIO = "_stock_change_ratio";// double新股及中签日特殊处理
	String STOCK_VOLUME = "_stock_volume";// double
	String STOCK_TURNOVER = "_stock_turnover";// double
	String YESTERDAY_PRICE = "_yesterday_price";// int
	String STOCK_OPEN = "_stock_open";// int
	String HEIGHT_PRICE = "_height_price";// int
	String LOW_PRICE = "_low_price";// int
	/**
	 * 停牌、暂停
	 */
	String STOCK_SUSPEND = "_stock_suspend";// boolean
	/**
	 * 是否受牌
	 */
	String IS_SUSPEND = "_is_suspend";// boolean
	/**
	 * 涨跌幅 String(股票不支持涨跌幅排序,不要添加到TABLE)
	 */
	String PGR = "_pgr";// String//新股及中签日特殊处理
	/**
	 * 涨跌幅(沪深混合(股票), 港股不支持涨跌幅排序,不要添加到TABLE)
	 */
	String GZFC = "_gzfc";// String//新股及中签日特殊处理
	/**
	 * CDR类型
	 */
	String CDR_FLAG = "_cdr_flag";// int
	/**
	 * 总市值(沪深混合(股票), 港股不支持)
	 */
	String STOCK_TOTAL_VALUE = "_stock_total_value";// double
	/**
	 * 株换手(沪深混合(股票), 港股不支持)
	 */
	String STOCK_CLASSIFICATION = "_stock_classification";// double
	/**
	 * /流盘
	 */
	String FLUX = "_flux";// double
	/**
	 * 点击次数(沪深股)
	 */
	String STOCK_CLICKED_COUNT = "_stock_clicked_count";// int
	/**
	 * 类型(不可查询)
	 */
	String TRANSFER_TYPE = "_transferType";
	String SUB_TYPE = "_sub_type";
	/**
	 * 对应StockType.java，0：可查询类型，1：可融资买入标的，2：房地产，3：A股，4：创业板综合(以上4种类型可以查询出来，不区分0,1,2,3),5：可查询类型（不能融资买入的），6：征税A股, 7：固定收益类,8：H,                       （以上4中查询只能查询0，1，2，3）
	 */
	String STOCK_FINANCING = "_is_rong";
	String OLD_NAME_FALG = "_old_name_flag";
	/**
	 * 早盘类型
	 */
	String IS_EARLY = "_early_type";
	/**
	 * 委比
	 */
	String WB = "_wb";
	/**
	 * 量比
	 */
	String VOL_RATE = "_vol_rate";
	/**
	 * 市盈率(沪深混合(股票), 港股不支持)
	 */
	String SJL = "_sjl";
	/**
	 * 换手率(沪深混合(股票), 港股不支持)
	 */
	String HSL = "_hsl";
	String CXG = "_cxg";
	String CUSTOMIZE_NAME = "_customize_name";
}
