/*
 * Translates between the app's own codes and a quote source's codes, and reshapes a QuoteItem into
 * the flat map or JSON arrays the app's screens read. The codes covered are market strings,
 * security-type numbers, plate types, sort keys, adjustment types and trading states. The
 * translators are independent switches with fixed fallbacks, so an unrecognised string yields a
 * default that can coincide with a real code. The field extractors share one convention: each
 * numeric field id picks a QuoteItem value, a missing value (per isEmptyAsString) becomes "0", the
 * three rate fields are divided by 100, and ids with no case yield "". getPankouFieldData keys its
 * result by id, getFieldData and getTradeSearchListData return arrays aligned with the request,
 * and getTradeBSQuoteDetail builds a fixed 41-slot order-book row. No static state is kept, but
 * getTradeBSQuoteDetail reorders and pads the QuoteItem's own depth lists.
 */
package com.jalvirex.android.aqf.utils;

import android.text.TextUtils;

import com.drateto.core.QuoteItem;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.OptionalBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every member is static and no field changes after class initialisation, so calls do not depend
 * on one another except through the QuoteItem lists that getTradeBSQuoteDetail modifies.
 */
public class SzyTransUtil {
    /**
     * These three values equal the string literals switched on in transSzyPlateType and
     * transPlateTypeToSzy, which repeat the literals rather than referencing these constants, so
     * renaming one requires changing all three places.
     */
    public static final String SZY_GN_PLATE = "Notion";
    public static final String SZY_DY_PLATE = "Area";
    public static final String SZY_HY_PLATE = "Trade_sw1";
    /**
     * 交易状态
     */
    private final static String DIDNOTOPEN = "未开盘";
    /**
     * These four strings are the only values showABPanState can return; DIDNOTOPEN is also its
     * fallback for any unlisted state code.
     */
    private final static String TRANSACTIONS = "交易中";
    private final static String CLOSED = "已收盘";
    private final static String CLOSEDATNOON = "午间休市";

    /**
     * Maps a lowercase market code plus a numeric subtype string to the app's integer security
     * type. Market matching is case-sensitive, so "SH" falls into the final else and gets 9. When
     * subtype is null or empty the market is never examined and 9 comes back even for "sz", "hh"
     * or "hz". Example: ("sz", "1002") takes the sz branch and returns 1, while ("sh", "1002")
     * returns 10.
     */
    public static int transSZStockType(String market, String subtype) {

        int stockType = 9;


        if (!TextUtils.isEmpty(subtype)) {
            if ("sh".equals(market)) {
                // On the sh side the index subtype and every fund subtype share 11, so the result
                // cannot tell them apart; any unlisted subtype falls back to 9, the same value as
                // "1001".
                switch (subtype) {
                    case "1001": //A股
                        stockType = 9;
                        break;
                    case "1002": //上H
                        stockType = 10;
                        break;
                    case "1100": //指数
                        stockType = 11;
                        break;
                    case "1110": //基金
                    case "1131": //封闭式
                    case "1132": //开放式基金
                    case "1133": //ETF，LOF
                        stockType = 11;
                        break;
                    case "1120": //国债
                        stockType = 20;
                        break;
                    case "1140": //可转债
                        stockType = 12;
                        break;
                    case "1300": //债券
                        stockType = 14;
                        break;
                    case "1311": //清算代码
                        stockType = 24;
                        break;
                    case "1313": //另类投资
                        stockType = 25;
                        break;
                    case "1400": //回购
                        stockType = 15;
                        break;
                    case "3002": //上海一对二融资融券
                        stockType = 61;
                        break;
                    default:
                        stockType = 9;
                        break;
                }
            } else if ("sz".equals(market)) {
                // On the sz side an unlisted subtype falls back to 0, the same value as "1001",
                // and "1311" and "1313" both give 21.
                switch (subtype) {
                    case "1001": //A股
                        stockType = 0;
                        break;
                    case "1002": //创业板
                        stockType = 1;
                        break;
                    case "1003": //B股
                        stockType = 2;
                        break;
                    case "1004": //S 股
                        stockType = 18;
                        break;
                    case "1100": //指数
                        stockType = 19;
                        break;
                    case "1110": //基金
                    case "1131": //封闭式
                    case "1132": //开放式
                        stockType = 19;
                        break;
                    case "1120": //国债
                        stockType = 3;
                        break;
                    case "1140": //可转债
                        stockType = 4;
                        break;
                    case "1300": //债券
                        stockType = 6;
                        break;
                    case "1311": //深圳有高级分类，这里是扩展的通用类别
                    case "1313": //清算代码
                        stockType = 21;
                        break;
                    case "1400": //回购
                        stockType = 7;
                        break;
                    default:
                        stockType = 0;
                        break;
                }
            } else if ("hh".equals(market)) {
                // For "hh" and "hz" the subtype only has to be non-empty; its value is ignored, so
                // every subtype yields 99 or 98 respectively.
                stockType = 99;
            } else if ("hz".equals(market)) {
                stockType = 98;
            } else {
                // Any other market, including null when the subtype is non-empty, gives 9.
                stockType = 9;
            }
        }
        return stockType;
    }

    /**
     * 港股转换
     *
     * @param subtype HK1000 港股整体(默认基本类型)、HK1010 港股主板、HK1100 指数、HK1300 港股包括与指数、HK1400 沪港通股票、港股通股票、深港通股票
     */
    public static int transHkStockType(String subtype) {
        // Empty or null input, "HK1000", "HK1010" and every unlisted code all give 102, so a
        // mistyped subtype returns the same value as "HK1010" without any error. Example: "HK1400"
        // returns 106 and "HK1300" returns 100.
        int stockType = 102;
        if (TextUtils.isEmpty(subtype)) {
            stockType = 102;
        } else {
            switch (subtype) {
                case "HK1000":
                case "HK1010":
                    stockType = 102;
                    break;
                case "HK1004":
                    stockType = 104;
                    break;
                case "HK1100":
                    stockType = 103;
                    break;
                case "HK1300":
                    stockType = 100;
                    break;
                case "HK1500":
                    stockType = 105;
                    break;
                case "HK1400":
                    stockType = 106;
                    break;
                default:
                    stockType = 102;
                    break;
            }
        }
        return stockType;
    }

    /**
     * Converts a source market code to an uppercase market. The input is uppercased first and then
     * three exact lowercase codes are overridden; the switch tests the original string, so "bj"
     * becomes "SZ" but "BJ" stays "BJ". Examples: "sh" gives "SH", "hh" gives "HK", "hz" gives
     * "SK", and null or empty gives "SZ".
     */
    public static String transSZMarket(String szymarket) {
        String market = "SZ";
        if (!TextUtils.isEmpty(szymarket)) {
            market = szymarket.toUpperCase();
            switch (szymarket) {
                case "bj":
                    market = "SZ";
                    break;
                case "hh":
                    market = "HK";
                    break;
                case "hz":
                    market = "SK";
                    break;
            }
        }
        return market;
    }

    /**
     * Goes the other way, from app type and market back to a lowercase source market. An empty
     * market returns "" before the type is looked at, so the type alone never decides. The
     * third-board check runs before the GGT check, so a type passing both gives "bj". Otherwise
     * the market is only lowercased, which does not undo transSZMarket's overrides: "HK" comes
     * back as "hk" and "SK" as "sk".
     */
    public static String transMarketToSzy(String type, String market) {
        String szymarket = "";
        if (TextUtils.isEmpty(market)) {
            szymarket = "";
        } else if (StockTypeUtils.isThird(type)) {
            szymarket = "bj";
        } else if (StockTypeUtils.isGGT(type)) {
            szymarket = "hk";
        } else {
            szymarket = market.toLowerCase();
        }
        return szymarket;
    }

    /**
     * 转换三板类型
     *
     * @param codeTableBean
     * @param st 关于SUBTYPE的转账说明
     *           新三版子类名称：
     *           成分股setSubtype()（1400）
     *           导入新三板个股（1001）
     *           二级市场（1002）
     *           做市转让（1005）
     *           协议转让（1006）
     *           集合竞价（1007）
     *           连续竞价（1008）
     */
    public static void transBjType(OptionalBean codeTableBean, String st, String subtype) {
        // Sets type, GZFC and transfer type on the bean from third-board subtype codes. subtype
        // "1400" sets only type 42 and ignores st. Otherwise type starts at 35 and st is scanned
        // only when it contains a comma, so a lone code such as "1001" leaves type 35 and sets
        // nothing else. st must be non-null on this path because contains is called on it.
        if ("1400".equals(subtype)) {
            //成分股
            codeTableBean.setType(42);
        } else {
//            1001 导入新三板
//            1002 二级市场
//            1005 做市转让;
//            1006协议转让
//            1007集合竞价
//            1008连续竞价
            codeTableBean.setType(35);
            if (st.contains(",")) {
                String[] subtypes = st.split(",");
                // Tokens are applied left to right without trimming: "1002,1005,1008" gives type
                // 39, GZFC "2" and transfer type "M"; if both "1001" and "1002" appear, whichever
                // comes later decides the type; " 1005" with a leading space matches no case.
                // Fields no token touches keep whatever the bean already held.
                for (String sub : subtypes) {
                    switch (sub) {
                        case "1001":
                            codeTableBean.setType(40);
                            break;
                        case "1002":
                            codeTableBean.setType(39);
                            break;
                        case "1005":
                            codeTableBean.setGzfc("2");
                            break;
                        case "1006":
                            codeTableBean.setGzfc("1");
                            break;
                        case "1007":
                            codeTableBean.setTransferType("C");
                            break;
                        case "1008":
                            codeTableBean.setTransferType("M");
                            break;
                    }
                }
            }
        }
    }

    /**
     * Maps a status string to 2, 1 or 0 by its first character alone. Example: "21" is read as "2"
     * and gives 1, "3x" gives 0. Null, empty, "0" and any unlisted first character all give 2.
     */
    public static int transSuspend(String status) {
        int suspend = 2;
        if (TextUtils.isEmpty(status)) {
            suspend = 2;
        } else {
            // substring(0, 1) cannot fail here because the empty case returned above.
            String suspends = status.substring(0, 1);
            switch (suspends) {
                case "0": //正常
                    suspend = 2;
                    break;
                case "1": //长期停牌
                    suspend = 1;
                    break;
                case "2": //连续停牌
                    suspend = 1;
                    break;
                case "3": //退市
                    suspend = 0;
                    break;
                default:
                    suspend = 2;
                    break;
            }
        }

        return suspend;
    }

    /**
     * Treats null, "" and the exact one-character string "一" as no value. Every "missing becomes
     * 0" branch below goes through this check, so adding another placeholder here changes all of
     * them at once.
     */
    public static boolean isEmptyAsString(String value) {
        if (TextUtils.isEmpty(value) || "一".equals(value)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Expects exactly twelve digits in yyyyMMddHHmm order and returns HH:mm from positions 8 to
     * 11: "201702161500" gives "15:00". Any other length, including a fourteen-digit stamp with
     * seconds, gives "".
     */
    public static String transSzyDateStyleOne(String date) {
        // 分时  2017 02 16 15 00
        String str = "";
        if (!TextUtils.isEmpty(date) && date.length() == 12) {
            str = date.substring(8, 10) + ":" + date.substring(10, 12);
        }
        return str;
    }

    /**
     * Same twelve-character rule, keeping the date part: "201702161500" gives "20170216"; any
     * other length gives "".
     */
    public static String transSzyDateStyleTwo(String date) {
        //日K  2017 02 16 15 00
        String str = "";
        if (!TextUtils.isEmpty(date) && date.length() == 12) {
            str = date.substring(0, 8);
        }
        return str;
    }

    /**
     * Translates source plate names to ints: "Area" 3, "Trade_sw1" 1, "Notion" 2. Null, empty and
     * unknown names also give 1, so they cannot be told apart from "Trade_sw1".
     */
    public static int transSzyPlateType(String szyplatetype) {
        int platetype = 1;
        if (!TextUtils.isEmpty(szyplatetype)) {
            switch (szyplatetype) {
                case "Area": //地域
                    platetype = 3;
                    break;
                case "Trade_sw1": //行业
                    platetype = 1;
                    break;
                case "Notion": //概念
                    platetype = 2;
                    break;
            }
        }

        return platetype;
    }

    /**
     * Inverse of transSzyPlateType for 1, 2 and 3. Any other int gives "", which transSzyPlateType
     * would turn into 1, not the original value.
     */
    public static String transPlateTypeToSzy(int platetype) {
        String szyplatetype = "";
        switch (platetype) {
            case 1: //行业
                szyplatetype = "Trade_sw1";
                break;
            case 2: //概念
                szyplatetype = "Notion";
                break;
            case 3: //地域
                szyplatetype = "Area";
                break;
        }

        return szyplatetype;
    }
    /**
     * 转换网络请求的交易状态值到本地需要用到的字符串
     *
     * @param sczt 交易状态
     */
    public static String showABPanState(int sczt) {
        // Turns a numeric trading-state code into one of four display strings. 0, 1 and every
        // unlisted value, such as 4 or a negative number, give the not-open text; 2 and 5 give the
        // closed text. Example: 6 gives the midday-break text.
        String state = DIDNOTOPEN;
        switch (sczt) {
            case 0: //未开盘
            case 1:
                state = DIDNOTOPEN;
                break;
            case 2:
            case 5: //收盘后
                state = CLOSED;
                break;
            case 3: //交易中
                state = TRANSACTIONS;
                break;
            case 6: //午间休市
                state = CLOSEDATNOON;
                break;
        }
        return state;
    }


    /**
     * 深圳源时间转带冒号的字符串
     */
    public static String transSzyDateToSd(String date) {
        // Reformats a fourteen-digit yyyyMMddHHmmss stamp as yyyy-MM-dd HH:mm:ss: "20170216150000"
        // gives "2017-02-16 15:00:00". Empty input, or text the parser rejects, gives "".
        String sddate = "";
        if (TextUtils.isEmpty(date)){
            return sddate;
        }
        // Fresh SimpleDateFormat instances are built on each call because the class keeps mutable
        // state and is not thread-safe. Both use the default time zone, so the clock time passes
        // through unchanged. Parsing is lenient by default, so an out-of-range field rolls over
        // instead of failing: "20171301000000" gives "2018-01-01 00:00:00".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat szysdf = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            sddate = sdf.format(szysdf.parse(date));
        } catch (ParseException e) {
            sddate = "";
        }
        return sddate;
    }

    /**
     * Maps app adjustment type 1 to 0 and 2 to 1; every other value, including 0, gives -1.
     */
    public static int transFqToSzy(int fqtype) {
        int fq = -1;
        switch (fqtype) {
            case 1:
                fq = 0;
                break;
            case 2:
                fq = 1;
                break;
            default:
                fq = -1;
                break;
        }
        return fq;
    }

    /**
     * Builds a map from each requested field id, written as a decimal string, to a display value
     * taken from quoteItem. A null list or null quoteItem returns an empty map. Elements must be
     * non-null because the switch unboxes each Integer. A duplicate id is written twice with the
     * same value.
     */
    public static Map<String, String> getPankouFieldData(List<Integer> datalistName, int v3Or025, QuoteItem quoteItem) {
        Map<String, String> map = new HashMap<>();

        if (null != datalistName && null != quoteItem) {
            for (int i = 0; i < datalistName.size(); i++) {
                // value starts as "", so ids with no case, such as 7 or 17, are stored as "".
                String value = "";
                Integer name = datalistName.get(i);
                switch (name) {
                    case 1://涨跌幅
                        String updown = quoteItem.upDownFlag;
                        String rate = quoteItem.changeRate;
                        // Rate sign rule: a flag of "-" or "/" negates the rate, any other flag,
                        // including null, keeps it positive, and the result is divided by 100.
                        // Example: rate "2.5" with flag "-" gives "-0.025". A non-numeric rate
                        // throws NumberFormatException out of this method because nothing here
                        // catches it.
                        if ("-".equals(updown) || "/".equals(updown)) {
                            if (isEmptyAsString(rate)) {
                                value = "0";
                            } else {
                                value = "" + (-Double.parseDouble(rate) / 100.0);
                            }
                        } else {
                            if (isEmptyAsString(rate)) {
                                value = "0";
                            } else {
                                value = "" + (Double.parseDouble(rate) / 100.0);
                            }
                        }
                        break;
                    case 2://最新价
                        if (isEmptyAsString(quoteItem.lastPrice)) {
                            value = "0";
                        } else {
                            value = quoteItem.lastPrice;
                        }
                        break;
                    case 3://涨跌
                        if (isEmptyAsString(quoteItem.change)) {
                            value = "0";
                        } else {
                            value = quoteItem.change;
                        }
                        break;
                    // Ids 4 and 5 are left as "" in this map, whereas getFieldData fills them from
                    // the bid and ask prices.
                    case 4: //买价
                    case 5: //卖价
                        break;
                    case 6: //成交量
                        if (isEmptyAsString(quoteItem.volume)) {
                            value = "0";
                        } else {
                            value = quoteItem.volume;
                        }
                        break;
                    case 8: //换手率
                        if (isEmptyAsString(quoteItem.turnoverRate)) {
                            value = "0";
                        } else {
                            // Turnover rate is divided by 100 like the change rate: "3.2" becomes
                            // "0.032".
                            value = "" + Double.parseDouble(quoteItem.turnoverRate) / 100.0;
                        }
                        break;
                    case 9: //今开
                        if (isEmptyAsString(quoteItem.openPrice)) {
                            value = "0";
                        } else {
                            value = quoteItem.openPrice;
                        }
                        break;
                    case 10: //最高价
                        if (isEmptyAsString(quoteItem.highPrice)) {
                            value = "0";
                        } else {
                            value = quoteItem.highPrice;
                        }
                        break;
                    case 11: //最低价
                        if (isEmptyAsString(quoteItem.lowPrice)) {
                            value = "0";
                        } else {
                            value = quoteItem.lowPrice;
                        }
                        break;
                    case 12: //昨收
                        if (isEmptyAsString(quoteItem.preClosePrice)) {
                            value = "0";
                        } else {
                            value = quoteItem.preClosePrice;
                        }
                        break;
                    case 13: //市盈率
                        if (isEmptyAsString(quoteItem.pe)) {
                            value = "0";
                        } else {
                            value = quoteItem.pe;
                        }
                        break;
                    case 14://成交额
                        if (isEmptyAsString(quoteItem.amount)) {
                            value = "0";
                        } else {
                            value = quoteItem.amount;
                        }
                        break;
                    case 15://量比
                        if (isEmptyAsString(quoteItem.volumeRatio)) {
                            value = "0";
                        } else {
                            value = quoteItem.volumeRatio;
                        }
                        break;
                    case 16: //振幅
                        if (isEmptyAsString(quoteItem.amplitudeRate)) {
                            value = "0";
                        } else {
                            // Amplitude follows the same divide-by-100 rule: "5" becomes "0.05".
                            value = "" + Double.parseDouble(quoteItem.amplitudeRate) / 100.0;
                        }
                        break;
                    case 18: //卖量
                        if (isEmptyAsString(quoteItem.sellVolume)) {
                            value = "0";
                        } else {
                            value = quoteItem.sellVolume;
                        }
                        break;
                    case 19: //买量
                        if (isEmptyAsString(quoteItem.buyVolume)) {
                            value = "0";
                        } else {
                            value = quoteItem.buyVolume;
                        }
                        break;
                    case 26://PB
                        // NoSuchFieldError is raised when the QuoteItem class loaded at run time
                        // has no pb field; catching it leaves value as "" instead of stopping the
                        // whole loop.
                        try {
                            if (isEmptyAsString(quoteItem.pb)) {
                                value = "0";
                            } else {
                                value = quoteItem.pb;
                            }
                        } catch (NoSuchFieldError e) {
                        }
                        break;
                    case 27: //流通市值
                        if (isEmptyAsString(quoteItem.flowValue)) {
                            value = "0";
                        } else {
                            value = quoteItem.flowValue;
                        }
                        break;
                    case 31://总市值
                        if (isEmptyAsString(quoteItem.totalValue)) {
                            value = "0";
                        } else {
                            value = quoteItem.totalValue;
                        }
                        break;
                    case 32://净资产
                        if (isEmptyAsString(quoteItem.netAsset)) {
                            value = "0";
                        } else {
                            value = quoteItem.netAsset;
                        }
                        break;
                    case 34://委比
                        // Ids 34, 35, 36, 73 and 74 are always "0" whatever the quote holds.
                        value = "0";
                        break;
                    case 35://委差
                        value = "0";
                        break;
                    case 36://涨跌
                        value = "0";
                        break;
                    case 37://今低于昨收的证券代码
                        // Ids 37, 38, 39 and 60 copy the quote field without the empty check, so a
                        // null field is stored as a null value, which HashMap accepts.
                        value = quoteItem.securityLevel;
                        break;
                    case 38://获利比率
                        value = quoteItem.profit;
                        break;
                    case 39://投票权差异
                        value = quoteItem.suffrageDiff;
                        break;
                    case 45://涨停
                        if (isEmptyAsString(quoteItem.limitUP)) {
                            value = "0";
                        } else {
                            value = quoteItem.limitUP;
                        }
                        break;
                    case 46:
                        if (isEmptyAsString(quoteItem.limitDown)) {
                            value = "0";
                        } else {
                            value = quoteItem.limitDown;
                        }
                        break;
                    case 47://流通股本
                        if (isEmptyAsString(quoteItem.circulatingShares)) {
                            value = "0";
                        } else {
                            value = quoteItem.circulatingShares;
                        }
                        break;
                    case 48://交易状态
                        String suspend = quoteItem.status;
                        // The raw status goes through transSuspend, so id 48 is always "2", "1" or
                        // "0".
                        value = "" + transSuspend(suspend);
                        break;
                    case 49://总股本
                        if (isEmptyAsString(quoteItem.capitalization)) {
                            value = "0";
                        } else {
                            value = quoteItem.capitalization;
                        }
                        break;
                    case 50://上涨家数
                        if (isEmptyAsString(quoteItem.upCount)) {
                            value = "0";
                        } else {
                            value = quoteItem.upCount;
                        }
                        break;
                    case 51://平盘家数
                        if (isEmptyAsString(quoteItem.sameCount)) {
                            value = "0";
                        } else {
                            value = quoteItem.sameCount;
                        }
                        break;
                    case 52://下跌家数
                        if (isEmptyAsString(quoteItem.downCount)) {
                            value = "0";
                        } else {
                            value = quoteItem.downCount;
                        }
                        break;
                    case 55://定身价上限
                    case 56://定身价下限
                        // Ids 55 and 56 both receive the same reformatted datetime, "" when the
                        // stamp is empty or unparsable.
                        value = transSzyDateToSd(quoteItem.datetime);
                        break;
                    case 60://转账类型
                        value = quoteItem.typeOfTransfer;
                        break;
                    case 73://买盘
                        value = "0";
                        break;
                    case 74://卖盘
                        value = "0";
                        break;
                    case 78://cd
                        if (isEmptyAsString(quoteItem.cd)) {
                            value = "0";
                        } else {
                            value = quoteItem.cd;
                        }
                        break;
                    case 80://cd涨跌
                        if (isEmptyAsString(quoteItem.change2)) {
                            value = "0";
                        } else {
                            value = quoteItem.change2;
                        }
                        break;
                    default:
                        break;
                }
                //深证源不支持的字段，直接给空字符串
                map.put("" + name, value);
            }
        }
        return map;
    }


    //直接取行情数据请求中的字段数据返回数组
    public static JSONArray getFieldData(String[] datalistName, OptionalBean optionalBean, QuoteItem quoteItem) {
        // Returns a JSONArray in which slot i holds the value for datalistName[i], so callers read
        // results by position. Null or empty names, or a null quoteItem, give an empty array. Ids
        // 21 to 24 read optionalBean, which must then be non-null, and unknown ids give "". Each
        // element must be a non-null string, since a switch on a null String throws.
        JSONArray array = new JSONArray();

        if (null != datalistName && datalistName.length != 0) {
            if (null != quoteItem) {
                try {
                    int count = datalistName.length;
                    for (int i = 0; i < count; i++) {
                        String value = "";
                        switch (datalistName[i]) {
                            case "18": //卖量
                                if (isEmptyAsString(quoteItem.sellVolume)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.sellVolume;
                                }
                                break;
                            case "19": //买量
                                if (isEmptyAsString(quoteItem.buyVolume)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.buyVolume;
                                }
                                break;

                            // Ids 21 to 24 come from the bean rather than the quote: code, market,
                            // name, and type as a decimal string.
                            case "24": //代码
                                value = optionalBean.getCode();
                                break;
                            case "23": //SZYMARKET
                                value = optionalBean.getMarket();
                                break;
                            case "22":
                                value = optionalBean.getName();
                                break;
                            case "21":
                                value = optionalBean.getType() + "";
                                break;

                            // Same sign and divide-by-100 rule as field 1 in getPankouFieldData:
                            // rate "1.2" with flag "/" gives "-0.012".
                            case "1"://涨跌幅
                                String updown = quoteItem.upDownFlag;
                                String rate = quoteItem.changeRate;
                                if ("-".equals(updown) || "/".equals(updown)) {
                                    if (isEmptyAsString(rate)) {
                                        value = "0";
                                    } else {
                                        value = "" + (-Double.parseDouble(rate) / 100.0);
                                    }
                                } else {
                                    if (isEmptyAsString(rate)) {
                                        value = "0";
                                    } else {
                                        value = "" + (Double.parseDouble(rate) / 100.0);
                                    }
                                }
                                break;
                            case "2"://最新价
                                if (isEmptyAsString(quoteItem.lastPrice)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.lastPrice;
                                }
                                break;
                            case "3"://涨跌额
                                if (isEmptyAsString(quoteItem.change)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.change;
                                }
                                break;
                            case "4": //买价
                                // Unlike getPankouFieldData, this method fills ids 4 and 5 from
                                // the bid and ask prices, with "0" when missing.
                                if (isEmptyAsString(quoteItem.buyPrice)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.buyPrice;
                                }
                                break;
                            case "5": //卖价
                                if (isEmptyAsString(quoteItem.sellPrice)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.sellPrice;
                                }
                                break;
                            case "6": //成交量
                                if (isEmptyAsString(quoteItem.volume)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.volume;
                                }
                                break;
                            case "8": //换手率
                                if (isEmptyAsString(quoteItem.turnoverRate)) {
                                    value = "0";
                                } else {
                                    value = "" + Double.parseDouble(quoteItem.turnoverRate) / 100.0;
                                }
                                break;
                            case "9": //今开
                                if (isEmptyAsString(quoteItem.openPrice)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.openPrice;
                                }
                                break;
                            case "10": //最高价
                                if (isEmptyAsString(quoteItem.highPrice)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.highPrice;
                                }
                                break;
                            case "11": //最低价
                                if (isEmptyAsString(quoteItem.lowPrice)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.lowPrice;
                                }
                                break;
                            case "12": //昨收
                                if (isEmptyAsString(quoteItem.preClosePrice)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.preClosePrice;
                                }
                                break;
                            case "13": //市盈率
                                if (isEmptyAsString(quoteItem.pe)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.pe;
                                }
                                break;
                            case "14"://成交额
                                if (isEmptyAsString(quoteItem.amount)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.amount;
                                }
                                break;
                            case "15"://量比
                                if (isEmptyAsString(quoteItem.volumeRatio)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.volumeRatio;
                                }
                                break;
                            case "16": //振幅
                                if (isEmptyAsString(quoteItem.amplitudeRate)) {
                                    value = "0";
                                } else {
                                    value = "" + Double.parseDouble(quoteItem.amplitudeRate) / 100.0;
                                }
                                break;
                            case "26"://PB
                                try {
                                    if (isEmptyAsString(quoteItem.pb)) {
                                        value = "0";
                                    } else {
                                        value = quoteItem.pb;
                                    }
                                } catch (NoSuchFieldError e) {
                                    // Here a missing pb field also yields "", set explicitly in
                                    // the handler.
                                    value = "";
                                }
                                break;
                            case "27": //流通市值
                                if (isEmptyAsString(quoteItem.flowValue)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.flowValue;
                                }
                                break;
                            case "31"://总市值
                                if (isEmptyAsString(quoteItem.totalValue)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.totalValue;
                                }
                                break;
                            case "32"://净资产
                                if (isEmptyAsString(quoteItem.netAsset)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.netAsset;
                                }
                                break;
                            case "34"://委比
                                value = "0";
                                break;
                            case "35"://委差
                                value = "0";
                                break;
                            case "36"://涨跌
                                value = "0";
                                break;
                            case "37"://今低于昨收的证券代码
                                value = quoteItem.securityLevel;
                                break;
                            case "38"://获利比率
                                value = quoteItem.profit;
                                break;
                            case "39"://投票权差异
                                value = quoteItem.suffrageDiff;
                                break;
                            case "45"://涨停
                                if (isEmptyAsString(quoteItem.limitUP)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.limitUP;
                                }
                                break;
                            case "46": //跌停
                                if (isEmptyAsString(quoteItem.limitDown)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.limitDown;
                                }
                                break;
                            case "47"://流通股本
                                if (isEmptyAsString(quoteItem.circulatingShares)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.circulatingShares;
                                }
                                break;
                            case "48"://交易状态
                                String suspend = quoteItem.status;
                                // Status goes through transSuspend, so id 48 is always "2", "1" or
                                // "0" as a string.
                                value = transSuspend(suspend) + "";
                                break;
                            case "49"://总股本
                                if (isEmptyAsString(quoteItem.capitalization)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.capitalization;
                                }
                                break;
                            case "50"://上涨家数
                                if (isEmptyAsString(quoteItem.upCount)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.upCount;
                                }
                                break;
                            case "51"://平盘家数
                                if (isEmptyAsString(quoteItem.sameCount)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.sameCount;
                                }
                                break;
                            case "52"://下跌家数
                                if (isEmptyAsString(quoteItem.downCount)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.downCount;
                                }
                                break;
                            case "55"://定身价上限
                            case "56"://定身价下限
                                value = transSzyDateToSd(quoteItem.datetime);
                                break;
                            case "60"://转账类型
                                value = quoteItem.typeOfTransfer;
                                break;
                            case "73"://买盘
                                value = "0";
                                break;
                            case "74"://卖盘
                                value = "0";
                                break;
                            case "78"://cd
                                if (isEmptyAsString(quoteItem.cd)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.cd;
                                }
                                break;
                            case "80"://cd涨跌
                                if (isEmptyAsString(quoteItem.change2)) {
                                    value = "0";
                                } else {
                                    value = quoteItem.change2;
                                }
                                break;

                        }
                        // Writing by index keeps slot i aligned with datalistName[i] even when
                        // value is "" or null.
                        array.put(i, value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }


    /**
     * Expects six characters in HHmmss order and returns HH:mm: "093000" gives "09:30". Because
     * isEmptyAsString is used, "一" gives "", as does any other length.
     */
    public static String transSubTime(String st) {
        String time = "";
        if (!isEmptyAsString(st) && st.length() == 6) {
            time = st.substring(0, 2) + ":" + st.substring(2, 4);
        }
        return time;
    }


    /**
     * Requires more than six characters, so a six-character "093000" gives "", and keeps the first
     * four as HH:mm: "0930001" gives "09:30".
     */
    public static String formatDetaislTiemString(String timestr) {
        String time  = "";
        if (!TextUtils.isEmpty(timestr) && timestr.length() > 6){
            time = timestr.substring(0, 2) + ":" + timestr.substring(2, 4);
        }
        return time;
    }


    /**
     * Maps an app sort key to the source's numeric sort code. Unknown keys fall back to 12, the
     * same as "1". orderby must be non-null because a switch on a null String throws. "7" and
     * "110" map to negative codes. Example: "30" gives 53, and "31" gives 26.
     */
    public static int transSdSortToSzySort(String orderby) {
        // 1：涨幅；10：量比；14： 成交金额；8：换手率;3：涨跌额 ； 26：市盈率;
        // 11：今开 ；12：昨收；13：总市值 ；30：流通市值；15：最高；16：最低；
        // 2：市净率；110：A+B；7：Z-A;6：A-Z
        int szyorderby = 12;
        switch (orderby) {
            case "1": szyorderby = 12; break;
            case "8": szyorderby = 15; break;
            case "14": szyorderby = 20; break;
            case "2": szyorderby = 7; break;
            case "7": szyorderby = -48; break;
            case "6": szyorderby = 14; break;
            case "3": szyorderby = 19; break;
            case "110": szyorderby = -47; break;
            case "10": szyorderby = 8; break;
            case "12": szyorderby = 11; break;
            case "11": szyorderby = 9; break;
            case "30": szyorderby = 53; break;
            case "15": szyorderby = 21; break;
            case "16": szyorderby = 37; break;
            case "26": szyorderby = 42; break;
            case "13": szyorderby = 29; break;
            case "27": szyorderby = 27; break;
            case "31": szyorderby = 26; break;
        }
        return szyorderby;
    }

    /**
     * "1" gives 5 and "2" gives 3; any other non-null key falls back to 5, the same as "1".
     */
    public static int transSdSortToSzyHltSort(String orderby) {
        // 1 总市值
        // 2 流通市值
        int szyorderby = 5;
        switch (orderby) {
            case "1": szyorderby = 5; break;
            case "2": szyorderby = 3; break;
        }
        return szyorderby;
    }

    /**
     * Maps four app sort keys to short source field names; any other non-null key falls back to
     * "jzf", the same as "1".
     */
    public static String transSdSortToSzyPlateListSort(String orderby) {
        // 1：涨幅--jzf；14： 成交金额--zcje; 8：换手率--hsl; 50：涨跌家数--zdjs
        String szyorderby = "jzf";
        switch (orderby) {
            case "1": szyorderby = "jzf"; break;
            case "14": szyorderby = "zcje"; break;
            case "8": szyorderby = "hsl"; break;
            case "50": szyorderby = "zdjs"; break;
        }
        return szyorderby;
    }

    /**
     * "3" gives "SH1311" and "4" gives "SZ1311"; any other non-null key falls back to "SH1311".
     */
    public static String transSdCateTypeToSzyGZNhgCateType(String orderby) {
        String szyorderby = "SH1311";
        switch (orderby) {
            case "3": szyorderby = "SH1311"; break;
            case "4": szyorderby = "SZ1311"; break;
        }
        return szyorderby;
    }

    //获取单元格数据
    public static JSONArray getTradeBSQuoteDetail(OptionalBean optionalBean, QuoteItem quoteItem, int tradeBSType) {
        // Builds a 41-slot row: slots 0 to 3 hold bean identity, 4 the date, 5 a constant "0", 6
        // to 25 a five-level price and volume ladder, and 26 to 40 quote scalars. tradeBSType is
        // the ladder depth, and 5 takes dedicated paths below. The whole body sits in one catch of
        // Exception, so any failure, such as a null bean or an unparsable rate, prints a trace and
        // returns the array filled up to that slot.
        JSONArray o = new JSONArray();
        try {
            o.put(0, optionalBean.getCode());
            o.put(1, optionalBean.getName());
            o.put(2, optionalBean.getType());
            o.put(3, optionalBean.getMarket());
            // Keeps the first eight characters only when the stamp is longer than eight:
            // "20170216150000" gives "20170216". An exactly eight-character or empty stamp gives
            // "".
            String date = quoteItem.datetime;
            if (!isEmptyAsString(date) && date.length() > 8) {
                date = date.substring(0, 8);
            } else {
                date = "";
            }
            o.put(4, date);//更新日期
            o.put(5, "0");//买盘
            // These locals share list objects with quoteItem, so the reversal and padding below
            // change quoteItem's own lists. Calling this twice on the same item reverses the buy
            // lists back again.
            ArrayList<String> buyPrice = quoteItem.buyPrices;
            ArrayList<String> buyVolume = quoteItem.buyVolumes;
            // Buy lists are reversed only when both are non-null; sell lists are never reversed.
            if (buyPrice != null && buyVolume != null) {
                Collections.reverse(buyPrice);
                Collections.reverse(buyVolume);
            }
            // Pads the buy side to tradeBSType with "0" pairs: three prices at depth 5 get two "0"
            // entries appended. Only the price list's size is checked, so the volume list must be
            // non-null and the same length whenever the price list is non-null.
            if (buyPrice == null || buyPrice.size() < tradeBSType) {
                if (buyPrice == null) {
                    buyPrice = new ArrayList<String>();
                    buyVolume = new ArrayList<String>();
                }
                // When buyPrice already has at least tradeBSType entries this block is skipped and
                // nothing is trimmed.
                int size1 = tradeBSType - buyPrice.size();
                for (int i = 0; i < size1; i++) {
                    buyPrice.add("0");
                    buyVolume.add("0");
                }
            }

            ArrayList<String> sellPrice = quoteItem.sellPrices;
            ArrayList<String> sellVolume = quoteItem.sellVolumes;

            if (sellPrice == null || sellPrice.size() < tradeBSType) {
                if (sellPrice == null) {
                    sellPrice = new ArrayList<>();
                    sellVolume = new ArrayList<>();
                }
                // Same padding rule for the sell side: a null sell price list is replaced by two
                // fresh lists and filled with tradeBSType "0" pairs.
                int size2 = tradeBSType - sellPrice.size();
                for (int i = 0; i < size2; i++) {
                    sellPrice.add("0");
                    sellVolume.add("0");
                }
            }
            DealDetailsBean mTradingDate = new DealDetailsBean();
            // price and volume are parallel lists holding sell entries first and buy entries after
            // them, in the order the next two loops append them.
            List<Double> price = mTradingDate.getDealPriceList();
            List<Long> volume = new ArrayList<Long>();

            // At depth 5 the sell side is read from index 4 down to 0; padding guarantees five
            // entries, and any entries past index 4 are ignored. Other depths walk the whole sell
            // list from last to first.
            if (tradeBSType == 5) {
                for (int i = tradeBSType - 1; i >= 0; i--) {
                    price.add(NumberUtils.parseDouble(sellPrice.get(i)));
                    volume.add(NumberUtils.parseLong(NumberUtils.format(sellVolume.get(i), 0, true)));
                }
            } else {
                // Volumes are turned into Long through NumberUtils before being added, in step
                // with the matching price.
                for (int i = sellPrice.size() - 1; i >= 0; i--) {
                    price.add(NumberUtils.parseDouble(sellPrice.get(i)));
                    volume.add(NumberUtils.parseLong(NumberUtils.format(sellVolume.get(i), 0, true)));
                }
            }


            if (tradeBSType == 5) {
                int tempsize;
                // tempsize is the smaller of the list size and 5; after the padding above it is
                // always 5.
                if (buyPrice.size() >= tradeBSType) {
                    tempsize = tradeBSType;
                } else {
                    tempsize = buyPrice.size();
                }
                for (int i = 0; i < tempsize; i++) {
                    price.add(NumberUtils.parseDouble(buyPrice.get(i)));
                    volume.add(NumberUtils.parseLong(NumberUtils.format(buyVolume.get(i), 0, true)));
                }
            } else {
                // Other depths append every buy entry, so the combined list may hold more than ten
                // entries.
                for (int i = 0; i < buyPrice.size(); i++) {
                    price.add(NumberUtils.parseDouble(buyPrice.get(i)));
                    volume.add(NumberUtils.parseLong(NumberUtils.format(buyVolume.get(i), 0, true)));
                }
            }


            int priceSize = price.size();
            int volumeSize = volume.size();

            // Only the first ten combined entries reach the row: entries 0 to 4 go to slots 6 to
            // 10 and entries 5 to 9 to slots 16 to 20. The sell and buy labels line up only when
            // exactly five sell entries come first, which depth 5 guarantees. Example at depth 5
            // with sellPrices [a, b, c, d, e]: slot 6 gets e and slot 10 gets a. Slot 16 gets the
            // first buy entry after reversal, which was the last element of the incoming
            // buyPrices. Any missing entry becomes "".
            o.put(6, priceSize > 0 ? price.get(0) : ""); // 委卖价5
            o.put(7, priceSize > 1 ? price.get(1) : ""); // 委卖价4
            o.put(8, priceSize > 2 ? price.get(2) : ""); // 委卖价3
            o.put(9, priceSize > 3 ? price.get(3) : ""); // 委卖价2
            o.put(10, priceSize > 4 ? price.get(4) : ""); // 委卖价1

            // Volume slots mirror the price slots one for one, entries 0 to 4 here and 5 to 9 in
            // slots 21 to 25.
            o.put(11, volumeSize > 0 ? volume.get(0) : ""); // 委卖量5
            o.put(12, volumeSize > 1 ? volume.get(1) : ""); // 委卖量4
            o.put(13, volumeSize > 2 ? volume.get(2) : ""); // 委卖量3
            o.put(14, volumeSize > 3 ? volume.get(3) : ""); // 委卖量2
            o.put(15, volumeSize > 4 ? volume.get(4) : ""); // 委卖量1

            o.put(16, priceSize > 5 ? price.get(5) : "");  // 委买价1
            o.put(17, priceSize > 6 ? price.get(6) : "");  // 委买价2
            o.put(18, priceSize > 7 ? price.get(7) : "");  //  委买价3
            o.put(19, priceSize > 8 ? price.get(8) : "");  // 委买价4
            o.put(20, priceSize > 9 ? price.get(9) : "");  //委买价5

            o.put(21, volumeSize > 5 ? volume.get(5) : "");  // 委买量1
            o.put(22, volumeSize > 6 ? volume.get(6) : "");    // 委买量2
            o.put(23, volumeSize > 7 ? volume.get(7) : "");  //  委买量3
            o.put(24, volumeSize > 8 ? volume.get(8) : "");  // 委买量4
            o.put(25, volumeSize > 9 ? volume.get(9) : "");  //委买量5

            // Scalars use the usual "missing becomes 0" rule.
            o.put(26, isEmptyAsString(quoteItem.preClosePrice) ? "0" : quoteItem.preClosePrice);  //昨收
            o.put(27, isEmptyAsString(quoteItem.openPrice) ? "0" : quoteItem.openPrice);  //今开
            o.put(28, isEmptyAsString(quoteItem.highPrice) ? "0" : quoteItem.highPrice);  //最高价
            o.put(29, isEmptyAsString(quoteItem.lowPrice) ? "0" : quoteItem.lowPrice);  //最低
            // The latest price falls back to the previous close and then to "0", so a quote with
            // no last price shows the previous close.
            o.put(30, isEmptyAsString(quoteItem.lastPrice) ? (isEmptyAsString(quoteItem.preClosePrice) ? "0" : quoteItem.preClosePrice) : quoteItem.lastPrice);  //最新
            o.put(31, isEmptyAsString(quoteItem.volume) ? "0" : quoteItem.volume);  //成交量
            o.put(32, isEmptyAsString(quoteItem.amount) ? "0" : quoteItem.amount);  // 成交额

            // Slot 33 takes buyVolume and slot 34 takes sellVolume.
            o.put(33, isEmptyAsString(quoteItem.buyVolume) ? "0" : quoteItem.buyVolume);  //内盘
            o.put(34, isEmptyAsString(quoteItem.sellVolume) ? "0" : quoteItem.sellVolume);  //外盘
            o.put(35, isEmptyAsString(quoteItem.change) ? "0" : quoteItem.change);  //涨跌额

            String uppercent;
            String updowns = quoteItem.upDownFlag;
            String rates = quoteItem.changeRate;
            // Same sign and divide-by-100 rule as elsewhere: "1.5" with flag "/" gives "-0.015". A
            // parse failure here is caught by the outer handler and leaves slots 36 to 40 unset.
            if ("-".equals(updowns) || "/".equals(updowns)) {
                if (isEmptyAsString(rates)) {
                    uppercent = "0";
                } else {
                    uppercent = "" + (-Double.parseDouble(rates) / 100.0);
                }
            } else {
                if (isEmptyAsString(rates)) {
                    uppercent = "0";
                } else {
                    uppercent = "" + (Double.parseDouble(rates) / 100.0);
                }
            }

            o.put(36, uppercent); //涨跌幅
            o.put(37, isEmptyAsString(quoteItem.nowVolume) ? "0" : quoteItem.nowVolume);     //现量
            o.put(38, isEmptyAsString(quoteItem.volumeRatio) ? "0" : quoteItem.volumeRatio);   //量比

            o.put(39, isEmptyAsString(quoteItem.pe) ? "0" : quoteItem.pe);   //市盈
            // Pinyin is text, so a missing value becomes "" rather than "0".
            o.put(40, isEmptyAsString(quoteItem.pinyin) ? "" : quoteItem.pinyin);   //拼音
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Builds a positional array from the bean alone, with no quote involved: ids 24, 23, 22 and 21
     * give code, market, name and type, 60 the transfer type and 68 the GZFC value set by
     * transBjType. Unknown ids give "". Null or empty names give an empty array. The bean must be
     * non-null when any listed id is requested, since only JSONException is caught.
     */
    public static JSONArray getTradeSearchListData(String[] datalistName, OptionalBean codeTableBean) {
        JSONArray array = new JSONArray();
        if (null != datalistName && datalistName.length > 0) {
            try {
                int count = datalistName.length;
                for (int i = 0; i < count; i++) {
                    String value = "";
                    switch (datalistName[i]) {
                        case "24":
                            value = codeTableBean.getCode();
                            break;
                        case "23":
                            value = codeTableBean.getMarket();
                            break;
                        case "22":
                            value = codeTableBean.getName();
                            break;
                        case "21":
                            value = codeTableBean.getType() + "";
                            break;
                        case "60":
                            value = codeTableBean.getTransferType();
                            break;
                        case "68":
                            value = codeTableBean.getGzfc();
                            break;
                    }
                    // Writing by index keeps slot i aligned with datalistName[i], as in
                    // getFieldData.
                    array.put(i, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }
}
