package com.drateto.core.parser;

import com.drateto.core.disklrucache.L;
import com.drateto.core.util.FormatUtility;
import com.drateto.util.Base93;

import java.util.HashMap;

/**
 * 報價字段解析類
 *
 */
public class QuoteFieldParser {
    // 各序號字段是否需要經 Base93 解碼
    public static boolean[] encodedFlags = {
            false, false, false, true,
            false, false, false, true,
            true, true, true, true,
            true, true, true, false,
            true, true, true, true,
            true, false, true, true,
            true, true, true, true,
            false, true, true, true,
            true, true, true, true,
            true, false, false, true};

    /**
     * The string passed in becomes the symbol; every other field comes from quote.values, and the
     * same object is returned.
     */
    public static QuoteData parseQuote(String data, QuoteData quote) {
        return fillQuote(data, quote);
    }

    private static QuoteData fillQuote(String code, QuoteData quote) {
        quote.symbol = code; // 设置标的代码

        if (quote.values != null && quote.values.size() > 0) {
            try {


                // Slots follow the map keys "0" to "38". A key that is absent leaves its slot null
                // and the matching quote field unchanged.
                String[] values = new String[39];

                // All decoding runs before any assignment, so an exception while decoding leaves
                // every quote field except symbol untouched.
                for (int i = 0; i < 39; i++) {
                    values[i] = quote.values.get("" + i);
                    if (values[i] == null) {
                        continue;
                    }

                    if (encodedFlags[i]) {
                        values[i] = Base93.getDecodeNumber(values[i]);
                    }
                }


                if (values[2] != null) {
                    quote.datetime = values[2];
                }

                if (values[3] != null) {
                    quote.subtype = values[3];
                }

                // Price and reference price are only taken as a pair. Example: price 10.5 and
                // reference 10 give changePercent 5.0. A zero reference keeps the previous
                // percentage.
                if ((values[7] != null) && (values[11] != null)) {
                    quote.price = values[7];
                    quote.referencePrice = values[11];
                    float newPrice = FormatUtility.formatStringToFloat(quote.price);
                    float referencePriceValue = FormatUtility.formatStringToFloat(quote.referencePrice);
                    if (referencePriceValue != 0) {
                        quote.changePercent = ((newPrice - referencePriceValue) / referencePriceValue * 100);
                    }
                }

                if (values[13] != null) {
                    quote.highPrice = values[13];
                }

                if (values[14] != null) {
                    quote.lowPrice = values[14];
                }

            } catch (NumberFormatException e) {
                L.e("TCPLog", "Could not parse " + e);
            } catch (Exception e) {
                L.e("TCPLog", "Could not l1TickParser " + e);
            }
        }

        return quote;
    }

    public static class QuoteData {
        public String symbol; // 代码
        public HashMap<String, String> values; // 其他字段
        private String price; // 成交价
        private String referencePrice; // 参考价
        private String datetime;
        private float changePercent; // 涨跌%
        private String subtype; // 子类型
        private String lowPrice; // 最低价
        private String highPrice; // 最高价
    }


}
