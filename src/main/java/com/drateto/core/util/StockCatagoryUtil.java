/*
 * Classifies quote items by their market field, code suffix and subtype; every check returns false
 * for a null item or an empty code.
 */
package com.drateto.core.util;

import android.text.TextUtils;

import com.drateto.core.QuoteItem;

public class StockCatagoryUtil implements SseSerializable {
    public static boolean isShSz(QuoteItem quoteItem) {
        if (quoteItem == null)
            return false;
        else {
            // Uses the market field when it is present, and falls back to the sh or sz suffix of
            // the id only when the field is empty.
            if (!TextUtils.isEmpty(quoteItem.market)) {
                return quoteItem.market.equals("sh") || quoteItem.market.equals("sz");
            }
            return StockCatagoryUtil.isShSz(quoteItem.id);
        }
    }

    public static boolean isShSz(String quoteItem) {
        if (TextUtils.isEmpty(quoteItem))
            return false;
        else {
            return (quoteItem.endsWith("sh") || quoteItem.endsWith("sz"));
        }
    }


    public static boolean isDaZhiHui(QuoteItem quoteItem) {
        if (quoteItem != null) {
            return isDaZhiHui(quoteItem.id);
        }
        return false;
    }

    /**
     * 判断大智慧的
     *
     * @param id
     * @return
     */
    public static boolean isDaZhiHui(String id) {
        // These suffix checks are case-sensitive and look only at the end, unlike
        // ExchangeUtil.exchangeCode, which lower-cases its input and also checks prefixes.
        if (!TextUtils.isEmpty(id))
            return id.endsWith("dce") || id.endsWith("zce") || id.endsWith("fe") || id.endsWith("gi");
        return false;

    }

    /**
     * 沪深除了指数，外盘以外的指数
     *
     * @param quoteItem
     * @return
     */
    public static boolean isShSzWithoutIndex(QuoteItem quoteItem) {
        if (quoteItem != null) {
            // Needs both market and subtype; an item with only an id never matches, because this
            // method has no suffix fallback.
            if (!TextUtils.isEmpty(quoteItem.market) && quoteItem.subtype != null) {
                if (quoteItem.market.equals("sh") || quoteItem.market.equals("sz")) {
                    if (!quoteItem.subtype.equals("1400") && !quoteItem.subtype.equals("3002")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isHasFuQuan(QuoteItem quoteItem, String isFQ) {
        String[] period = {"dayk", "weekk", "monthk", "yeark"};
        if (quoteItem != null) {
            // isFQ must be non-null whenever quoteItem is, and only the four period strings above
            // pass.
            if (isFQ.equals(period[0]) || isFQ.equals(period[1]) || isFQ.equals(period[2]) || isFQ.equals(period[3])) {
                // Excludes codes matched by isDaZhiHui and those ending in gb, bj, cff or hk, and
                // requires a non-empty subtype other than 1400.
                if (!TextUtils.isEmpty(quoteItem.id) && !isDaZhiHui(quoteItem.id) && !quoteItem.id.endsWith("gb")
                        && !quoteItem.id.endsWith("bj") && !quoteItem.id.endsWith("cff")
                        && !quoteItem.id.endsWith("hk") && !TextUtils.isEmpty(quoteItem.subtype)
                        && !quoteItem.subtype.equals("1400")) {

                    return true;
                }
            }
        }
        return false;
    }
}
