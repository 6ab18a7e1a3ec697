/*
 * Builds the option lists and code conversions for the HK stock connect order screens. All methods
 * are static and stateless; both lists are rebuilt on each call from the counter type in the
 * shared trade configuration.
 */
package com.jalvirex.android.hksc.utils;

import com.jalvirex.android.hksc.module.order.select.HKSCSimpleData;
import com.jalvirex.android.trade_base.config.TradeConfigManager;

import java.util.ArrayList;

public class HKSCTools {

    /**
     * Maps "G" to "99" and "S" to "98"; any other value, including null, yields an empty string,
     * never null.
     */
    public static String transHQStockTypeByExchangeType(String exchangeType) {
        String hQStockType = "";
        // Needed because switching on a null String throws a NullPointerException.
        if (exchangeType != null) {
            switch (exchangeType) {
                case "G":
                    hQStockType = "99";
                    break;
                case "S":
                    hQStockType = "98";
                    break;
                default:
                    break;
            }

        }
        return hQStockType;
    }

    /**
     * Picks the entries by counter type first and then, for types 0, 2 and 3, by exchange type;
     * for example counter type 2 with "G" gives five entries with codes "0" to "4".
     */
    public static ArrayList<HKSCSimpleData> getHKSCBusinessTypes(String exchangeType) {
        int centerType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        ArrayList<HKSCSimpleData> businessTypes = new ArrayList<>();
        switch (centerType) {
            case 1:
                businessTypes.add(new HKSCSimpleData("公司收购业务（预受要约）", "1"));
                businessTypes.add(new HKSCSimpleData("公开配售申报业务", "2"));
                businessTypes.add(new HKSCSimpleData("供股申报业务", "3"));
                businessTypes.add(new HKSCSimpleData("红利股票选择权业务", "4"));
                businessTypes.add(new HKSCSimpleData("收购申报取消", "17"));
                businessTypes.add(new HKSCSimpleData("供股取消", "18"));
                businessTypes.add(new HKSCSimpleData("红利取消", "19"));
                break;
            case 0:
            case 2:
            case 3:
                // Constant-first equals keeps a null exchange type from throwing; such a call
                // matches neither branch and returns an empty list.
                if ("S".equals(exchangeType)) {
                    businessTypes.add(new HKSCSimpleData("收购保管", "0"));
                    businessTypes.add(new HKSCSimpleData("红利选择权申报", "1"));
                    businessTypes.add(new HKSCSimpleData("配股认购", "2"));
                    businessTypes.add(new HKSCSimpleData("投票申报", "3"));
                    businessTypes.add(new HKSCSimpleData("报盘转托管", "4"));
                    businessTypes.add(new HKSCSimpleData("转托管反向调整", "5"));
                    businessTypes.add(new HKSCSimpleData("司法解冻", "6"));
                    businessTypes.add(new HKSCSimpleData("司法冻结", "7"));
                    businessTypes.add(new HKSCSimpleData("续冻", "8"));
                    businessTypes.add(new HKSCSimpleData("解除轮候", "9"));
                }else if ("G".equals(exchangeType)) {
                    businessTypes.add(new HKSCSimpleData("港股通投票申报业务回报", "0"));
                    businessTypes.add(new HKSCSimpleData("公司收购申报业务回报", "1"));
                    businessTypes.add(new HKSCSimpleData("公开招股申报业务", "2"));
                    businessTypes.add(new HKSCSimpleData("供股行权申报业务", "3"));
                    businessTypes.add(new HKSCSimpleData("红利现金选择权申报业务", "4"));
                }

                break;
            // Unknown counter types also yield an empty list rather than null.
            default:
                break;
        }
        return businessTypes;
    }

    /**
     * Query "0" and declare "1" are always listed; cancel "2" is added for every counter type
     * except 0.
     */
    public static ArrayList<HKSCSimpleData> getHKSCReportTypes() {
        ArrayList<HKSCSimpleData> reportTypes = new ArrayList<>();
        reportTypes.add(new HKSCSimpleData("查询", "0"));
        reportTypes.add(new HKSCSimpleData("申报", "1"));

        int centerType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        if(centerType!=0){
            reportTypes.add(new HKSCSimpleData("撤单", "2"));
        }

        return reportTypes;
    }
}
