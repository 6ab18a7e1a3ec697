/*
 * Turns the counter's string codes for stock type, exchange, entrust direction and venture flag
 * into values the trade screens use: a type constant, a unit name, decimal places, a price step, a
 * lot size, a market abbreviation and a buy or sell direction. getStockType is the hub that both
 * unit-name methods and the lot-size method switch on. Those three methods also read the counter
 * type from TradeConfigManager, and a value of 1 (isDingDian) changes their units and lot sizes.
 * Codes that are not listed get a default instead of failing.
 */
package com.jalvirex.android.trade_base.tool;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvirex.android.trade_base.config.TradeConfigManager;

public class StockInfoTool {
    /**
     * These are the internal categories that getStockType returns and that the unit and lot
     * methods branch on.
     */
    public static final int STOCK_TYPE_NORMAL = 0;
    public static final int STOCK_TYPE_FUND = 1;
    public static final int STOCK_TYPE_BOND_SZ = 2;
    public static final int STOCK_TYPE_BOND_SH = 3;
    public static final int STOCK_TYPE_WARRANT_SZ = 4;
    public static final int STOCK_TYPE_WARRANT_SH = 5;
    public static final int STOCK_TYPE_BUY_BACK_SH = 6;
    public static final int STOCK_TYPE_STOCK_ROTATION = 7;
    public static final int STOCK_TYPE_DELISTING = 8;
    public static final int STOCK_TYPE_BUY_BACK_SZ = 9;
    public static final int STOCK_TYPE_INNOVATE_SZ = 10;
    public static final int STOCK_TYPE_INNOVATE_SH = 11;
    public static final int STOCK_TYPE_CDR_SZ = 12;
    public static final int STOCK_TYPE_CDR_SH = 13;

    /**
     * 获取股票类型
     */
    public static int getStockType(@NonNull String stockType) {
        int type;
        // Many codes fall into one category: "3", "4", "11", "12", "19" and "20" all give
        // STOCK_TYPE_FUND. Any unlisted code, "0" included, gives STOCK_TYPE_NORMAL, and a null
        // code makes the string switch throw.
        switch (stockType) {
            case "3":
            case "4":
            case "11":
            case "12":
            case "19":
            case "20":
                type = STOCK_TYPE_FUND;
                break;
            case "6":
            case "21":
            case "22":
            case "23":
                type = STOCK_TYPE_BOND_SZ;
                break;
            case "14":
            case "25":
            case "26":
            case "27":
                type = STOCK_TYPE_BOND_SH;
                break;
            case "5":
                type = STOCK_TYPE_WARRANT_SZ;
                break;
            case "13":
                type = STOCK_TYPE_WARRANT_SH;
                break;
            case "30":
                type = STOCK_TYPE_BUY_BACK_SH;
                break;
            case "24":
                type = STOCK_TYPE_BUY_BACK_SZ;
                break;
            case "44":
                type = STOCK_TYPE_CDR_SH;
                break;
            case "43":
                type = STOCK_TYPE_DELISTING;
                break;
            case "45":
                type = STOCK_TYPE_INNOVATE_SZ;
                break;
            case "46":
                type = STOCK_TYPE_INNOVATE_SH;
                break;
            default:
                type = STOCK_TYPE_NORMAL;
                break;
        }
        return type;
    }

    /**
     * 获取单位
     */
    public static String getStockUnitName(@NonNull String stockType) {
        // The counter type is read fresh on each call rather than cached.
        int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        boolean isDingDian = 1 == counterType;

        int type = getStockType(stockType);
        String unitName = "股";
        // Code "14" maps to STOCK_TYPE_BOND_SH, which gives "手" on counter type 1 and "张"
        // otherwise. Funds and warrants fall to the default "股".
        switch (type) {
            case STOCK_TYPE_BOND_SH:
            case STOCK_TYPE_BUY_BACK_SH:
                if (isDingDian) {
                    unitName = "手";
                } else {
                    unitName = "张";
                }
                break;
            case STOCK_TYPE_BOND_SZ:
            case STOCK_TYPE_BUY_BACK_SZ:
                unitName = "张";
                break;
            case STOCK_TYPE_NORMAL:
            case STOCK_TYPE_STOCK_ROTATION:
            case STOCK_TYPE_DELISTING:
            default:
                unitName = "股";
                break;
        }
        return unitName;
    }

    /**
     * 获取单位
     */
    public static String getStockUnitName(@NonNull String stockType, @NonNull String stockCode) {
        int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        boolean isDingDian = 1 == counterType;

        int type = getStockType(stockType);
        String unitName = "股";
        // This differs from the one-argument version in two ways: warrants get an empty unit, and
        // types with no case, such as fund, keep the initial "股".
        switch (type) {
            case STOCK_TYPE_BOND_SZ:
            case STOCK_TYPE_BUY_BACK_SZ:
                unitName = "张";
                break;
            case STOCK_TYPE_BOND_SH:
            case STOCK_TYPE_BUY_BACK_SH:
                if (isDingDian) {
                    unitName = "手";
                } else {
                    unitName = "张";
                }
                break;
            case STOCK_TYPE_WARRANT_SZ:
            case STOCK_TYPE_WARRANT_SH:
                unitName = "";
                break;
            case STOCK_TYPE_DELISTING:
                unitName = "股";
                break;
        }
        // This runs after the switch and overrides it. Type "6" with a code starting 204 gives "张"
        // normally but "手" on counter type 1.
        if (stockCode.startsWith("204") && isDingDian) {
            unitName = "手";
        }
        return unitName;
    }

    /**
     * Only stock types starting with "Z" get a unit: exchange "0" or "1" gives "张", "2" or "3"
     * gives "手". Every other input returns null.
     */
    public static String getTradeStockUnitName(String stockType, String exchangeType) {
        String stockUnitName = null;
        if (stockType != null && stockType.startsWith("Z")) {
            switch (transferMarket(exchangeType)) {
                case "SZ":
                    stockUnitName = "张";
                    break;
                case "SH":
                    stockUnitName = "手";
                    break;
            }
        }
        return stockUnitName;
    }

    /**
     * 获取小数点，默认是3位小数，有些产品是2位小数
     */
    public static int getStockPoint(@NonNull String stockType) {
        // The null check lets a null code return 3 instead of throwing in the switch.
        int stockPoint = 3;
        if (stockType != null) {
            switch (stockType) {
                case "0":
                case "1":
                case "2":
                case "7":
                case "9":
                case "14":
                case "15":
                case "17":
                case "18":
                case "25":
                case "26":
                case "27":
                case "66":
                case "43":
                case "44":
                case "45":
                case "46":
                    stockPoint = 2;
                    break;
            }
        }
        return stockPoint;
    }

    /**
     * 获取步长
     */
    public static double getStockStep(@NonNull String stockType, String stockCode) {
        // Code "0" has two decimals, so its step is 0.01. Code "3" keeps 0.001. A code starting
        // with 204 always uses 0.005, and a null stockCode returns 0.001 without looking at the
        // type.
        double stockStep = 0.001;
        if (stockCode != null) {
            int stockPoint = getStockPoint(stockType);
            //204 开头的代码特殊处理
            if (stockCode.startsWith("204")) {
                stockStep = 0.005;
            } else {
                if (stockPoint == 2) {
                    stockStep = 0.01;
                }
            }
        }
        return stockStep;
    }

    /**
     * 获取每手多少单位
     */
    public static int getEachHandUnit(@NonNull String stockType, @NonNull String stockCode) {
        int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        boolean isDingDian = 1 == counterType;
        int type = getStockType(stockType);
        //默认 A股，一手100股
        int eachHandUnit = 100;
        // Type "24" gives 10. The bond types give 1 on counter type 1 and 10 otherwise, and
        // everything else, fund included, gives 100.
        switch (type) {
            case STOCK_TYPE_BUY_BACK_SZ:
                eachHandUnit = 10;
                break;
            case STOCK_TYPE_BOND_SZ:
            case STOCK_TYPE_BOND_SH:
                if (isDingDian) {
                    eachHandUnit = 1;
                } else {
                    eachHandUnit = 10;
                }
                break;
            case STOCK_TYPE_BUY_BACK_SH:
            case STOCK_TYPE_NORMAL:
            case STOCK_TYPE_STOCK_ROTATION:
            case STOCK_TYPE_DELISTING:
            case STOCK_TYPE_FUND:
            default:
                eachHandUnit = 100;
                break;
        }
        //回购
        if (stockCode.startsWith("131")) {
            // A code starting with 131 overrides whatever the type switch picked.
            eachHandUnit = 10;
        }
        //质押
        if (stockCode.startsWith("204")) {
            // This check runs last, so a code starting with 204 ends at 1000, or 100 on counter
            // type 1, whatever its type.
            eachHandUnit = 1000;
            if (isDingDian) {
                eachHandUnit = 100;
            }
        }
        return eachHandUnit;
    }

    /**
     * 产品ID转交易所简称
     */
    public static String transferMarket(String exchangeType) {
        // "0" or "1" gives SZ, "2" or "3" gives SH, "G" gives HK and "S" gives SK. Null or unknown
        // input gives an empty string, which matches no case in getTradeStockUnitName.
        String market = "";
        if (exchangeType != null) {
            switch (exchangeType) {
                case "0":
                case "1":
                    market = "SZ";
                    break;
                case "2":
                case "3":
                    market = "SH";
                    break;
                case "G":
                    market = "HK";
                    break;
                case "S":
                    market = "SK";
                    break;
            }
        }
        return market;
    }

    /**
     * 交易所ID转产品ID
     */
    public static String transferExchangeType(String stockType) {
        // Its output feeds transferMarket: "43" gives "0" and so SZ, while "44" gives "2" and so
        // SH. "17" gives "4", which transferMarket turns into an empty string, and unlisted codes
        // also give an empty string.
        String market = "";
        if (stockType != null) {
            switch (stockType) {
                case "0":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                case "8":
                case "18":
                case "19":
                case "21":
                case "22":
                case "23":
                case "24":
                case "64":
                case "43":
                case "45":
                    market = "0";
                    break;
                case "1":
                    market = "1";
                    break;
                case "9":
                case "11":
                case "12":
                case "13":
                case "14":
                case "15":
                case "16":
                case "20":
                case "25":
                case "26":
                case "27":
                case "30":
                case "65":
                case "66":
                case "44":
                case "46":
                    market = "2";
                    break;
                case "10":
                    market = "3";
                    break;
                case "17":
                    market = "4";
                    break;
                case "99":
                    market = "G"; //港股
                    break;
                case "98":
                    market = "S";
                    break;
            }
        }
        return market;
    }

    /**
     * 当前交易类型交易方式转为用户固定买卖方向
     *
     * @param entrustBs 交易方式
     * @return 1 买入; 0 卖出; -1 未知
     */
    public static int transEntrustBs(String entrustBs) {
        // The early return stops a null from reaching the string switch, which would throw. For
        // example, "62" is a sell and "63" is a buy.
        int bs = -1;
        if (TextUtils.isEmpty(entrustBs)) {
            return -1;
        }
        switch (entrustBs) {
            case "0":
            case "4":
            case "62":
            case "64":
            case "66":
            case "68":
            case "70":
                bs = 0; //卖出
                break;
            case "1":
            case "5":
            case "63":
            case "65":
            case "67":
            case "69":
            case "71":
                bs = 1; //买入
                break;
        }
        return bs;
    }

    /**
     * 深交所创业板标识
     */
    public static boolean isGemType(String ventureFlag) {
        // The flag sets overlap. This method accepts X, c, f, p and q; isGemStockType accepts f
        // and p; isGemApprovedStock accepts c and f; isGemRegisterStock accepts p and q. So "f"
        // passes three checks and "X" passes only this one.
        return (!TextUtils.isEmpty(ventureFlag)) && ("X".equals(ventureFlag) || "c".equals(ventureFlag)
                || "f".equals(ventureFlag) || "p".equals(ventureFlag)
                || "q".equals(ventureFlag));
    }

    /**
     * 判断是否是深交所创业板标识
     */
    public static boolean isGemStockType(String ventureFlag) {
        return (!TextUtils.isEmpty(ventureFlag)) && ("f".equals(ventureFlag)
                || "p".equals(ventureFlag));
    }

    /**
     * 判断是否是创业板已审批
     */
    public static boolean isGemApprovedStock(String ventureFlag) {
        return (!TextUtils.isEmpty(ventureFlag)) && ("c".equals(ventureFlag)
                || "f".equals(ventureFlag));
    }

    /**
     * 判断是否是深交所创业板注册制
     */
    public static boolean isGemRegisterStock(String ventureFlag) {
        return (!TextUtils.isEmpty(ventureFlag)) && ("p".equals(ventureFlag)
                || "q".equals(ventureFlag));
    }

    /**
     * （深）有风险警告的不需要处理
     */
    public static boolean isSZMarket(String marketType, String isRiskStockType) {
        // Returns true only when marketType is exactly "1" and the risk flag is anything but "1",
        // null included, so ("1", null) is true and ("1", "1") is false.
        return "1".equals(marketType) && !"1".equals(isRiskStockType) ? true : false;
    }

    /**
     * （沪） 有风险警告的风险提示
     */
    public static boolean isSHMarket(String marketType, String isRiskStockType) {
        // Uses the same rule as isSZMarket, with market "2".
        return "2".equals(marketType) && !"1".equals(isRiskStockType) ? true : false;
    }
}
