/*
 * Shared constants for the quotation screens, gathered in one interface with no methods. The int
 * RADIO_GROUP_INDEX_* values 0 to 12 number the chart period choices, from time-sharing and
 * five-day through day, week and month to profit analysis and the minute intervals. The String
 * constants are setting keys for the period, the indicator parameters (KDJ, MACD, BOLL, RSI and
 * the rest), the average lines and the overlay indicators. The COMPLEX_* values 1 to 3 select no
 * price adjustment, forward adjustment or backward adjustment.
 */
package com.jalvirex.android.quotation.activities;

/**
 * Every field here is a compile-time constant, so its value is copied into the classes that use it
 * when they compile; changing one needs those classes rebuilt.
 */
public interface QuotationSetting {

	/** 分时数据 */
	public static final int RADIO_GROUP_INDEX_TIME_SHARING = 0;
	/** 5日数据 */
	public static final int RADIO_GROUP_INDEX_FIVE_DAY = 1;
	/** 日数据 */
	public static final int RADIO_GROUP_INDEX_ONE_DAY = 2;
	/** 周数据 */
	public static final int RADIO_GROUP_INDEX_WEEK_DAY = 3;
	/** 月数据 */
	public static final int RADIO_GROUP_INDEX_MONTH_DAY = 4;
	/**
	 * Index 5 stands apart from the specific minute periods, which take 7 to 11, with 12 for the
	 * single-screen one-minute view; all thirteen indices must stay distinct for any switch over
	 * them.
	 */
	public static final int RADIO_GROUP_INDEX_MIN = 5;
	/** 盈亏分析 */
	public static final int RADIO_GROUP_INDEX_PROFIT = 6;
	/** 一分钟数据 */
	public static final int RADIO_GROUP_INDEX_MIN_ONE = 7;
	/** 五分钟数据 */
	public static final int RADIO_GROUP_INDEX_MIN_FIVE = 8;
	/** 十五分钟数据 */
	public static final int RADIO_GROUP_INDEX_MIN_FIF = 9;
	/** 三十分钟数据 */
	public static final int RADIO_GROUP_INDEX_MIN_THIRTY = 10;
	/** 六十分钟数据 */
	public static final int RADIO_GROUP_INDEX_MIN_SIXTY = 11;
	/** 单屏幕具有的一分钟数据 */
	public static final int RADIO_GROUP_INDEX_MIN_ONE_HEAD = 12;

	/** 周期的key */
	public static final String OPTIONAL_K_TYPE = "optional_k_type";

	/**
	 * Stored settings are found by the literal text of these keys, so editing a string points code
	 * at a different entry and leaves anything kept under the old text behind.
	 */
	public static final String RADIO_GROUP_INDEX_KAY = "radio_group_index_kay";

	public static final String HQ_JSYBZD_SETTING = "hq_jsybzd_setting";

	public static final String HQ_SMSM_SETTING = "hq_smsm_setting";

	public static final String OPTIONAL_INDEX_CHART = "optional_index_chart";

	/** kdj设置参数 */
	public static final String KDJ_OPTION_SETTING = "kdj_option_setting";

	/** cci设置参数 */
	public static final String CCI_OPTION_SETTING = "cci_option_setting";

	/** wr设置参数 */
	public static final String WR_OPTION_SETTING = "wr_option_setting";

	/** macd设置参数 */
	public static final String MACD_OPTION_SETTING = "macd_option_setting";

	/** boll设置参数 */
	public static final String BOLL_OPTION_SETTING = "boll_option_setting";

	/** bias设置参数 */
	public static final String BIAS_OPTION_SETTING = "bias_option_setting";

	/** cr设置参数 */
	public static final String CR_OPTION_SETTING = "cr_option_setting";

	/** ror设置参数 */
	public static final String ROR_OPTION_SETTING = "ror_option_setting_new";

	/** obv设置参数 */
	public static final String OBV_OPTION_SETTING = "obv_option_setting";

	/** vr设置参数 */
	public static final String VR_OPTION_SETTING = "vr_option_setting";

	/** roc设置参数 */
	public static final String ROC_OPTION_SETTING = "roc_option_setting";

	/** mmd设置参数 */
	public static final String MMD_OPTION_SETTING = "mmd_option_setting";

	/** psyoption设置参数 */
	public static final String PSY_OPTION_SETTING = "psy_option_setting";

	/** cccboption设置参数 */
	public static final String CCCB_OPTION_SETTING = "cccb_option_setting";

	/** rsi设置参数 */
	public static final String RSI_OPTION_SETTING = "rsi_option_setting";

	/** quekou设置参数 */
	public static final String QUEKOU_OPTION_SETTING = "quekou_option_setting";

	/** quekou设置参数 */
	public static final String QUEKOU_OPTION_SETTING_TEMP = "quekou_option_setting_temp";

	/**
	 * OPTION_AVERAGE is followed by five numbered keys, first to fifth, and each numbered key has
	 * a _CHECK_TEMP counterpart below; adding a sixth average line means adding both.
	 */
	public static final String OPTION_AVERAGE = "option_average";

	public static final String FIRST_OPTION_AVERAGE = "first_option_average";

	public static final String SECOND_OPTION_AVERAGE = "second_option_average";

	public static final String THIRD_OPTION_AVERAGE = "third_option_average";

	public static final String FOURTH_OPTION_AVERAGE = "fourth_option_average";

	public static final String FIFTH_OPTION_AVERAGE = "fifth_option_average";

	/**
	 * The CHECK_TEMP keys reuse the matching average key text with a _check_temp suffix, the same
	 * pattern QUEKOU_OPTION_SETTING_TEMP follows.
	 */
	public static final String FIRST_OPTION_AVERAGE_CHECK_TEMP = "first_option_average_check_temp";

	public static final String SECOND_OPTION_AVERAGE_CHECK_TEMP = "second_option_average_check_temp";

	public static final String THIRD_OPTION_AVERAGE_CHECK_TEMP = "third_option_average_check_temp";

	public static final String FOURTH_OPTION_AVERAGE_CHECK_TEMP = "fourth_option_average_check_temp";

	public static final String FIFTH_OPTION_AVERAGE_CHECK_TEMP = "fifth_option_average_check_temp";

	/** k线叠加指标保存用key */
	public static final String OPTIONAL_INDEX_LOAD_KAY = "optional_index_load_kay_20210304";

	/**
	 * The HS, HK, CC and ALL variants each need their own literal so that each keeps its overlay
	 * indicator choice apart from the general key above.
	 */
	public static final String OPTIONAL_INDEX_LOAD_KAY_HS = "optional_index_load_kay_HS_20210304";

	public static final String OPTIONAL_INDEX_LOAD_KAY_HK = "optional_index_load_kay_HK_20210304";

	public static final String OPTIONAL_INDEX_LOAD_KAY_CC = "optional_index_load_kay_CC_20210304";

	public static final String OPTIONAL_INDEX_LOAD_KAY_ALL = "optional_index_load_kay_ALL_20210304";

	public static final String SYN_CC_DATA_TIME = "syn_cc_data_time";

	/**
	 * 不复权
	 */
	public static final int COMPLEX_NORMAL = 1;

	/** 前复权 */
	public static final int COMPLEX_BEFORE_RIGHT = 2;

	/** 后复权 */
	public static final int COMPLEX_AFTER_RIGHT = 3;

}
