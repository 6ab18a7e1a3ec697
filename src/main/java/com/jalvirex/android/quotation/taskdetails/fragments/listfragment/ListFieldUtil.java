/*
 * Builds a new ordered field map on each call. Four identity fields always come first. Plate list
 * types then get the four plate columns. Every other type gets price, change rate and change
 * value, followed by at most one list-specific column.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import com.jalvirex.android.aqf.constants.FieldType;

import java.util.LinkedHashMap;

/**
 * 行情列表请求的字段表：键为服务端字段号（按插入顺序拼成 field 参数），值为 QuoteListItemBean 的属性名
 * （HighEfficiencyAnalysisTypeAdapter 按位置把每行的值填进这些属性）。
 * 板块列表：cacheCol1 板块涨跌幅，cacheCol2/3/4 领涨股名称、现价、涨跌幅；
 * 其他列表：cacheCol1 现价，另有涨跌幅、涨跌值，cacheCol2 为该榜单的附加列（涨速、成交额、换手率等）。
 */
public class ListFieldUtil {

    /**
     * Returns a fresh map each time, so a caller may change it without affecting other calls.
     */
    public static LinkedHashMap<Integer, String> createHsFieldHashMap(int listServerType) {
        LinkedHashMap<Integer, String> fieldHashMap = new LinkedHashMap<>();
        fieldHashMap.put(FieldType.NAME, "name");
        fieldHashMap.put(FieldType.CODE, "code");
        fieldHashMap.put(FieldType.MARKET, "market");
        fieldHashMap.put(FieldType.FCE_TYPE, "type");
        switch (listServerType) {
            // 板块（沪深行业/概念/地域、港股板块、板块列表页）
            case 1002:
            case 1003:
            case 1004:
            case 2002:
            case 6001:
            case 6002:
            case 6003:
                fieldHashMap.put(FieldType.PLATE_UPPERCENT, "cacheCol1");
                fieldHashMap.put(FieldType.PLATE_TOPSTOCKNAME, "cacheCol2");
                fieldHashMap.put(FieldType.PLATE_TOPSTOCPNOWPRICE, "cacheCol3");
                fieldHashMap.put(FieldType.PLATE_TOPSTOCKUPDOWNPER, "cacheCol4");
                // Plate types return here, so they never get the price and change columns below.
                return fieldHashMap;
            default:
                break;
        }
        // Example: type 1011 yields name, code, market and type, then now, change rate, change
        // value and turnover rate, eight fields in that order.
        fieldHashMap.put(FieldType.NOW, "cacheCol1");
        fieldHashMap.put(FieldType.UPPERCENT, "changeRate");
        fieldHashMap.put(FieldType.UP, "changeValue");
        switch (listServerType) {
            // 涨速
            case 1006:
            case 1018:
            case 1019:
                fieldHashMap.put(FieldType.MIN5CHANGE, "cacheCol2");
                break;
            // 成交额
            case 1007:
            case 2005:
            case 2008:
            case 2009:
            case 2010:
                fieldHashMap.put(FieldType.AMOUNT, "cacheCol2");
                break;
            // 换手率
            case 1011:
                fieldHashMap.put(FieldType.HSL, "cacheCol2");
                break;
            // 量比
            case 1012:
                fieldHashMap.put(FieldType.VOLRATE, "cacheCol2");
                break;
            // 资金流入、流出、净流入
            case 1009:
                fieldHashMap.put(FieldType.FUND_IN, "cacheCol2");
                break;
            case 1010:
                fieldHashMap.put(FieldType.FUND_OUT, "cacheCol2");
                break;
            case 1016:
                fieldHashMap.put(FieldType.MONEY_FLOW, "cacheCol2");
                break;
            // 新股：上市以来涨幅
            case 10001:
            case 10002:
                fieldHashMap.put(FieldType.TOTAL_UPPERCENT, "cacheCol2");
                break;
            default:
                // Any type not listed, such as 20001, gets only the seven common fields and no
                // cacheCol2 entry.
                break;
        }
        return fieldHashMap;
    }
}
