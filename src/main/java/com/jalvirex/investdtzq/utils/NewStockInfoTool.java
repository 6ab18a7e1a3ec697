/*
 * Turns the stockType and stockCode strings from market quotes into trading rules: a category
 * constant, a unit label, price decimals and tick step, and a lot size. It also translates codes
 * for market, exchange type and buy or sell direction. getStockType is the hub: the unit and lot
 * methods first map stockType to a category and then switch on it, and getStockStep builds on
 * getStockPoint. Three methods read the counter type from TradeConfigManager on every call, and a
 * value of 1 switches some bond units to 手 and shrinks lot sizes. All methods are static and keep
 * no state.
 */
package com.jalvirex.investdtzq.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvirex.android.trade_base.config.TradeConfigManager;

public class NewStockInfoTool {

    //未知股票
    public final static int STOCK_TYPE_NORMAL = 0;

    //基金
    public final static int STOCK_TYPE_FUND = 1;

    //深圳债券
    public final static int STOCK_TYPE_BOND_SZ = 2;

    //上海债券
    public final static int STOCK_TYPE_BOND_SH = 3;

    //深圳权证
    public final static int STOCK_TYPE_WARRANT_SZ = 4;

    //上海权证
    public final static int STOCK_TYPE_WARRANT_SH = 5;

    //回售 上海行权
    public final static int STOCK_TYPE_BUY_BACK_SH = 6;

    //股票转让
    public final static int STOCK_TYPE_STOCK_ROTATION = 7;

    //退市
    public final static int STOCK_TYPE_DELISTING = 8;

    //深圳回售
    public final static int STOCK_TYPE_BUY_BACK_SZ = 9;

    //深圳创新层
    public final static int STOCK_TYPE_INNOVATE_SZ = 10;

    //上海创新层
    public final static int STOCK_TYPE_INNOVATE_SH = 11;

    //CDR 深证
    public final static int STOCK_TYPE_CDR_SZ = 12;

    //CDR 上证
    public final static int STOCK_TYPE_CDR_SH = 13;

    /**
     * 根据 stockType 得到股票类型
     *
     * @param stockType
     * @return 返回值为股票类型
     * <p>
     * STOCK_TYPE_NORMAL 未知股票
     * <p>
     * STOCK_TYPE_FUND 基金
     * <p>
     * STOCK_TYPE_BOND_SZ 深圳债券
     * <p>
     * STOCK_TYPE_BOND_SH 上海债券
     * <p>
     * STOCK_TYPE_WARRANT_SZ 深圳权证
     * <p>
     * STOCK_TYPE_WARRANT_SH 上海权证
     * <p>
     * STOCK_TYPE_BUY_BACK_SH 回售 上海行权
     * <p>
     * STOCK_TYPE_STOCK_ROTATION 股票转让
     * <p>
     * STOCK_TYPE_DELISTING 退市
     * <p>
     * STOCK_TYPE_INNOVATE_SZ 深圳创新层
     * <p>
     * STOCK_TYPE_INNOVATE_SH 上海创新层
     * <p>
     * STOCK_TYPE_BUY_BACK_SZ 深圳回售
     */
    public static int getStockType(@NonNull String stockType) {
        // Each listed code maps to one category, and any other string, including the empty one,
        // falls to STOCK_TYPE_NORMAL; for example "21" gives STOCK_TYPE_BOND_SZ and "99" gives
        // STOCK_TYPE_NORMAL.
        int result;
        // A null stockType throws NullPointerException here, since a Java string switch
        // dereferences its argument.
        switch (stockType) {
            case "4":
            case "19":
            case "11":
            case "20":
            case "3":
            case "12":
                //基金
                result = STOCK_TYPE_FUND;
                break;
            case "6":
            case "22":
            case "21":
            case "23":
                //深圳债券
                result = STOCK_TYPE_BOND_SZ;
                break;
            case "24":
                //深圳回售
                result = STOCK_TYPE_BUY_BACK_SZ;
                break;
            case "14":
            case "25":
            case "27":
            case "26":
                //上海债券
                result = STOCK_TYPE_BOND_SH;
                break;
            case "30":
                //回售上海权证
                result = STOCK_TYPE_BUY_BACK_SH;
                break;
            case "5":
                //深圳权证
                result = STOCK_TYPE_WARRANT_SZ;
                break;
            case "13":
                //上海权证
                result = STOCK_TYPE_WARRANT_SH;
                break;
            case "43":
                //退市
                result = STOCK_TYPE_DELISTING;
                break;
            case "44":
                //上海cdr
                result = STOCK_TYPE_CDR_SH;
                break;
            case "45":
                //深圳创新层
                result = STOCK_TYPE_INNOVATE_SZ;
                break;
            case "46":
                //上海创新层
                result = STOCK_TYPE_INNOVATE_SH;
                break;
            default:
                //未定位
                result = STOCK_TYPE_NORMAL;
                break;
        }
        return result;
    }

    /**
     * 根据 stockType 得到股票单位
     *
     * @param stockType
     * @return
     */
    public static String getStockUnitName(@NonNull String stockType) {
        // Counter type 1 is the only value that switches Shanghai bond and buy-back units to 手; it
        // is read afresh on each call, so a config change applies to the next call.
        boolean isNumbComat = false;
        int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        if (1 == counterType) {
            isNumbComat = true;
        }
        // Each branch returns directly, and warrants fall to the default and get 股. Example:
        // stockType "14" maps to STOCK_TYPE_BOND_SH, so the label is 手 under counter type 1 and 张
        // otherwise.
        int type = getStockType(stockType);
        switch (type) {
            case STOCK_TYPE_BOND_SZ:
            case STOCK_TYPE_BUY_BACK_SZ:
                return "张";
            case STOCK_TYPE_BOND_SH:
            case STOCK_TYPE_BUY_BACK_SH:
                if (isNumbComat) {
                    return "手";
                } else {
                    return "张";
                }
            case STOCK_TYPE_DELISTING:
            case STOCK_TYPE_STOCK_ROTATION:
            case STOCK_TYPE_NORMAL:
            default:
                return "股";
        }
    }

    /**
     * 根据 stockType，stockCode得到股票单位
     *
     * @param stockType
     * @param stockCode
     * @return
     */
    public static String getStockUnitName(@NonNull String stockType, @NonNull String stockCode) {
        boolean isNumbComat = false;
        int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        if (1 == counterType) {
            isNumbComat = true;
        }
        // Starts as 股 so that any category not listed below still gets a label.
        String unit = "股";
        int type = getStockType(stockType);
        switch (type) {
            case STOCK_TYPE_BOND_SZ:
            case STOCK_TYPE_BUY_BACK_SZ:
                unit = "张";
                break;
            case STOCK_TYPE_BOND_SH:
            case STOCK_TYPE_BUY_BACK_SH:
                if (isNumbComat) {
                    unit = "手";
                } else {
                    unit = "张";
                }
                break;
            // Unlike the one-argument version, warrants get an empty label here.
            case STOCK_TYPE_WARRANT_SH:
            case STOCK_TYPE_WARRANT_SZ:
                unit = "";
                break;
            case STOCK_TYPE_DELISTING:
            case STOCK_TYPE_STOCK_ROTATION:
            case STOCK_TYPE_NORMAL:
            default:
                unit = "股";
                break;
        }
        // Runs after the category switch, so a code starting with 204 overrides the label from the
        // type, but only under counter type 1; with any other counter type the category label
        // stands.
        if (stockCode.startsWith("204") && isNumbComat) {
            unit = "手";
        }
        return unit;
    }


    /**
     * 根据股票代码和市场得到股票单位
     *
     * @param stockCode
     * @param market
     */
    public static String getTradeStockUnitName(String stockCode, String market) {
        // Stays null unless the code starts with Z and the market maps to SZ or SH, so callers
        // must handle null; for example a Z code in market "2" gives 手, while market "S" gives
        // null.
        String unit = null;
        if (stockCode != null) {
            if (stockCode.startsWith("Z")) {
                // transferMarket returns an empty string rather than null for unknown markets, so
                // the switch below cannot throw.
                String tempMarket = transferMarket(market);
                switch (tempMarket) {
                    case "SZ":
                        //深交所权证
                        unit = "张";
                        break;
                    case "SH":
                        //上交所权证
                        unit = "手";
                        break;
                    default:
                        break;
                }
            }
        }
        return unit;
    }

    /**
     * 根据 stockType 得到股票点数
     *
     * @param stockType
     * @return
     */
    public static int getStockPoint(@NonNull String stockType) {
        // Number of price decimal places: 3 by default and 2 for each stockType listed below; a
        // null stockType keeps 3.
        int point = 3;

        if (stockType != null) {

            switch (stockType) {
                case "25":
                case "15":
                case "14":
                case "0":
                case "9":
                case "1":
                case "2":
                case "7":
                case "26":
                case "27":
                case "17":
                case "18":
                case "46":
                case "45":
                case "44":
                case "43":
                case "66":
                    point = 2;
                    break;
                default:
                    break;
            }
        }

        return point;
    }

    /**
     * 根据 stockType，stockCode 获取股票步长
     *
     * @param stockType
     * @param stockCode
     * @return
     */
    public static double getStockStep(@NonNull String stockType, String stockCode) {
        // Codes starting with 204 use 0.005 before the decimal places are consulted; otherwise 2
        // places give 0.01 and 3 places keep 0.001, and a null stockCode keeps 0.001 without
        // looking at stockType. Example: type "0" with a code not starting 204 steps by 0.01,
        // while type "4" steps by 0.001.
        double stepValue = 0.001;
        if (stockCode != null) {
            int stockPiont = getStockPoint(stockType);
            if (stockCode.startsWith("204")) {
                stepValue = 0.005;
            } else if (stockPiont == 2) {
                stepValue = 0.01;
            }
        }
        return stepValue;
    }

    /**
     * 获取每手规则
     *
     * @param stockType
     * @param stockCode
     * @return
     */
    public static int getEachHandUnit(@NonNull String stockType, @NonNull String stockCode) {
        boolean isNumbComat = false;
        int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        if (1 == counterType) {
            isNumbComat = true;
        }
        // Lot size starts at 100; the warrant, transfer, delisting and Shanghai buy-back
        // categories break without changing it.
        int type = getStockType(stockType);
        int eachHand = 100;
        switch (type) {
            // Bonds trade in lots of 1 under counter type 1 and 10 otherwise.
            case STOCK_TYPE_BOND_SH:
            case STOCK_TYPE_BOND_SZ:
                if (isNumbComat) {
                    eachHand = 1;
                } else {
                    eachHand = 10;
                }
                break;
            case STOCK_TYPE_WARRANT_SH:
            case STOCK_TYPE_WARRANT_SZ:
                break;
            case STOCK_TYPE_STOCK_ROTATION:
                break;
            case STOCK_TYPE_DELISTING:
                break;
            case STOCK_TYPE_BUY_BACK_SH:
                break;
            case STOCK_TYPE_BUY_BACK_SZ:
                eachHand = 10;
                break;
            case STOCK_TYPE_NORMAL:
            default:
                eachHand = 100;
                break;
        }
        // The code-prefix checks run after the category switch so they override it: a 131 code
        // always gets 10, and a 204 code gets 1000, or 100 under counter type 1. Example:
        // stockType "6" with a 204 code under counter type 1 ends at 100, not the bond value of 1.
        if (stockCode.startsWith("131")) {
            eachHand = 10;
        }
        if (stockCode.startsWith("204")) {
            eachHand = 1000;
            if (isNumbComat) {
                eachHand = 100;
            }
        }
        return eachHand;
    }

    /**
     * 将行情中返回的交易市场转换为交易类可以传递的交易市场
     *
     * @param market
     * @return
     */
    public static String transferMarket(String market) {
//        数据返回中支持的协议为
//        深圳 0和1    上海  2和3    深圳国债 S    国债 G
        String str = "";
        // Null and any unlisted code both yield an empty string, never null.
        if (market != null) {
            switch (market) {
                case "0":
                case "1":
                    str = "SZ";
                    break;
                case "2":
                case "3":
                    str = "SH";
                    break;
                case "S":
                    str = "SK";
                    break;
                case "G":
                    str = "HK";
                    break;
            }
        }
        return str;
    }

    /**
     * 将行情中返回的市场标识state转代交易类的市场类型exchangeType
     *
     * @param state
     * @return
     */
    public static String transferExchangeType(String state) {
        // Each quote state maps to one exchange type code, and null or any unlisted state yields
        // an empty string; for example "25" gives "2" and "41" gives "A".
        String str = "";
        if (state != null) {
            switch (state) {
                case "0":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                case "18":
                case "19":
                case "21":
                case "22":
                case "23":
                case "24":
                    str = "0";
                    break;
                case "1":
                    str = "1";
                    break;
                case "40":
                case "31":
                case "32":
                case "33":
                case "34":
                case "35":
                case "36":
                case "37":
                case "38":
                case "39":
                    //大宗交易
                    str = "9";
                    break;
                case "10":
                    //中证沪市
                    str = "3";
                    break;
                case "41":
                    //中证深市
                    str = "A";
                    break;
                case "9":
                case "11":
                case "12":
                case "25":
                case "27":
                case "26":
                case "13":
                case "20":
                case "30":
                case "14":
                case "15":
                    str = "2";
                    break;
                case "98":
                    str = "S";
                    break;
                case "99":
                    str = "G";
                    break;
                //开放式基金
                case "62":
                    str = "5";
                    break;
                //货币基金
                case "60":
                case "61":
                    str = "6";
                    break;
            }
        }
        return str;
    }

    /**
     * 将委托类返回的买卖标识entrustBs转换为交易类可以对应的买卖标识
     *
     * @return
     */

    public static int transEntrustBs(String entrustBs) {
//        参数名	entrust_bs	委托方向
//        取值范围	0：融资买入/买入/申购
//                4：担保品买入
//                62：基金申购
//                64：债券回购
//                66：国债买入
//                68：债券买入 与64区分开
//                70：新股申购
//                76：专项资产管理计划申购
//                1：融券卖出/卖出/赎回
//                5：担保品卖出
//                63：回售交易
//                65：基金赎回
//                67：国债卖出
//                69：债券卖出 与63区分开
//                71：转托管
//                77：专项资产管理计划赎回
//                0 Buy 购买
//                1 Sell 出售
        if (TextUtils.isEmpty(entrustBs)) {
            // Empty or null input returns -1, the same as an unlisted code, so callers can read -1
            // as an unknown direction.
            return -1;
        } else {
            // Buy-side codes from the list above return 0 and sell-side codes return 1; for
            // example "64" gives 0 and "69" gives 1.
            switch (entrustBs) {
                case "0":
                case "4":
                case "62":
                case "64":
                case "66":
                case "68":
                case "70":
                case "76":
                    return 0;
                case "1":
                case "5":
                case "63":
                case "65":
                case "67":
                case "69":
                case "71":
                case "77":
                    return 1;
                default:
                    return -1;
            }
        }
    }
}
