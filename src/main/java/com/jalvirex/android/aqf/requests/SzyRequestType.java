/*
 * Declares integer request-type codes as interface fields, which Java makes implicitly public,
 * static and final, so any class can use them as compile-time constants. The values are all
 * distinct, so each constant can serve as its own switch label.
 */
package com.jalvirex.android.aqf.requests;

/**
 * 接口类型
 */
public interface SzyRequestType {
    /**
     * These three list codes sit in the 1000 range, apart from the 2000-range codes below.
     */
    int SZY_QUOTE_MORE_COMMON_LIST = 1001;
    int SZY_QUOTE_MORE_HLT_LIST = 1002;
    int SZY_QUOTE_MORE_PLATE_LIST = 1003;

    int SZY_STOCK_SUB_TYPE = 2000;
    int SZY_TEN_QUOTE_DETAIL = 2001;
    int SZY_MINUTE_TRADE = 2002;
    int SZY_ORDER_QUANTITY = 2003;
    int SZY_SHARE_PRICE_LIST = 2004;
    int SZY_DETAILS_DETAIL_LIST = 2005;
    int SZY_ADD_VALUE_REQUEST = 2006;
    int SZY_ADD_VALUE_CHART_REQUEST = 2007;
    int SZY_QUOTATION_LIST_REQUEST = 2008;
    int SZY_CHART_TIME_SHARE_REQUEST = 2009;
    int SZY_CHART_K_LINE_REQUEST = 2010;
    int SZY_CHART_INDEX_TIME_REQUEST = 2011;
    int SZY_PAN_KOU_DETAIL_FIVE = 2012;
    int SZY_PAN_KOU_DETAIL = 2013;
    int SZY_PAN_KOU_DETAILS = 2014;

    /****
     * 指数
     ****/
    int SZY_QUOTE_LIST_HS_HSZS = 2015;
    int SZY_QUOTE_LIST_HS_HYBK = 2016;
    int SZY_QUOTE_LIST_HS_GNBK = 2017;
    int SZY_QUOTE_LIST_HS_ZFB = 2018;
    int SZY_QUOTE_LIST_HS_ZSB = 2019;
    int SZY_QUOTE_LIST_HS_CJEB = 20;
    int SZY_QUOTE_LIST_HS_CXGB = 2021;
    int SZY_QUOTE_LIST_HS_ZJLRB = 2022;
    int SZY_QUOTE_LIST_HS_ZJLCB = 2023;
    int SZY_QUOTE_LIST_HS_ZJJLRB = 2024;
    int SZY_QUOTE_LIST_HS_HSLB = 2025;
    int SZY_QUOTE_LIST_HS_LBB = 2026;
    int SZY_QUOTE_LIST_HK_ZS = 2027;

    /****
     * 港股
     ****/
    int SZY_QUOTE_LIST_HK_LZB = 2028;
    int SZY_QUOTE_LIST_HK_ZBZFB = 2029;
    int SZY_QUOTE_LIST_HK_ZBDFB = 2030;
    int SZY_QUOTE_LIST_HK_ZBCJEB = 2031;
    int SZY_QUOTE_LIST_HK_CYBZFB = 2032;
    int SZY_QUOTE_LIST_HK_CYBDFB = 2033;
    int SZY_QUOTE_LIST_HK_CYBCJEB = 2034;
    int SZY_QUOTE_LIST_HK_RZGCJEB = 2035;
    int SZY_QUOTE_LIST_HK_NXZCJEB = 2036;


    /**
     * The SGT and HGT list codes follow the Hong Kong list group in sequence.
     */
    int SZY_QUOTE_LIST_SGT = 2037;
    int SZY_QUOTE_LIST_HGT = 2038;

    int SZY_DETAIL_PLATE_DATA = 2039;
    int SZY_QUOTE_GGT_FLOW = 2040;

    int SZY_STOCK_SEARCH = 2041;

    int SZY_STOCK_DETAIL = 2042;

    int SZY_STOCK_DETAIL_LV2 = 2043;

    int SZY_SUB_NEW_LIST_TYPE = 2044;
}
