/*
 * Formats product numbers given as strings, using BigDecimal with HALF_UP rounding, and maps
 * product category codes to names. Each number formatter parses through toDecimal and shows "--"
 * when that returns null.
 */
package com.jalvirex.investdtzq.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 商城产品数值的显示格式；空值或非数字显示 "--"
 */
public class CollectMallUtil {

    private static final String EMPTY = "--";

    /**
     * 小数比率乘 100 后四舍五入到 scale 位并加 %，如 ("0.0345", 2) 得到 3.45%
     */
    public static String getRoundUp100(String value, int scale) {
        BigDecimal decimal = toDecimal(value);
        // HALF_UP rounds halves away from zero: 0.01235 at scale 2 becomes 1.235 and then 1.24%.
        return decimal == null ? EMPTY
                : decimal.multiply(new BigDecimal(100)).setScale(scale, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    public static String getPercent(String value, int scale) {
        // Gives the same result as getRoundUp100.
        return getRoundUp100(value, scale);
    }

    /**
     * 已是百分数的值四舍五入到 scale 位并加 %，如 ("12.3456", 2) 得到 12.35%
     */
    public static String getToPercent(String value, int scale) {
        BigDecimal decimal = toDecimal(value);
        return decimal == null ? EMPTY : decimal.setScale(scale, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    /**
     * 四舍五入到 scale 位，如 ("1000", 1) 得到 1000.0
     */
    public static String getBigDecimalByString(String value, int scale) {
        BigDecimal decimal = toDecimal(value);
        return decimal == null ? EMPTY : decimal.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 产品类别（fina_belongs）的名称，产品状态（product_status）为 "0" 时加上"（停售）"
     */
    public static String getProductType(String finaBelongs, String productStatus) {
        String name;
        // Codes outside 0 to 4, including null, return "--" without looking at the status.
        if ("0".equals(finaBelongs)) {
            name = "基金";
        } else if ("1".equals(finaBelongs)) {
            name = "理财";
        } else if ("2".equals(finaBelongs)) {
            name = "资管";
        } else if ("3".equals(finaBelongs)) {
            name = "收益凭证";
        } else if ("4".equals(finaBelongs)) {
            name = "信托";
        } else {
            return EMPTY;
        }
        // Only status "0" adds the suffix; null or any other status leaves the plain name.
        return "0".equals(productStatus) ? name + "（停售）" : name;
    }

    private static BigDecimal toDecimal(String value) {
        // Null, empty and non-numeric input give null. Spaces are trimmed first, so " 1.5 " parses
        // as 1.5.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
