/*
 * Turns numeric strings from quote data into display text: fixed-decimal rounding, shifting the
 * decimal point by a power of ten, scaling to 万 or 亿, percentages, differences, and two date or
 * time adjustments. Most market-aware methods read a MarketInfoItem for the exchange, then one for
 * exchange plus stockType whose positive driftLen, suffixRetainLen or unit overrides the first,
 * and pass the result to formatPrice, divide, format or convertToSpecificDecimal. Missing or zero
 * values mostly come back as the placeholder "一", because formatStringToFloat maps null, empty,
 * "一", "null" and unparsable text to 0 and isZero builds on it. Every method is static and the
 * class keeps no state of its own.
 */
package com.drateto.core.util;

import android.text.TextUtils;

import com.drateto.core.MarketInfo;
import com.drateto.core.MarketInfoItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.disklrucache.L;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 数据格式转换类
 */
public class FormatUtility implements SseSerializable {

    /**
     * Several constants share a value: SHENA1, GB_EXCHANGE, BJA and HUA are all "1001", so a
     * switch or map keyed on these strings cannot tell them apart.
     */
    public static final String SHENA1 = "1001";

    public static final String SHENB = "1002";

    public static final String SHENA2 = "1003";

    public static final String SHENA3 = "1004";

    public static final String BOND = "1300";

    public static final String BOND_1311 = "1311";

    public static final String OPTION = "3002";

    public static final String DERIVATE = "1503";

    public static final String FUND = "1100";

    public static final String LOF = "1110";

    public static final String CEF = "1140";

    public static final String ETF = "1120";

    public static final String FUNDA = "1131";

    public static final String FUNDB = "1132";

    /**
     * GB_INDEX and ALL_INDEX are both "1400", so either one matches the same code.
     */
    public static final String GB_INDEX = "1400";

    public static final String GB_EXCHANGE = "1001";

    public static final String HK = "1010";

    public static final String ALL_INDEX = "1400";

    /**
     * 窝轮
     */
    public static final String WARRANT = "1500";


    public static final String MASTER = "1501";

    public static final String ENTERPRISE = "1502";

    /**
     * UK1530 equals SH1530 and UK1540 equals SH1540; comparisons against either member of a pair
     * give the same result.
     */
    public static final String UK1530 = "1530";

    public static final String UK1540 = "1540";

    public static final String SH1530 = "1530";

    public static final String SH1540 = "1540";

    public final static String BJA = "1001";

    public final static String BJB = "1002";

    public final static String BJXY = "1003";

    public final static String BJZS = "1004";

    public final static String BJCX = "1005";

    public final static String BJJC = "1006";

    public static final String HUA = "1001";

    public static final String HUB = "1002";

    /**
     * KCB_SUBTYPE has the same value as BJJC and SHENA3's neighbour codes in the BJ group, so a
     * stockType of "1006" matches both KCB_SUBTYPE and BJJC.
     */
    public static final String KCB_SUBTYPE = "1006";//科创板

    /**
     * 带小数位的价格转换
     *
     * @param searchText
     * @param decimal
     * @return
     */
    public static String convertToSpecificDecimal(String searchText, int decimal) {
        String output = null;
        // Null or empty input gives the placeholder rather than a number.
        if (TextUtils.isEmpty(searchText)) {
            return "一";
        }
        try {
            BigDecimal db = new BigDecimal(searchText);
            // Rounds half up to the requested scale, e.g. "1.235" with decimal 2 becomes 1.24 and
            // prints as "1.24".
            db = db.setScale(decimal, BigDecimal.ROUND_HALF_UP);

            // Any value that rounds to zero is shown as the placeholder, e.g. "0.004" with decimal
            // 2 becomes 0.00 and returns "一", while "0.005" becomes "0.01".
            if (db.floatValue() == 0) {
                return "一";
            }
            output = db.toString();
        } catch (Exception e) {
            L.printStackTrace(e);
            return searchText;
        }
        return output;
    }

    /**
     * 两数相加
     *
     * @param start
     * @param add
     * @return
     */
    public static String add(String start, String add) {
        // If start is empty the result is add as given, which may itself be null or empty; if add
        // is empty start is returned unchanged.
        if (!TextUtils.isEmpty(start)) {
            if (TextUtils.isEmpty(add)) {
                return start;
            } else {
                // Both operands are parsed as BigDecimal, so the sum is exact, e.g. "1.5" plus
                // "2.25" gives "3.75"; a non-numeric operand throws NumberFormatException to the
                // caller.
                BigDecimal bAdd = new BigDecimal(add);
                BigDecimal bStart = new BigDecimal(start);
                return bAdd.add(bStart).toString();
            }
        }
        return add;
    }

    /**
     * 日期加一天
     *
     * @param currentDate
     * @return
     */
    public static String addOneDay(String currentDate) {
        String currDate = currentDate;
        // Reads and writes the compact year-month-day pattern with no separators; text that does
        // not parse is returned as it came in.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date date;
        try {
            date = formatter.parse(currentDate);
        } catch (ParseException e) {
            return currDate;
        }
        formatter = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar rolls the day over month and year ends, so the last day of a month advances to
        // the first of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);// 比当前日期后一天
        date = calendar.getTime();
        currDate = formatter.format(date);
        return currDate;
    }

    /**
     * 数据是否为合法数字
     *
     * @param str
     * @return
     */
    public static boolean couldNum(String str) {
        // Float.parseFloat accepts forms such as "1e3", "NaN" and a trailing type suffix, so those
        // count as numbers; null throws and is reported as false.
        try {
            Float.parseFloat(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 两个数相除
     *
     * @param before
     * @param after
     * @return
     */
    public static String divide(String before, String after, int decimal) {
        String str_return = null;
        // Returns null when before is empty or the divisor reads as zero, which also covers an
        // empty, "一", "null" or unparsable divisor since formatStringToFloat gives 0 for all of
        // them.
        if (!TextUtils.isEmpty(before)) {
            if (formatStringToFloat(after) == 0) {
                return str_return;
            }
            // These parses sit outside the try, so a non-numeric before throws
            // NumberFormatException to the caller.
            BigDecimal bBefore = new BigDecimal(before);
            BigDecimal bAfter = new BigDecimal(after);
            try {
                // Quotient rounded half up to decimal places, e.g. "10" over "3" with decimal 2
                // gives "3.33".
                str_return = bBefore.divide(bAfter, decimal, BigDecimal.ROUND_HALF_UP).toString();
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
        return str_return;
    }

    /**
     * Goes through String.valueOf so the float's short decimal text is parsed as a double, e.g.
     * 0.1f becomes 0.1 rather than the longer widened binary value.
     */
    public static String format(float val, int decimal) {

        return format(formatStringToDouble(String.valueOf(val)), decimal);
    }

    /**
     * Empty, "一", "null" or unparsable text becomes 0 here, so it prints as "0.00" under the
     * default two decimals.
     */
    public static String format(String val, int decimal) {

        return format(formatStringToDouble(val), decimal);
    }

    /**
     * 格式化
     *
     * @param val
     * @param decimal
     * @return
     */
    public static String format(double val, int decimal) {
        // getNumberInstance follows the default locale, so the decimal separator in the output
        // follows it too; grouping is switched off so no thousands separators appear.
        NumberFormat instance = NumberFormat.getNumberInstance();
        instance.setGroupingUsed(false);
        // Decimal values 1 to 6 fix exactly that many fraction digits, 99 prints an integer, and
        // anything else including 0 falls to two digits, e.g. format(1234.5, 99) gives "1235".
        switch (decimal) {
            case 1:
                instance.setMaximumFractionDigits(1);
                instance.setMinimumFractionDigits(1);
                break;
            case 2:
                instance.setMaximumFractionDigits(2);
                instance.setMinimumFractionDigits(2);
                break;
            case 3:
                instance.setMaximumFractionDigits(3);
                instance.setMinimumFractionDigits(3);
                break;
            case 4:
                instance.setMaximumFractionDigits(4);
                instance.setMinimumFractionDigits(4);
                break;
            case 5:
                instance.setMaximumFractionDigits(5);
                instance.setMinimumFractionDigits(5);
                break;
            case 6:
                instance.setMaximumFractionDigits(6);
                instance.setMinimumFractionDigits(6);
                break;
            case 99:
                instance.setMaximumFractionDigits(0);
                instance.setMinimumFractionDigits(0);
                break;
            default:
                instance.setMaximumFractionDigits(2);
                instance.setMinimumFractionDigits(2);
                break;
        }
        instance.setRoundingMode(RoundingMode.HALF_UP);
        return instance.format(val);
    }

    /**
     * 根据最大值选择单位(万/亿)和小数位数格式化数据, 最大值小于1万则输出整数
     *
     * @param para
     * @param maxValue
     * @return
     */
    public static String formatAccordMax(float para, float maxValue) {
        // The unit and decimals are chosen by maxValue, not by para, so every value in one set
        // shares the same unit; a zero para gives the placeholder.
        if (para == 0) {
            return "一";
        }
        // One 亿 is 100000000; the branches step down by powers of ten from 1000 亿 to 1 万 of
        // maxValue.
        float akay = 100000000;
        // At or above 1000 亿 the 亿 figure is an integer, at 100 亿 one decimal, and from 1 亿 up to
        // 100 亿 two decimals, e.g. maxValue 2.5e9 with para 1.23e8 gives "1.23亿".
        if (maxValue >= 1000 * akay) {
            return format(para / akay, 99) + "亿";
        } else if (maxValue >= 100 * akay) {
            return format(para / akay, 1) + "亿";
        } else if (maxValue >= 10 * akay) {
            return format(para / akay, 2) + "亿";
        } else if (maxValue >= akay) {
            return format(para / akay, 2) + "亿";
        } else if (maxValue >= akay / 10) {
            // Between 1 万 and 1 亿 the decimals grow as maxValue shrinks, from none at 1000 万 up to
            // three at 1 万, e.g. maxValue 50000 with para 12340 gives "1.234万".
            return format(para / 10000, 99) + "万";
        } else if (maxValue >= akay / 100) {
            return format(para / 10000, 1) + "万";
        } else if (maxValue >= akay / 1000) {
            return format(para / 10000, 2) + "万";
        } else if (maxValue >= akay / 10000) {
            return format(para / 10000, 3) + "万";
        }
        // Below 1 万 the value is printed as a plain rounded integer with no unit.
        return format(para, 99);
    }

    /**
     * Converts a value scaled by 100 into two decimals, e.g. "250" gives "2.50"; zero or
     * unparsable text gives "0.00" and empty input gives null.
     */
    public static String formatAddValueRate(String para) {
        if (!TextUtils.isEmpty(para)) {
            if (formatStringToFloat(para) == 0) {
                return "0.00";
            }
            return divide(para, "100", 2);
        }
        return null;
    }

    /**
     * 格式化金额
     *
     * @param mSource
     * @return
     */
    public static String formatAmount(String mSource) {
        String mResult = null;
        // Rejects null, empty, "一" and any text whose first character is '0', so "0" and "0.5"
        // both give the placeholder.
        if (mSource != null && mSource.length() > 0 && mSource.indexOf("0") != 0
                && !mSource.equals("一")) {
            // The unit scaling works on string length, so it expects a string of integer digits; a
            // sign or decimal point would count as a digit.
            mResult = formatChineseAmountWithValue(new StringBuilder(mSource));
        } else {
            mResult = "一";
        }
        return mResult;
    }

    /**
     * 格式化金额, 只取整数部分
     *
     * @param mSource
     * @return
     */
    public static String formatAmountV2(String mSource) {
        String mResult = null;
        // Unlike formatAmount, "一" is not screened here; it parses to 0 and ends up as "0".
        if (mSource != null && mSource.length() > 0 && mSource.indexOf("0") != 0) {
            // Passing through float keeps only about seven significant digits, e.g. "123456789"
            // becomes 1.23456792E8, its plain form "123456792.000000" and the integer part
            // "123456792", which then scales to "1.23亿".
            float floatValue = formatStringToFloat(mSource);
            String plain = FormatUtility.floatToPlainString(floatValue);
            StringBuilder sb;
            if (!TextUtils.isEmpty(plain)) {
                // The fractional part is cut off rather than rounded before the length-based unit
                // scaling; without a '.' the original text is used.
                if (plain.contains(".")) {
                    String s = plain.substring(0, plain.indexOf("."));
                    sb = new StringBuilder(s);
                } else {
                    sb = new StringBuilder(mSource);
                }
            } else {
                // An empty builder reaches fourOutButFiveIn as an empty string, which parses to 0
                // and prints "0".
                sb = new StringBuilder();
            }
            mResult = formatChineseAmountWithValue(sb);
        } else {
            mResult = "一";
        }

        return mResult;
    }

    /**
     * 格式化金额, 只取整数部分, 保留负号
     *
     * @param mSource
     * @return
     */
    public static String formatAmountV3(String mSource) {
        String mResult = null;
        // Same flow as formatAmountV2 except that a leading minus is taken off before the
        // length-based scaling and put back in front of the result, e.g. "-123456" gives
        // "-12.35万".
        if (mSource != null && mSource.length() > 0 && mSource.indexOf("0") != 0) {
            float floatValue = formatStringToFloat(mSource);
            String plain = FormatUtility.floatToPlainString(floatValue);
            StringBuilder sb;
            String prefix = "";
            if (!TextUtils.isEmpty(plain)) {
                // The sign has to be removed first because formatChineseAmountWithValue counts
                // every character, so "-" would shift the unit by one digit.
                if (plain.startsWith("-")) {
                    prefix = "-";
                    plain = plain.substring(1, plain.length());
                }
                if (plain.contains(".")) {
                    String s = plain.substring(0, plain.indexOf("."));

                    sb = new StringBuilder(s);
                } else {
                    sb = new StringBuilder(mSource);
                }
            } else {
                sb = new StringBuilder();
            }
            mResult = prefix + formatChineseAmountWithValue(sb);
        } else {
            mResult = "一";
        }

        return mResult;
    }

    /**
     * 格式化股票均价
     *
     * @param exchange
     * @param stockType
     * @return
     */
    public static String formatAvePrice(String close, String exchange, String stockType) {
        // Averages are scaled with driftLen used both as the decimal-point shift and as the number
        // of decimals kept.
        String format = "一";

        // cff 或 ExchangeUtil.exchangeCode 命中的市场, 原值返回
        if ((!TextUtils.isEmpty(exchange) && exchange.equals("cff"))
                || ExchangeUtil.exchangeCode(exchange)) {
            // For "cff" or any exchange that ExchangeUtil.exchangeCode accepts, the raw close is
            // returned without checking for zero or null.
            return close;
        }

        // Null, zero or unparsable close, or a missing exchange or stockType, gives the
        // placeholder.
        if (close == null || isZero(close) || exchange == null || stockType == null) {
            format = "一";
        } else {
            int driftLen = 0;
            MarketInfoItem marketInfo = MarketInfo.get(exchange);
            if (marketInfo != null) {
                driftLen = marketInfo.driftLen;
            }

            // 获取当前后缀信息
            MarketInfoItem currentMarketInfo = MarketInfo.get(exchange + stockType);
            // The exchange-plus-stockType entry overrides the exchange default only when its
            // driftLen is positive; a zero there keeps the default.
            if (currentMarketInfo != null) {
                if (currentMarketInfo.driftLen > 0) {
                    driftLen = currentMarketInfo.driftLen;
                }
            }
            // For example close "12345" with driftLen 2 becomes 12345 / 100 with two decimals,
            // "123.45".
            format = formatPrice(close, driftLen, driftLen);
        }
        return format;
    }

    /**
     * 格式化股票均价, 不做小数点偏移
     *
     * @param exchange
     * @param stockType
     * @return
     */
    public static String formatAveFormatPrice(String close, String exchange, String stockType) {
        // Same gates as formatAvePrice, but the value is not shifted: it is only rounded to
        // suffixRetainLen decimals.
        String format = "一";

        // cff 或 ExchangeUtil.exchangeCode 命中的市场, 原值返回
        if ((!TextUtils.isEmpty(exchange) && exchange.equals("cff"))
                || ExchangeUtil.exchangeCode(exchange)) {
            return close;
        }

        if (close == null || isZero(close) || exchange == null || stockType == null) {
            format = "一";
        } else {
            int suffixRetainLen = 0;
            int driftLen = 0;
            MarketInfoItem marketInfo = MarketInfo.get(exchange);
            if (marketInfo != null) {
                driftLen = marketInfo.driftLen;
                suffixRetainLen = marketInfo.suffixRetainLen;
            }

            // 获取当前后缀信息
            MarketInfoItem currentMarketInfo = MarketInfo.get(exchange + stockType);
            if (currentMarketInfo != null) {
                if (currentMarketInfo.driftLen > 0) {
                    driftLen = currentMarketInfo.driftLen;
                }
                if (currentMarketInfo.suffixRetainLen > 0) {
                    suffixRetainLen = currentMarketInfo.suffixRetainLen;
                }
            }
            // A comma of 0 divides by 1, so e.g. "12.3456" with suffixRetainLen 2 gives "12.35".
            format = formatPrice(close, 0, suffixRetainLen);
        }
        return format;
    }

    /**
     * 条件转换,除10000
     *
     * @param con
     * @return
     */
    public static String formatCR(String con) {
        // Inserts a point four characters from the end, which divides an integer string by 10000
        // without arithmetic, e.g. "123456" gives "12.3456" and "1234" gives ".1234"; shorter
        // input comes back unchanged.
        String oct = con;
        if (!TextUtils.isEmpty(con) && con.length() >= 4) {
            StringBuffer sb = new StringBuffer(con);
            sb.insert(con.length() - 4, ".");
            oct = sb.toString();
        }
        return oct;
    }

    /**
     * 按市场信息的保留小数位数格式化价格
     *
     * @param val
     * @param exchange
     * @param stockType
     * @return
     */
    public static String formatCffPriceByMarketInfo(String val, String exchange, String stockType) {
        // Here the exchange-plus-stockType entry wins whenever it exists, even if its
        // suffixRetainLen is 0, and the exchange entry is consulted only when that lookup is null.
        MarketInfoItem marketInfo = MarketInfo.get(exchange + stockType);
        if (marketInfo == null) {
            marketInfo = MarketInfo.get(exchange);
            if (marketInfo == null) {
                // With no market entry at all the value is not rounded: zero-like text gives the
                // placeholder and anything else is returned as given.
                if (formatStringToFloat(val) == 0) {
                    return "一";
                }
                return val;
            }
        }
        // Rounding to the entry's decimals also turns a value that rounds to zero into the
        // placeholder.
        return convertToSpecificDecimal(val, marketInfo.suffixRetainLen);
    }

    /**
     * 格式化成交量, 为空或为0时显示“一”
     *
     * @param volume
     * @param exchange
     * @param stockType
     * @return
     */
    public static String formatCffVolume(String volume, String exchange, String stockType) {
        // Only the volume text is checked; exchange and stockType play no part, and a non-zero
        // value is returned exactly as given.
        if (TextUtils.isEmpty(volume)) {
            return "一";
        }
        try {
            if (formatStringToFloat(volume) == 0) {
                return "一";
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return volume;
    }

    /**
     * 格式化股票涨跌
     *
     * @param upDropValue
     * @param lastClose
     * @param item
     * @return
     */
    public static String formatChange(String upDropValue, String lastClose, QuoteItem item) {
        // Either value being zero or unparsable, or a null item, gives the placeholder before any
        // market lookup.
        if (!isZero(upDropValue) && !isZero(lastClose) && item != null) {
            if (StockCatagoryUtil.isDaZhiHui(item)) {
                // For items StockCatagoryUtil.isDaZhiHui accepts, the unsigned exact difference of
                // the two values is rounded to item.decimal places.
                return formatExchangePrice(subtract(lastClose, upDropValue).replace("-", ""), item.decimal);
            }
            return formatChange(upDropValue, lastClose, item.market, item.subtype);
        }
        return "一";
    }

    /**
     * 格式化股票涨跌
     *
     * @param upDropValue
     * @param lastClose
     * @param exchange
     * @param stockType
     * @return
     */
    public static String formatChange(String upDropValue, String lastClose, String exchange,
                                      String stockType) {
        // Both values must read as non-zero; a null exchange or stockType then also yields the
        // placeholder.
        String format = "一";
        if (isZero(upDropValue) || isZero(lastClose)) {
            return format;
        }
        if (exchange == null || stockType == null) {
            format = "一";
        } else {
            int driftLen = 0;
            int currentSuffixRetainLen = 0;
            MarketInfoItem marketInfo = MarketInfo.get(exchange);
            if (marketInfo != null) {
                driftLen = marketInfo.driftLen;
                currentSuffixRetainLen = marketInfo.suffixRetainLen;
            }

            // 获取当前后缀信息
            MarketInfoItem currentMarketInfo = MarketInfo.get(exchange + stockType);
            if (currentMarketInfo != null) {
                if (currentMarketInfo.driftLen > 0) {
                    driftLen = currentMarketInfo.driftLen;
                }
                if (currentMarketInfo.suffixRetainLen > 0) {
                    currentSuffixRetainLen = currentMarketInfo.suffixRetainLen;
                }
            }

            // Each value is rounded to the nearest integer before subtracting, so fractional parts
            // are lost, e.g. "10.6" and "10" differ by 1.
            Float tChange = formatStringToFloat(upDropValue);
            Float tClsae = formatStringToFloat(lastClose);
            // The difference is made unsigned and then shifted, e.g. "10250" and "10000" with
            // driftLen 3 and suffixRetainLen 2 give 250, then 250 / 1000, "0.25".
            upDropValue = Integer.toString(Math.abs(Math.round(tChange) - Math.round(tClsae)));
            format = formatPrice(upDropValue, driftLen, currentSuffixRetainLen);
        }

        return format;
    }

    /**
     * 格式化股票涨跌幅
     *
     * @param code
     * @return
     */
    public static String formatChangeRate(String code) {
        // Rounds half up to two decimals (4 is the value of BigDecimal.ROUND_HALF_UP), e.g.
        // "1.235" gives "1.24"; unparsable text is returned unchanged and empty input gives null.
        if (!TextUtils.isEmpty(code)) {
            try {
                BigDecimal db = new BigDecimal(code);
                db = db.setScale(2, 4);
                return db.toString();
            } catch (Exception e) {
                L.printStackTrace(e);
            }
            return code;
        }
        return null;
    }

    /**
     * 格式化新涨幅字段, 用于偏股型基金
     *
     * @param upDropValue
     * @param lastClose
     * @return
     */
    public static String formatChangeRate(String upDropValue, String lastClose) {
        String format = "一";

        // A bare "-" or "一" is a missing value and gives the placeholder; upDropValue must not be
        // null because startsWith is called on it.
        if (upDropValue.startsWith("-") || upDropValue.startsWith("一")) {
            if (upDropValue.length() < 2) {
                return format;
            }
        }

        // Zero or unparsable inputs are screened so the division below never divides by zero.
        if (isZero(upDropValue) || isZero(lastClose)) {
            return format;
        }

        // Unsigned difference of the two values as a percentage of upDropValue, e.g. upDropValue
        // "20" and lastClose "21" give 1 / 20 * 100, "5.00".
        Float rate = formatStringToFloat(subtract(lastClose, upDropValue).replace("-", ""))
                / formatStringToFloat(upDropValue) * 100;
        // String.format uses the default locale, so the separator in the output follows it.
        format = String.format("%.2f", rate);

        int len = format.length() - format.indexOf(".") - 1;

        if (len < 2 && len >= 1) {
            format = format + "0";
        } else if (len < 1 && len >= 0) {
            format = format + ".00";
        }

        return format;
    }

    /**
     * 格式化股票涨跌幅
     *
     * @param upDropValue
     * @param lastclose
     * @param exchange
     * @param stockType
     * @return
     */
    public static String formatChangeRate(String upDropValue, String lastclose, String exchange,
                                          String stockType) {
        String format = "一";

        // A bare "-" or "一" gives the placeholder; upDropValue is dereferenced here before any
        // null check.
        if (upDropValue.startsWith("-") || upDropValue.startsWith("一")) {
            if (upDropValue.length() < 2) {
                return format;
            }
        }

        if (upDropValue == null || lastclose == null || exchange == null || stockType == null) {
            return format;
        } else {
            // The market entries are read with the same precedence as elsewhere, but the
            // percentage below is computed from the two values alone.
            int driftLen = 0;
            int currentSuffixRetainLen = 0;
            MarketInfoItem marketInfo = MarketInfo.get(exchange);
            if (marketInfo != null) {
                driftLen = marketInfo.driftLen;
                currentSuffixRetainLen = marketInfo.suffixRetainLen;
            }

            // 获取当前后缀信息
            MarketInfoItem currentMarketInfo = MarketInfo.get(exchange + stockType);
            if (currentMarketInfo != null) {
                if (currentMarketInfo.driftLen > 0) {
                    driftLen = currentMarketInfo.driftLen;
                }
                if (currentMarketInfo.suffixRetainLen > 0) {
                    currentSuffixRetainLen = currentMarketInfo.suffixRetainLen;
                }
            }

            // This is upDropValue as a percentage of lastclose: "1" over "10" gives "10.00".
            upDropValue = String.format("%.2f",
                    formatStringToFloat(upDropValue) / formatStringToFloat(lastclose) * 100);

            int len = upDropValue.length() - upDropValue.indexOf(".") - 1;

            if (len < 2 && len >= 1) {
                upDropValue = upDropValue + "0";
            } else if (len < 1 && len >= 0) {
                upDropValue = upDropValue + ".00";
            }

        }

        return upDropValue;
    }

    /**
     * 格式化新涨跌字段, 用于偏股型基金
     *
     * @param upDropValue
     * @param lastClose
     * @param item
     * @return
     */
    public static String formatChangeV2(String upDropValue, String lastClose, QuoteItem item) {
        // Both values must read as non-zero and item must be present, otherwise the placeholder is
        // returned.
        if (!isZero(upDropValue) && !isZero(lastClose) && item != null) {
            if (StockCatagoryUtil.isDaZhiHui(item)) {
                return formatExchangePrice(subtract(lastClose, upDropValue).replace("-", ""), item.decimal);
            }
            // Non-DaZhiHui items get the exact unsigned difference without any market scaling or
            // rounding.
            return absoluteDifference(upDropValue, lastClose);
        }
        return "一";
    }

    /**
     * Exact BigDecimal difference of the two values with every "-" removed, e.g. "10.5" and "11.2"
     * give "0.7"; a zero or missing side gives the placeholder.
     */
    private static String absoluteDifference(String upDropValue, String lastClose) {
        if (!isZero(upDropValue) && !isZero(lastClose)) {
            upDropValue = subtract(lastClose, upDropValue).replace("-", "");
        } else {
            upDropValue = "一";
        }
        return upDropValue;
    }

    /**
     * Scales an integer digit string by its length into 万 or 亿 and rounds half up: each branch
     * keeps one digit more than needed, adds 5 to it through fourOutButFiveIn, then drops that
     * digit, so the carry rounds the kept digits.
     */
    public static String formatChineseAmountWithValue(StringBuilder mSource) {

        int count = mSource.length();

        // Twelve or more digits give integer 亿, e.g. "123456789012" keeps "12345", adds 5 to get
        // "12350", drops to "1235" and prints "1235亿".
        if (count > 11) {
            count++;
            mSource.setLength(count - 8);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.append("亿");
        } else if (count > 10) {
            count++;
            mSource.setLength(count - 7);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.insert(mSource.length() - 1, ".");
            mSource.append("亿");
        } else if (count > 9) {
            count++;
            mSource.setLength(count - 6);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.insert(mSource.length() - 2, ".");
            mSource.append("亿");
        } else if (count > 8) {
            count++;
            mSource.setLength(count - 6);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.insert(mSource.length() - 2, ".");
            mSource.append("亿");
        } else if (count > 7) {
            count++;
            mSource.setLength(count - 4);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.append("万");
        } else if (count > 6) {
            count++;
            mSource.setLength(count - 3);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.insert(mSource.length() - 1, ".");
            mSource.append("万");
        } else if (count > 5) {
            count++;
            mSource.setLength(count - 2);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.insert(mSource.length() - 2, ".");
            mSource.append("万");
        } else if (count > 4) {
            count++;
            mSource.setLength(count - 1);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.insert(mSource.length() - 3, ".");
            mSource.append("万");
        } else {
            // With four digits or fewer an insert of 0 makes the rounding offset 5 * 10^-1
            // truncate to 0, so the number is returned as is; empty text comes back as "0".
            mSource = fourOutButFiveIn(mSource, 0);
        }

        return mSource.toString();
    }

    /**
     * Same length-based rounding as formatChineseAmountWithValue but with other thresholds: 亿
     * starts at ten digits and the 万 range uses fewer decimals.
     */
    public static String formatChineseUnitWithValue(StringBuilder mSource) {
        int count = mSource.length();

        if (count > 11) {
            count++;
            mSource.setLength(count - 8);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.append("亿");
        } else if (count > 10) {
            count++;
            mSource.setLength(count - 7);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.insert(mSource.length() - 1, ".");
            mSource.append("亿");
        } else if (count > 9) {
            count++;
            mSource.setLength(count - 6);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.insert(mSource.length() - 2, ".");
            mSource.append("亿");
        } else if (count > 8) {
            count++;
            mSource.setLength(count - 4);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.append("万");
        } else if (count > 7) {
            count++;
            mSource.setLength(count - 4);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.append("万");
        } else if (count > 6) {
            count++;
            mSource.setLength(count - 4);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.append("万");
        } else if (count > 5) {
            count++;
            mSource.setLength(count - 2);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.insert(mSource.length() - 2, ".");
            mSource.append("万");
        } else if (count > 4) {
            count++;
            mSource.setLength(count - 2);
            mSource = fourOutButFiveIn(mSource, 1);
            mSource.setLength(mSource.length() - 1);
            mSource.insert(mSource.length() - 2, ".");
            mSource.append("万");
        } else {
            mSource = fourOutButFiveIn(mSource, 0);
        }
        return mSource.toString();
    }

    /**
     * Exact unsigned difference between lastClose and upDropValue, e.g. "10.5" and "11.2" give
     * "0.7"; a zero or unparsable side gives the placeholder.
     */
    public static String formatDayChange(String upDropValue, String lastClose) {
        String format = "一";
        if (isZero(upDropValue) || isZero(lastClose)) {
            return format;
        }
        format = subtract(lastClose, upDropValue).replace("-", "");
        return format;
    }

    /**
     * 格式化新涨跌字段,同涨跌
     *
     * @param upDropValue
     * @param lastClose
     * @param exchange
     * @param stockType
     * @return
     */
    public static String formatDayChange(String upDropValue, String lastClose, String exchange,
                                         String stockType) {
        String format = "一";
        if (isZero(upDropValue) || isZero(lastClose)) {
            return format;
        }

        // Only suffixRetainLen from the market entries affects the output; without an exchange or
        // stockType the result is the placeholder.
        if (exchange != null && stockType != null) {
            int driftLen = 0;
            int suffixRetainLen = 0;
            // 获取默认后缀信息
            MarketInfoItem marketInfo = MarketInfo.get(exchange);
            if (marketInfo != null) {
                driftLen = marketInfo.driftLen;
                suffixRetainLen = marketInfo.suffixRetainLen;
            }
            // 获取当前后缀信息
            MarketInfoItem currentMarketInfo = MarketInfo.get(exchange + stockType);
            if (currentMarketInfo != null) {
                if (currentMarketInfo.driftLen > 0) {
                    driftLen = currentMarketInfo.driftLen;
                }
                if (currentMarketInfo.suffixRetainLen > 0) {
                    suffixRetainLen = currentMarketInfo.suffixRetainLen;
                }
            }
            // format(String, int) treats a suffixRetainLen of 0 as its default of two decimals, so
            // 0.7 with suffixRetainLen 3 prints "0.700" and with 0 prints "0.70"; the sign is
            // stripped after rounding.
            format = format(subtract(lastClose, upDropValue), suffixRetainLen).replace("-", "");
        } else {
            format = "一";
        }
        return format;
    }

    /**
     * 格式化换手率
     *
     * @param tradeAmount
     * @param item
     * @return
     */
    public static String formatDayChangeHand(String tradeAmount, QuoteItem item) {
        // A null item or market gives the placeholder before any lookup.
        String value = "一";
        if (item == null || item.market == null) {
            return value;
        }
        String totalShares = item.circulatingShares;
        // For the "hk" market the share count comes from item.hs instead of circulatingShares.
        if (item.market.equals("hk"))
            totalShares = item.hs;

        value = formatDayChangeHand(tradeAmount, totalShares, item.market, item.subtype);
        return value;
    }

    /**
     * 格式化换手率
     *
     * @param tradeAmount
     * @param totalShares
     * @param exchange
     * @param stockType
     * @return
     */
    public static String formatDayChangeHand(String tradeAmount, String totalShares,
                                             String exchange, String stockType) {
        String value = "一";
        // A zero, empty or unparsable share count is caught here, so the division below never sees
        // a zero divisor.
        if (isZero(tradeAmount) || isZero(totalShares)) {
            return value;
        }
        if (exchange != null && stockType != null) {
            MarketInfoItem item = MarketInfo.get(exchange);
            // The unit defaults to 1 only when there is no exchange entry; an entry's unit is used
            // as stored, even when it is 0.
            int unit = item == null ? 1 : item.unit;
            MarketInfoItem currentMarketInfo = MarketInfo.get(exchange + stockType);
            // The exchange-plus-stockType unit replaces the default only when it is greater than
            // 1, unlike the other lookups, which accept any positive value.
            if (currentMarketInfo != null && currentMarketInfo.unit > 1)
                unit = currentMarketInfo.unit;
            // Ratio as a percentage times the unit, e.g. tradeAmount "5000", totalShares "1000000"
            // and unit 100 give 0.005 * 100 * 100, "50.00".
            value = String.format("%.2f",
                    (formatStringToFloat(tradeAmount) / formatStringToFloat(totalShares) * 100) * unit);
            int length = value.length() - value.indexOf(".") - 1;
            if (length < 2 && length >= 1)
                value = value + "0";
            else if (length < 1 && length >= 0)
                value = value + ".00";
            // The sign is dropped, so the result is always shown unsigned.
            value = value.replace("-", "");
        }
        return value;
    }

    /**
     * 格式化新涨跌幅字段, 用于偏股型基金
     *
     * @param upDropValue
     * @param lastClose
     * @return
     */
    public static String formatDayChangeRate(String upDropValue, String lastClose) {
        String format = "一";

        // Both values must read as non-zero; this also keeps upDropValue out of the divisor when
        // it is zero.
        if (isZero(upDropValue) || isZero(lastClose)) {
            return format;
        }

        // The two factors of 100 cancel, so this is (upDropValue - lastClose) / upDropValue; e.g.
        // "10" and "11" give -1 / 10 = -0.1, printed as "10.00" once the sign is removed.
        Float rate = formatStringToFloat(subtract(upDropValue, lastClose)) * 100
                / (formatStringToFloat(upDropValue) * 100);

        format = String.format("%.2f", (rate * 100));

        int len = format.length() - format.indexOf(".") - 1;

        if (len < 2 && len >= 1) {
            format = format + "0";
        } else if (len < 1 && len >= 0) {
            format = format + ".00";
        }

        format = format.replace("-", "");

        return format;
    }

    /**
     * 计算涨幅
     *
     * @param upDropValue
     * @param lastClose
     * @param exchange
     * @param stockType
     * @return
     */
    public static String formatDayChangeRate(String upDropValue, String lastClose,
                                             String exchange, String stockType) {
        String format = "一";
        if (isZero(upDropValue) || isZero(lastClose)) {
            return format;
        }

        // exchange and stockType only gate the calculation: if either is null the result is the
        // placeholder, otherwise they are not read.
        if (exchange != null && stockType != null) {
            // Relative change measured against upDropValue, e.g. upDropValue "20" and lastClose
            // "21" give 0.05, printed as "5.00" without a sign.
            Float rate = (formatStringToFloat(lastClose) - formatStringToFloat(upDropValue)) / formatStringToFloat(upDropValue);
            format = String.format("%.2f", (rate * 100));
            int len = format.length() - format.indexOf(".") - 1;

            if (len < 2 && len >= 1) {
                format = format + "0";
            } else if (len < 1 && len >= 0) {
                format = format + ".00";
            }
            format = format.replace("-", "");
        } else {
            format = "一";
        }
        return format;
    }

    /**
     * 按指定小数位数格式化价格
     *
     * @param fmt
     * @param code 小数位数
     * @return
     */
    public static String formatExchangePrice(String fmt, String code) {
        int len = 1;
        // The decimal count comes from text; empty, "一", "null" or non-integer text gives 0
        // decimals, e.g. "3.14159" with code "2" gives "3.14" and with code "" gives "3".
        len = formatStringToInt(code);
        return convertToSpecificDecimal(fmt, len);
    }

    /**
     * Integer quotient rounded half up, e.g. "2500" over "100" gives "25"; a zero or missing
     * divisor or empty fmt gives null.
     */
    public static String formatExchangeVolume(String fmt, String number) {
        String str_return = null;
        str_return = divide(fmt, number, 0);
        return str_return;
    }

    /**
     * 格式化股数单位(四舍五入)
     *
     * @param mSource
     * @return
     */
    public static String formatGu(String mSource) {
        String mResult = "一";
        /* 第一位为0时不处理 */
        if (mSource != null && mSource.length() > 0 && mSource.indexOf("0") != 0) {
            mResult = formatChineseUnitWithValue(new StringBuilder(mSource));
        }
        return mResult;
    }

    /**
     * 股票价格转换 此处转换成带有正负号的字符串，例如：-0.10,+0.1,不会出现小数点丢失的情况
     *
     * @param val    带格式化的字符串
     * @param comma  小数点偏移位数
     * @param suffix 保留小数位数
     * @return
     */
    public static String formatPrice(String val, int comma, int suffix) {
        String result = "";
        // A "+" anywhere in val is carried to the front, because BigDecimal drops an explicit plus
        // sign when printing; val must not be null.
        if (val.contains("+")) {
            result = "+";
        }
        // Shifts the decimal point left by comma places through division by 10^comma, e.g. "12345"
        // with comma 2 and suffix 2 gives "123.45" and "+150" with comma 1 gives "+15.00".
        result += divide(val, "" + (int) Math.pow(10, comma), suffix);

        // If divide returned null the concatenation yields "null" or "+null", which
        // formatStringToFloat reads as 0, so those cases and any value that rounds to zero give
        // the placeholder.
        if (formatStringToFloat(result) == 0) {
            return "一";
        }
        return result;

    }

    /**
     * 股票价格转换 此处转换成带有正负号的字符串，例如：-0.10,+0.1,不会出现小数点丢失的情况
     *
     * @param val      带格式化的字符串
     * @param exchange 证券市场
     * @param stockType 市场类型
     * @return
     */
    public static String formatPrice(String val, String exchange,
                                     String stockType) {
        String format = "一";

        // cff 或 ExchangeUtil.exchangeCode 命中的市场, 原值返回
        if ((!TextUtils.isEmpty(exchange) && exchange.equals("cff"))
                || ExchangeUtil.exchangeCode(exchange)) {
            // For "cff" or any exchange ExchangeUtil.exchangeCode accepts, the raw value is
            // returned, even when it is null or zero.
            return val;
        }

        if (val == null || isZero(val) || exchange == null || stockType == null) {
            format = "一";
        } else {
            int driftLen = 0;
            int suffixRetainLen = 0;
            // 获取默认后缀信息
            MarketInfoItem marketInfo = MarketInfo.get(exchange);
            if (marketInfo != null) {
                driftLen = marketInfo.driftLen;
                suffixRetainLen = marketInfo.suffixRetainLen;
            }
            // 获取当前后缀信息
            MarketInfoItem currentMarketInfo = MarketInfo.get(exchange + stockType);
            // Positive per-stockType values override the exchange defaults separately, so one
            // field can come from each entry.
            if (currentMarketInfo != null) {
                if (currentMarketInfo.driftLen > 0) {
                    driftLen = currentMarketInfo.driftLen;
                }
                if (currentMarketInfo.suffixRetainLen > 0) {
                    suffixRetainLen = currentMarketInfo.suffixRetainLen;
                }
            }
            // driftLen sets the decimal-point shift and suffixRetainLen the decimals kept, e.g.
            // "12345" with 3 and 2 gives "12.35".
            format = formatPrice(val, driftLen, suffixRetainLen);
        }
        return format;
    }


    /**
     * 获取双精度浮点数
     *
     * @param val
     * @return
     */
    public static double formatStringToDouble(String val) {
        double result = 0;
        // Null, empty, "一", "null" and unparsable text all give 0, so callers cannot tell a
        // missing value from a real zero.
        if (val == null || "".equals(val)) {
            return result;
        }
        try {
            if (!zero(val)) {
                result = Double.parseDouble(val);
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }

        return result;
    }

    /**
     * 获取浮点数
     *
     * @param val
     * @return
     */
    public static float formatStringToFloat(String val) {
        float result = 0;
        if (val == null || "".equals(val)) {
            return result;
        }
        try {
            if (!zero(val)) {
                // Float keeps about seven significant digits, so large integers come back
                // approximated, e.g. "123456789" gives 1.23456792E8.
                result = Float.parseFloat(val);
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }

        return result;
    }

    /**
     * 获取整数
     *
     * @param val
     * @return
     */
    public static int formatStringToInt(String val) {
        int result = 0;
        if (val == null || "".equals(val)) {
            return result;
        }
        try {
            if (!zero(val)) {
                // Text with a decimal point such as "12.5" fails Integer.parseInt and gives 0
                // rather than 12.
                result = Integer.parseInt(val);
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }

        return result;
    }

    /**
     * 获取长整数
     *
     * @param val
     * @return
     */
    public static long formatStringToLong(String val) {
        long result = 0;
        if (val == null || "".equals(val)) {
            return result;
        }
        try {
            if (!zero(val)) {
                // Used by fourOutButFiveIn; text outside the long range or with a decimal point
                // gives 0.
                result = Long.parseLong(val);
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }

        return result;
    }

    /**
     * 价格 截取小数位
     *
     * @param srcString    字符串来源
     * @param suffixLength 保留小数位数
     * @return
     */
    public static String formatSuffixLen(String srcString, int suffixLength) {
        // Null or empty input is returned as is, and a suffixLength of 0 or less leaves the text
        // unchanged.
        if (srcString == null || srcString.length() <= 0) {
            return srcString;
        }
        if (suffixLength > 0) {
            StringBuilder builder = new StringBuilder(srcString);
            int index = builder.indexOf(".");
            if (index == -1) {
                //不包含点
                builder.append(".");
                for (int i = 0; i < suffixLength; i++) {
                    builder.append("0");
                }
            } else {
                int suffixLen = builder.length() - index - 1;
                // Longer fractions are rounded through fourOutButFiveInWithPoint, e.g. "3.14159"
                // with 2 gives "3.14"; shorter ones are padded, e.g. "3.1" with 3 gives "3.100".
                if (suffixLen > suffixLength) {
                    builder = fourOutButFiveInWithPoint(builder.toString(), suffixLength);
                } else {
                    for (int i = 0; i < suffixLength - suffixLen; i++) {
                        builder.append("0");
                    }
                }
            }
            return builder.toString();
        }
        return srcString;

    }

    /**
     * 分析图数据-时间截取  yyyyMMddHHmm(ss) -> HHmm
     * 秒大于0时进位到下一分钟
     *
     * @param time
     * @return
     */
    public static String formatToChartTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            // Text shorter than twelve characters is returned unchanged; at exactly twelve there
            // are no seconds, substring(12) is empty and no carry happens.
            if (time.length() >= 12) {
                if (formatStringToInt(time.substring(12)) > 0) {
                    // Any seconds above zero are replaced by 60, and SimpleDateFormat's default
                    // lenient parsing rolls that into the next minute, e.g. a value ending
                    // "093015" becomes "093100" and yields "0931"; the carry can also move the
                    // hour or day, so "2359" with seconds yields "0000".
                    time = time.substring(0, 12) + "60";
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    try {
                        Date parse = sdf.parse(time);
                        time = sdf.format(parse);
                    } catch (ParseException e) {
                        L.printStackTrace(e);
                    }
                }
                // Characters 8 to 11 are the hour and minute after the year-month-day prefix.
                return time.substring(8, 12);
            }
        }
        return time;
    }

    /**
     * 格式化数值,四舍五入
     *
     * @param val
     * @param decimal
     * @return
     */
    public static String formatToSpecificDecimal(String val, int decimal) {
        String output;
        // Unlike convertToSpecificDecimal, empty input gives "0.00" and values that round to zero
        // are kept, e.g. "0.001" with 2 gives "0.00".
        if (TextUtils.isEmpty(val)) {
            return "0.00";
        }
        try {
            BigDecimal db = new BigDecimal(val);
            db = db.setScale(decimal, BigDecimal.ROUND_HALF_UP);

            output = db.toString();
        } catch (Exception e) {
            // Unparsable text such as "一" is returned unchanged.
            L.printStackTrace(e);
            return val;
        }
        return output;
    }

    /**
     * 格式化成交量,成交额,股本, 四舍五入取整后按位数转换为[万数值]万或[亿数值]亿
     *
     * @param mSource
     * @return
     */
    public static String formatVolume(String mSource) {
        String result;
        if (mSource == null || mSource.length() == 0) {
            result = "一";
        } else if (mSource.equals("一")) {
            result = "一";
        } else {
            long df = 0;
            // The value is rounded to a whole number first, so the length-based scaling sees only
            // digits, e.g. "123456.7" becomes 123457 and prints "12.35万".
            df = Math.round(formatStringToDouble(mSource));
            // A value that rounds to 0, such as "0.4", and unparsable text both give the
            // placeholder.
            if (df == 0) {
                result = "一";
            } else {
                StringBuilder vol = new StringBuilder(df + "");
                // The minus sign is split off because formatChineseUnitWithValue counts
                // characters, e.g. -1234567 gives "-" plus "123万".
                if (vol.charAt(0) == '-') {
                    result = "-" + formatChineseUnitWithValue(new StringBuilder(vol.substring(1)));
                } else {
                    result = formatChineseUnitWithValue(vol);
                }
            }
        }
        return result;
    }

    /**
     * 格式化成交量, 同 {@link #formatVolume(String)}, 市场参数不参与计算
     *
     * @param mSource
     * @param exchangeValue 交易所标志
     * @param stockType
     * @return
     */
    public static String formatVolume(String mSource, String exchangeValue, String stockType) {
        // exchangeValue and stockType are ignored; the result is identical to the one-argument
        // form.
        return formatVolume(mSource);
    }

    /**
     * For items StockCatagoryUtil.isDaZhiHui accepts, the value is rounded to item.decimal places
     * and empty text gives the placeholder; other items use their market and subtype.
     */
    public static String formatVolumeK(String fmt, QuoteItem item) {
        if (StockCatagoryUtil.isDaZhiHui(item)) {
            return TextUtils.isEmpty(fmt) ? "一" : formatExchangePrice(fmt, item.decimal);
        }
        return formatVolumeK(fmt, item.market, item.subtype);
    }

    /**
     * 按市场保留小数位数四舍五入
     *
     * @param mSource
     * @return
     */
    public static String formatVolumeK(String mSource, String exchange, String stockType) {
        // Any missing argument gives the placeholder before the market lookups.
        if (mSource == null || mSource.length() <= 0 || exchange == null || stockType == null) {
            return "一";
        }

        int driftLen = 0;
        int suffixRetainLen = 0;

        // 获取默认后缀信息
        MarketInfoItem marketInfo = MarketInfo.get(exchange);
        if (marketInfo != null) {
            driftLen = marketInfo.driftLen;
            suffixRetainLen = marketInfo.suffixRetainLen;
        }
        // 获取当前后缀信息
        MarketInfoItem currentMarketInfo = MarketInfo.get(exchange + stockType);
        if (currentMarketInfo != null) {
            if (currentMarketInfo.driftLen > 0) {
                driftLen = currentMarketInfo.driftLen;
            }
            if (currentMarketInfo.suffixRetainLen > 0) {
                suffixRetainLen = currentMarketInfo.suffixRetainLen;
            }
        }

        // The value is rounded to suffixRetainLen decimals; a suffixRetainLen of 0 falls to
        // format's default of two decimals, so "1200" prints "1200.00".
        return new StringBuilder(fourOutButFiveInWithPoint(mSource, suffixRetainLen).toString()).toString();
    }

    public static String formatVolumeRowData(String tt, String exchange, String stockType) {
        String format = "一";
        // A zero or unparsable tt, or a missing exchange or stockType, gives the placeholder,
        // which also keeps non-numeric text away from divide.
        if (formatStringToFloat(tt) == 0 || exchange == null || stockType == null) {
            return format;
        } else {
            format = tt;
            int suffixRetainLen = 0;
            // 获取默认单位
            MarketInfoItem marketInfo = MarketInfo.get(exchange);
            if (marketInfo != null) {
                // The variable holds the volume unit, not a decimal count; the per-stockType unit
                // overrides it when positive.
                suffixRetainLen = marketInfo.unit;
            }
            // 获取当前单位
            MarketInfoItem currentMarketInfo = MarketInfo.get(exchange + stockType);
            if (currentMarketInfo != null && currentMarketInfo.unit > 0) {
                suffixRetainLen = currentMarketInfo.unit;
            }
            try {
                // With a unit below 1 the raw text is returned; otherwise it is divided with two
                // decimals, e.g. "12345" with unit 100 gives "123.45".
                if (suffixRetainLen >= 1) {
                    format = divide(tt, suffixRetainLen + "", 2);
                }
            } catch (Exception e) {
                format = "一";
            }
        }
        return format;
    }

    /**
     * 四舍五入
     *
     * @param strBuilder
     * @param insert     进位位置, 加上 5*10^(insert-1)
     * @return
     */
    public static StringBuilder fourOutButFiveIn(StringBuilder strBuilder, int insert) {
        boolean mark = false;
        // 以0开头时先补上1, 以保留开头的0
        if (strBuilder.toString().startsWith("0")) {
            strBuilder = new StringBuilder("1" + strBuilder.toString());
            mark = true;
        }
        // 将数据转成转成长整形
        long original = formatStringToLong(strBuilder.toString());
        // 1,10,100,1000,进位
        long upBait = (long) (5 * Math.pow(10, (insert - 1)));
        original = original + upBait;
        strBuilder = new StringBuilder(Long.toString(original));
        // 去掉上面补上的1
        if (mark) {
            strBuilder.deleteCharAt(0);
        }
        return strBuilder;
    }

    /**
     * 四舍五入,带有小数点
     *
     * @param srcString
     * @param perserveDecimal
     * @return
     */
    public static StringBuilder fourOutButFiveInWithPoint(String srcString, int perserveDecimal) {
        try {
            // Empty input gives an empty builder, "∞" passes through untouched and "一" is treated
            // as 0.
            if (TextUtils.isEmpty(srcString)) {
                return new StringBuilder();
            } else if ("∞".equals(srcString)) {
                return new StringBuilder(srcString);
            } else if ("一".equals(srcString)) {
                srcString = "0";
            }

            // Unparsable text becomes 0 here, and very large or very small values leave scientific
            // notation with six decimals before rounding.
            srcString = doubleToPlainString(formatStringToDouble(srcString));

            // Double text contains a point both in plain form and after the six-decimal
            // conversion, so the value is rounded by format; a perserveDecimal of 0 or anything
            // outside 1 to 6 and 99 yields two decimals, e.g. "3.14159" with 3 gives "3.142".
            if (srcString.contains(".")) {
                srcString = format(formatStringToDouble(srcString), perserveDecimal);
                return new StringBuilder(srcString);
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }

        return TextUtils.isEmpty(srcString) ? new StringBuilder() : new StringBuilder(srcString);

    }

    /**
     * 获取市场类型,小数点保留位数
     *
     * @param exchange
     * @param stockType
     * @return
     */
    public static int getSuffixRetainLen(String exchange, String stockType) {
        // Null exchange or stockType gives 0; otherwise the exchange default is used unless the
        // per-stockType entry has a positive suffixRetainLen.
        int suffixRetainLen = 0;
        if (exchange == null || stockType == null) {
            return suffixRetainLen;
        } else {
            // 获取默认后缀信息
            MarketInfoItem marketInfo = MarketInfo.get(exchange);
            if (marketInfo != null) {
                suffixRetainLen = marketInfo.suffixRetainLen;
            }
            // 获取当前后缀信息
            MarketInfoItem currentMarketInfo = MarketInfo.get(exchange + stockType);
            if (currentMarketInfo != null) {
                if (currentMarketInfo.suffixRetainLen > 0) {
                    suffixRetainLen = currentMarketInfo.suffixRetainLen;
                }
            }
        }
        return suffixRetainLen;

    }

    /**
     * 获取市场类型,小数点偏移位数
     *
     * @param exchange
     * @param stockType
     * @return
     */
    public static int getSuffixRetainLen2(String exchange, String stockType) {
        // Despite the variable name, this returns driftLen, with the same precedence: exchange
        // default, overridden by a positive per-stockType value.
        int suffixRetainLen = 0;
        if (exchange == null || stockType == null) {
            return suffixRetainLen;
        } else {
            // 获取默认后缀信息
            MarketInfoItem marketInfo = MarketInfo.get(exchange);
            if (marketInfo != null) {
                suffixRetainLen = marketInfo.driftLen;
            }
            // 获取当前后缀信息
            MarketInfoItem currentMarketInfo = MarketInfo.get(exchange + stockType);
            if (currentMarketInfo != null) {
                if (currentMarketInfo.driftLen > 0) {
                    suffixRetainLen = currentMarketInfo.driftLen;
                }
            }
        }
        return suffixRetainLen;

    }

    /**
     * 获取量的单位
     *
     * @param exchange  市场
     * @param stockType 品种
     * @return
     */
    public static String getVolumeUnit(String exchange, String stockType) {
        // 1 is kept only when there is no exchange entry; an exchange entry's unit is taken as
        // stored, and a positive per-stockType unit replaces it.
        int unit = 1;
        // 获取默认后缀信息
        MarketInfoItem marketInfo = MarketInfo.get(exchange);
        if (marketInfo != null) {
            unit = marketInfo.unit;
        }
        // 获取当前后缀信息
        MarketInfoItem currentMarketInfo = MarketInfo.get(exchange + stockType);
        if (currentMarketInfo != null) {
            if (currentMarketInfo.unit > 0) {
                unit = currentMarketInfo.unit;
            }
        }

        String output = String.valueOf(unit);
        return output;
    }

    /**
     * 字符串是否为合法的整数值(不含小数点, 非无效值, 符号后需有内容)
     *
     * @param str
     * @return
     */
    public static boolean isOk(String str) {
        boolean result = false;
        // Two sentinel strings and any text containing a point are rejected.
        if (str == null || str.length() == 0 || str.equals("-999999999")
                || str.equals("9999999999") || str.contains(".")) {
            result = false;
        } else {

            // One leading sign is removed and must leave at least one character; the remaining
            // characters are not checked, so any non-empty text without a point that is not a bare
            // sign passes.
            if (str.indexOf("-") == 0 || str.indexOf("+") == 0) {
                str = str.substring(1);
                if (str == null || str.length() < 1) {
                    return false;
                }
            }
            result = true;

        }
        return result;
    }

    /**
     * 是否是SSE选择权合約(不含主力)
     *
     * @param stockCode
     * @return
     */
    public static boolean isOptionStock(String stockCode) {
        // A code must start with "1000", end with ".sh" and be exactly eleven characters long,
        // which leaves room for seven characters between those two parts.
        if (!TextUtils.isEmpty(stockCode)) {
            // SSE选择权合約(不含主力)
            if (stockCode.startsWith("1000") && stockCode.endsWith(".sh") && stockCode.length() == 11) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 是否为0
     *
     * @param val
     * @return
     */
    public static boolean isZero(String val) {
        // True for real zeros and also for null, empty, "一", "null" and unparsable text, since all
        // of them parse to 0.
        return (formatStringToFloat((val)) == 0);
    }

    /**
     * 价格按【保留小数位数】格式化, 保留“+”号. 数值为0，显示“一”
     *
     * @param val
     * @param exchange
     * @param stockType
     * @return
     */
    public static String keepdecimal(String val, String exchange, String stockType) {
        // Rounds to suffixRetainLen decimals without any decimal-point shift, keeping a leading
        // "+".
        String format = "一";

        // cff 或 ExchangeUtil.exchangeCode 命中的市场, 原值返回
        if ((!TextUtils.isEmpty(exchange) && exchange.equals("cff"))
                || ExchangeUtil.exchangeCode(exchange)) {
            // For "cff" or any exchange ExchangeUtil.exchangeCode accepts, the value is returned
            // raw.
            return val;
        }

        if (val == null || isZero(val) || exchange == null || stockType == null) {
            format = "一";
        } else {
            int suffixRetainLen = 0;
            MarketInfoItem marketInfo = MarketInfo.get(exchange);
            if (marketInfo != null) {
                suffixRetainLen = marketInfo.suffixRetainLen;
            }

            // 获取当前后缀信息
            MarketInfoItem currentMarketInfo = MarketInfo.get(exchange + stockType);
            if (currentMarketInfo != null) {
                if (currentMarketInfo.suffixRetainLen > 0) {
                    suffixRetainLen = currentMarketInfo.suffixRetainLen;
                }
            }

            String measure = "";
            // BigDecimal drops an explicit plus sign, so it is put back here, e.g. "+1.234" with
            // suffixRetainLen 2 gives "+1.23".
            if (val.contains("+")) {
                measure = "+";
            }
            val = measure + convertToSpecificDecimal(val, suffixRetainLen);

            // A value that rounds to zero comes back from convertToSpecificDecimal as "一",
            // possibly "+一"; both parse to 0 here, so the result is the placeholder.
            if (formatStringToFloat(val) == 0) {
                return "一";
            }
            return val;

        }
        return format;
    }

    /**
     * 两数相乘
     *
     * @param fmt1
     * @param number2
     * @return
     */
    public static String multiply(String fmt1, String number2) {
        String str_return = "0";
        // Returns "0" when either side is null, empty, "一" or "null"; otherwise the product is
        // exact, e.g. "1.5" times "2" gives "3.0", and non-numeric text throws
        // NumberFormatException.
        if (!zero(fmt1) && !zero(number2)) {
            BigDecimal d1 = new BigDecimal(number2);
            BigDecimal d2 = new BigDecimal(fmt1);
            str_return = d1.multiply(d2).toString();
        }
        return str_return;
    }

    /**
     * 去除空格及价格前的“-”“+”符号
     *
     * @param value
     * @return
     */
    public static String removeChangeFlag(String value) {
        if (!TextUtils.isEmpty(value)) {
            String target = null;
            try {
                // Every space is removed, not just leading or trailing ones, and then one leading
                // sign is dropped, e.g. " -1.2 " gives "1.2".
                target = value.replace(" ", "");
                if (target.startsWith("+") || target.startsWith("-")) {
                    target = target.substring(1, target.length());
                }
            } catch (Exception e) {
                L.printStackTrace(e);
                target = null;
            }
            return target;
        }
        return value;
    }


    /**
     * Each float goes through its shortest decimal text before subtracting, so 0.3f minus 0.1f is
     * computed as 0.3 - 0.1 = 0.2 exactly before converting back.
     */
    public static float subtract(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.subtract(b2).floatValue();
    }

    /**
     * 求两个字符串数字的差
     *
     * @param v1
     * @param v2
     * @return
     */
    public static String subtract(String v1, String v2) {
        // Any side that reads as 0, including empty, "一", "null" and unparsable text, is replaced
        // by "0" so BigDecimal does not throw on it.
        float f1 = formatStringToFloat(v1);
        if (f1 == 0) {
            v1 = "0";
        }
        float f2 = formatStringToFloat(v2);
        if (f2 == 0) {
            v2 = "0";
        }
        // BigDecimal keeps the larger scale of the operands, e.g. "11.20" minus "10.5" gives
        // "0.70".
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);

        return b1.subtract(b2).toString();
    }

    /*
     * 是否为空字符串, “一”或“null”
     */
    public static boolean zero(String val) {
        // Only the missing-value markers count; the text "0" returns false, so numeric zero is
        // left to isZero.
        if (TextUtils.isEmpty(val)) {
            return true;
        }
        if ("一".equals(val)) {
            return true;
        }
        if ("null".equals(val)) {
            return true;
        }
        return false;
    }

    /**
     * 将double转成字符串, 科学计数法时改为保留6位小数
     *
     * @param targetString 数值
     * @return
     */
    private static String doubleToPlainString(double targetString) {
        // Double.toString switches to E notation for magnitudes of at least 10^7 or below 10^-3;
        // those cases get six fixed decimals, e.g. 1.0E7 becomes "10000000.000000".
        String target = targetString + "";
        if (target.contains("E")) {
            return format(targetString, 6);
        } else {
            return target;
        }
    }

    /**
     * 将float转成字符串, 科学计数法时改为保留6位小数
     *
     * @param targetString 数值
     * @return
     */
    private static String floatToPlainString(float targetString) {
        // Float.toString uses E notation at the same thresholds; that case goes through
        // format(float, int), which reparses the float's short text as a double before fixing six
        // decimals.
        String target = targetString + "";
        if (target.contains("E")) {
            return format(targetString, 6);
        } else {
            return target;
        }
    }
}
