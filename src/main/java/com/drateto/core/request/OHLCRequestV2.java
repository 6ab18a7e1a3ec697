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

/**
 * Requests K-line (OHLC) history. The period-based overload also folds the live quote into the
 * last bar, so the series ends at the current trading day.
 */
public class OHLCRequestV2
  extends Request
{
  /**
   * Returns the week of the year for a yyyyMMdd number; Calendar field 3 is WEEK_OF_YEAR. Week
   * boundaries follow Locale.CHINA. Throws ParseException when the digits don't parse as yyyyMMdd.
   */
  private int getWeekOfYear(long paramLong)
    throws ParseException
  {
    Date localDate = new SimpleDateFormat("yyyyMMdd").parse(Long.toString(paramLong));
    Calendar localCalendar = Calendar.getInstance(Locale.CHINA);
    localCalendar.setTime(localDate);
    return localCalendar.get(3);
  }
  
  /**
   * Folds the older bar (second argument) into the newer one (first) in place, and returns the
   * first. Open comes from the older bar, high and low are the extremes of both, and close stays
   * the newer one's. With the flag set, volume is summed as float, so "1000" + "500" is stored as
   * "1500.0". Amount is summed as long.
   */
  private OHLCItem mergeOhlcItem(OHLCItem paramOHLCItem1, OHLCItem paramOHLCItem2, boolean paramBoolean)
  {
    paramOHLCItem1.openPrice = paramOHLCItem2.openPrice;
    if (FormatUtility.formatStringToFloat(paramOHLCItem2.highPrice) > FormatUtility.formatStringToFloat(paramOHLCItem1.highPrice)) {
      paramOHLCItem1.highPrice = paramOHLCItem2.highPrice;
    }
    if (FormatUtility.formatStringToFloat(paramOHLCItem2.lowPrice) < FormatUtility.formatStringToFloat(paramOHLCItem1.lowPrice)) {
      paramOHLCItem1.lowPrice = paramOHLCItem2.lowPrice;
    }
    if (paramBoolean)
    {
      paramOHLCItem1.tradeVolume = "" + (FormatUtility.formatStringToFloat(paramOHLCItem2.tradeVolume) + FormatUtility.formatStringToFloat(paramOHLCItem1.tradeVolume));
      paramOHLCItem1.transaction_price = "" + (FormatUtility.formatStringToLong(paramOHLCItem2.transaction_price) + FormatUtility.formatStringToLong(paramOHLCItem1.transaction_price));
    }
    return paramOHLCItem1;
  }
  
  /**
   * Builds "/<market>/<dayk|mink>/<code>?today=n[&period=..][&recovered=..]". For example,
   * "000001.sz", "m15", mode 1 gives "/sz1/mink/000001?today=n&period=15&recovered=backward". The
   * id must contain "."; otherwise substring(0, -1) throws.
   */
  private String buildRequestPath(String paramString1, String paramString2, String paramString3, int paramInt)
  {
    int i = -1;
    // market segment taken from the symbol suffix
    String str1 = "sh1";
    // Suffix after the first dot. Unknown suffixes keep "sh1", and on "sh" only subtype "3002"
    // selects "sho".
    switch (paramString1.substring(paramString1.indexOf(".") + 1))
    {
    case "sh":
      str1 = paramString2.equals("3002") ? "sho" : "sh1";
      break;
    case "sz":
      str1 = "sz1";
      break;
    case "hk":
      str1 = "hk";
      break;
    case "bj":
      str1 = "bj";
      break;
    default:
      break;
    }
    String str2 = "mink";
    String str3 = "";
    // Maps the period name to an index. The day key is "dayk " with a trailing space, matching the
    // key used elsewhere in this class. An unknown name leaves i at -1, which means "mink" with no
    // period parameter.
    switch (paramString3)
    {
    case "monthk":
      i = 2;
      break;
    case "m1":
      i = 4;
      break;
    case "m5":
      i = 5;
      break;
    case "m15":
      i = 6;
      break;
    case "m30":
      i = 7;
      break;
    case "m60":
      i = 8;
      break;
    case "m120":
      i = 9;
      break;
    case "dayk ":
      i = 0;
      break;
    case "weekk":
      i = 1;
      break;
    case "yeark":
      i = 3;
      break;
    default:
      break;
    }
    // Day, week, month and year all use the dayk endpoint, told apart by &period. Minute periods
    // stay on mink.
    switch (i)
    {
    case 0:
      str2 = "dayk";
      break;
    case 1:
      str2 = "dayk";
      str3 = "&period=week";
      break;
    case 2:
      str2 = "dayk";
      str3 = "&period=month";
      break;
    case 3:
      str2 = "dayk";
      str3 = "&period=year";
      break;
    case 4:
      str3 = "&period=1";
      break;
    case 6:
      str3 = "&period=15";
      break;
    case 7:
      str3 = "&period=30";
      break;
    case 8:
      str3 = "&period=60";
      break;
    case 9:
      str3 = "&period=120";
      break;
    default:
      break;
    }
    String str4 = paramString1.substring(0, paramString1.indexOf("."));
    // adjustment mode: 0 forward, 1 backward, anything else none
    String str5 = "";
    switch (paramInt)
    {
    case 0:
      str5 = "&recovered=forward";
      break;
    case 1:
      str5 = "&recovered=backward";
      break;
    default:
      break;
    }
    return "/" + str1 + "/" + str2 + "/" + str4 + "?today=n" + str3 + str5;
  }
  
  // Merges the current bar into the last history bar of the same period, or appends it as a new bar
  private CopyOnWriteArrayList<OHLCItem> appendHistoryItem(CopyOnWriteArrayList<OHLCItem> paramCopyOnWriteArrayList, String paramString, QuoteItem paramQuoteItem, OHLCItem paramOHLCItem)
  {
    // Any null input or empty id returns the list unchanged. An empty list simply receives the bar
    // as its first element.
    if ((paramQuoteItem != null) && (paramQuoteItem.id != null) && (paramQuoteItem.id.length() != 0) && (paramQuoteItem.datetime != null) && (paramCopyOnWriteArrayList != null) && (paramOHLCItem != null) && (paramOHLCItem.datetime != null))
    {
      if (paramCopyOnWriteArrayList.size() > 0)
      {
        OHLCItem localOHLCItem = paramCopyOnWriteArrayList.get(paramCopyOnWriteArrayList.size() - 1);
        long l1 = FormatUtility.formatStringToLong(paramOHLCItem.datetime);
        long l2 = FormatUtility.formatStringToLong(localOHLCItem.datetime);
        // Dates are compared as yyyyMMdd longs. A bar older than the last history bar is never
        // added.
        if (paramString.equals("dayk "))
        {
          if ((l1 == l2) && (paramOHLCItem.tradeVolume != null) && (localOHLCItem.tradeVolume != null) && (!paramOHLCItem.tradeVolume.equalsIgnoreCase("\u4e00")) && (localOHLCItem.tradeVolume.equalsIgnoreCase("\u4e00")) && (FormatUtility.formatStringToFloat(paramOHLCItem.tradeVolume) > FormatUtility.formatStringToFloat(localOHLCItem.tradeVolume))) {
            paramCopyOnWriteArrayList.set(paramCopyOnWriteArrayList.size() - 1, mergeOhlcItem(paramOHLCItem, localOHLCItem, false));
          } else if (l1 > l2) {
            paramCopyOnWriteArrayList.add(paramOHLCItem);
          }
        }
        else if (paramString.equals("weekk"))
        {
          // Only strictly newer dates are considered. The year (yyyyMMdd / 10000) is compared
          // first, so a week crossing the new year produces a new bar. The same week merges with
          // summed volume and amount. A parse failure is logged and leaves the list unchanged.
          if (l1 > l2) {
            try
            {
              long l3 = l1 / 10000L;
              long l4 = l2 / 10000L;
              if (l3 > l4)
              {
                paramCopyOnWriteArrayList.add(paramOHLCItem);
              }
              else if (l3 == l4)
              {
                int j = getWeekOfYear(l1);
                int k = getWeekOfYear(l2);
                if (j == k) {
                  paramCopyOnWriteArrayList.set(paramCopyOnWriteArrayList.size() - 1, mergeOhlcItem(paramOHLCItem, localOHLCItem, true));
                } else {
                  paramCopyOnWriteArrayList.add(paramOHLCItem);
                }
              }
            }
            catch (ParseException localParseException)
            {
              L.printStackTrace(localParseException);
            }
          }
        }
        else if (paramString.equals("monthk"))
        {
          // The month is yyyyMMdd / 100 % 100. The same year and month merge with sums; a later
          // month appends.
          if (l1 > l2)
          {
            long l3 = l1 / 10000L;
            long l4 = l2 / 10000L;
            if (l3 > l4)
            {
              paramCopyOnWriteArrayList.add(paramOHLCItem);
            }
            else if (l3 == l4)
            {
              long l5 = l1 / 100L % 100L;
              long l6 = l2 / 100L % 100L;
              if (l5 == l6) {
                paramCopyOnWriteArrayList.set(paramCopyOnWriteArrayList.size() - 1, mergeOhlcItem(paramOHLCItem, localOHLCItem, true));
              } else if (l5 > l6) {
                paramCopyOnWriteArrayList.add(paramOHLCItem);
              }
            }
          }
        }
        else if ((paramString.equals("yeark")) && (l1 > l2))
        {
          long l3 = l1 / 10000L;
          long l4 = l2 / 10000L;
          if (l3 == l4) {
            paramCopyOnWriteArrayList.set(paramCopyOnWriteArrayList.size() - 1, mergeOhlcItem(paramOHLCItem, localOHLCItem, true));
          } else if (l3 > l4) {
            paramCopyOnWriteArrayList.add(paramOHLCItem);
          }
        }
      }
      else
      {
        paramCopyOnWriteArrayList.add(paramOHLCItem);
      }
    }
    // Minute periods match none of the branches, so their list comes back unchanged.
    return paramCopyOnWriteArrayList;
  }
  
  /**
   * Fetches adjustment factors for the symbol, adjusts the live bar with them, merges it into the
   * history, then delivers the response. Does nothing when the bar is null.
   */
  private void fetchAdjustedHistory(final QuoteItem paramQuoteItem, final int paramInt, final OHLCResponse paramOHLCResponse, final OHLCItem paramOHLCItem, final String paramString, final IResponseCallback paramIResponseCallback)
  {
    if (paramOHLCItem != null)
    {
      final String str1 = paramQuoteItem.id;
      final String str2 = paramQuoteItem.subtype;
      new OHLCSubRequest().send(str1, new IResponseInfoCallback()
      {
        @Override
        public void callback(Response paramAnonymousResponse)
        {
          OHLCSubResponse localOHLCSubResponse = (OHLCSubResponse)paramAnonymousResponse;
          OHLCItem localOHLCItem = new OHLCItem();
          // send only calls this with mode 1, so applyForwardAdjust is the branch normally taken.
          if (paramInt == 0) {
            localOHLCItem = OHLCPriceAdjuster.applyBackwardAdjust(paramOHLCItem, localOHLCSubResponse.fq, paramQuoteItem);
          } else if (paramInt == 1) {
            localOHLCItem = OHLCPriceAdjuster.applyForwardAdjust(paramOHLCItem, localOHLCSubResponse.fq, paramQuoteItem);
          }
          // HK symbols of subtype "1400" report zero volume for the live bar.
          if ((str1 != null) && (str1.contains("hk")) && (str2 != null) && (!str2.equals("")) && (str2.equals("1400")) && (localOHLCItem != null)) {
            localOHLCItem.tradeVolume = "0";
          }
          paramOHLCResponse.historyItems = OHLCRequestV2.this.appendHistoryItem(paramOHLCResponse.historyItems, paramString, paramQuoteItem, localOHLCItem);
          paramIResponseCallback.callback(paramOHLCResponse);
        }
        
        @Override
        public void exception(ErrorInfo paramAnonymousErrorInfo)
        {
          OHLCRequestV2.this.deliverError(paramIResponseCallback, paramAnonymousErrorInfo);
        }
      });
    }
  }
  
  /**
   * Mode 0 selects the "fk" endpoints, mode 1 the "bk" endpoints, and any other value the plain
   * ones. Invalid input answers -4 when a callback exists. Ids ending in "cff" are handed to
   * KLineRequestCff.
   */
  public void send(final QuoteItem paramQuoteItem, final String paramString1, final int paramInt, String paramString2, final IResponseCallback paramIResponseCallback)
  {
    if ((paramQuoteItem != null) && (!TextUtils.isEmpty(paramQuoteItem.id)) && (!TextUtils.isEmpty(paramString1)) && (paramQuoteItem.id.contains(".")) && (paramIResponseCallback != null))
    {
      // A trailing "#" is added only for the cff path; the v3 request below sends the raw
      // paramString2. For example, "abc" becomes "abc#".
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
            // A null list becomes empty so the size checks below cannot throw.
            OHLCResponse localOHLCResponse = OHLCHistoryParser.parseKlineByPeriod(paramString1, paramAnonymousHttpData.data, paramQuoteItem.market, paramQuoteItem.subtype);
            if (localOHLCResponse.historyItems == null) {
              localOHLCResponse.historyItems = new CopyOnWriteArrayList<>();
            }
            // Build the current bar from the realtime quote, prices scaled to integers
            OHLCItem localOHLCItem = new OHLCItem();
            try
            {
              // Prices are scaled to integers by 10^j. For example, 12.34 with j = 2 becomes
              // "1234".
              int j = FormatUtility.getSuffixRetainLen2(paramQuoteItem.market, paramQuoteItem.subtype);
              // Keeps the first eight characters (yyyyMMdd), the form appendHistoryItem compares.
              localOHLCItem.datetime = paramQuoteItem.datetime.substring(0, 8);
              localOHLCItem.openPrice = "" + Math.round(FormatUtility.formatStringToFloat(paramQuoteItem.openPrice) * Math.pow(10.0, j));
              localOHLCItem.highPrice = "" + Math.round(FormatUtility.formatStringToFloat(paramQuoteItem.highPrice) * Math.pow(10.0, j));
              localOHLCItem.lowPrice = "" + Math.round(FormatUtility.formatStringToFloat(paramQuoteItem.lowPrice) * Math.pow(10.0, j));
              localOHLCItem.closePrice = "" + Math.round(FormatUtility.formatStringToFloat(paramQuoteItem.lastPrice) * Math.pow(10.0, j));
              localOHLCItem.tradeVolume = paramQuoteItem.volume.equals("") ? "0" : paramQuoteItem.volume;
              localOHLCItem.transaction_price = paramQuoteItem.amount;
              // When high or low rounds to "0", the last history bar is reused. It is the same
              // object as the list element, so re-dating it changes that element, and
              // appendHistoryItem then sees equal dates.
              if ((localOHLCItem.highPrice.equals("0") || localOHLCItem.lowPrice.equals("0")) && (localOHLCResponse.historyItems != null) && (localOHLCResponse.historyItems.size() > 0))
              {
                localOHLCItem = localOHLCResponse.historyItems.get(localOHLCResponse.historyItems.size() - 1);
                localOHLCItem.datetime = paramQuoteItem.datetime.substring(0, 8);
              }
            }
            catch (Exception localException)
            {
              if (localOHLCResponse.historyItems.size() > 0) {
                localOHLCItem = localOHLCResponse.historyItems.get(localOHLCResponse.historyItems.size() - 1);
              } else {
                localOHLCItem = null;
              }
            }
            // Only mode 1 day, week, month and year requests take the asynchronous adjustment
            // path; the callback then fires from there.
            if ((localOHLCItem != null) && (paramInt == 1) && (paramString1.equals("dayk ") || paramString1.equals("weekk") || paramString1.equals("monthk") || paramString1.equals("yeark")))
            {
              OHLCRequestV2.this.fetchAdjustedHistory(paramQuoteItem, paramInt, localOHLCResponse, localOHLCItem, paramString1, paramIResponseCallback);
            }
            else
            {
              localOHLCResponse.historyItems = OHLCRequestV2.this.appendHistoryItem(localOHLCResponse.historyItems, paramString1, paramQuoteItem, localOHLCItem);
              // For HK subtype "1400", every bar's volume is zeroed after the merge.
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
        // The endpoint is the period name plus "fk" (mode 0) or "bk" (mode 1). Minute periods
        // always use their plain name, whatever the mode.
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
          // With no permission the call answers -8 and sends nothing. A failing lookup answers -4.
          str5 = MarketPermission.getInstance().getPermission(paramQuoteItem.id);
          if (str5 == null)
          {
            if (paramIResponseCallback != null) {
              deliverError(paramIResponseCallback, -8, "抱歉,您无该股票类型权限");
            }
            return;
          }
          // sh and sz symbols always use market "pb". Others use the market mapped from the
          // permission.
          str6 = (!str2.endsWith("sh")) && (!str2.endsWith("sz")) ? MarketPermission.getInstance().getMarket(str5) : "pb";
        }
        catch (Exception localException)
        {
          L.printStackTrace(localException);
          deliverError(paramIResponseCallback, -4, "参数有误");
          return;
        }
        // The Param header is present whenever paramString2 is non-null, including an empty
        // string.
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
   * Unadjusted request with no Param header.
   */
  public void send(QuoteItem paramQuoteItem, String paramString, IResponseCallback paramIResponseCallback)
  {
    send(paramQuoteItem, paramString, -1, (String)null, paramIResponseCallback);
  }
  
  /**
   * Pages back from an end marker (paramString1) for period paramString2. There is no live-bar
   * merge, and a marker containing "#" is rejected with -4.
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
        // "gb" ids use the v3 pb endpoint with Param "<end>,300". For example, end "x" sends
        // "x,300".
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
          // Other ids use the v1 path with begin=300 and the caller's end marker appended.
          String str3 = buildRequestPath(str1, str2, paramString2, paramInt) + "&begin=300&end=" + paramString1;
          IRequestInfoCallback local3 = new IRequestInfoCallback()
          {
            @Override
            public void callback(HttpData paramAnonymousHttpData)
            {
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
            // Same market rule as the period overload: sh and sz go to "pb".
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
