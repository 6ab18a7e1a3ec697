/*
 * Holds column-name constants for the customize table; ID is "_id" and all the other values share
 * the "_customize_" prefix.
 */
package com.jalvirex.android.aqf.constants;

public class CustomizeDBCol {


	public static final String ID = "_id";
	public static final String CUSTOMIZE_NAME = "_customize_name";// 自选股分组名
	public static final String CUSTOMIZE_INDEX = "_customize_index";// 自选股序列
	public static final String CUSTOMIZE_SORT = "_customize_sort";// 自选股排序
	public static final String CUSTOMIZE_CTRATE_DATE = "_customize_create_date";// 创建自选股的时间
	public static final String CUSTOMIZE_GROUP = "_customize_group";// 自选的组名

}
