/*
 * Classifies numeric security type codes into market and product groups: A and B shares, funds,
 * bonds, indices, Hong Kong listings, GGT, repos, futures and third-board tiers. Codes arrive
 * either as an int or as a numeric string. Most checks come in pairs. The String form rejects
 * empty or non-numeric input, converts the rest with type2int, and passes the int to the overload
 * that holds the code list. getStockInfoType and getStockInfoTypeForZx collapse a raw code into
 * one INT_* category, and isChangeInfoType compares categories. Display rules such as decimal
 * places, Level-2 visibility and chart popups combine several of these checks. The only shared
 * object is the compiled integer pattern.
 */
package com.jalvirex.android.aqf.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 股票类型工具
 */

public class StockTypeUtils {
    /**
     * Market identifiers kept as plain strings. Five of them (NASD, GEM, HKIX, MAIN, ETS) are the
     * same literals that isHKByMarket compares against case-insensitively.
     */
    public final static String SZ = "SZ";// 深圳股票市场
    public final static String SH = "SH";// 上海股票市场
    public final static String HK = "HK";// 香港;
    public final static String SK = "SK";// 第三方                                                         TODO 基金 指数代码相同  有待确认
    public final static String AB = "AB";// AB股 大盘                                                       TODO 基金代码相同  有待确认
    public final static String BK = "BK";// 板块
    public final static String NASD = "NASD";// 纳斯达克
    public final static String GEM = "GEM";// 创业板
    public final static String HKIX = "HKIX";// 港股指数
    public final static String MAIN = "MAIN";// 主板
    public final static String ETS = "ETS";// 认股证
    private final static String TAG = "zk_StockTypeUtils_";
    /**
     * These are category values, not raw type codes. getStockInfoType and getStockInfoTypeForZx
     * return them and isChangeInfoType groups them. For example, raw code 3 becomes INT_FUND,
     * which is 2.
     */
    public final static int INT_INDEX = 3;// 指数
    public final static int INT_FUND = 2;// 基金
    public final static int INT_BK = 11;// 板块
    public final static int INT_BOUND = 1;// 债券
    public final static int INT_GGT = 4;// 港股通
    public final static int INT_HK_INDEX = 6;// 港指
    public final static int INT_AB = 5;// AB股
    public final static int INT_NDO = 10;// 逆回购
    public final static int INT_THERE_BAN = 9;// 第三方
    public final static int INT_HK = 7;// 港股
    /**
     * Only getStockInfoTypeForZx returns this value, for codes 1, 10, 64, 65 and 66.
     * getStockInfoType never produces it.
     */
    public final static int INI_AB_EXCEPT_A = 99;// A以外ab股权限
    public final static int INI_HG = 12;// 回购
    /**
     * Category for futures codes 67 to 70 and 771, the same set that isQH accepts.
     */
    public final static int INT_FUTURES = 8;

    /**
     * An optional minus sign followed by digits, checked against the whole string by matches().
     * The Pattern is compiled once and shared, while each isNumeric call builds its own Matcher.
     */
    private static Pattern pattern = Pattern.compile("-?[0-9]+[0-9]*"); // 判断整数（int）

    /**
     * 是否科创板
     */

    public static boolean isKCB(String type, String subType) {
        // type2int turns a blank or unparsable type into 9 before delegating.
        return isKCB(type2int(type), subType);
    }

    public static boolean isKCB(int type, String subType) {
        // Only an exact "K" matches. A null subType gives false because equals is called on the
        // literal.
        return "K".equals(subType);
    }

    /**
     * 是否创业板
     */
    public static boolean isCYB(String type, String subType) {
        // The type passes through type2int, so a blank type becomes 9, and only a subType of "C"
        // can then make the result true.
        return isCYB(type2int(type), subType);
    }

    public static boolean isCYB(int typeInt, String subType) {
        // Either signal is enough: code 18, or a subType of exactly "C". Type 0 with "C" is true,
        // and type 18 with a null subType is also true.
        return 18 == typeInt || "C".equals(subType);
    }

    public static boolean isCYB(int typeInt) {
        // Only code 18. The two-argument form also accepts subType "C".
        return 18 == typeInt;
    }

    public static boolean isCYB(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type)) {

        } else {
            int typeInt = Integer.parseInt(type);
            result = isCYB(typeInt);
        }
        return result;
    }

    /**
     * 判断是否为板块
     */
    public static boolean isBk(String type) {
        // Emptiness and isNumeric run first, so type2int only sees a digit string. Its fallback of
        // 9 is reached only for digit strings too large for an int, and isBk(9) is false.
        return !VerifyUtils.isEmptyStr(type) && isNumeric(type) && isBk(type2int(type));
    }

    public static boolean isBk(int type) {
        // Only code 71 counts as a sector. getStockInfoType maps the same code to INT_BK.
        return type == 71;
    }

    /**
     * 判断是否为3板  含 三板 特殊权限判断时
     */
    public static boolean isThird(String type) {
        return !VerifyUtils.isEmptyStr(type) && isNumeric(type) && isThird(type2int(type));
    }

    public static boolean isThird(int type) {
        // The set is 17 plus the contiguous run 31 to 42, exactly what isThreeBoard accepts. Code
        // 42 is also listed by isIndex, so the new-third-board index satisfies both checks.
        return type == 17||type==31||type==32||type==33||type==34||type==35||type==36||type==37||type==38||type==39||type==40||type==41 || type == 42;
    }

    /**
     * 是A股 权限以外
     */
    public static boolean isA(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type)) {

        } else {
            int typeInt = Integer.parseInt(type);
            if (0 == typeInt || 9 == typeInt || 18 == typeInt || 2 == typeInt) {// A股 科创版 创业板 基金
                result = true;
            }
        }
        return result;
    }

    public static boolean isA(int typeInt) {
        // Four codes: 0, 2, 9 and 18. Every other code is false, including the B-share codes 1 and
        // 10.
        return 0 == typeInt || 9 == typeInt || 18 == typeInt || 2 == typeInt;// A股 三板 科创版 创业板 基金


    }

    /**
     * 是否B股
     *
     * @param type
     * @return
     */
    public static boolean isB(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type)) {

        } else {
            int typeInt = Integer.parseInt(type);
            if (1 == typeInt || 10 == typeInt) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isB(int typeInt) {
        // Codes 1 and 10. getStockInfoTypeForZx sends both to INI_AB_EXCEPT_A, while
        // getStockInfoType leaves them at its INT_AB default.
        return 1 == typeInt || 10 == typeInt;
    }

    /**
     * 判断是否为AB股
     *
     * @param type
     * @return
     */
    public static boolean isAB(String type) {
        boolean result = false;
        // Empty and non-numeric strings are rejected before conversion. type2int's fallback of 9,
        // which isAB(int) accepts, is therefore reached only for digit strings beyond int range.
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            result = isAB(typeInt);
        }
        return result;
    }

    public static boolean isAB(int typeInt) {
        // Accepts 0 through 16, 18 through 27, 30, and 64 through 66. Every other code is false,
        // for example 17 and anything from 31 to 63.
        return typeInt == 0//A股
                || typeInt == 1//B股
                || typeInt == 2//基金
                || typeInt == 3//指数
                || typeInt == 4 //港国企
                || typeInt == 5//权证
                || typeInt == 6//国债
                || typeInt == 7//上证指数
                || typeInt == 8//沪深A股
                || typeInt == 9//三板
                || typeInt == 10//深B
                || typeInt == 11//深封基
                || typeInt == 12//逆回购
                || typeInt == 13//分级B
                || typeInt == 14//分离债
                || typeInt == 15//中小板综
                || typeInt == 16//新股申购 网下股票(大宗交易)
                || typeInt == 18//创业板
                || typeInt == 19//上市开放式基金(LOF)
                || typeInt == 20//分级H
                || typeInt == 21//企业债
                || typeInt == 22//公司债
                || typeInt == 23//可转债
                || typeInt == 24//回购
                || typeInt == 25//债券指数
                || typeInt == 26//债券基金
                || typeInt == 27//可交换债
                || typeInt == 30//转债
                || typeInt == 64//退市整理
                || typeInt == 65//退市整理
                || typeInt == 66//终止上市
                ;// A股 AB股 科创版 创业板 基金 权证
    }

    /**
     * 港股   FIXME 需精细
     *
     * @param type
     * @return
     */
    public static boolean isHK(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            if (typeInt == 106//港指
                    || typeInt == 101//股权证
                    || typeInt == 103//港窝轮
                    || typeInt == 102//港证券
                    || typeInt == 100//主板
                    || typeInt == 105//双币柜台
                    || typeInt == 104//创业板
                    ) { // 港股  港指数
                result = true;
            }
        }
        return result;

    }

    public static boolean isHK(int typeInt) {
        // The Hong Kong set is the contiguous range 100 to 106. Code 100 is also in isbond and 103
        // is also in isfound, so those two codes pass more than one check.
        return typeInt == 106//港指
                || typeInt == 101//股权证
                || typeInt == 103//港窝轮
                || typeInt == 102//港证券
                || typeInt == 100//主板
                || typeInt == 105//双币柜台
                || typeInt == 104//创业板
                ; // 港股  港指数
    }

    /**
     * 港指数
     *
     * @param type
     * @return
     */
    public static boolean isHKIndex(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            result = isHKIndex(typeInt);
        }
        return result;
    }

    public static boolean isHKIndex(int typeInt) {
        // Only 106. It is also one of the isHK codes and one of the isIndex codes.
        return typeInt == 106;//港指
    }


    /**
     * 根据市场判断是否为港股
     * @param market
     * @return
     */
    public static boolean isHKByMarket(String market){
        // Emptiness is checked first, then the value is compared case-insensitively against five
        // market names. "main" and "HKIX" give true. "SZ" and the HK constant "HK" give false.
        return !VerifyUtils.isEmptyStr(market) && ("GEM".equalsIgnoreCase(market) || "NASD".equalsIgnoreCase(market)|| "MAIN".equalsIgnoreCase(market)|| "ETS".equalsIgnoreCase(market)|| "HKIX".equalsIgnoreCase(market));
    }

    /**
     * 是否为港股通
     *
     * @param type
     * @return
     */
    public static boolean isGGT(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            if (99 == typeInt || 98 == typeInt) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isGGT(int typeInt) {
        // Code 99 alone is accepted by isGGT_H and 98 alone by isGGT_S; this check accepts either.
        return 99 == typeInt || 98 == typeInt;
    }

    /**
     * 是否为港股通-沪股通
     *
     * @param type
     * @return
     */
    public static boolean isGGT_H(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            if (99 == typeInt) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isGGT_H(int typeInt) {
        return 99 == typeInt;
    }

    /**
     * 是否为港股通-深股通
     *
     * @param type
     * @return
     */
    public static boolean isGGT_S(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            if (98 == typeInt) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isGGT_S(int typeInt) {
        return 98 == typeInt;
    }

    /**
     * 是否为债券
     *
     * @param type
     * @return
     */
    public static boolean isbond(String type) {

        boolean result = false;
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            if (14 == typeInt// 分离债
                    || 6 == typeInt//国债
                    || 26 == typeInt//债券基金
                    || 25 == typeInt//债券指数
                    || 27 == typeInt//可交换债
                    || 30 == typeInt//转债
                    || 22 == typeInt//公司债
                    || 21 == typeInt//企业债
                    || 23 == typeInt//可转债
                    || 24 == typeInt//回购
                    || 100 == typeInt//场内债券协议转让标的证券
                    ) {// 债券  场内债券协议转让标的证券
                result = true;
            }
        }
        return result;
    }

    public static boolean isbond(int typeInt) {
        // Eleven codes. Code 100 is also an isHK code, and 24 and 30 are also the isHG codes, so
        // one code can pass several of these checks.
        return 14 == typeInt// 分离债
                || 6 == typeInt// 国债
                || 26 == typeInt// 债券基金
                || 25 == typeInt// 债券指数
                || 27 == typeInt//可交换债
                || 30 == typeInt//转债
                || 22 == typeInt//公司债
                || 21 == typeInt//企业债
                || 23 == typeInt//可转债
                || 24 == typeInt//回购
                || 100 == typeInt//场内债券协议转让标的证券
                ;// 债券  场内债券协议转让标的证券
    }

    /**
     * 基金
     *
     * @param type
     * @return
     */
    public static boolean isfound(String type) {

        boolean result = false;
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            if (3 == typeInt// 封闭基金
                    || 4 == typeInt// 货币基金
                    || 11 == typeInt// 深封基
                    || 12 == typeInt// 扩位上封闭基金
                    || 19 == typeInt//上市开放式基金(LOF)
                    || 20 == typeInt//分级指
                    || 103 == typeInt//港窝轮
                    ) {// 基金 港窝轮
                result = true;
            }
        }
        return result;
    }

    public static boolean isfound(int typeInt) {
        // Seven codes. getStockInfoType's INT_FUND group has 3, 4, 11, 12, 19 and 20, but it sends
        // 103 to INT_HK instead.
        return 3 == typeInt// 封闭基金
                || 4 == typeInt//货币基金
                || 11 == typeInt// 深封基
                || 12 == typeInt// 扩位上封闭基金
                || 19 == typeInt//上市开放式基金(LOF)
                || 20 == typeInt//分级指
                || 103 == typeInt//港窝轮
                ;// 基金
    }

    //十档行情（含新股申购） 交易数据 基金持仓仅支持沪深

    /**
     * 逆回购
     *
     * @param type
     * @return
     */
    public static boolean isNDO(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            if (typeInt == 60// 国领域
                    || typeInt == 62// 转换类
                    || typeInt == 61// 深圳债券挂牌
                    ) {// 逆回购
                result = true;
            }
        }
        return result;
    }

    public static boolean isNDO(int typeInt) {
        // Codes 60, 61 and 62, the same three that getStockInfoType maps to INT_NDO.
        // getDecimalLength gives these codes 4 decimal places.
        return typeInt == 60// 国领域
                || typeInt == 62// 转换类
                || typeInt == 61// 深圳债券挂牌
                ;// 逆回购
    }

    /**
     * 期货
     *
     * @param type
     * @return
     */
    public static boolean isQH(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            if (typeInt == 69// 上海商品期货
                    || typeInt == 68// 大连商品期货
                    || typeInt == 67// 郑州商品期货
                    || typeInt == 70// 中国金融期货交易所
                    || typeInt == 771//上商外盘期货
                    ) {// 期货
                result = true;
            }
        }
        return result;

    }

    public static boolean isQH(int typeInt) {
        // Code 771 sits outside the run 67 to 70 but belongs to the same set. getStockInfoType
        // maps all five codes to INT_FUTURES.
        return typeInt == 69// 上海商品期货
                || typeInt == 68// 大连商品期货
                || typeInt == 67// 郑州商品期货
                || typeInt == 70// 中国金融期货交易所
                || typeInt == 771//上商外盘期货
                ;// 期货
    }

    /**
     * 是否为权证
     *
     * @param type
     * @return
     */
    public static boolean isWarrant(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type)) {

        } else {
            int typeInt = Integer.parseInt(type);
            // Codes 5 and 13. This check has no int overload.
            if (5 == typeInt || 13 == typeInt) {// 认购权证 认沽权证
                result = true;
            }
        }
        return result;
    }

    /**
     * 是否是指数
     *
     * @param type
     * @return
     */
    public static boolean isIndex(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            if (7 == typeInt || 15 == typeInt
                    || typeInt == 106
                    || 42 == typeInt//新三板指数
                    ) {// 指数 中小板综合   港指 新三板指数
                result = true;
            }
        }
        return result;
    }

    public static boolean isIndex(int typeInt) {
        // Four codes: 7, 15, 42 and 106. isSZIndex is the same set without 106.
        return 7 == typeInt || 15 == typeInt
                || typeInt == 106//港指
                || 42 == typeInt//新三板指数
                ;// 指数 中小板综合   港指 新三板指数
    }

    public static boolean isSZIndex(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            result = isSZIndex(typeInt);
        }
        return result;
    }

    public static boolean isSZIndex(int typeInt) {
        // The same set as isIndex(int) minus the Hong Kong index 106.
        return 7 == typeInt || 15 == typeInt || 42 == typeInt;// 上证指数 深证指数  新三板指数
    }

    public static boolean isDelisting(int typeInt) {
        // Only 64 and 65. Code 66 is not included here, although isAB accepts it.
        return 64 == typeInt || 65 == typeInt;// 退市暂停 退市整理
    }

    public static boolean isDelisting(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            if (64 == typeInt || 65 == typeInt) {// 退市暂停 退市整理
                result = true;
            }
        }
        return result;
    }

    /**
     * 属于原三板的多层次非退市
     *
     * @param type
     * @return
     */
    public static boolean isThirdListed(String type) {
        boolean result = false;
        try {
            // Any parse failure, whether from null or from non-numeric text, is caught and turns
            // into false, so this form needs no isNumeric guard.
            result = isThirdListed(Integer.parseInt(type));
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 属于原三板的多层次非退市
     *
     * @param type
     * @return
     */
    public static boolean isThirdListed(int type) {
        // Codes 17 and 31 to 38. Code 39 is not in this set, although isNewThirdBoard includes it.
        return type == 31 || // 三板创新层
                type == 32 || // 三板基础层
                type == 33 ||   // 三板精选层
                type == 34 ||     // 股加期权创新层
                type == 35 || // 股加期权基础层
                type == 36 ||   // 股加期权精选层
                type == 37 || // 彩票期权创新层
                type == 38 ||  // 彩票期权基础层
                type == 17;    // 三板     TODO 确认是否含精选层
    }


    /**
     * 属于原三板的多层次退市
     *
     * @param type
     * @return
     */
    public static boolean isThirdTwoNetworksDeListed(int type) {
        // Only 40 and 41. Both are also accepted by isThird and isThreeBoard.
        return type == 40 ||        // 去股股加期权退市
                type == 41;         // 彩票期权退市
    }

    /**
     * 属于原三板的多层次退市
     *
     * @param type
     * @return
     */
    public static boolean isThirdTwoNetworksDeListed(String type) {
        boolean result = false;
        try {
            // Uses the same catch-all as isThirdListed(String): unparsable or null text gives
            // false.
            result = isThirdTwoNetworksDeListed(Integer.parseInt(type));
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 多层次新三板
     *
     * @param type
     * @return
     */
    public static boolean isNewThirdBoard(String type) {
        boolean result = false;
        try {
            // Uses the same catch-all: null or unparsable text gives false.
            result = isNewThirdBoard(Integer.parseInt(type));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 多层次新三板
     *
     * @param type
     * @return
     */
    public static boolean isNewThirdBoard(int type) {
        // Codes 31 to 39, without 17. isThirdListed has the reverse difference: it includes 17 but
        // not 39.
        return type == 31 || // 三板创新层
                type == 32 || // 三板基础层
                type == 33 ||   // 三板精选层
                type == 34 ||     // 股加期权创新层
                type == 35 || // 股加期权基础层
                type == 36 ||   // 股加期权精选层
                type == 37 || // 彩票期权创新层
                type == 38 ||  // 彩票期权基础层
                type == 39;    // 彩票期权精选层
    }

    /**
     * 是否为三板
     *
     * @param typeInt
     * @return
     */
    public static boolean isThreeBoard(int typeInt) {
        return 17 == typeInt// 三板
                ||     typeInt==31//三板创新
                || typeInt==32//三板基础层
                ||    typeInt==33//'三板精选层'
                ||    typeInt==34//'股加期权一创新层'
                ||    typeInt==35//'股加期权二基础层'
                ||      typeInt==36//'股加期权三精选层'
                ||     typeInt==37//'彩票期权一创新层'
                ||    typeInt==38//'彩票期权二基础层',
                ||     typeInt==39//'彩票期权三精选层',
                ||     typeInt==40//'退市一股加期权一',
                ||      typeInt==41//'退市二彩票期权二',
                || typeInt == 42//新三板指数
                ;
    }

    public static boolean isThreeBoard(String type) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(type) || !isNumeric(type)) {

        } else {
            int typeInt = type2int(type);
            result = isThreeBoard(typeInt);
        }
        return result;
    }

    public static boolean isNumeric(String str) {
        // The whole string must match. "12a" and "" give false, while "-5" and "007" give true.
        // Digit strings beyond int range also pass.
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    public static int type2int(String mType) {
        // The fallback is 9. It is returned for null or empty input, and, after the stack trace is
        // printed, for text Integer.parseInt rejects, such as "abc" or "99999999999".
        int type = 9;
        if (TextUtils.isEmpty(mType)) {
        } else {
            try {
                type = Integer.parseInt(mType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return type;
    }

    //指数 : 7 15 {4(上期所黄金交易延时展示)/5(上海商品期货)/6(大连商品期货)/7（郑州商品期货）/66(国际黄金)/68（中国金融期货交易所）}
    //债券 : 14 6 {4(上海股票)/5(上商国际债)/7（上深国债）/8(上商企债)}
    //基金 : 2 3 11 12 19 {5(上海基金)}
/*
56	期权
57	利率掉期机构市场
58	利率掉期客户市场
59	外汇掉期
60 	国债逆回购
61	深圳债券挂牌协议
62	转换类协议
63	大宗商品现货合约
64    退市暂停
65    退市整理
66    终止上市
67(郑州商品期货)
68(大连商品期货)
69(上海商品期货)
70(中国金融期货交易所)
71	板块
98	港股通深
99	港股通沪
100	轉股
101	股权证
102	港证券
103	港窝轮
104	创业板
105	双币柜台
106	港指
200	拍卖股权拍卖信息
201	拍卖固收拍卖信息
*/
    /**
     * 150+ 的number 类型 待确认
     */
    public static int getStockInfoType(int type) {
        // Codes not named in any case keep INT_AB. For example, 0, 1, 2, 9, 18, 64 and 66 all
        // return 5.
        int stockInfoType = INT_AB;
        switch (type) {
            case 3://3基金
            case 4://4港国企指数
            case 11://11基金
            case 12://12基金
            case 19:
            case 20:
                stockInfoType = INT_FUND;
                break;
            case 6:
            case 14://14债券
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 30:
                stockInfoType = INT_BOUND;
                break;
            case 7://7深沪指数
            case 15://15指数
            // Code 42 lands in INT_INDEX here, not INT_THERE_BAN, even though isThird counts it as
            // third board.
            case 42:


                stockInfoType = INT_INDEX;
                break;
            case 60:// 国领域
            case 61://深圳债券挂牌
            case 62:// 转换类
                stockInfoType = INT_NDO;
                break;
            case 71:
                stockInfoType = INT_BK;
                break;
            case 99:// 港股通h
            case 98:
                stockInfoType = INT_GGT;
                break;
            case 100:
            case 101:// 股权证
            case 102:
            case 103:
            case 104:
            case 105:
                stockInfoType = INT_HK;
                break;
            case 106://106港指

                stockInfoType = INT_HK_INDEX;
                break;
            case 68://68(大连商品期货)
            case 67://67(郑州商品期货)
            case 69://69(上海商品期货)
            case 70://70(中国金融期货交易所)
            case 771://上商外盘期货
                stockInfoType = INT_FUTURES;
                break;
            // The third-board group covers 17 and 31 to 41. Code 42 was already sent to INT_INDEX
            // above.
            case 31://31新三板
            case 32://32新三板
            case 39://退市一股加期权一
            case 40://退市一股加期权一
            case 41://退市一彩票期权一
            case 33://新三板精选层
            case 34://35股加期权一创新层
            case 35://35股加期权二基础层
            case 36://36股加期权三精选层
            case 37://37彩票期权一创新层
            case 38://38彩票期权二基础层
            case 17://17三板
                stockInfoType = INT_THERE_BAN;
                break;
            default:
                break;
        }
        return stockInfoType;
    }

    public static int getStockInfoTypeForZx(int type) {
        // The mapping matches getStockInfoType except that 1, 10, 64, 65 and 66 become
        // INI_AB_EXCEPT_A (99) instead of falling through to INT_AB.
        int stockInfoType = INT_AB;
        switch (type) {
            case 3://3基金
            case 4://4港国企指数
            case 11://11基金
            case 12://12基金
            case 19:
            case 20:
                stockInfoType = INT_FUND;
                break;
            case 6:
            case 14://14债券
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 30:
                stockInfoType = INT_BOUND;
                break;
            case 7://7深沪指数
            case 15://15指数
            case 42://新三板
                stockInfoType = INT_INDEX;
                break;
            case 60:// 国领域
            case 61://深圳债券挂牌
            case 62:// 转换类
                stockInfoType = INT_NDO;
                break;
            case 71:
                stockInfoType = INT_BK;
                break;
            case 99:// 港股通h
            case 98:
                stockInfoType = INT_GGT;
                break;
            case 100:
            case 101:// 股权证
            case 102:
            case 103:
            case 104:
            case 105:
                stockInfoType = INT_HK;
                break;
            case 106://106港指

                stockInfoType = INT_HK_INDEX;
                break;
            case 64://64退市暂停
            case 65://65退市整理
            case 66:// 终止上市
            case 1://1B股
            case 10://10B股
                // Delisting codes and B-share codes share this category. isChangeInfoType
                // classifies with getStockInfoType, so it never sees this value from its first
                // argument.
                stockInfoType = INI_AB_EXCEPT_A;
                break;

            case 68://68(大连商品期货)
            case 67://67(郑州商品期货)
            case 69://69(上海商品期货)
            case 70://70(中国金融期货交易所)
            case 771://上商外盘期货
                stockInfoType = INT_FUTURES;
                break;
            case 31://31新三板
            case 32://32新三板
            case 39://退市一股加期权一
            case 40://退市一股加期权一
            case 41://退市一彩票期权一
            case 33://新三板精选层
            case 34://35股加期权一创新层
            case 35://35股加期权二基础层
            case 36://36股加期权三精选层
            case 37://37彩票期权一创新层
            case 38://38彩票期权二基础层
            case 17://17三板
                stockInfoType = INT_THERE_BAN;
                break;
            default:
                break;
        }
        return stockInfoType;
    }

    /**
     * 判断两个类型是否在同一个集合里
     *
     * @param stockType1     类型1
     * @param stockInfoType1 类型2
     * @return
     */
    public static boolean isChangeInfoType(int stockType1, int stockInfoType1) {
        //true : 需要替换类型
        //false: 不需要替换
        boolean isChange = true;
        // stockType1 is a raw code and is classified first; stockInfoType1 must already be a
        // category value. The result is false when both fall in the same group. The groups are:
        // the mainland group (AB, bond, fund, index, third board); HK together with HK index; and
        // GGT, NDO and futures, each alone.
        int stockInfoType = getStockInfoType(stockType1);
        switch (stockInfoType) {
            case INT_BOUND:
            case INT_INDEX:
            case INT_FUND:
            case INT_THERE_BAN:
            case INT_AB:
                // For example, stockType1 14 maps to INT_BOUND, so stockInfoType1 INT_FUND (2)
                // gives false while INT_HK (7) gives true.
                if (stockInfoType1 == INT_AB
                        || stockInfoType1 == INT_BOUND
                        || stockInfoType1 == INT_FUND
                        || stockInfoType1 == INT_INDEX
                        || stockInfoType1 == INT_THERE_BAN
                        ) {

                    isChange = false;
                }
                break;
            case INT_HK_INDEX:
            case INT_HK:
                if (stockInfoType1 == INT_HK_INDEX
                        || stockInfoType1 == INT_HK) {

                    isChange = false;
                }
                break;
            case INT_GGT:
                if (stockInfoType1 == INT_GGT) {
                    isChange = false;
                }
                break;
            case INT_NDO:
                if (stockInfoType1 == INT_NDO) {
                    isChange = false;
                }
                break;
            case INT_FUTURES:
                if (stockInfoType1 == INT_FUTURES) {
                    isChange = false;
                }
                break;

            // INT_BK falls here, so a sector code such as 71 always reports a change, even when
            // compared with INT_BK.
            default:
                isChange = true;
                break;
        }

        return isChange;
    }


    /**
     * 是否是需要指数详情的商品
     *
     * @return true: 需要pop指数详情
     */
    public static boolean isNeedShowInfo(String mType) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(mType) || !isNumeric(mType)) {

        } else {
            int typeInt = type2int(mType);
            // Accepts mainland codes 0, 1, 2, 9, 10 and 18, the Hong Kong codes 100 to 106, and
            // GGT codes 98 and 99. Every other code is false, including the indices 7 and 15.
            if (typeInt == 0//A股
                    || typeInt == 1//B股
                    || typeInt == 2//基金
                    || typeInt == 9//三板
                    || typeInt == 10//深B
                    || typeInt == 18//创业板
                    || typeInt == 106//港指
                    || typeInt == 101//股权证
                    || typeInt == 103//港窝轮
                    || typeInt == 102//港证券
                    || typeInt == 100//主板
                    || typeInt == 105//双币柜台
                    || typeInt == 104//创业板
                    || typeInt == 99//港股通h
                    || typeInt == 98) {
                result = true;
            }
        }
        return result;
    }


    /**
     * 是否需要显示指数涨跌图
     */
    public static boolean isNeedPopIndexChart(String type) {

        // The result is true only when the code is in none of the five groups. An empty or
        // non-numeric string makes every check false, so the result is then true.
        return !(isHK(type) || isGGT(type) || isIndex(type) || isThird(type) || isNDO(type));
    }

    public static boolean isNeedPopIndexChart(int type) {

        // Applies the same five exclusions to an int code. For example, 0 gives true, while 106
        // and 42 give false.
        return !(isHK(type) || isGGT(type) || isIndex(type) || isThird(type) || isNDO(type));
    }


    /**
     * 是否需要指数涨跌图
     *
     * @param type
     * @return
     */
    public static boolean isNeedIndexContrast(final String type) {
        //TODO 权证需确认
        return !(isHK(type) || isGGT(type) || isfound(type) || isThird(type) || isNDO(type) || isbond(type));
    }

    /**
     * Unlike isNeedPopIndexChart, this excludes funds and bonds but not indices, so an index code
     * such as 7 gives true.
     */
    public static boolean isNeedIndexContrast(final int type) {
        //TODO 权证需确认
        return !(isHK(type) || isGGT(type) || isfound(type) || isThird(type) || isNDO(type) || isbond(type));
    }

    /**
     * 默认不显示Level2,特殊股票类型不显示Level2，不需要再遍历level2IsReg配置文件
     *
     * @param mType 股票类型
     * @return true:显示level2行情, 反之不显示
     */
    public static boolean isLevel2Show(String mType) {

        //当客户端显示Level2下，才需要判断
        return QuotationConfigUtils.level2IsReg && !(isIndex(mType)
                || isHK(mType)
                || isGGT(mType)
                || isQH(mType)
                || isNDO(mType)
                || isBk(mType)
                || isThird(mType));

    }

    /**
     * Short-circuits on the static QuotationConfigUtils.level2IsReg flag. When the flag is false,
     * the type checks are skipped and the result is false; otherwise the exclusion list matches
     * isNeedShowLV2.
     */
    public static boolean isLevel2Show(int mType) {

        //当客户端显示Level2下，才需要判断
        return QuotationConfigUtils.level2IsReg && !(isIndex(mType)
                || isHK(mType)
                || isGGT(mType)
                || isQH(mType)
                || isBk(mType)
                || isNDO(mType)
                || isThird(mType));

    }

    /**
     * 是否需要显示Level2按钮的控制
     *
     * @param mType 股票类型
     * @return true:显示level2行情, 反之不显示
     */
    public static boolean isNeedShowLV2(int mType) {

        // Uses the same exclusions as isLevel2Show but ignores the level2IsReg flag, so it only
        // answers whether the type allows Level-2. For example, 0 gives true and 71 gives false.
        return ((!(isIndex(mType)
                || isHK(mType)
                || isGGT(mType)
                || isQH(mType)
                || isBk(mType)
                || isNDO(mType)
                || isThird(mType))));

    }

    public static boolean isNeedShowLV2(String mType) {

        return ((!(isIndex(mType)
                || isHK(mType)
                || isGGT(mType)
                || isQH(mType)
                || isNDO(mType)
                || isBk(mType)
                || isThird(mType))));

    }

    /**
     * 是否是回购
     *
     * @param mType
     * @return
     */
    public static boolean isHG(String mType) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(mType) || !isNumeric(mType)) {

        } else {
            int typeInt = type2int(mType);
            if (24 == typeInt) {
                result = true;
            } else if (typeInt == 30) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isHG(int mType) {
        // Codes 24 and 30, both of which are also in isbond.
        return mType == 24 || mType == 30;
    }

    /**
     * 是否是可转债
     *
     * @param mType
     * @return
     */
    public static boolean isKzz(String mType) {
        boolean result = false;
        if (VerifyUtils.isEmptyStr(mType) || !isNumeric(mType)) {

        } else {
            int typeInt = type2int(mType);
            if (23 == typeInt) {
                result = true;
            } else if (27 == typeInt) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isKzz(int mType) {
        // Codes 23 and 27, both of which are also in isbond.
        return mType == 23 || mType == 27;
    }

    /**
     * 是否是国债逆回购
     * 1318, 204
     *
     * @param mType
     * @return
     */
    public static boolean isGZNHG(int mType, String code) {
        // Needs both a bond type code and a matching code prefix. Type 24 with "204001" is true.
        // Type 24 with "600000" is false, and so is type 0 with "204001".
        return isbond(mType) && matchCode(code);
    }

    private static boolean matchCode(String code) {
        // This is a prefix test only. A null or empty code returns false before startsWith is
        // reached.
        return !TextUtils.isEmpty(code) && (code.startsWith("1318") || code.startsWith("204"));
    }

    public static boolean isShan(String mType) {

        return isfound(mType) || isA(mType) || isDelisting(mType);
    }

    public static int getDecimalLength(String stockType) {
        // The three-decimal checks run first: Hong Kong, GGT and fund codes, plus 10, 30, 6, 21,
        // 22, 23 and 24. Repo codes 60 to 62 get 4. Everything else gets 2, including empty input,
        // since type2int("") is 9. For example, "103" gives 3, "61" gives 4 and "0" gives 2.
        if (isHK(stockType)
                || isGGT(stockType)
                || isfound(stockType)
                || 10 == type2int(stockType)
                || 30 == type2int(stockType)
                || 6 == type2int(stockType)
                || 21 == type2int(stockType)
                || 22 == type2int(stockType)
                || 23 == type2int(stockType)
                || 24 == type2int(stockType)
                ) {
            return 3;
        } else if (isNDO(stockType)) {
            return 4;
        } else {
            return 2;
        }
    }

    public static boolean isShan(int mType) {

        // True for a fund code, one of the four isA codes, or delisting code 64 or 65.
        return isfound(mType) || isA(mType) || isDelisting(mType);
    }

    /**
     * 是否支持2.68版本新增功能
     *
     * @param mType   股票通用类型
     * @param subType 股票子类型
     * @return true 有涨停价和跌停价，无集合竞价金额
     */
    public static boolean isSupport268Points(int mType, String subType) {

        //科创板和创业板
        return StockTypeUtils.isCYB(mType, subType) || StockTypeUtils.isKCB(mType, subType);
    }

    /**
     * 是否支持乾充钱
     *
     * @return true 不支持 false 支持
     */
    public static boolean isNotSupportCcAndMmd(String mType) {
        // True for index, repo (60 to 62), Hong Kong and sector codes. Per its doc, true means not
        // supported.
        return isIndex(mType) || isNDO(mType) || isHK(mType) || isBk(mType);
    }
}
