/*
 * Fetches candlestick history for a quote and, in the five-argument send with a mode, adds the
 * live quote to it as the newest bar. That send picks an endpoint name from the period and adjust
 * mode and checks market permission. On reply it parses the history, builds a bar from the quote,
 * and either appends it through appendHistoryItem or, for mode 1 on day-or-longer periods, first
 * adjusts it in fetchAdjustedHistory. The ranged overload sends begin=300 and a given end value,
 * using a path from buildRequestPath except for symbols ending in gb. Symbols ending in cff go to
 * KLineRequestCff in both. Period keys must match exactly, including the trailing space in the day
 * key.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.OHLCItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.OHLCHistoryParser;
import com.drateto.core.parser.OHLCPriceAdjuster;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.OHLCResponse;
import com.drateto.core.response.OHLCSubResponse;
import com.drateto.core.response.Response;
import com.drateto.core.util.FormatUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class OHLCRequestV2
  extends Request
{
  /**
   * Parses an eight-digit yyyyMMdd value and returns its week number from a Calendar built for
   * Locale.CHINA, whose rules decide where a week starts. A value the format cannot parse throws
   * ParseException, which appendHistoryItem catches.
   */
  private int getWeekOfYear(long dateValue)
    throws ParseException
  {
    Date date = new SimpleDateFormat("yyyyMMdd").parse(Long.toString(dateValue));
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    calendar.setTime(date);
    return calendar.get(Calendar.WEEK_OF_YEAR);
  }
  
  /**
   * Folds an older bar into a newer bar of the same period and returns the newer object, changed
   * in place. The open becomes the older open, high and low take the wider of the two, and the
   * close stays the newer one. Example (open/high/low): older 100/120/90 and newer 110/115/95 give
   * 100/120/90. With sumVolume, volume is summed as floats and amount as longs, so volumes 500 and
   * 1000 become the string "1500.0".
   */
  private OHLCItem mergeOhlcItem(OHLCItem newerItem, OHLCItem olderItem, boolean sumVolume)
  {
    newerItem.openPrice = olderItem.openPrice;
    if (FormatUtility.formatStringToFloat(olderItem.highPrice) > FormatUtility.formatStringToFloat(newerItem.highPrice)) {
      newerItem.highPrice = olderItem.highPrice;
    }
    if (FormatUtility.formatStringToFloat(olderItem.lowPrice) < FormatUtility.formatStringToFloat(newerItem.lowPrice)) {
      newerItem.lowPrice = olderItem.lowPrice;
    }
    if (sumVolume)
    {
      newerItem.tradeVolume = "" + (FormatUtility.formatStringToFloat(olderItem.tradeVolume) + FormatUtility.formatStringToFloat(newerItem.tradeVolume));
      newerItem.transaction_price = "" + (FormatUtility.formatStringToLong(olderItem.transaction_price) + FormatUtility.formatStringToLong(newerItem.transaction_price));
    }
    return newerItem;
  }
  
  /**
   * Builds the v1 path and query for the ranged request. Example: stockId "123456.sh", subtype
   * "1001", period "weekk" and adjustMode 0 give
   * "/sh1/dayk/123456?today=n&period=week&recovered=forward". The stockId must contain a dot,
   * because the code is cut with substring(0, indexOf(".")); the ranged send checks this before
   * calling.
   */
  private String buildRequestPath(String stockId, String subtype, String period, int adjustMode)
  {
    int periodIndex = -1;
    // market segment taken from the symbol suffix
    String marketSegment = "sh1";
    // Any suffix other than sh, sz, hk or bj keeps the sh1 default; for sh, subtype 3002 selects
    // sho instead.
    switch (stockId.substring(stockId.indexOf(".") + 1))
    {
    case "sh":
      marketSegment = subtype.equals("3002") ? "sho" : "sh1";
      break;
    case "sz":
      marketSegment = "sz1";
      break;
    case "hk":
      marketSegment = "hk";
      break;
    case "bj":
      marketSegment = "bj";
      break;
    default:
      break;
    }
    String klineType = "mink";
    String periodParam = "";
    // Maps the period name to an index. The day key is "dayk " with a trailing space, matching the
    // key used elsewhere in this class. An unknown name leaves periodIndex at -1, which means "mink" with no
    // period parameter.
    switch (period)
    {
    case "monthk":
      periodIndex = 2;
      break;
    case "m1":
      periodIndex = 4;
      break;
    case "m5":
      periodIndex = 5;
      break;
    case "m15":
      periodIndex = 6;
      break;
    case "m30":
      periodIndex = 7;
      break;
    case "m60":
      periodIndex = 8;
      break;
    case "m120":
      periodIndex = 9;
      break;
    case "dayk ":
      periodIndex = 0;
      break;
    case "weekk":
      periodIndex = 1;
      break;
    case "yeark":
      periodIndex = 3;
      break;
    default:
      break;
    }
    // Indices 0 to 3 switch to the dayk path, with a week, month or year parameter for 1 to 3.
    // Indices 4 and 6 to 9 keep mink and add a minute count. Any other index, such as 5 or -1,
    // adds no period parameter.
    switch (periodIndex)
    {
    case 0:
      klineType = "dayk";
      break;
    case 1:
      klineType = "dayk";
      periodParam = "&period=week";
      break;
    case 2:
      klineType = "dayk";
      periodParam = "&period=month";
      break;
    case 3:
      klineType = "dayk";
      periodParam = "&period=year";
      break;
    case 4:
      periodParam = "&period=1";
      break;
    case 6:
      periodParam = "&period=15";
      break;
    case 7:
      periodParam = "&period=30";
      break;
    case 8:
      periodParam = "&period=60";
      break;
    case 9:
      periodParam = "&period=120";
      break;
    default:
      break;
    }
    String stockCode = stockId.substring(0, stockId.indexOf("."));
    // adjustment mode: 0 forward, 1 backward, anything else none
    String recoveredParam = "";
    switch (adjustMode)
    {
    case 0:
      recoveredParam = "&recovered=forward";
      break;
    case 1:
      recoveredParam = "&recovered=backward";
      break;
    default:
      break;
    }
    // today=n is always sent; the ranged send appends its begin and end values after this string.
    return "/" + marketSegment + "/" + klineType + "/" + stockCode + "?today=n" + periodParam + recoveredParam;
  }
  
  // Merges the current bar into the last history bar of the same period, or appends it as a new bar
  private CopyOnWriteArrayList<OHLCItem> appendHistoryItem(CopyOnWriteArrayList<OHLCItem> items, String period, QuoteItem quoteItem, OHLCItem currentItem)
  {
    // If any guard fails, the list comes back unchanged, and it is null when items was null. An
    // empty list just gets the bar appended.
    if ((quoteItem != null) && (quoteItem.id != null) && (quoteItem.id.length() != 0) && (quoteItem.datetime != null) && (items != null) && (currentItem != null) && (currentItem.datetime != null))
    {
      if (items.size() > 0)
      {
        OHLCItem lastItem = items.get(items.size() - 1);
        // Dates are compared as yyyyMMdd longs, so a later day always compares greater.
        long currentDate = FormatUtility.formatStringToLong(currentItem.datetime);
        long lastDate = FormatUtility.formatStringToLong(lastItem.datetime);
        if (period.equals("dayk "))
        {
          // A same-day bar replaces the last one only when the last bar's volume is the fixed
          // placeholder string, the new bar's volume is not, and the new volume parses larger.
          // That merge does not sum volume. A later day is appended; an earlier day, or any other
          // same-day case, leaves the list as it is.
          if ((currentDate == lastDate) && (currentItem.tradeVolume != null) && (lastItem.tradeVolume != null) && (!currentItem.tradeVolume.equalsIgnoreCase("\u4e00")) && (lastItem.tradeVolume.equalsIgnoreCase("\u4e00")) && (FormatUtility.formatStringToFloat(currentItem.tradeVolume) > FormatUtility.formatStringToFloat(lastItem.tradeVolume))) {
            items.set(items.size() - 1, mergeOhlcItem(currentItem, lastItem, false));
          } else if (currentDate > lastDate) {
            items.add(currentItem);
          }
        }
        else if (period.equals("weekk"))
        {
          if (currentDate > lastDate) {
            try
            {
              // Dividing yyyyMMdd by 10000 leaves the year. A later year always starts a new bar,
              // so a week that spans a new year is split in two. Within one year, equal week
              // numbers merge with summed volume.
              long currentYear = currentDate / 10000L;
              long lastYear = lastDate / 10000L;
              if (currentYear > lastYear)
              {
                items.add(currentItem);
              }
              else if (currentYear == lastYear)
              {
                int currentWeek = getWeekOfYear(currentDate);
                int lastWeek = getWeekOfYear(lastDate);
                if (currentWeek == lastWeek) {
                  items.set(items.size() - 1, mergeOhlcItem(currentItem, lastItem, true));
                } else {
                  items.add(currentItem);
                }
              }
            }
            catch (ParseException e)
            {
              // A date that cannot be parsed drops the current bar, and the list is returned as it
              // was.
              L.printStackTrace(e);
            }
          }
        }
        else if (period.equals("monthk"))
        {
          if (currentDate > lastDate)
          {
            long currentYear = currentDate / 10000L;
            long lastYear = lastDate / 10000L;
            if (currentYear > lastYear)
            {
              items.add(currentItem);
            }
            else if (currentYear == lastYear)
            {
              // Dividing by 100 and taking the remainder by 100 leaves the month, so a value
              // ending in 0315 gives 3. The same month merges with summed volume, and a later
              // month appends.
              long currentMonth = currentDate / 100L % 100L;
              long lastMonth = lastDate / 100L % 100L;
              if (currentMonth == lastMonth) {
                items.set(items.size() - 1, mergeOhlcItem(currentItem, lastItem, true));
              } else if (currentMonth > lastMonth) {
                items.add(currentItem);
              }
            }
          }
        }
        else if ((period.equals("yeark")) && (currentDate > lastDate))
        {
          // A year bar is only considered when its date is later; then the same year merges and a
          // later year appends.
          long currentYear = currentDate / 10000L;
          long lastYear = lastDate / 10000L;
          if (currentYear == lastYear) {
            items.set(items.size() - 1, mergeOhlcItem(currentItem, lastItem, true));
          } else if (currentYear > lastYear) {
            items.add(currentItem);
          }
        }
      }
      else
      {
        items.add(currentItem);
      }
    }
    return items;
  }
  
  /**
   * Asks OHLCSubRequest for the stock's fq data and adjusts the live bar with it before appending.
   * The caller's callback fires only from this sub-request, so delivery waits for a second round
   * trip. When liveItem is null nothing is sent and no callback fires.
   */
  private void fetchAdjustedHistory(final QuoteItem quoteItem, final int adjustMode, final OHLCResponse ohlcResponse, final OHLCItem liveItem, final String period, final IResponseCallback responseCallback)
  {
    if (liveItem != null)
    {
      final String stockId = quoteItem.id;
      final String subtype = quoteItem.subtype;
      new OHLCSubRequest().send(stockId, new IResponseInfoCallback()
      {
        @Override
        public void callback(Response response)
        {
          OHLCSubResponse subResponse = (OHLCSubResponse)response;
          OHLCItem adjustedItem = new OHLCItem();
          // Mode 0 calls applyBackwardAdjust and mode 1 calls applyForwardAdjust; any other mode
          // leaves a blank OHLCItem. send only reaches this method with mode 1.
          if (adjustMode == 0) {
            adjustedItem = OHLCPriceAdjuster.applyBackwardAdjust(liveItem, subResponse.fq, quoteItem);
          } else if (adjustMode == 1) {
            adjustedItem = OHLCPriceAdjuster.applyForwardAdjust(liveItem, subResponse.fq, quoteItem);
          }
          // For hk symbols with subtype 1400, only this bar's volume is set to "0"; the bars
          // already in the history keep their parsed volumes on this path.
          if ((stockId != null) && (stockId.contains("hk")) && (subtype != null) && (!subtype.equals("")) && (subtype.equals("1400")) && (adjustedItem != null)) {
            adjustedItem.tradeVolume = "0";
          }
          ohlcResponse.historyItems = OHLCRequestV2.this.appendHistoryItem(ohlcResponse.historyItems, period, quoteItem, adjustedItem);
          responseCallback.callback(ohlcResponse);
        }
        
        @Override
        public void exception(ErrorInfo errorInfo)
        {
          // If the sub-request fails, the parsed history is not delivered; only the error reaches
          // the caller.
          OHLCRequestV2.this.deliverError(responseCallback, errorInfo);
        }
      });
    }
  }
  
  /**
   * Takes the quote, the period key, the adjust mode (0 and 1 pick the fk and bk endpoints,
   * anything else the plain one), an optional Param value and the callback. Bad input (null quote,
   * empty id or period, id without a dot, null callback) gives error -4 through the callback; with
   * a null callback nothing happens.
   */
  public void send(final QuoteItem paramQuoteItem, final String paramString1, final int paramInt, String paramString2, final IResponseCallback paramIResponseCallback)
  {
    if ((paramQuoteItem != null) && (!TextUtils.isEmpty(paramQuoteItem.id)) && (!TextUtils.isEmpty(paramString1)) && (paramQuoteItem.id.contains(".")) && (paramIResponseCallback != null))
    {
      // A non-empty Param without "#" gets one appended, so "abc" becomes "abc#". Only the cff
      // request uses this form; the v3 header below sends paramString2 as given.
      String str1 = (!TextUtils.isEmpty(paramString2)) && (!paramString2.contains("#")) ? paramString2 + "#" : paramString2;
      if (paramQuoteItem.id.endsWith("cff"))
      {
        new KLineRequestCff().sendCff(paramQuoteItem, str1, paramString1, paramIResponseCallback);
      }
      else
      {
        final String str2 = paramQuoteItem.id;
        final String str3 = paramQuoteItem.subtype;
        IRequestInfoCallback local1 = new IRequestInfoCallback()
        {
          @Override
          public void callback(HttpData paramAnonymousHttpData)
          {
            int i = 0;
            // The reply is parsed by period key. A null list is replaced with an empty one so that
            // the size checks and appends below work.
            OHLCResponse localOHLCResponse = OHLCHistoryParser.parseKlineByPeriod(paramString1, paramAnonymousHttpData.data, paramQuoteItem.market, paramQuoteItem.subtype);
            if (localOHLCResponse.historyItems == null) {
              localOHLCResponse.historyItems = new CopyOnWriteArrayList<>();
            }
            // Build the current bar from the realtime quote, prices scaled to integers
            OHLCItem localOHLCItem = new OHLCItem();
            try
            {
              // j comes from FormatUtility.getSuffixRetainLen2 for the market and subtype. Each
              // price is multiplied by 10^j and rounded, so with j = 2 a price of "12.34" becomes
              // "1234".
              int j = FormatUtility.getSuffixRetainLen2(paramQuoteItem.market, paramQuoteItem.subtype);
              // The first eight characters of the quote datetime give the yyyyMMdd value that
              // appendHistoryItem compares.
              localOHLCItem.datetime = paramQuoteItem.datetime.substring(0, 8);
              localOHLCItem.openPrice = "" + Math.round(FormatUtility.formatStringToFloat(paramQuoteItem.openPrice) * Math.pow(10.0, j));
              localOHLCItem.highPrice = "" + Math.round(FormatUtility.formatStringToFloat(paramQuoteItem.highPrice) * Math.pow(10.0, j));
              localOHLCItem.lowPrice = "" + Math.round(FormatUtility.formatStringToFloat(paramQuoteItem.lowPrice) * Math.pow(10.0, j));
              localOHLCItem.closePrice = "" + Math.round(FormatUtility.formatStringToFloat(paramQuoteItem.lastPrice) * Math.pow(10.0, j));
              // An empty volume string becomes "0"; a null volume throws and ends in the catch
              // below.
              localOHLCItem.tradeVolume = paramQuoteItem.volume.equals("") ? "0" : paramQuoteItem.volume;
              localOHLCItem.transaction_price = paramQuoteItem.amount;
              // When the scaled high or low is "0" and history exists, the last history bar object
              // itself is reused with the quote's date. Because it is the same object, its
              // datetime inside the list changes too.
              if ((localOHLCItem.highPrice.equals("0") || localOHLCItem.lowPrice.equals("0")) && (localOHLCResponse.historyItems != null) && (localOHLCResponse.historyItems.size() > 0))
              {
                localOHLCItem = localOHLCResponse.historyItems.get(localOHLCResponse.historyItems.size() - 1);
                localOHLCItem.datetime = paramQuoteItem.datetime.substring(0, 8);
              }
            }
            catch (Exception localException)
            {
              // Any failure while building the bar, such as a null or too-short datetime, falls
              // back to the last history bar, or to null when there is none. appendHistoryItem
              // then skips a null bar.
              if (localOHLCResponse.historyItems.size() > 0) {
                localOHLCItem = localOHLCResponse.historyItems.get(localOHLCResponse.historyItems.size() - 1);
              } else {
                localOHLCItem = null;
              }
            }
            // Only adjust mode 1 on day, week, month or year periods goes through
            // fetchAdjustedHistory; every other case appends the bar here and delivers at once.
            if ((localOHLCItem != null) && (paramInt == 1) && (paramString1.equals("dayk ") || paramString1.equals("weekk") || paramString1.equals("monthk") || paramString1.equals("yeark")))
            {
              OHLCRequestV2.this.fetchAdjustedHistory(paramQuoteItem, paramInt, localOHLCResponse, localOHLCItem, paramString1, paramIResponseCallback);
            }
            else
            {
              localOHLCResponse.historyItems = OHLCRequestV2.this.appendHistoryItem(localOHLCResponse.historyItems, paramString1, paramQuoteItem, localOHLCItem);
              // For hk symbols with subtype 1400, every bar's volume, history included, is set to
              // "0" before delivery.
              if ((str2 != null) && (str2.contains("hk")) && (str3 != null) && (!str3.equals("")) && (str3.equals("1400")) && (localOHLCResponse != null) && (localOHLCResponse.historyItems != null) && (localOHLCResponse.historyItems.size() > 0)) {
                for (; i < localOHLCResponse.historyItems.size(); i++) {
                  localOHLCResponse.historyItems.get(i).tradeVolume = "0";
                }
              }
              paramIResponseCallback.callback(localOHLCResponse);
            }
          }
          
          @Override
          public void exception(ErrorInfo paramAnonymousErrorInfo)
          {
            OHLCRequestV2.this.deliverError(paramIResponseCallback, paramAnonymousErrorInfo);
          }
        };
        // The endpoint name comes from the period and the mode: mode 0 adds fk and mode 1 adds bk
        // to the period stem, so "weekk" with mode 1 gives "weekbk". Minute periods are set
        // afterwards whatever the mode. A period matching none of these leaves str4 null.
        String str4 = null;
        if (paramInt == 0)
        {
          if (paramString1.equals("dayk ")) {
            str4 = "dayfk";
          } else if (paramString1.equals("weekk")) {
            str4 = "weekfk";
          } else if (paramString1.equals("monthk")) {
            str4 = "monthfk";
          } else if (paramString1.equals("yeark")) {
            str4 = "yearfk";
          }
        }
        else if (paramInt == 1)
        {
          if (paramString1.equals("dayk ")) {
            str4 = "daybk";
          } else if (paramString1.equals("weekk")) {
            str4 = "weekbk";
          } else if (paramString1.equals("monthk")) {
            str4 = "monthbk";
          } else if (paramString1.equals("yeark")) {
            str4 = "yearbk";
          }
        }
        else if (paramString1.equals("dayk ")) {
          str4 = "dayk";
        } else if (paramString1.equals("weekk")) {
          str4 = "weekk";
        } else if (paramString1.equals("monthk")) {
          str4 = "monthk";
        } else if (paramString1.equals("yeark")) {
          str4 = "yeark";
        }
        if (paramString1.equals("m1")) {
          str4 = "m1";
        } else if (paramString1.equals("m5")) {
          str4 = "m5";
        } else if (paramString1.equals("m15")) {
          str4 = "m15";
        } else if (paramString1.equals("m30")) {
          str4 = "m30";
        } else if (paramString1.equals("m60")) {
          str4 = "m60";
        } else if (paramString1.equals("m120")) {
          str4 = "m120";
        }
        String str5;
        String str6;
        try
        {
          // A null permission for the symbol stops the request with error -8 before anything is
          // sent.
          str5 = MarketPermission.getInstance().getPermission(paramQuoteItem.id);
          if (str5 == null)
          {
            if (paramIResponseCallback != null) {
              deliverError(paramIResponseCallback, -8, "抱歉,您无该股票类型权限");
            }
            return;
          }
          // Symbols ending in sh or sz always go to market "pb"; other symbols use the market
          // MarketPermission maps the permission to. Any exception in these lookups ends in error
          // -4.
          str6 = (!str2.endsWith("sh")) && (!str2.endsWith("sz")) ? MarketPermission.getInstance().getMarket(str5) : "pb";
        }
        catch (Exception localException)
        {
          L.printStackTrace(localException);
          deliverError(paramIResponseCallback, -4, "参数有误");
          return;
        }
        // Token, Symbol and permis are always sent; the Param header is added only when
        // paramString2 is non-null. The request is sent with the "v3" argument.
        String[][] arrayOfString = paramString2 == null ? new String[][] { { "Token", AppInfo.token }, { "Symbol", str2 }, { "permis", str5 } } : new String[][] { { "Token", AppInfo.token }, { "Symbol", str2 }, { "Param", paramString2 }, { "permis", str5 } };
        get(str6, "/" + str4, arrayOfString, local1, "v3");
      }
    }
    else if (paramIResponseCallback != null)
    {
      deliverError(paramIResponseCallback, -4, "参数有误");
    }
  }
  
  /**
   * Shorthand with mode -1, which picks the plain endpoints and skips adjustment, and with no
   * Param header.
   */
  public void send(QuoteItem quoteItem, String period, IResponseCallback responseCallback)
  {
    send(quoteItem, period, -1, (String)null, responseCallback);
  }
  
  /**
   * Ranged overload: paramString1 is an end value that may be empty but must not contain "#",
   * paramString2 is the period key, and paramInt is the adjust mode passed to buildRequestPath.
   * Bars are delivered as parsed, without the live quote merged in.
   */
  public void send(final QuoteItem paramQuoteItem, String paramString1, final String paramString2, int paramInt, final IResponseCallback paramIResponseCallback)
  {
    if ((paramQuoteItem != null) && (!TextUtils.isEmpty(paramQuoteItem.id)) && (!TextUtils.isEmpty(paramString2)) && (paramQuoteItem.id.contains(".")) && (paramIResponseCallback != null) && ((TextUtils.isEmpty(paramString1)) || (!paramString1.contains("#"))))
    {
      if (paramQuoteItem.id.endsWith("cff"))
      {
        new KLineRequestCff().sendCff(paramQuoteItem, paramString1, paramString2, paramIResponseCallback);
      }
      else
      {
        String str1 = paramQuoteItem.id;
        String str2 = paramQuoteItem.subtype;
        // Symbols ending in gb use the v3 period endpoint on market "pb" with Param "<end>,300";
        // this branch makes no permission check.
        if (str1.endsWith("gb"))
        {
          IRequestInfoCallback local2 = new IRequestInfoCallback()
          {
            @Override
            public void callback(HttpData paramAnonymousHttpData)
            {
              OHLCResponse localOHLCResponse = OHLCHistoryParser.parseKlineByPeriod(paramString2, paramAnonymousHttpData.data, paramQuoteItem.market, paramQuoteItem.subtype);
              if (localOHLCResponse.historyItems == null) {
                localOHLCResponse.historyItems = new CopyOnWriteArrayList<>();
              } else {
                localOHLCResponse.historyItems = localOHLCResponse.historyItems;
              }
              paramIResponseCallback.callback(localOHLCResponse);
            }
            
            @Override
            public void exception(ErrorInfo paramAnonymousErrorInfo)
            {
              OHLCRequestV2.this.deliverError(paramIResponseCallback, paramAnonymousErrorInfo);
            }
          };
          String[][] arrayOfString = { { "Token", AppInfo.token }, { "Symbol", paramQuoteItem.id }, { "Param", paramString1 + ",300" } };
          get("pb", "/" + paramString2, arrayOfString, local2, "v3");
        }
        else
        {
          // Other symbols use the v1 path from buildRequestPath followed by "&begin=300&end=" and
          // the end value.
          String str3 = buildRequestPath(str1, str2, paramString2, paramInt) + "&begin=300&end=" + paramString1;
          IRequestInfoCallback local3 = new IRequestInfoCallback()
          {
            @Override
            public void callback(HttpData paramAnonymousHttpData)
            {
              // This reply is parsed with parseKlines, which takes no period key, unlike the gb
              // branch.
              OHLCResponse localOHLCResponse = OHLCHistoryParser.parseKlines(paramAnonymousHttpData.data, paramQuoteItem.market, paramQuoteItem.subtype);
              if (localOHLCResponse.historyItems == null) {
                localOHLCResponse.historyItems = new CopyOnWriteArrayList<>();
              } else {
                localOHLCResponse.historyItems = localOHLCResponse.historyItems;
              }
              paramIResponseCallback.callback(localOHLCResponse);
            }
            
            @Override
            public void exception(ErrorInfo paramAnonymousErrorInfo)
            {
              OHLCRequestV2.this.deliverError(paramIResponseCallback, paramAnonymousErrorInfo);
            }
          };
          String str4;
          String str5;
          try
          {
            str4 = MarketPermission.getInstance().getPermission(paramQuoteItem.id);
            if (str4 == null)
            {
              if (paramIResponseCallback != null) {
                deliverError(paramIResponseCallback, -8, "抱歉,您无该股票类型权限");
              }
              return;
            }
            // Market choice and the -8 and -4 errors follow the same rules as in the first send.
            // The symbol travels only in the path, while the Symbol header is the fixed word
            // getline.
            str5 = (!str1.endsWith("sh")) && (!str1.endsWith("sz")) ? MarketPermission.getInstance().getMarket(str4) : "pb";
          }
          catch (Exception localException)
          {
            L.printStackTrace(localException);
            deliverError(paramIResponseCallback, -4, "参数有误");
            return;
          }
          get(str5, str3, new String[][] { { "Token", AppInfo.token }, { "Symbol", "getline" }, { "permis", str4 } }, local3, "v1");
        }
      }
    }
    else if (paramIResponseCallback != null)
    {
      deliverError(paramIResponseCallback, -4, "参数有误");
    }
  }
}
