/*
 * Converts OHLC bar series between adjusted and unadjusted prices using ex-rights events.
 * buildSubRecords turns each FQItem into an OHLCSubR whose a is the event date, b the dividend, c
 * the bonus plus increase ratio, d the allotment price and e the allotment ratio. Adjusting maps a
 * price p to p*(1+c+e)+b-d*e, and restoring applies the inverse, (p-(b-d*e))/(1+c+e). With p=10,
 * b=0.5, c=0.2, d=8 and e=0.1, adjusting gives 12.7 and restoring 12.7 gives 10 again. The list
 * methods work on string prices in copies of the bars, while the float methods change one bar's
 * four prices in place.
 */
package com.drateto.core.parser;

import com.drateto.core.OHLCItem;
import com.drateto.core.response.OHLCSubR;
import com.drateto.core.util.FormatUtility;
import com.drateto.core.util.SseSerializable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ohlc除权
 */

public class OHLCSub implements SseSerializable {

    /**
     * 还原算法：“还原前值 = (除权后值 - (分红金额 - 配股价格*配股比例)) / (1 + 送股比例 + 配股比例)” <br>
     * ohlcItems: 经过adjustment过的OHLC 例如 复权后数据 <br>
     * 返回：未经过adjustment过的OHLC <br>
     *
     * @param ohlcItems
     * @param list          除权信息
     * @param stockId       例如 600000
     * @param market
     */
    public static CopyOnWriteArrayList<OHLCItem> OHLCSubAgo(CopyOnWriteArrayList<OHLCItem> ohlcItems, List<FQItem> list, String stockId, String market) {

        // Null or empty input is handed back as the same reference rather than as a new list.
        if (ohlcItems == null || ohlcItems.size() < 1) {
            return ohlcItems;
        }

        // The last bar's date is the cut-off, so events dated after it are never restored; taking
        // it as the latest date assumes the bars run from oldest to newest.
        String fqStartDate = ohlcItems.get(ohlcItems.size() - 1).datetime;//复权开始日期
        CopyOnWriteArrayList<OHLCItem> list2 = new CopyOnWriteArrayList<OHLCItem>();
        for (int i = 0; i < ohlcItems.size(); i++) {
            // Each bar is copied field by field into a new OHLCItem so the input bars are not
            // written to; only the five price fields change afterwards.
            OHLCItem ohlc = new OHLCItem();
            ohlc.openPrice = ohlcItems.get(i).openPrice;
            ohlc.highPrice = ohlcItems.get(i).highPrice;
            ohlc.lowPrice = ohlcItems.get(i).lowPrice;
            ohlc.closePrice = ohlcItems.get(i).closePrice;
            ohlc.datetime = ohlcItems.get(i).datetime;
            ohlc.tradeVolume = ohlcItems.get(i).tradeVolume;
            ohlc.averagePrice = ohlcItems.get(i).averagePrice;
            ohlc.change = ohlcItems.get(i).change;
            ohlc.changeRate = ohlcItems.get(i).changeRate;
            ohlc.reference_price = ohlcItems.get(i).reference_price;
            ohlc.transaction_price = ohlcItems.get(i).transaction_price;
            ohlc.time = ohlcItems.get(i).time;

            // The event records are built from list again for every bar. A null or empty list
            // yields none, so the bars are only copied and reformatted.
            CopyOnWriteArrayList<OHLCSubR> subrs = buildSubRecords(list);

            // 便利每一段除权处理
            for (int j = 0; j < subrs.size(); j++) {
                // Dates are compared as Long values, so event and bar dates must be numeric
                // strings in the same format, or Long.valueOf throws NumberFormatException. Each
                // qualifying event restores the prices again, in list order.
                String from = subrs.get(j).a;
                // 数据日期 早于 除权日期，且 复权开始日期 不早于 除权日期
                if (Long.valueOf(ohlc.datetime) < Long.valueOf(from) && Long.valueOf(fqStartDate) >= Long.valueOf(from)) {
                    // 开高低收 除权处理
                    ohlc.openPrice = restorePriceString(ohlc.openPrice, subrs.get(j), stockId, market);
                    ohlc.highPrice = restorePriceString(ohlc.highPrice, subrs.get(j), stockId, market);
                    ohlc.lowPrice = restorePriceString(ohlc.lowPrice, subrs.get(j), stockId, market);
                    ohlc.closePrice = restorePriceString(ohlc.closePrice, subrs.get(j), stockId, market);
                    ohlc.reference_price = restorePriceString(ohlc.reference_price, subrs.get(j), stockId, market);
                }
            }

            // 除权后值 保留N位小数处理
            formatItemPrices(stockId, market, ohlc);

            list2.add(ohlc);
        }
        return list2;
    }

    /**
     * 还原算出来的价格有可能多一些小数位，故处理下
     *
     * @param stockId
     * @param market
     * @param ohlc
     */
    private static void formatItemPrices(String stockId, String market, OHLCItem ohlc) {
        // The number of decimals comes from getSuffixRetainLen for this stock and market. Only
        // open, high, low, close and reference price are formatted; change, changeRate and
        // averagePrice keep their input values.
        int n = FormatUtility.getSuffixRetainLen(stockId, market);
        ohlc.openPrice = FormatUtility.format(ohlc.openPrice, n);
        ohlc.lowPrice = FormatUtility.format(ohlc.lowPrice, n);
        ohlc.highPrice = FormatUtility.format(ohlc.highPrice, n);
        ohlc.closePrice = FormatUtility.format(ohlc.closePrice, n);
        ohlc.reference_price = FormatUtility.format(ohlc.reference_price, n);  // 昨收
    }




    /**
     * 复权算法： “复权后值 = 除权前值 * (1 + 送股比例 + 配股比例) + 分红金额 - 配股价格*配股比例” <br>
     * 对日期不早于除权日期的数据逐段处理 <br>
     *
     * @param ohlcItems
     * @param rm80call
     * @param stockId
     * @param market
     */
    public static CopyOnWriteArrayList<OHLCItem> OHLCSubAfter(CopyOnWriteArrayList<OHLCItem> ohlcItems, List<FQItem> rm80call, String stockId, String market) {

        // Each bar is copied into a new item and collected here, so the caller's bars keep their
        // prices.
        CopyOnWriteArrayList<OHLCItem> passiveList = new CopyOnWriteArrayList<OHLCItem>();

        for (int i = 0; i < ohlcItems.size(); i++) {
            OHLCItem ohlc = new OHLCItem();
            ohlc.openPrice = ohlcItems.get(i).openPrice;
            ohlc.highPrice = ohlcItems.get(i).highPrice;
            ohlc.lowPrice = ohlcItems.get(i).lowPrice;
            ohlc.closePrice = ohlcItems.get(i).closePrice;
            ohlc.datetime = ohlcItems.get(i).datetime;
            ohlc.tradeVolume = ohlcItems.get(i).tradeVolume;
            ohlc.averagePrice = ohlcItems.get(i).averagePrice;
            ohlc.change = ohlcItems.get(i).change;
            ohlc.changeRate = ohlcItems.get(i).changeRate;
            ohlc.reference_price = ohlcItems.get(i).reference_price;
            ohlc.transaction_price = ohlcItems.get(i).transaction_price;
            ohlc.time = ohlcItems.get(i).time;

            // 每个元素都是 “日期";"送股分红"；“送股比例”；“配股价格”；“配股比例" 组成
            CopyOnWriteArrayList<OHLCSubR> subrs = buildSubRecords(rm80call);

            // Walks the events from last to first and applies each one dated on or before the
            // item, including the event day itself. The index comes from subrs, which is empty
            // when rm80call is null or empty.
            for (int j = subrs.size() - 1; j >= 0; j--) {
                String to = subrs.get(j).a;
                // For event dates 100, 200 and 300, a bar dated 200 is adjusted by the 200 event
                // and then by the 100 event, while a bar dated 150 is adjusted only by the 100
                // event.
                if (Long.valueOf(ohlc.datetime) >= Long.valueOf(to)) {
                    // 复权处理
                    ohlc.openPrice = adjustPriceString(ohlc.openPrice, subrs.get(j), stockId, market);
                    ohlc.highPrice = adjustPriceString(ohlc.highPrice, subrs.get(j), stockId, market);
                    ohlc.lowPrice = adjustPriceString(ohlc.lowPrice, subrs.get(j), stockId, market);
                    ohlc.closePrice = adjustPriceString(ohlc.closePrice, subrs.get(j), stockId, market);
                    ohlc.reference_price = adjustPriceString(ohlc.reference_price, subrs.get(j), stockId, market);
                }
            }

            // Formatting comes after all events so rounding is applied once to the final value
            // rather than between steps.
            formatItemPrices(stockId, market, ohlc);

            passiveList.add(ohlc);
        }

        return passiveList;
    }

    /**
     * 复权公式：复权后值 = 除权前值 * (1 + 送股比例 + 配股比例) + 分红金额 - 配股价格 * 配股比例
     *
     * @param f 开高低收昨 价格
     * @param r 送股信息
     * @param stockId
     * @param market
     * @return
     */
    private static String adjustPriceString(String f, OHLCSubR r, String stockId, String market) {
        // Each string goes through formatStringToDouble before the header formula is applied; the
        // result keeps full double precision and is rounded later by formatItemPrices.
        double _f = FormatUtility.formatStringToDouble(f);
        double b = FormatUtility.formatStringToDouble(r.b);
        double d = FormatUtility.formatStringToDouble(r.d);
        double e = FormatUtility.formatStringToDouble(r.e);
        double _r = _f * (FormatUtility.formatStringToDouble(r.c) + 1 + e) + b - d * e;
        return String.valueOf(_r);
    }

    /**
     * 从首个晚于给定时间的除权日起反算价格
     *
     * @param lastTimePrice 复权起始时间
     * @param openPrice     开
     * @param highPrice     高
     * @param lowPrice      低
     * @param closePrice    收
     * @param subrs         送股信息
     */
    public static float[] OHLCSubLastAgo(long lastTimePrice, float openPrice, float highPrice, float lowPrice,
                                         float closePrice, ArrayList<OHLCSubR> subrs) {

        // The prices are packed as open, high, low, close, the order the restore and adjust
        // helpers index, and the same array is returned.
        float beforeFuQuan[] = {openPrice, highPrice, lowPrice, closePrice};

        int St = -1;
        // Finds the first event dated strictly after lastTimePrice; the later loop treats every
        // entry from there on as later too, which holds only if subrs is sorted by ascending date.
        for (int i = 0; i < subrs.size(); i++) {

            String to = subrs.get(i).a;
            if (lastTimePrice < Long.valueOf(to)) {
                St = i;
                break;
            }
        }

        // Events from St to the end are undone in ascending order. For events 100, 200 and 300 and
        // lastTimePrice 150, St is 1, so the 200 and 300 events are undone. If no event is later,
        // the prices come back unchanged.
        if (St != -1) {
            for (int j = St; j < subrs.size(); j++) {
                beforeFuQuan = restoreFloatPrices(beforeFuQuan, subrs.get(j));
            }
        }

        return beforeFuQuan;
    }

    /**
     * 复权查找起点
     *
     * @param lastTimePrice 复权起始时间
     * @param openPrice     开
     * @param highPrice     高
     * @param lowPrice      低
     * @param closePrice    收
     * @param subrs         送股信息
     */
    public static float[] OHLCSubLastAfter(long lastTimePrice, float openPrice, float highPrice, float lowPrice,
                                           float closePrice, ArrayList<OHLCSubR> subrs) {

        float beforeFuQuan[] = {openPrice, highPrice, lowPrice, closePrice};

        int jumpSum = 0;
        int St = -1;

        // Same search as in OHLCSubLastAgo: the first event dated strictly after lastTimePrice,
        // assuming subrs is sorted by ascending date.
        for (int i = 0; i < subrs.size(); i++) {
            String to = subrs.get(i).a;
            // 复权起始时间 没大于 权息日, 跳出。
            if (lastTimePrice < Long.valueOf(to)) {
                St = i;
                break;
            }
        }
        // 向最新日期方向的数据跳过
        if (St != -1) {
            // jumpSum counts the events after lastTimePrice, which the backward loop then leaves
            // out.
            jumpSum = subrs.size() - St;
        }

        // For events 100, 200 and 300 and lastTimePrice 250, St is 2 and jumpSum is 1, so j runs
        // from 1 down to 0 and applies the 200 event and then the 100 event. An event dated
        // exactly lastTimePrice is included, and with no later event all events are applied.
        for (int j = subrs.size() - 1 - jumpSum; j >= 0; j--) {
            beforeFuQuan = adjustFloatPrices(beforeFuQuan, subrs.get(j));
        }

        return beforeFuQuan;
    }

    /**
     * 反算
     *
     * @param before
     * @param r
     * @return
     */
    private static float[] restoreFloatPrices(float[] before, OHLCSubR r) {

        // All four prices share the divisor c+1+e and the offset b-d*e, and the array is changed
        // in place. Each field is parsed with Float.valueOf, so a null or non-numeric field
        // throws.
        before[0] = (before[0] - (Float.valueOf(r.b) - Float.valueOf(r.d) * Float.valueOf(r.e)))
                / (Float.valueOf(r.c) + 1 + Float.valueOf(r.e));

        before[1] = (before[1] - (Float.valueOf(r.b) - Float.valueOf(r.d) * Float.valueOf(r.e)))
                / (Float.valueOf(r.c) + 1 + Float.valueOf(r.e));

        before[2] = (before[2] - (Float.valueOf(r.b) - Float.valueOf(r.d) * Float.valueOf(r.e)))
                / (Float.valueOf(r.c) + 1 + Float.valueOf(r.e));

        before[3] = (before[3] - (Float.valueOf(r.b) - Float.valueOf(r.d) * Float.valueOf(r.e)))
                / (Float.valueOf(r.c) + 1 + Float.valueOf(r.e));

        return before;
    }

    /**
     * 历史数据除权处理（对以前的数据进行除权）
     *
     * @param beforeFuQuan
     * @param r 一个除权信息的 field
     * @return
     */
    private static float[] adjustFloatPrices(float[] beforeFuQuan, OHLCSubR r) {

        // Same in-place pattern with the forward formula. The results are floats, so they carry
        // less precision than the string methods, which use double.
        beforeFuQuan[0] = beforeFuQuan[0] * (Float.valueOf(r.c) + 1 + Float.valueOf(r.e)) + Float.valueOf(r.b) -
                Float.valueOf(r.d) * Float.valueOf(r.e);

        beforeFuQuan[1] = beforeFuQuan[1] * (Float.valueOf(r.c) + 1 + Float.valueOf(r.e)) + Float.valueOf(r.b)
                - Float.valueOf(r.d) * Float.valueOf(r.e);

        beforeFuQuan[2] = beforeFuQuan[2] * (Float.valueOf(r.c) + 1 + Float.valueOf(r.e)) + Float.valueOf(r.b)
                - Float.valueOf(r.d) * Float.valueOf(r.e);

        beforeFuQuan[3] = beforeFuQuan[3] * (Float.valueOf(r.c) + 1 + Float.valueOf(r.e)) + Float.valueOf(r.b)
                - Float.valueOf(r.d) * Float.valueOf(r.e);

        return beforeFuQuan;
    }

    /**
     * Double-precision form of restoreFloatPrices for one string price; the result is rounded
     * later by formatItemPrices.
     */
    private static String restorePriceString(String f, OHLCSubR r, String stockId, String market) {
        double _f = FormatUtility.formatStringToDouble(f);
        double b = FormatUtility.formatStringToDouble(r.b);
        double d = FormatUtility.formatStringToDouble(r.d);
        double e = FormatUtility.formatStringToDouble(r.e);

        double _r = (_f - (b - d * e)) / (FormatUtility.formatStringToDouble(r.c) + 1 + e);
        return String.valueOf(_r);
    }



    private static CopyOnWriteArrayList<OHLCSubR> buildSubRecords(List<FQItem> rm80call) {

        CopyOnWriteArrayList<OHLCSubR> subrs = new CopyOnWriteArrayList<OHLCSubR>();
        // Null or empty input gives an empty list, so callers apply no event.
        if (rm80call == null || rm80call.size() == 0) {
            return subrs;
        }

        // Builds one OHLCSubR per FQItem, in the same order. The date is copied as is, including
        // null, while the other fields fall back to "0" when null. c is the float sum of the bonus
        // and increase ratios, so bonus "0.5" with a null increase gives "0.5". An empty or
        // non-numeric ratio makes Float.parseFloat throw NumberFormatException.
        for (int i = 0; i < rm80call.size(); i++) {
            OHLCSubR subr = new OHLCSubR();

            // 除权日期
            subr.a = rm80call.get(i).dateTime;
            // 送股分红
            subr.b  = rm80call.get(i).bonusAmount == null ? "0" : rm80call.get(i).bonusAmount;
            // 送股比例 + 增发比例
            subr.c = (Float.parseFloat(rm80call.get(i).bonusProportion == null ? "0"
                    : rm80call.get(i).bonusProportion)
                    + Float.parseFloat(rm80call.get(i).increaseProportion == null ? "0"
                    : rm80call.get(i).increaseProportion)) + "";
            // 配股价格
            subr.d = rm80call.get(i).allotmentPrice == null ? "0" : rm80call.get(i).allotmentPrice;
            // 配股比例
            subr.e = rm80call.get(i).allotmentProportion == null ? "0" : rm80call.get(i).allotmentProportion;

            subrs.add(subr);
        }

        return subrs;
    }

}
