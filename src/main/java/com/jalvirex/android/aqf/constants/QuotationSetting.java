/*
 * Holds the preference keys and integer codes for quote chart settings. These cover the index
 * loaded for each market, the selected period tab, each technical indicator's saved options, the
 * COMPLEX codes and the moving-average choices. Every field is implicitly public static final.
 * Code that reads a setting sees what another part wrote only if both use the same key string from
 * here.
 */
package com.jalvirex.android.aqf.constants;

public interface QuotationSetting {
	/**
	 * Each per-market key is the base OPTIONAL_INDEX_LOAD_KAY plus a suffix. For example,
	 * optional_index_load_kay plus _HS gives optional_index_load_kay_HS, so every market keeps a
	 * separate stored value.
	 */
	String OPTIONAL_INDEX_LOAD_KAY_HS = "optional_index_load_kay_HS";
	String OPTIONAL_INDEX_LOAD_KAY_HK = "optional_index_load_kay_HK";
	String OPTIONAL_INDEX_LOAD_KAY_CC = "optional_index_load_kay_CC";
	String OPTIONAL_INDEX_LOAD_KAY_ALL = "optional_index_load_kay_ALL";
	String OPTIONAL_INDEX_CHART = "optional_index_chart";
	String OPTIONAL_INDEX_LOAD_KAY = "optional_index_load_kay";
	String OPTIONAL_K_TYPE = "optional_k_type";
	/**
	 * Key whose value is expected to be one of the RADIO_GROUP_INDEX codes below.
	 */
	String RADIO_GROUP_INDEX_KAY = "radio_group_index_kay";
	/**
	 * The codes 0 through 12 are each used exactly once, but they are not in tab order: time
	 * sharing is 0, five-day is 1 and one-day is 2. A new code must not reuse any of these
	 * numbers.
	 */
	int RADIO_GROUP_INDEX_ONE_DAY = 2;
	int RADIO_GROUP_INDEX_FIVE_DAY = 1;
	int RADIO_GROUP_INDEX_WEEK_DAY = 3;
	int RADIO_GROUP_INDEX_MONTH_DAY = 4;
	int RADIO_GROUP_INDEX_MIN = 5;
	int RADIO_GROUP_INDEX_PROFIT = 6;
	int RADIO_GROUP_INDEX_MIN_ONE = 7;
	int RADIO_GROUP_INDEX_MIN_FIVE = 8;
	int RADIO_GROUP_INDEX_MIN_FIF = 9;
	int RADIO_GROUP_INDEX_MIN_THIRTY = 10;
	int RADIO_GROUP_INDEX_MIN_SIXTY = 11;
	int RADIO_GROUP_INDEX_TIME_SHARING = 0;
	int RADIO_GROUP_INDEX_MIN_ONE_HEAD = 12;//分时等K线切换刷新成功

	
	// macd:[{"name":"DEA","value":"DEA","view":false,"check":true,"isService":false},{"name":"MA1","value":"MA1","view":true,"check":false,"isService":true},{"name":"MA2","value":"MA2","view":true,"check":false,"isService":true},{"name":"MA3","value":"MA3","view":true,"check":true,"isService":true},{"name":"MA4","value":"MA4","view":true,"check":false,"isService":true},{"name":"VMA1","value":"VMA1","view":false,"check":false,"isService":true},{"name":"VMA2","value":"VMA2","view":false,"check":false,"isService":true},{"name":"VMA3","value":"VMA3","view":false,"check":true,"isService":true},{"name":"VMA4","value":"VMA4","view":false,"check":false,"isService":true}]
	// 指标设置缓存key
	String MACD_OPTION_SETTING = "macd_option_setting";
	/**
	 * Each indicator has its own key, as MACD_OPTION_SETTING does, so saving options for one
	 * indicator leaves the others unchanged.
	 */
	String KDJ_OPTION_SETTING = "kdj_option_setting";
	String RSI_OPTION_SETTING = "rsi_option_setting";
	String BOLL_OPTION_SETTING = "boll_option_setting";
	String MMD_OPTION_SETTING = "mmd_option_setting";
	String WR_OPTION_SETTING = "wr_option_setting";
	String HQ_JSYBZD_SETTING = "hq_jsybzd_setting";
	String HQ_SMSM_SETTING = "hq_smsm_setting";
	String BIAS_OPTION_SETTING = "bias_option_setting";
	String CCI_OPTION_SETTING = "cci_option_setting";
	String OBV_OPTION_SETTING = "obv_option_setting";
	String ROC_OPTION_SETTING = "roc_option_setting";
	String PSY_OPTION_SETTING = "psy_option_setting";
	String CR_OPTION_SETTING = "cr_option_setting";
	String CCCB_OPTION_SETTING = "cccb_option_setting";
	String ROR_OPTION_SETTING = "ror_option_setting";
	String VR_OPTION_SETTING = "vr_option_setting";
	String QUEKOU_OPTION_SETTING = "quekou_option_setting";
	/**
	 * This string is distinct from QUEKOU_OPTION_SETTING, so the two values are stored separately
	 * and writing one does not overwrite the other.
	 */
	String QUEKOU_OPTION_SETTING_TEMP = "quekou_option_setting_temp";
	
	//自动刷新均线数据时间
	String SYN_CC_DATA_TIME = "syn_cc_data_time";
	/**
	 * Three distinct codes, 1 to 3. None of them is 0, so a zero value never matches
	 * COMPLEX_NORMAL.
	 */
	int COMPLEX_NORMAL = 1;
	int COMPLEX_BEFORE_RIGHT = 2;
	int COMPLEX_AFTER_RIGHT = 3;
	
	//均线业务
	/**存储内容首次打开行情*/
	String OPTION_AVERAGE = "option_average";
	/**存储内容每次保存选项*/
	String FIRST_OPTION_AVERAGE = "first_option_average";
	/**存储内容每次保存选项*/
	String FIRST_OPTION_AVERAGE_CHECK_TEMP = "first_option_average_check_temp";
	
	/**存储内容每次保存选项*/
	String SECOND_OPTION_AVERAGE = "second_option_average";
	/**存储内容每次保存选项*/
	String SECOND_OPTION_AVERAGE_CHECK_TEMP = "second_option_average_check_temp";
	
	/**存储内容每次保存选项*/
	String THIRD_OPTION_AVERAGE = "third_option_average";
	/**存储内容每次保存选项*/
	String THIRD_OPTION_AVERAGE_CHECK_TEMP = "third_option_average_check_temp";
	
	/**存储内容每次保存选项*/
	String FOURTH_OPTION_AVERAGE = "fourth_option_average";
	/**存储内容每次保存选项*/
	String FOURTH_OPTION_AVERAGE_CHECK_TEMP = "fourth_option_average_check_temp";
	
	/**存储内容每次保存选项*/
	String FIFTH_OPTION_AVERAGE = "fifth_option_average";
	/**存储内容每次保存选项*/
	String FIFTH_OPTION_AVERAGE_CHECK_TEMP = "fifth_option_average_check_temp";
	
	
}
