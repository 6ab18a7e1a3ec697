/*
 * Folds rights and bonus records into a single OHLC bar. adjustOHLC copies the bar and turns the
 * FQItem records into OHLCSubR records, with missing values set to "0". It then walks the records
 * from last to first; for each record dated on or before the bar, adjustPrice rewrites open, high,
 * low, close and reference price. Each application feeds the next, and the prices are rounded to
 * the market's digits only at the end.
 */
package com.drateto.core.parser;

import com.drateto.core.OHLCItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.OHLCSubR;
import com.drateto.core.util.FormatUtility;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 此Class用於將權息資訊計算進OHLC
 */
public class OHLCAdjuster {
  /**
   * 計算除權息
   *
   * @param orgData    原始資料
   * @param adjustData 權息資料
   * @return 調整後的資料
   */
  public static OHLCItem adjustOHLC(OHLCItem orgData, List<FQItem> adjustData, QuoteItem quoteKey) {
    // Returns null when orgData or its datetime is null; otherwise it returns a new item, and
    // orgData itself is never written.
    OHLCItem result = null;
    if (orgData != null && orgData.datetime != null) {
      result = new OHLCItem();
      result.openPrice = orgData.openPrice;
      result.highPrice = orgData.highPrice;
      result.lowPrice = orgData.lowPrice;
      result.closePrice = orgData.closePrice;
      result.datetime = orgData.datetime;
      result.tradeVolume = orgData.tradeVolume;
      result.averagePrice = orgData.averagePrice;
      result.change = orgData.change;
      result.changeRate = orgData.changeRate;
      result.reference_price = orgData.reference_price;
      result.transaction_price = orgData.transaction_price;
      result.time = orgData.time;

      CopyOnWriteArrayList<OHLCSubR> temp = buildSubRecords(adjustData);
      for (int i = temp.size() - 1; i >= 0; --i) {
        OHLCSubR r = temp.get(i);
        OHLCSubR next = r;
        String dateTime = next.dateTime;

        // Both datetimes are compared as longs, so each must parse as one; a record dated exactly
        // at the bar's datetime is applied.
        if (Long.valueOf(result.datetime) >= Long.valueOf(dateTime)) {
          result.openPrice = adjustPrice(result.openPrice, next, quoteKey);
          result.highPrice = adjustPrice(result.highPrice, next, quoteKey);
          result.lowPrice = adjustPrice(result.lowPrice, next, quoteKey);
          result.closePrice = adjustPrice(result.closePrice, next, quoteKey);
          result.reference_price = adjustPrice(result.reference_price, next, quoteKey);
        }
      }

      roundPrices(quoteKey, result);
    }

    return result;
  }

  /**
   * 使用FQ Record重新計算價格
   *
   * @return 回傳調整後的價格
   */
  private static String adjustPrice(String price, OHLCSubR subR,QuoteItem quoteItem) {
    //使用f格式來作運算 後面再格式化為quoteKey指定的格式
    double current = FormatUtility.formatStringToDouble(price);
    // Computes price × (1 + shareProportion + allotmentProportion) + bonusAmount − allotmentPrice
    // × allotmentProportion in doubles. For example, 10 with shareProportion 0.1, bonusAmount 0.5
    // and no allotment gives about 11.5. The text returned is unrounded; roundPrices formats it
    // later.
    double bonusAmount = FormatUtility.formatStringToDouble(subR.bonusAmount);
    double shareProportion = FormatUtility.formatStringToDouble(subR.shareProportion);
    double allotmentPrice = FormatUtility.formatStringToDouble(subR.allotmentPrice);
    double allotmentProportion = FormatUtility.formatStringToDouble(subR.allotmentProportion);
    double result = (current * (1 + shareProportion + allotmentProportion)) + (bonusAmount - (allotmentPrice * allotmentProportion));
    return String.valueOf(result);
  }

  /**
   * 產生用於計算的子集合
   *
   * @return 用於計算OHLC的記錄集合
   */
  private static CopyOnWriteArrayList<OHLCSubR> buildSubRecords(List<FQItem> fqItems) {
    // Null amounts and proportions become "0". bonusProportion and increaseProportion are summed
    // as floats into shareProportion, so 0.5 and 0.25 give "0.75". A null or empty list yields an
    // empty collection, which leaves adjustOHLC only rounding the prices.
    CopyOnWriteArrayList<OHLCSubR> result = new CopyOnWriteArrayList<OHLCSubR>();
    OHLCSubR r;
    if (fqItems != null && fqItems.size() != 0) {
      for (int i = 0; i < fqItems.size(); ++i) {
        r = new OHLCSubR();
        r.dateTime = fqItems.get(i).dateTime;
        r.bonusAmount = fqItems.get(i).bonusAmount == null ? "0" : fqItems.get(i).bonusAmount;
        r.shareProportion = (Float.parseFloat(fqItems.get(i).bonusProportion == null ? "0" : fqItems.get(i).bonusProportion) + Float.parseFloat(fqItems.get(i).increaseProportion == null ? "0" : fqItems.get(i).increaseProportion)) + "";
        r.allotmentPrice = fqItems.get(i).allotmentPrice == null ? "0" : fqItems.get(i).allotmentPrice;
        r.allotmentProportion = fqItems.get(i).allotmentProportion == null ? "0" : fqItems.get(i).allotmentProportion;
        result.add(r);
      }
    }
    return result;
  }

  /**
   * 格式化OHLC資料
   *
   * @param key  使用當前的quoteKey
   * @param item OHLCItem
   */
  private static void roundPrices(QuoteItem key, OHLCItem item) {
    // The decimal count comes from the quote's market and subtype, and all five adjusted prices
    // use it.
    int retain = FormatUtility.getSuffixRetainLen(key.market, key.subtype);
    item.openPrice = FormatUtility.format(item.openPrice, retain);
    item.lowPrice = FormatUtility.format(item.lowPrice, retain);
    item.highPrice = FormatUtility.format(item.highPrice, retain);
    item.closePrice = FormatUtility.format(item.closePrice, retain);
    item.reference_price = FormatUtility.format(item.reference_price, retain);
  }
}
