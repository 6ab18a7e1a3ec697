/*
 * Splits text into records, then splits each record into fields, and keeps only records with at
 * least four fields and a non-empty code. Values are copied as text with no number parsing. The
 * response list is never null, and parseQuote uses the same format as the list form.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.bean.DRQuoteItem;
import com.drateto.core.response.DRQuoteListResponse;

import java.util.ArrayList;

/**
 * 存托凭证(/cdrquote、/cdrquotelist)应答解析：记录以 0x03 分隔，每条记录的字段以 0x02 分隔，
 * 依次为基础证券代码、名称、最新价、涨跌幅(%)，价格与涨跌幅为十进制文本。
 */
public class DRQuoteParser {

    public DRQuoteListResponse parseQuoteList(String data) {
        DRQuoteListResponse response = new DRQuoteListResponse();
        response.mDRQuoteItems = new ArrayList<DRQuoteItem>();
        // Null or empty input yields an empty list rather than null.
        if (TextUtils.isEmpty(data)) {
            return response;
        }
        for (String record : data.split(SeparatorConstants.RECORD_SEPARATOR)) {
            // The -1 limit keeps trailing empty fields. A record whose price and rate are both
            // empty still has four fields and is kept with empty strings; without it, the record
            // would drop to two fields and be skipped.
            String[] fields = record.split(SeparatorConstants.FIELD_SEPARATOR, -1);
            // Short records and records without a code are skipped silently rather than failing
            // the whole response.
            if (fields.length < 4 || TextUtils.isEmpty(fields[0])) {
                continue;
            }
            DRQuoteItem item = new DRQuoteItem();
            item.baseCode = fields[0];
            item.baseName = fields[1];
            item.baseLastPrice = fields[2];
            item.baseChangeRate = fields[3];
            response.mDRQuoteItems.add(item);
        }
        return response;
    }

    /**
     * Single-quote responses share the list format, so the result is a list of zero or more items.
     */
    public DRQuoteListResponse parseQuote(String data) {
        return parseQuoteList(data);
    }
}
