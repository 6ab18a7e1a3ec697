/*
 * Turns delimited quote text into AH price-comparison responses: parseAHQuote reads one A-share
 * record into an AHQuoteResponse and derives its up/down flag and change rate, while
 * parseAHQuoteList splits a payload into records and fills one AHQuoteItem per record. Both split
 * on the separators from SeparatorConstants and map values by position. Both ignore fields past
 * the ones they know. Neither keeps state between calls, and empty input yields a response object
 * with nothing filled in.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.bean.AHQuoteItem;
import com.drateto.core.response.AHQuoteListResponse;
import com.drateto.core.response.AHQuoteResponse;
import com.drateto.core.util.FormatUtility;

import java.util.ArrayList;

/**
 * AH股比价 行情 解析
 */
public class AHQuoteParser {

    public AHQuoteParser() {
    }

    /**
     * A股 实时行情解析
     * 字段分隔符: SeparatorConstants.FIELD_SEPARATOR
     */
    public AHQuoteResponse parseAHQuote(String data) {
        // The response is returned even for empty data, so callers always get an object, with its
        // fields left at their defaults.
        AHQuoteResponse response = new AHQuoteResponse();
        if (!TextUtils.isEmpty(data)) {
            String[] fieldValues = data.split(SeparatorConstants.FIELD_SEPARATOR);
            String lastPrice = null;
            // Fields are handled in index order, and case 3 relies on that: it reads the code from
            // field 0 and the raw last price kept from field 1. With fewer than four fields the
            // flag and change rate are never set.
            for (int i = 0; i < fieldValues.length; i++) {
                switch (i) {
                    case 0: // A股 代码
                        response.code = fieldValues[i];
                        break;
                    case 1: // A股 最新价
                        response.lastPrice = fieldValues[i];
                        // The unformatted value is kept because the flag and change rate below are
                        // computed from the raw text, not from the formatted display value.
                        lastPrice = fieldValues[i];
                        if (!TextUtils.isEmpty(response.code)) {
                            // The market is the second dot-separated part of the code, so a code
                            // "X.sh" formats with market "sh"; a code without a dot leaves the
                            // price as received.
                            String[] s = response.code.split("\\.");
                            if (s != null && s.length > 1) {
                                String market = s[1];
                                response.lastPrice = FormatUtility.
                                        formatPrice(response.lastPrice, market, "");
                            }
                        }
                        break;
                    case 2: // 溢价
                        response.premium = fieldValues[i];
                        break;
                    case 3: // 昨收 计算 涨幅
                        response.preClosePrice = fieldValues[i];
                        if (!TextUtils.isEmpty(response.code)) {
                            String[] s = response.code.split("\\.");
                            if (s != null && s.length > 1) {
                                String market = s[1];
                                response.preClosePrice = FormatUtility.
                                        formatPrice(response.preClosePrice, market, "");
                            }
                        }

                        // The flag is "!" when the last price is zero and "=" when the previous
                        // close is zero; only otherwise are the two values compared as longs.
                        if (FormatUtility.isZero(lastPrice)) {
                            response.upDownFlag = "!";
                        } else if (FormatUtility.isZero(response.preClosePrice)) {
                            response.upDownFlag = "=";
                        } else if (!FormatUtility.isZero(lastPrice)) {
                            // Both longs come from raw fields. If they are 1050 and 1000, subtract
                            // is 50 and the flag is "+". divide then receives "5000", the raw
                            // previous-close text and scale 2.
                            long lastPrice_ = FormatUtility.formatStringToLong(lastPrice);
                            long preClosePrice_ = FormatUtility.formatStringToLong(fieldValues[i]);
                            long subtract = lastPrice_ - preClosePrice_;
                            if (subtract == 0) {
                                response.upDownFlag = "=";
                            } else if (subtract > 0) {
                                response.upDownFlag = "+";
                            } else {
                                response.upDownFlag = "-";
                            }
                            long changeRate = subtract * 100;
                            response.changeRate = FormatUtility.divide(changeRate + "", fieldValues[i], 2);
                        } else {
                            response.upDownFlag = "!";
                        }
                        break;
                }
            }
        }
        return response;
    }

    /**
     * AH股比价 列表 行情 解析
     * 字段分隔符: SeparatorConstants.FIELD_SEPARATOR
     * 记录分隔符: SeparatorConstants.RECORD_SEPARATOR
     */
    public AHQuoteListResponse parseAHQuoteList(String data) {
        AHQuoteListResponse response = new AHQuoteListResponse();
        if (!TextUtils.isEmpty(data)) {
            // Each non-empty record becomes one item; empty records, such as between two adjacent
            // separators, are skipped.
            String[] records = data.split(SeparatorConstants.RECORD_SEPARATOR);
            // The list is only created when data is non-empty.
            response.mAHQuoteItems = new ArrayList<AHQuoteItem>();
            for (String record : records) {
                if (!TextUtils.isEmpty(record)) {
                    String[] fieldValues = record.split(SeparatorConstants.FIELD_SEPARATOR);
                    if (fieldValues != null) {
                        final AHQuoteItem ahQuoteItem = new AHQuoteItem();
                        // Positions 0 to 9 are the name, then the A-share code, last price,
                        // previous close and time, then the same four for the H share, then the
                        // premium; anything past 9 is dropped.
                        for (int i = 0; i < fieldValues.length; i++) {
                            String fieldValue = fieldValues[i];
                            switch (i) {
                                case 0:
                                    ahQuoteItem.name = fieldValue;
                                    break;
                                case 1: // 股票代码 A股代码
                                    ahQuoteItem.codeA = fieldValue;
                                    break;
                                case 2:
                                    ahQuoteItem.lastPriceA = fieldValue;
                                    break;
                                case 3:
                                    ahQuoteItem.preClosePriceA = fieldValue;
                                    break;
                                case 4:
                                    ahQuoteItem.datetimeA = fieldValue;
                                    break;
                                case 5: // 股票代码 H股代码
                                    ahQuoteItem.codeH = fieldValue;
                                    break;
                                case 6:
                                    ahQuoteItem.lastPriceH = fieldValue;
                                    break;
                                case 7:
                                    ahQuoteItem.preClosePriceH = fieldValue;
                                    break;
                                case 8:
                                    ahQuoteItem.datetimeH = fieldValue;
                                    break;
                                case 9:
                                    ahQuoteItem.premiumAH = fieldValue;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Called only after every field of the record has been assigned, so it
                        // sees the whole item; a short record reaches it with the missing fields
                        // unset.
                        ahQuoteItem.initChangeRate();
                        response.mAHQuoteItems.add(ahQuoteItem);
                    }
                }
            }
        }
        return response;
    }
}
