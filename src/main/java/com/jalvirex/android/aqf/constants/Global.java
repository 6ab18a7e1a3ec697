/*
 * String constants shared across the package: the BUNDLE_ names, many TK_HQ_ keys, broadcast
 * action strings and a few literal values. For most keys the text is simply the field name spelled
 * out, so each key stays distinct by its name. A few do not follow this pattern:
 * TK_HQ_TIME_SHARE_DJX is lowercase with a leading underscore, the two skin actions are dotted
 * names, and the optional-list actions start with a dot. The class holds only constants, with no
 * state or methods.
 */
package com.jalvirex.android.aqf.constants;

public class Global
{
    /**
     * These four keys are short camel-case strings rather than their field names, so anything that
     * reads the values must use exactly these strings.
     */
    public static final String BUNDLE_STOCK_NAME = "stockName";
    public static final String BUNDLE_STOCK_CODE = "stockCode";
    public static final String BUNDLE_STOCK_MARKET = "stockMarket";
    public static final String BUNDLE_STOCK_TYPE = "stockType";
    public static final String TK_HQ_K_LINE_KXSX_PART = "TK_HQ_K_LINE_KXSX_PART";
    /**
     * 自选股页面提示
     */
    public static final String OPTIONAL_GUIDE_K_LINE_VIEW_SHOW = "OPTIONAL_GUIDE_K_LINE_VIEW_SHOW";
    /**
     * 左右滑动
     */
    public static final String OPTIONAL_GUIDE_LIST_VIEW_SHOW = "OPTIONAL_GUIDE_LIST_VIEW_SHOW";

    /**
     * 指数列表排列序顺，多个代码用-隔开，每个代码后面拼接上排列方式，默认是1，且服务于历史持久化数据，即修改后，若有该值的，在init时的指数默认排列将不生效
     * 前缀：上证指数:SH:000001:15-深证成指:SZ:399001:7-创业板指:SZ:399006:7-沪深300:SH:000300:7-科创50:SH:000688:15
     * 后缀：时间戳
     */
    public static final String TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY = "TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY_20210304";
    /**
     * This is a separate key from TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY, ending in the same
     * suffix. A lookup with one string will not find an entry saved under the other.
     */
    public static final String TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY_NEW = "TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY_NEW_20210304";
    /**
     * Five entries joined by '-'. Each entry has four ':'-separated parts: a label, a two-letter
     * exchange part, a six-digit code and a number. Splitting "沪深300:SH:000300:7" gives 沪深300, SH,
     * 000300 and 7. No part may contain '-' or ':' itself, or the split would produce extra
     * pieces.
     */
    public static final String TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_VALUE = "上证指数:SH:000001:15-深证成指:SZ:399001:7-创业板指:SZ:399006:7-沪深300:SH:000300:7-科创50:SH:000688:15";

    /**
     * 分时页面下部
     */
    public static final String TK_HQ_TIME_SHARE_LOWER_PART = "TK_HQ_TIME_SHARE_LOWER_PART";
    /**
     * 分时多日分
     */
    public static final String TK_HQ_TIME_SHARE_DJX = "_tk_hq_time_share_djx";
    /**
     * 缺口显示
     */
    public static final String QUE_KOU_SHOW = "QUE_KOU_SHOW";
    /**
     * 十字线显示时间
     */
    public static final String CROSS_LINE_SHOW_TIME = "CROSS_LINE_SHOW_TIME";
    /**
     * ma线后台设置信息
     */
    public static final String TK_HQ_K_SETTING_MA_FIRST = "TK_HQ_K_SETTING_MA_FIRST";
    /**
     * With TK_HQ_K_SETTING_MA_FIRST above, these form five keys, one per slot, and each value
     * equals its field name.
     */
    public static final String TK_HQ_K_SETTING_MA_SECOND = "TK_HQ_K_SETTING_MA_SECOND";
    public static final String TK_HQ_K_SETTING_MA_THIRD = "TK_HQ_K_SETTING_MA_THIRD";
    public static final String TK_HQ_K_SETTING_MA_FOUR = "TK_HQ_K_SETTING_MA_FOUR";
    public static final String TK_HQ_K_SETTING_MA_FIF = "TK_HQ_K_SETTING_MA_FIF";
    /**
     * 详情页面图标提示
     */
    public static final String DETAIL_WD_GUIDE_VIEW_SHOW = "DETAIL_WD_GUIDE_VIEW_SHOW";

    public static final String TK_HQ_SZ_ADDRESS = "TK_HQ_SZ_ADDRESS";
    // 推送的地址
    public static final String TK_HQ_SZ_PUSH_ADDRESS = "TK_HQ_SZ_PUSH_ADDRESS";
    //所有的港股地址
    public static final String TK_HQ_HK_ADDRESS = "TK_HQ_HK_ADDRESS";
    //全球行情的地址
    public static final String TK_HQ_GLOBAL_ADDRESS = "TK_HQ_GLOBAL_ADDRESS";
    // 预警数据
    public static final String TK_HQ_EARLY_WARN_DATA = "TK_HQ_EARLY_WARN_DATA";
    /*---------------- 自选股参数配置  ----------------------*/
    // 自选栏目设置key
    public static final String TK_HQ_OPTIONAL_LIST_FIELD = "TK_HQ_OPTIONAL_LIST_FIELD";
    // 自选是否显示分组栏
    public static final String TK_HQ_OPTIONAL_GROUP_TYPE = "TK_HQ_OPTIONAL_GROUP_TYPE";

    public static final String TH_HQ_OPTIONAL_CUSTOMIZE_SETTING = "TH_HQ_OPTIONAL_CUSTOMIZE_SETTING";
    // 自选是否显示分组栏, 显示值
    public static final String TK_HQ_OPTIONAL_GROUP_TYPE_STA_SHOW = "1";
    // 自选是否显示分组栏, 不显示值
    public static final String TK_HQ_OPTIONAL_GROUP_TYPE_STA_HIDE = "0";

    // 是否改变过行情颜色
    public static final String IS_CHANGED_HQ_COLOR = "IS_CHANGED_HQ_COLOR";
    public static final String TK_HQ_AI_SKIN_CHANGE_ENABLE = "TK_HQ_AI_SKIN_CHANGE_ENABLE";
    // 保存当前的主题模式
    public static final String TK_HQ_SKIN_CHANGE_TYPE = "TK_HQ_SKIN_CHANGE_TYPE";
    //全局变量刷新切换主题广播
    public static final String TK_HQ_ACTION_GLOBAL_LIST_CHANGE_SKIN = "TK_HQ_ACTION_GLOBAL_LIST_CHANGE_SKIN";
    // 白色主题广播
    public static final String TK_HQ_SKIN_ALARM_ACTION_KAY_WHITE = "com.tk.hq.alarm.action.kay.white";
    // 黑色主题广播
    public static final String TK_HQ_SKIN_ALARM_ACTION_KAY_BLACK = "com.tk.hq.alarm.action.kay.black";
    // 夜间模式
    public static final String NIGHT_SKIN_NAME = "night";
    public static final String TK_HQ_IS_UN_FINANCING_TRADE_TYPE = "TK_HQ_IS_UN_FINANCING_TRADE_TYPE";
    // 使用推送的时候的数据来源
    public static final String TK_HQ_DATA_SOURCE_TYPE = "TK_HQ_DATA_SOURCE_TYPE";

    /*---------------- 网络请求刷新时间参数  ----------------------------*/
    // wifi环境下的网络请求刷新时间
    public static final String KEY_WIFI_REF_TIME = "KEY_WIFI_REF_TIME";
    // 非wifi环境下的网络请求刷新时间
    public static final String KEY_NET_REF_TIME = "KEY_NET_REF_TIME";
    /*---------------- 网络请求刷新时间参数  ----------------------------*/


    public static final String TK_HQ_SDK_VERSION = "3.0.0";

    //自选增加或删除时候的事件
    public static final String ACTION_OPTIONAL_LIST_SYNCHRONOUS_RECEIVER = ".action.stock.synchronous";
    /**
     * The two values above start with a dot and are not full action names by themselves. The
     * delete value is the sync value plus ".del", so a prefix or contains check on the sync value
     * also matches the delete action.
     */
    public static final String ACTION_OPTIONAL_LIST_DEL_RECEIVER = ".action.stock.synchronous.del";

    /**
     * Unlike the two dot-prefixed actions above, this value equals its field name and is a
     * complete string.
     */
    public static final String ACTION_OPTIONAL_RESUME = "ACTION_OPTIONAL_RESUME";

    //详情页面tab点击事件
    public static final String TK_HQ_MORE_TAB_CLICK = "TK_HQ_MORE_TAB_CLICK";
    //首页列表图标上次点击时间
    public static final String TK_HQ_LIST_YD_ICON_CLICK_TIME = "TK_HQ_LIST_YD_ICON_CLICK_TIME";
    //首页折线图点击时间
    public static final String TK_HQ_LINE_RADIO_ICON_CLICK_TIME = "TK_HQ_LINE_RADIO_ICON_CLICK_TIME";

    public static final String TK_HQ_DETAIL_INDEX_POP_CHECK_ID = "TK_HQ_DETAIL_INDEX_POP_CHECK_ID";

}
