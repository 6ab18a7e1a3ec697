package com.jalvirex.android.trade_bz.utils;

/**
 * 描 述：交易模块全局配置信息
 */
public class TradeConfigUtils {
    //上涨显示的文字颜色
    public static String sPriceUpColor = "#FF2121";
    //下跌显示的文字颜色
    public static String sPriceDownColor = "#21AA21";
    //灰色
    public static String sGrayTextColor = "#666666";
    //橙色
    public static String sOrangeTextColor = "#FF7610";
    //蓝色
    public static String sBlueTextColor = "#1098ED";
}
