/*
 * Turns numeric strings from the server into display text or numbers, and maps server codes for
 * currency, card type, transfer type and tier to labels. The numeric methods share toDecimal,
 * which returns null for empty or unparseable input, and each public method decides what that null
 * becomes. Formatting builds a new DecimalFormat for each call on a BigDecimal; double overloads
 * go through BigDecimal.valueOf, so 2.345 is rounded from its short decimal form rather than from
 * its binary value.
 */
package com.jalvirex.android.trade_base.util;

import android.text.TextUtils;

import com.jalvirex.android.trade_base.tool.TradeTool;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 交易数据的格式化。服务端的数值都是字符串：
 * formatDoubleN 对空或非数字的输入给出 0 的格式（如 "0.00"）；
 * formatDoubleNNoData 对空、非数字或 0 给出无数据占位 "--"；
 * formatStringToXxx / formatCommDouble / formatInteger 对空或非数字的输入给出 0。
 * 舍入一律四舍五入。
 */
public class DataFormatUtil {

    public static final String NO_DATA = "--";

    /**
     * 空、非数字时返回 null
     */
    private static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // trim allows surrounding whitespace, so " 12.5 " parses as 12.5; exponent forms such
            // as "1E3" are accepted too.
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(BigDecimal value, String pattern) {
        // new DecimalFormat(pattern) uses the default locale's symbols, so the decimal and
        // grouping separators follow the device locale.
        DecimalFormat df = new DecimalFormat(pattern);
        // DecimalFormat defaults to HALF_EVEN; HALF_UP makes 2.345 become "2.35" instead of
        // "2.34".
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    private static String format(String value, String pattern) {
        BigDecimal decimal = toDecimal(value);
        return format(decimal == null ? BigDecimal.ZERO : decimal, pattern);
    }

    private static String formatNoData(String value, String pattern) {
        BigDecimal decimal = toDecimal(value);
        // signum ignores scale, so "0.000" and "-0" both count as zero and give "--".
        if (decimal == null || decimal.signum() == 0) {
            return NO_DATA;
        }
        return format(decimal, pattern);
    }

    public static double formatStringToDouble(String value) {
        BigDecimal decimal = toDecimal(value);
        // doubleValue can lose digits for long decimal strings.
        return decimal == null ? 0 : decimal.doubleValue();
    }

    public static double formatCommDouble(String value) {
        return formatStringToDouble(value);
    }

    /**
     * 小数部分截去，例如 "100.0" 为 100
     */
    public static int formatInteger(String value) {
        BigDecimal decimal = toDecimal(value);
        // intValue truncates toward zero and keeps only the low 32 bits, so "-2.9" gives -2 and
        // values beyond int range wrap.
        return decimal == null ? 0 : decimal.intValue();
    }

    public static int formatStringToInt(String value) {
        return formatInteger(value);
    }

    /**
     * 按小数位数 point 舍入后的数值
     */
    public static double formatStringToDoubleByPoint(int point, String value) {
        BigDecimal decimal = toDecimal(value);
        // A negative point is clamped to 0 and then rounds to whole numbers; with point 1, "2.35"
        // gives 2.4.
        return decimal == null ? 0 : decimal.setScale(Math.max(point, 0), RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 保留 point 位小数；空或非数字原样返回
     */
    public static String formatDoubleByPoint(String value, int point) {
        BigDecimal decimal = toDecimal(value);
        if (decimal == null) {
            return value;
        }
        // toPlainString avoids exponent notation and keeps the set scale, so "1.5" with point 3
        // gives "1.500".
        return decimal.setScale(Math.max(point, 0), RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 最多两位小数，去掉末尾的 0，例如 30.0 为 "30"，2.345 为 "2.35"
     */
    public static String formatDouble(double value) {
        // Negative values that round to zero keep their sign, so -0.004 gives "-0".
        return format(BigDecimal.valueOf(value), "0.##");
    }

    public static String formatDouble0(String value) {
        return format(value, "0");
    }

    public static String formatDouble0(double value) {
        return format(BigDecimal.valueOf(value), "0");
    }

    public static String formatDouble2(String value) {
        return format(value, "0.00");
    }

    public static String formatDouble2(double value) {
        return format(BigDecimal.valueOf(value), "0.00");
    }

    public static String formatDouble3(String value) {
        return format(value, "0.000");
    }

    public static String formatDouble3(double value) {
        return format(BigDecimal.valueOf(value), "0.000");
    }

    public static String formatDouble2NoData(String value) {
        return formatNoData(value, "0.00");
    }

    public static String formatDouble3NoData(String value) {
        return formatNoData(value, "0.000");
    }

    /**
     * 三位小数，空或非数字返回 ""
     */
    public static String formatRoundingDouble3(String value) {
        BigDecimal decimal = toDecimal(value);
        // Unlike formatDouble3, missing input gives "" rather than "0.000".
        return decimal == null ? "" : format(decimal, "0.000");
    }

    /**
     * 千分位加两位小数，例如 "1234567.891" 为 "1,234,567.89"；空或非数字为 "--"
     */
    public static String formatSplitComma2(String value) {
        BigDecimal decimal = toDecimal(value);
        // Negative values keep the grouping, so "-1234.5" gives "-1,234.50".
        return decimal == null ? NO_DATA : format(decimal, ",##0.00");
    }

    /**
     * 数量达到一万时以万为单位保留两位小数，例如 "123456" 为 "12.35万"；空为 "--"，非数字原样返回
     */
    public static String formatTenThousand(String value) {
        if (TextUtils.isEmpty(value)) {
            return NO_DATA;
        }
        BigDecimal decimal = toDecimal(value);
        if (decimal == null) {
            return value;
        }
        // The check uses the absolute value, so "-20000" gives "-2.00万", while "9999.6" stays
        // below the limit and rounds to "10000" without the unit.
        if (decimal.abs().compareTo(BigDecimal.valueOf(10000)) >= 0) {
            // Dividing by 10000 always terminates, so the divide needs no MathContext and cannot
            // throw.
            return format(decimal.divide(BigDecimal.valueOf(10000)), "0.00") + "万";
        }
        return format(decimal, "0");
    }

    public static String formatEmptyText(String value) {
        return TextUtils.isEmpty(value) ? NO_DATA : value;
    }

    /**
     * 银行账号只显示后四位，例如 "6222021234567890" 为 "****7890"
     */
    public static String formatBankFundAccount(String account) {
        // Null, empty and accounts of four characters or fewer are returned unchanged.
        if (TextUtils.isEmpty(account) || account.length() <= 4) {
            return account;
        }
        return "****" + account.substring(account.length() - 4);
    }

    /**
     * 主辅卡标志：1 为“主”，0 为“辅”
     */
    public static String transMainCardType(String mainFlag) {
        return TradeTool.getType(mainFlag);
    }

    /**
     * 币种代码对应的金额单位：0 人民币，1 美元，2 港币
     */
    public static String transMoneyTypeUnit(String moneyType) {
        if ("1".equals(moneyType)) {
            return "美元";
        } else if ("2".equals(moneyType)) {
            return "港元";
        }
        // Any other code, including null, falls back to yuan.
        return "元";
    }

    /**
     * 股转转让方式标签：T 协议，M 做市，C 集合竞价
     */
    public static String getTransferTag(String transferType) {
        if ("T".equals(transferType)) {
            return "协";
        } else if ("M".equals(transferType)) {
            return "做";
        } else if ("C".equals(transferType)) {
            return "竞";
        }
        // Unknown or null transfer types give an empty tag, and getLevelTag below does the same
        // for unknown tiers.
        return "";
    }

    /**
     * 股转分层标签：1 基础层，2 创新层，3 精选层
     */
    public static String getLevelTag(String levelType) {
        if ("1".equals(levelType)) {
            return "基";
        } else if ("2".equals(levelType)) {
            return "创";
        } else if ("3".equals(levelType)) {
            return "精";
        }
        return "";
    }
}
