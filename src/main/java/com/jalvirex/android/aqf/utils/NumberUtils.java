/*
 * Formats numbers for display and offers small parsing, array and min/max helpers, all as static
 * methods. Most formatting paths end in the synchronized format(double,int,boolean), which
 * reconfigures one shared DecimalFormat for a fixed number of decimals, HALF_UP rounding and no
 * grouping. The stock-type overloads choose 2, 3 or 4 decimals from a switch on the type code. The
 * unit formatters divide by 10^4, 10^5, 10^8 or 10^12, append a unit suffix and then delegate.
 * String overloads parse with Double.parseDouble first and return an empty string, zero or a
 * caller-given default when parsing fails.
 */
package com.jalvirex.android.aqf.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.lang.reflect.Array;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 数字相关工具类
 */
public class NumberUtils {
    /**
     * Divisors used by the unit formatters: 10^4, 10^5, 10^6 and 10^8; S_WAN serves as a threshold
     * while the value is still divided by WAN.
     */
    private static final long WAN = 10000;
    private static final long S_WAN = 100000;
    private static final long B_WAN = 1000000;
    private static final long YI = 100000000;
    /**
     * 10^12, which fits easily in a long.
     */
    private static final long WAN_YI = WAN * YI;

    /**
     * Shared mutable formatter, created with the default locale's symbols; every call to
     * format(double,int,boolean) rewrites its settings before formatting, so that method must stay
     * synchronized for concurrent callers.
     */
    private static final DecimalFormat FORMAT = new DecimalFormat(); // 格式化数字(四舍五入)

    /**
     * Clamps a negative keepDecimal to 0 and sets the minimum and maximum fraction digits to the
     * same value, so the output always has exactly that many decimals: 3 with 2 gives "3.00",
     * 0.125 with 2 gives "0.13", and 2.5 with 0 gives "3" because of HALF_UP.
     */
    public static synchronized String format(double in, int keepDecimal, boolean isRound) {
        String s;
        if (keepDecimal < 0) keepDecimal = 0;

        try {
            FORMAT.setMaximumFractionDigits(keepDecimal);
            FORMAT.setMinimumFractionDigits(keepDecimal);
            FORMAT.setGroupingUsed(false);
            FORMAT.setRoundingMode(RoundingMode.HALF_UP);
            s = FORMAT.format(in);
        } catch (Exception e) {
            // If formatting throws, the raw Double.toString form is returned without any fraction
            // settings.
            s = in + "";// 避免处理过程中出错了，就不显示了，所以这里直接返回出错时的数[尽量]
        }
        return s;
    }


    /**
     * 格式化指定的数字字符串并返回字符串形式
     *
     * @param in      输入的数字字符串
     * @param keepNum 小数点精确位['0'.....'n']
     */
    public static String format(String in, int keepNum, boolean isRound) {
        // A null string (NullPointerException) or non-numeric text (NumberFormatException) is
        // caught and yields "".
        double inDouble;
        try {
            inDouble = Double.parseDouble(in);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return format(inDouble, keepNum, isRound);
    }


    /**
     * Zero and negative values are shown as "--"; positive values get the decimal count for the
     * stock type.
     */
    public static String formatType2(double in, int stockType) {
        if (in <= 0) {
            return "--";
        }
        return format(in, stockType);
    }


    /**
     * Unlike formatType2, zero and negative values are formatted normally; "--" is used only when
     * the formatted text is empty.
     */
    public static String formatPanKou(double in, int stockType) {
        String result = format(in, stockType);
        if (TextUtils.isEmpty(result)) {
            result = "--";
        }
        return result;
    }

    /**
     * 格式化double基于股票类型
     *
     * @param in         double
     * @param stockType 股票的类型
     * @return String
     */
    public static String format(double in, int stockType) {
        // Codes not listed fall to the default of 2 decimals, so the first group behaves the same
        // as the default; a code in the 4-decimal group turns 0.5 into "0.5000", and one in the
        // 3-decimal group gives "0.500".
        String s;
        switch (stockType) {
            case 2:
            case 0:
            case 1:
            case 26:
            case 27:
            case 7:
            case 40:
            case 42:
            case 39:
            case 15:// 股指期货
            case 33:
            case 31:
            case 32:
            case 34:
            case 35:
            case 36:
            case 9:// 国债期货
            case 17:// 金融期货
            case 18:
            case 65:// 两融
            case 66:
            case 37:
            case 38:
            case 14:// 期货
            case 64: // B股
                s = format(in, 2, true);
                break;
            case 10:
            case 11:
            case 12:
            case 20:
            case 21:
            case 22:
            case 23:
            case 100:
            case 101:
            case 98:
            case 99:
            case 104:
            case 105:
            case 106:
            case 41:
            case 30:
            case 24:// 黄金延期合约
            case 3: // 港股
            case 4:
            case 103:
            case 5:
            case 6:
            case 13:// 黄金期货合约
            case 19: // 伦敦金
            case 102:

                s = format(in, 3, true);
                break;
            case 60:
            case 61:
            case 62:
            case 116:
            case 117:
            case 118:
            case 119:
                s = format(in, 4, true);
                break;
            default:
                s = format(in, 2, true);
                break;
        }
        return s;
    }

    /**
     * Returns the same decimal count that format(double,int) applies to each code, since both
     * switches list the same codes for 3 and 4 decimals; the two must be changed together, and
     * formatToChinese(String,int,int,boolean) relies on this one.
     */
    public static int format(int stockType) {
        switch (stockType) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 13://国内黄金期货
            case 10:
            case 11:
            case 12:
            case 20:
            case 21:
            case 22:
            case 23:
            case 30:
            case 41:
            case 98:
            case 99:
            case 100:
            case 101:
            case 103:
            case 104:
            case 105:
            case 106:
            case 19: // 伦敦金
            case 102:
            case 24://黄金延期合约
                return 3;
            case 60:
            case 61:
            case 62:
            case 116:
            case 117:
            case 118:
            case 119:
                return 4;
            default:
                return 2;
        }
    }

    /**
     * 格式化double基于股票类型
     *
     * @param in         double
     * @param stockType 股票的类型
     * @return String
     */
    public static String format(String in, int stockType) {
        // Null or empty input returns "" without parsing, and unparsable text also returns "".
        String s = "";

        if (!TextUtils.isEmpty(in)) {
            double inDouble;
            try {
                inDouble = Double.parseDouble(in);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            s = format(inDouble, stockType);
        }
        return s;
    }

    /**
     * 格式化double基于股票类型
     *
     * @param in         double
     * @param stockType 股票的类型
     * @return String
     */
    public static String format(String in, int stockType, String defaultStr) {
        // Both a parse failure and a zero value return defaultStr; "-0" parses to -0.0, which
        // equals 0, so it also returns the default.
        double inDouble;
        try {
            inDouble = Double.parseDouble(in);
            if (inDouble == 0) {
                return defaultStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return defaultStr;
        }
        return format(inDouble, stockType);
    }
    /**
     * 格式化double基于股票类型
     *
     * @param in         double
     * @param stockType 股票的类型
     * @return String
     */
    public static String format(double in, int stockType, String defaultStr) {
        // Only an exact zero takes the default; NaN is not equal to 0 and is passed on to be
        // formatted.
        if (in != 0) {
            return format(in, stockType);
        }
        return defaultStr;
    }
    /**
     * 格式化数字达到中文化显示<br>
     * <br>
     * 输入123456789:<br>
     * isRound == false: 1.23亿<br>
     * isRound ==true: 1.23亿 [4舍5入中属于1.24亿]
     */
    public static String formatToChinese(double in, int keepNum, boolean isRound) {
        // Picks the largest unit whose absolute quotient is at least 1, so negatives are scaled
        // too: 123456789 with keepNum 2 fails the 10^12 test, passes the 10^8 test and gives
        // "1.23亿"; values below 10^4 keep keepNum decimals.
        String s;
        try {
            if ((Math.abs(in / WAN_YI)) >= 1) s = format(in / WAN_YI, keepNum, isRound) + "万亿"; else if
            ((Math.abs(in / YI)) >= 1) s = format(in / YI, keepNum, isRound) + "亿";
            else if (Math.abs(in / (WAN)) >= 1) s = format(in / (WAN), keepNum, isRound) + "万";
            else s = format(in, keepNum, isRound);
        } catch (Exception e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }
    /**
     * 格式化数字达到中文化显示<br>
     * <br>
     * 输入123456789:<br>
     * isRound == false: 1.23亿<br>
     * isRound ==true: 1.23亿 [4舍5入中属于1.24亿]
     */
    public static String formatToChinese2(double in, int keepNum, boolean isRound) {
        // Same unit selection as formatToChinese, but values below 10^4 always use zero decimals:
        // 1234.56 gives "1235".
        String s;
        try {
            if ((Math.abs(in / WAN_YI)) >= 1) s = format(in / WAN_YI, keepNum, isRound) + "万亿"; else if
            ((Math.abs(in / YI)) >= 1) s = format(in / YI, keepNum, isRound) + "亿";
            else if (Math.abs(in / (WAN)) >= 1) s = format(in / (WAN), keepNum, isRound) + "万";
            else s = format(in, 0, isRound);
        } catch (Exception e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    /**
     * Exact multiples strictly above 10^8 drop the decimals: 300000000 gives "3亿" and 150000000
     * gives "1.50亿". Exactly 100000000 fails the strict test and gives "1.00亿". Negative multiples
     * also take the 2-decimal branch, because the first test is not on the absolute value. On an
     * exception the method returns "".
     */
    public static String formatToChinesePri(double in) {
        try {
            if ((in > (YI) && in % (YI)==0)) {
                return format(in / YI, 0, true) + "亿";
            } else if ((Math.abs(in / YI)) >= 1) {
                return format(in / YI, 2, true) + "亿";
            } else if (Math.abs(in / (WAN)) >= 1) {
                return format(in / (WAN), 2, true) + "万";
            } else {
                return format(in, 0, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 黄金持仓
     * @return
     */
    public static String NdoformatToChinesePri(double in) {
        // Same branches as formatToChinesePri, except that values below 10^4 keep 2 decimals
        // instead of none.
        try {
            if ((in > (YI) && in % (YI)==0)) {
                return format(in / YI, 0, true) + "亿";
            } else if ((Math.abs(in / YI)) >= 1) {
                return format(in / YI, 2, true) + "亿";
            } else if (Math.abs(in / (WAN)) >= 1) {
                return format(in / (WAN), 2, true) + "万";
            } else {
                return format(in, 2, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 格式化条/万
     * @param in 条
     * @return
     */
    public static String formatToChineseCount(double in) { // 成交笔数和成交笔数（买入/卖出）
        // At least 10^8 gives 2-decimal 亿. Above 10^4 and an exact multiple of 100000 gives a
        // whole 万: 300000 gives "30万" and 100000 gives "10万". An absolute value of at least 100000
        // gives 2-decimal 万: 123456 gives "12.35万". Anything smaller is an integer: 56789 gives
        // "56789".
        String s;
        try {
            if ((Math.abs(in / YI)) >= 1) {
                s = format(in / YI, 2, true) + "亿";
            } else if ((in > WAN && in % 100000 == 0)) {
                s = format(in / WAN, 0, true) + "万";
            } else if (Math.abs(in / S_WAN) >= 1) {
                s = format(in / WAN, 2, true) + "万";
            } else {
                s = format(in, 0, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    /**
     * 资金流向特殊格式化，直接显示万或者亿，小于十万的不处理
     * @param in
     * @return
     */
    public static String formatMoneyFlowStr(double in) { // 资金流向格式化
        // Like formatToChineseCount but without the whole-multiple branch, and values below 100000
        // keep 2 decimals: 56789 gives "56789.00".
        String s ;
        try {
            if ((Math.abs(in / YI)) >= 1) {
                s = format(in / YI, 2, true) + "亿";
            } else if (Math.abs(in / S_WAN) >= 1) {
                s = format(in / WAN, 2, true) + "万";
            } else {
                s = format(in, 2, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    /**
     * 格式化成交额
     * @return 格式化后的成交额，如"10亿"
     */
    public static String formatToChineseTurnover(double in) { // 成交额
        // Delegates fully, so turnover follows the same thresholds and decimals as
        // formatToChineseCount.
        return formatToChineseCount(in);
    }

    /**
     * 格式化大于十万转成万，为0时返回传入的默认字符串
     * @return 格式化后字符串
     */
    public static String formatToChineseCountNoStr(double in,String resultStr) { // 成交额
        // resultStr is returned untouched when the value is zero, and overwritten otherwise. The
        // thresholds are 10^8 for 亿 and 100000 for 2-decimal 万, and smaller values become
        // integers. An exception replaces resultStr with "".
        try {
            if (in != 0) {
                if ((Math.abs(in / YI)) >= 1) {
                    resultStr= format(in / YI, 2, true) + "亿";
                } else if (Math.abs(in / S_WAN) >= 1) {
                    resultStr= format(in / WAN, 2, true) + "万";
                } else {
                    resultStr= format(in, 0, true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            resultStr= "";
        }
        return resultStr;
    }

    /**
     * The 万 unit starts at 10^4 and shows no decimals, so 12345 becomes 1.2345 and then "1万"; 亿
     * keeps 2 decimals.
     */
    public static String formatToChineseGb(double in) { // 股本
        String s;
        try {
            if ((Math.abs(in / YI)) >= 1) {
                s = format(in / YI, 2, true) + "亿";
            } else if (Math.abs(in / WAN) >= 1) {
                s = format(in / WAN, 0, true) + "万";
            } else {
                s = format(in, 0, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    /**
     * 取买卖的格式化类型
     *
     * @param in 格式化内容
     * @return 格式化后字符串
     */
    public static String formatToChineseSide(double in) {
        // Same output as formatToChineseCountNoStr, except that zero is formatted as "0" instead
        // of returning a default.
        String s;
        try {
            if ((Math.abs(in / YI)) >= 1) {
                s = format(in / YI, 2, true) + "亿";
            } else if (Math.abs(in / S_WAN) >= 1) {
                s = format(in / WAN, 2, true) + "万";
            } else {
                s = format(in, 0, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    /**
     * 取仓差的格式化类型
     *
     * @param in 格式化内容
     * @return 格式化后字符串
     */
    public static String formatToChineseWc(double in) {
        // Here 万 starts at 10^4 rather than 100000 and keeps 2 decimals, so 15000 gives "1.50万";
        // values below 10^4 are integers.
        String s;
        try {
            if ((Math.abs(in / YI)) >= 1) {
                s = format(in / YI, 2, true) + "亿";
            } else if (Math.abs(in / WAN) >= 1) {
                s = format(in / WAN, 2, true) + "万";
            } else {
                s = format(in, 0, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    /**
     * 格式化数字达到中文化显示<br>
     * <br>
     * 输入123456789:<br>
     * isRound == false: 1.23亿<br>
     * isRound ==true: 1.23亿 [4舍5入中属于1.24亿]
     */
    public static String formatToChinese(String in, int keepNum, boolean isRound) {
        // Unparsable or null text is treated as 0, so it shows as a zero with keepNum decimals
        // (for example "0.00") instead of the "" that format(String,...) returns.
        double temp;
        try {
            temp = Double.parseDouble(in);
        } catch (Exception e) {
            e.printStackTrace();
            temp = 0;
        }
        return formatToChinese(temp, keepNum, isRound);
    }

    /**
     * 格式化数字达到中文化显示<br>
     * <br>
     * 输入123456789:<br>
     * isRound == false: 1.23亿<br>
     * isRound ==true: 1.23亿 [4舍5入中属于1.24亿]
     */
    public static String formatToChinese(String in, int keepNum, int type, boolean isType) {
        // When isType is true, keepNum is ignored and the decimal count comes from format(type):
        // "150000000" with a 4-decimal type gives "1.5000亿". Parse failures become 0.
        double temp;
        try {
            temp = Double.parseDouble(in);
        } catch (Exception e) {
            e.printStackTrace();
            temp = 0;
        }
        return formatToChinese(temp, isType ? format(type) : keepNum, false);
    }


    /**
     * 格式化数字达到中文化显示<br>
     * <br>
     * 输入123456789:<br>
     * isRound == false: 1.23亿<br>
     * isRound ==true: 1.23亿 [4舍5入中属于1.24亿]
     */
    public static String formatToChinese2(String in, int keepNum, boolean isRound) {
        // Parse failures become 0, which formatToChinese2 then shows as "0".
        double temp;
        try {
            temp = Double.parseDouble(in);
        } catch (Exception e) {
            e.printStackTrace();
            temp = 0;
        }
        return formatToChinese2(temp, keepNum, isRound);
    }


    /**
     * String转double,默认值0
     * @param str
     * @return
     */
    public static double parseDouble(String str) {
        // Strings that StringUtils.isEmptyAsString flags skip parsing, and parse exceptions are
        // swallowed; in both cases the result is 0.
        double res = 0D;
        if (!StringUtils.isEmptyAsString(str)) {
            try {
                res = Double.parseDouble(str);
            } catch (Exception e) {};
        }
        return res;
    }

    /**
     * String转float,默认值0
     * @param str
     * @return
     */
    public static float parseFloat(String str) {
        float res = 0F;
        if (!StringUtils.isEmptyAsString(str)) {
            try {
                res = Float.parseFloat(str);
            } catch (Exception e) {};
        }
        return res;
    }

    /**
     * String转Int,默认值0
     * @param str
     * @return
     */
    public static int parseInt(String str) {
        // Decimal text such as "1.5" or an int-overflowing "9999999999" throws inside
        // Integer.parseInt and ends up as 0.
        int res = 0;
        if (!StringUtils.isEmptyAsString(str)) {
            try {
                res = Integer.parseInt(str);
            } catch (Exception e) {};
        }
        return res;
    }

    /**
     * String转Long,默认值0
     * @param str
     * @return
     */
    public static long parseLong(String str) {
        long res = 0;
        if (!StringUtils.isEmptyAsString(str)) {
            try {
                res = Long.parseLong(str);
            } catch (Exception e) {};
        }
        return res;
    }

    /**
     * 增加数组的长度<br>
     * <br>
     * 利用System.arraycopy方法<br>
     * <br>
     * @param inc 原始数组<br>
     * @param anc 新增加的元素<br>
     * @return 最终结果
     */
    public static float[] ArrayIncrease(float[] inc, float anc) {
        // Always returns a new array one element longer, with anc last; the input is never
        // modified, so callers must keep the returned reference. Null or empty input gives a
        // one-element array. Each append copies the whole array.
        float[] dex;

        if (inc == null || inc.length == 0) {
            dex = new float[1];
            dex[0] = anc;
        } else {

            int length = inc.length;

            dex = new float[length + 1];
            System.arraycopy(inc, 0, dex, 0, length);
            dex[length] = anc;
        }
        return dex;
    }

    /**
     * 增加数组的长度<br>
     * <br>
     * 利用System.arraycopy方法<br>
     * <br>
     * @param inc 原始数组<br>
     * @param anc 新增加的元素<br>
     * @return 最终结果
     */
    public static double[] ArrayIncrease(double[] inc, double anc) {
        double[] dex;

        if (inc == null || inc.length == 0) {
            dex = new double[1];
            dex[0] = anc;
        } else {

            int length = inc.length;

            dex = new double[length + 1];
            System.arraycopy(inc, 0, dex, 0, length);
            dex[length] = anc;
        }
        return dex;
    }


    /**
     * 增加数组的长度<br>
     * <br>
     * 利用System.arraycopy方法<br>
     * <br>
     * @param inc 原始数组<br>
     * @param anc 新增加的元素<br>
     * @return 最终结果
     */
    public static int[] ArrayIncrease(int[] inc, int anc) {
        int[] dex;

        if (inc == null || inc.length == 0) {
            dex = new int[1];
            dex[0] = anc;
        } else {

            int length = inc.length;

            dex = new int[length + 1];
            System.arraycopy(inc, 0, dex, 0, length);
            dex[length] = anc;
        }
        return dex;
    }


    /**
     * 增加数组的长度<br>
     * <br>
     * 利用System.arraycopy方法<br>
     * <br>
     * @param inc 原始数组<br>
     * @param anc 新增加的元素<br>
     * @return 最终结果
     */
    public static <T> T[] ArrayIncrease(Class<T> cls, T[] inc, T anc) {
        // cls sets the runtime component type of the new array, so anc must be an instance of it
        // to be stored; with null or empty inc, the result holds anc alone.
        T[] dex;

        if (inc == null || inc.length == 0) {
            dex = createTArray(cls, 1);
            dex[0] = anc;
        } else {

            int length = inc.length;
            dex = createTArray(cls, length + 1);
            System.arraycopy(inc, 0, dex, 0, length);
            dex[length] = anc;
        }
        return dex;
    }

    /**
     * 拼接A数组和B数组
     * @param cls
     * @param a
     * @param b
     * @param <T>
     * @return
     */
    public static <T> T[] stitchingArrayA2B(Class<T> cls, T[] a, T[] b) {
        // The result has length a.length + b.length, with a's elements first and b's after them; a
        // null a or b throws.
        T[] c = createTArray(cls, a.length + b.length);
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * 反转数组
     * @param rt
     * @param <T>
     * @return
     */
    public static <T> T[] arrayReverse(T[] rt) {
        // Reverses in place and returns the same array by swapping index i with length-1-i for the
        // first half; for [1,2,3], indices 0 and 2 swap and the middle stays.
        int i;
        T tmp;
        for (i = 0; i < rt.length / 2; i++) {
            tmp = rt[i];
            rt[i] = rt[rt.length - 1 - i];
            rt[rt.length - 1 - i] = tmp;
        }
        return rt;
    }

    /**
     * 创建泛型数组
     * @param cls
     * @param length
     * @param <T>
     * @return
     */
    public static <T> T[] createTArray(Class<T> cls, int length) {
        // Array.newInstance builds an array whose runtime type matches cls, which lets the
        // unchecked cast to T[] hold for reference types; all slots start as null.
        return (T[]) Array.newInstance(cls, length);
    }
    /**
     * 返回inc中的一部分元素,并返回到一个新的数组中，包起始位置<br>
     * <br>
     * 利用Arrays.copyOfRange方法<br>
     * <br>
     * @param inc 原始数组<br>
     * @param start 开始位置<br>
     * @param end 结束位置<br>
     */
    public static float[] ArrayIntercept(float[] inc, int start, int end) {
        // copyOfRange includes start and excludes end, and pads with 0 when end passes the length:
        // length 3 with (1,5) gives [inc[1], inc[2], 0, 0]. A start that is negative or past the
        // length, or greater than end, throws; the exception is caught and null returned. Null or
        // empty input also returns null.
        try {
            if (inc != null && inc.length != 0) {
                return Arrays.copyOfRange(inc, start, end);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * 返回inc中的一部分元素,并返回到一个新的数组中，包起始位置<br>
     * <br>
     * 利用Arrays.copyOfRange方法<br>
     * <br>
     * @param inc 原始数组<br>
     * @param start 开始位置<br>
     * @param end 结束位置<br>
     */
    public static double[] ArrayIntercept(double[] inc, int start, int end) {
        // Same range rules as the float overload: end is exclusive, zero padding applies past the
        // length, and invalid bounds or empty input give null.
        try {
            if (inc != null && inc.length != 0) {
                return Arrays.copyOfRange(inc, start, end);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }


    /**
     * Unlike ArrayIntercept, end is inclusive here: a 5-element list with (1,3) yields the
     * elements at indices 1, 2 and 3. When end equals size, the copy simply runs to the last
     * element. Null is returned when the bound checks fail.
     */
    public static ArrayList ArrayListIntercept(ArrayList inc, int start, int end) {
        try {
            if (inc != null && inc.size() != 0 && start <= end && inc.size() >= start && end <=
                    inc.size()) {
                ArrayList list = new ArrayList();
                for (int i = 0; i < inc.size(); i++) {
                    if (i >= start && i <= end) {
                        list.add(inc.get(i));
                    }
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }
    /**
     * 取数组中的最大值<br>
     * <br>
     * @param ars 原始数组<br>
     */
    public static float max(float[] ars) {
        // Null or empty input gives NaN. A NaN in ars[0] is replaced by the first real value
        // found, and later NaNs are skipped: [NaN, 3, 5] gives 5, and an all-NaN array stays NaN.
        if (ars == null || ars.length < 1) return Float.NaN;

        try {
            long now = System.currentTimeMillis();
            float max = ars[0];
            for (int x = 1; x < ars.length; x++)
                if (!Float.isNaN(ars[x]) && (ars[x] > max || Float.isNaN(max))) max = ars[x];

            return max;
        } catch (Exception e) {
            return Float.NaN;
        }
    }

    /**
     * 取数组中的最小值<br>
     * <br>
     * @param ars 原始数组<br>
     * @param isCheckZero 是否排除0值
     */
    public static float mini(float[] ars, boolean isCheckZero) {
        // With isCheckZero, zeros (including -0.0f) are removed first, and an array that held only
        // zeros returns 0f rather than NaN; null or empty input still returns NaN. NaNs are
        // skipped as in max.
        if (ars == null || ars.length < 1) return Float.NaN;
        if (isCheckZero) {
            ars = removeZero(ars);
        }
        if (ars.length == 0) {
            return 0f;
        }
        try {
            long now = System.currentTimeMillis();
            float mini = ars[0];
            for (int x = 1; x < ars.length; x++)
                if (!Float.isNaN(ars[x]) && (ars[x] < mini || Float.isNaN(mini))) mini = ars[x];

            return mini;
        } catch (Exception e) {
            return Float.NaN;
        }
    }

    /**
     * 取数组中的最小值<br>
     * <br>
     * <br>
     * @param ars 原始数组<br>
     */
    public static float mini(float[] ars) {
        // Keeps zeros, so 0 can be the minimum.
        return mini(ars, false);
    }


    /**
     * 清除数组中的0<br>
     * <br>
     * <br>
     * @param a 原始数组<br>
     */
    public static float[] removeZero(float[] a) {
        // Makes two passes: the first counts the non-zero entries to size the result exactly, the
        // second copies them in order. Null input returns null, and an all-zero input returns an
        // empty array.
        float[] ls = null;
        if (a != null) {
            int j = 0;
            for (float k : a) {
                if (k != 0f) {
                    j++;
                }
            }
            ls = new float[j];
            j = 0;
            for (float k : a) {
                if (k != 0f) {
                    ls[j] = k;
                    j++;
                }
            }
        }
        return ls;
    }

    /**
     * 取ArrayList中的最大值<br>
     * <br>
     * @param sampleList 原始列表<br>
     */
    public static float max(ArrayList<Float> sampleList) {
        // An empty list returns 0, unlike the float[] overload, which returns NaN. A null list or
        // null element throws and is rethrown. A NaN element is ignored unless it comes first,
        // because temp > max is false for NaN.
        try {
            int totalCount = sampleList.size();
            if (totalCount >= 1) {
                float max = sampleList.get(0);
                for (int i = 0; i < totalCount; i++) {
                    float temp = sampleList.get(i);
                    if (temp > max) {
                        max = temp;
                    }
                }
                return max;
            } else {
                return 0;
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * 取ArrayList中的最小值<br>
     * <br>
     * <br>
     * @param sampleList 原始列表<br>
     */
    public static float mini(ArrayList<Float> sampleList) {
        // An empty list returns 0; null list or null elements throw, as in max(ArrayList).
        try {
            int totalCount = sampleList.size();
            if (totalCount >= 1) {
                float min = sampleList.get(0);
                for (int i = 0; i < totalCount; i++) {
                    float temp = sampleList.get(i);
                    if (min > temp) min = temp;
                }
                return min;
            } else {
                return 0;
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * 转化3923表示39.23万
     * @param value
     * @return
     */

    @SuppressLint("DefaultLocale")
    public static String formatFloatByWan(float value) {
        // Always divides by 10000. Exact multiples of at least 10000 lose their decimals, so 30000
        // gives "3万"; anything else gets two HALF_UP decimals, so 3923 gives "0.39万". The
        // separator follows the default locale.
        String result = "";
        if(value >= 10000 && value%10000==0){ //大于10000，并且是一万的整数倍
            result = String.format("%.0f万", value/10000);
        }else{
            result = String.format("%.2f万", value/10000);
        }
        return result;
    }

    /**
     * 带逗号分割的整数
     * @param price 价格
     * @return 带逗号的整数
     */
    public static String formatDoubleInteger(double price) {
        // Gets a new default-locale integer formatter on each call, with grouping separators;
        // fractions round HALF_EVEN, so 1234567.5 gives "1,234,568" and 2.5 gives "2".
        return NumberFormat.getIntegerInstance().format(price);
    }

    /**
     * 带逗号分割的整数
     * @param price 价格
     * @return 带逗号的整数
     */
    public static String formatLongInteger(long price) {
        // Longs need no rounding; only grouping separators are added.
        return NumberFormat.getIntegerInstance().format(price);
    }

    /**
     * 取数组中的最大和最小值(不包含最小值)<br>
     * <br>
     * <br>
     * @param a
     */
    public static float[] maxMiniWithoutMiniValue(float[] a) {
        // The result holds the minimum in slot 0 and the maximum in slot 1. Entries equal to
        // Float.MIN_VALUE (the smallest positive float, not the most negative) are skipped:
        // [Float.MIN_VALUE, 2, -1] gives [-1, 2]. If every entry is skipped, both slots become
        // Float.MIN_VALUE. Null or empty input gives null.
        float[] dex = null;
        if (a == null || a.length == 0) {
            return null;
        }
        dex = new float[2];
        dex[0] = Float.MAX_VALUE;
        dex[1] = Float.NEGATIVE_INFINITY;
        for (float f : a) {
            if (f == Float.MIN_VALUE) {
                continue;
            }
            if (dex[1] < f) {
                dex[1] = f;
            }
            if (dex[0] > f) {
                dex[0] = f;
            }
        }
        if (dex[0] == Float.MAX_VALUE) {
            dex[0] = Float.MIN_VALUE;
        }
        if (dex[1] == Float.NEGATIVE_INFINITY) {
            dex[1] = Float.MIN_VALUE;
        }
        return dex;
    }
    /**
     * 取数组中的最大和最小值(不包含最小值)<br>
     * <br>
     * <br>
     * @param a
     */
    public static double[] maxMiniWithoutMiniValue(double[] a) {
        // Same logic as the float overload, with the Float sentinels widened to double; the skip
        // test compares each double against the widened Float.MIN_VALUE.
        double[] dex = null;
        if (a == null || a.length == 0) {
            return null;
        }
        dex = new double[2];
        dex[0] = Float.MAX_VALUE;
        dex[1] = Float.NEGATIVE_INFINITY;
        for (double f : a) {
            if (f == Float.MIN_VALUE) {
                continue;
            }
            if (dex[1] < f) {
                dex[1] = f;
            }
            if (dex[0] > f) {
                dex[0] = f;
            }
        }
        if (dex[0] == Float.MAX_VALUE) {
            dex[0] = Float.MIN_VALUE;
        }
        if (dex[1] == Float.NEGATIVE_INFINITY) {
            dex[1] = Float.MIN_VALUE;
        }
        return dex;
    }



    /**
     * 将String转换为int
     * @param srcString
     * @return 成功返回转换后的int值，失败返回-1
     */
    public static int String2Int(String srcString) {
        // Returns -1 when VerifyUtils.isEmptyStr reports the string empty or when parsing throws,
        // so real input "-1" cannot be told apart from a failure.
        int retVal = -1;
        try {
            if (!VerifyUtils.isEmptyStr(srcString)) {
                retVal = Integer.parseInt(srcString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * 深证综指成交额使用
     * @param in
     * @return
     */
    public static String formatToChineseZSZ(double in) {
        // Absolute values of at least 10^8 give 2-decimal 亿 in either of the first two branches.
        // Above 10^6, or at least 10^4, they give a whole 万: 2500000 gives "250万". A non-zero
        // value below 10^4 becomes an integer. Zero and NaN fail every comparison except the last
        // and give "--". On an exception s stays "".
        String s = "";
        try {
            if ((Math.abs(in / (10000000000L))) >= 1) s =
                    format(in/100000000,2, true) + "亿";
            else if ((Math.abs(in / (100000000))) >= 1) s = format(in / 100000000, 2, true) + "亿";
            else if (Math.abs(in / (1000000)) > 1) s = format(in / (10000), 0, true) + "万";
            else if(Math.abs(in / (10000))>=1) s=format(in/(10000),0,true)+"万";
            else if(Math.abs(in / (10000))<1 && Math.abs(in / (10000))>0) s=format(in,0,true);
            else s="--";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 判断深证综指的中涨跌值的正负数
     * @param upDownFlag
     * @return
     */
    public static float determineSZSign(String upDownFlag){
        // Only "-" or "/" give -1; any other value, including null, gives 1, because equals on a
        // literal tolerates null.
        if(!"-".equals(upDownFlag)&&!"/".equals(upDownFlag)){
            return 1;
        }else {
            return -1;
        }
    }
    /**
     * 去掉深证综指涨跌值前的正号
     * @param change
     * @return
     */
    public static String determineSZChange(String change){
        // Strips a single leading "+", so "+1.5" gives "1.5"; null input throws.
        if (change.startsWith("+")) {
            change = change.substring(1, change.length());
        }
        return change;
    }

    /**
     * 格式化量比
     * @param volRate
     * @return
     */
    public static String formatVolRate(double volRate) {
        // Values of zero or below show "--"; positive ratios get 2 HALF_UP decimals.
        String rate;
        if (volRate <= 0) {
            rate = "--";
        } else {
            rate = NumberUtils.format(volRate, 2, true);
        }
        return rate;
    }

    /**
     * Unparsable text becomes 0 and shows as "0". Absolute values strictly above 10^6 are divided
     * by 10^4 and rounded to a grouped integer, so 12345678 gives "1,235万"; exactly 1000000 stays
     * "1,000,000".
     */
    public static String formatInfoData(String str){
        double data = parseDouble(str);
        if (Math.abs(data / B_WAN) > 1) {
            return formatDoubleInteger(data / WAN) + "万";
        }
        return formatDoubleInteger(data);
    }
}
