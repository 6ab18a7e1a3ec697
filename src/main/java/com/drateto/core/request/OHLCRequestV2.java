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
  private int getWeekOfYear(long dateValue)
    throws ParseException
  {
    Date date = new SimpleDateFormat("yyyyMMdd").parse(Long.toString(dateValue));
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    calendar.setTime(date);
    return calendar.get(Calendar.WEEK_OF_YEAR);
  }
  
  /**
   * Folds the older bar (second argument) into the newer one (first) in place, and returns the
   * first. Open comes from the older bar, high and low are the extremes of both, and close stays
   * the newer one's. With the flag set, volume is summed as float, so "1000" + "500" is stored as
   * "1500.0". Amount is summed as long.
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
   * Builds "/<market>/<dayk|mink>/<code>?today=n[&period=..][&recovered=..]". For example,
   * "000001.sz", "m15", mode 1 gives "/sz1/mink/000001?today=n&period=15&recovered=backward". The
   * id must contain "."; otherwise substring(0, -1) throws.
   */
  private String buildRequestPath(String stockId, String subtype, String period, int adjustMode)
  {
    int periodIndex = -1;
    // market segment taken from the symbol suffix
    String marketSegment = "sh1";
    // Suffix after the first dot. Unknown suffixes keep "sh1", and on "sh" only subtype "3002"
    // selects "sho".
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
    // Day, week, month and year all use the dayk endpoint, told apart by &period. Minute periods
    // stay on mink.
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
    return "/" + marketSegment + "/" + klineType + "/" + stockCode + "?today=n" + periodParam + recoveredParam;
  }
  
  // Merges the current bar into the last history bar of the same period, or appends it as a new bar
  private CopyOnWriteArrayList<OHLCItem> appendHistoryItem(CopyOnWriteArrayList<OHLCItem> items, String period, QuoteItem quoteItem, OHLCItem currentItem)
  {
    // Any null input or empty id returns the list unchanged. An empty list simply receives the bar
    // as its first element.
    if ((quoteItem != null) && (quoteItem.id != null) && (quoteItem.id.length() != 0) && (quoteItem.datetime != null) && (items != null) && (currentItem != null) && (currentItem.datetime != null))
    {
      if (items.size() > 0)
      {
        OHLCItem lastItem = items.get(items.size() - 1);
        long currentDate = FormatUtility.formatStringToLong(currentItem.datetime);
        long lastDate = FormatUtility.formatStringToLong(lastItem.datetime);
        // Dates are compared as yyyyMMdd longs. A bar older than the last history bar is never
        // added.
        if (period.equals("dayk "))
        {
          if ((currentDate == lastDate) && (currentItem.tradeVolume != null) && (lastItem.tradeVolume != null) && (!currentItem.tradeVolume.equalsIgnoreCase("\u4e00")) && (lastItem.tradeVolume.equalsIgnoreCase("\u4e00")) && (FormatUtility.formatStringToFloat(currentItem.tradeVolume) > FormatUtility.formatStringToFloat(lastItem.tradeVolume))) {
            items.set(items.size() - 1, mergeOhlcItem(currentItem, lastItem, false));
          } else if (currentDate > lastDate) {
            items.add(currentItem);
          }
        }
        else if (period.equals("weekk"))
        {
          // Only strictly newer dates are considered. The year (yyyyMMdd / 10000) is compared
          // first, so a week crossing the new year produces a new bar. The same week merges with
          // summed volume and amount. A parse failure is logged and leaves the list unchanged.
          if (currentDate > lastDate) {
            try
            {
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
              L.printStackTrace(e);
            }
          }
        }
        else if (period.equals("monthk"))
        {
          // The month is yyyyMMdd / 100 % 100. The same year and month merge with sums; a later
          // month appends.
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
    // Minute periods match none of the branches, so their list comes back unchanged.
    return items;
  }
  
  /**
   * Fetches adjustment factors for the symbol, adjusts the live bar with them, merges it into the
   * history, then delivers the response. Does nothing when the bar is null.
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
          // send only calls this with mode 1, so applyForwardAdjust is the branch normally taken.
          if (adjustMode == 0) {
            adjustedItem = OHLCPriceAdjuster.applyBackwardAdjust(liveItem, subResponse.fq, quoteItem);
          } else if (adjustMode == 1) {
            adjustedItem = OHLCPriceAdjuster.applyForwardAdjust(liveItem, subResponse.fq, quoteItem);
          }
          // HK symbols of subtype "1400" report zero volume for the live bar.
          if ((stockId != null) && (stockId.contains("hk")) && (subtype != null) && (!subtype.equals("")) && (subtype.equals("1400")) && (adjustedItem != null)) {
            adjustedItem.tradeVolume = "0";
          }
          ohlcResponse.historyItems = OHLCRequestV2.this.appendHistoryItem(ohlcResponse.historyItems, period, quoteItem, adjustedItem);
          responseCallback.callback(ohlcResponse);
        }
        
        @Override
        public void exception(ErrorInfo errorInfo)
        {
          OHLCRequestV2.this.deliverError(responseCallback, errorInfo);
        }
      });
    }
  }
  
  /**
   * Mode 0 selects the "fk" endpoints, mode 1 the "bk" endpoints, and any other value the plain
   * ones. Invalid input answers -4 when a callback exists. Ids ending in "cff" are handed to
   * KLineRequestCff.
   */
  public void send(final QuoteItem quoteItem, final String period, final int adjustMode, String extraParam, final IResponseCallback responseCallback)
  {
    if ((quoteItem != null) && (!TextUtils.isEmpty(quoteItem.id)) && (!TextUtils.isEmpty(period)) && (quoteItem.id.contains(".")) && (responseCallback != null))
    {
      // A trailing "#" is added only for the cff path; the v3 request below sends the raw
      // extraParam. For example, "abc" becomes "abc#".
      String cffParam = (!TextUtils.isEmpty(extraParam)) && (!extraParam.contains("#")) ? extraParam + "#" : extraParam;
      if (quoteItem.id.endsWith("cff"))
      {
        new KLineRequestCff().sendCff(quoteItem, cffParam, period, responseCallback);
      }
      else
      {
        final String stockId = quoteItem.id;
        final String subtype = quoteItem.subtype;
        IRequestInfoCallback requestCallback = new IRequestInfoCallback()
        {
          @Override
          public void callback(HttpData httpData)
          {
            int i = 0;
            // A null list becomes empty so the size checks below cannot throw.
            OHLCResponse ohlcResponse = OHLCHistoryParser.parseKlineByPeriod(period, httpData.data, quoteItem.market, quoteItem.subtype);
            if (ohlcResponse.historyItems == null) {
              ohlcResponse.historyItems = new CopyOnWriteArrayList<>();
            }
            // Build the current bar from the realtime quote, prices scaled to integers
            OHLCItem liveItem = new OHLCItem();
            try
            {
              // Prices are scaled to integers by 10^priceDecimals. For example, 12.34 with priceDecimals = 2 becomes
              // "1234".
              int priceDecimals = FormatUtility.getSuffixRetainLen2(quoteItem.market, quoteItem.subtype);
              // Keeps the first eight characters (yyyyMMdd), the form appendHistoryItem compares.
              liveItem.datetime = quoteItem.datetime.substring(0, 8);
              liveItem.openPrice = "" + Math.round(FormatUtility.formatStringToFloat(quoteItem.openPrice) * Math.pow(10.0, priceDecimals));
              liveItem.highPrice = "" + Math.round(FormatUtility.formatStringToFloat(quoteItem.highPrice) * Math.pow(10.0, priceDecimals));
              liveItem.lowPrice = "" + Math.round(FormatUtility.formatStringToFloat(quoteItem.lowPrice) * Math.pow(10.0, priceDecimals));
              liveItem.closePrice = "" + Math.round(FormatUtility.formatStringToFloat(quoteItem.lastPrice) * Math.pow(10.0, priceDecimals));
              liveItem.tradeVolume = quoteItem.volume.equals("") ? "0" : quoteItem.volume;
              liveItem.transaction_price = quoteItem.amount;
              // When high or low rounds to "0", the last history bar is reused. It is the same
              // object as the list element, so re-dating it changes that element, and
              // appendHistoryItem then sees equal dates.
              if ((liveItem.highPrice.equals("0") || liveItem.lowPrice.equals("0")) && (ohlcResponse.historyItems != null) && (ohlcResponse.historyItems.size() > 0))
              {
                liveItem = ohlcResponse.historyItems.get(ohlcResponse.historyItems.size() - 1);
                liveItem.datetime = quoteItem.datetime.substring(0, 8);
              }
            }
            catch (Exception e)
            {
              if (ohlcResponse.historyItems.size() > 0) {
                liveItem = ohlcResponse.historyItems.get(ohlcResponse.historyItems.size() - 1);
              } else {
                liveItem = null;
              }
            }
            // Only mode 1 day, week, month and year requests take the asynchronous adjustment
            // path; the callback then fires from there.
            if ((liveItem != null) && (adjustMode == 1) && (period.equals("dayk ") || period.equals("weekk") || period.equals("monthk") || period.equals("yeark")))
            {
              OHLCRequestV2.this.fetchAdjustedHistory(quoteItem, adjustMode, ohlcResponse, liveItem, period, responseCallback);
            }
            else
            {
              ohlcResponse.historyItems = OHLCRequestV2.this.appendHistoryItem(ohlcResponse.historyItems, period, quoteItem, liveItem);
              // For HK subtype "1400", every bar's volume is zeroed after the merge.
              if ((stockId != null) && (stockId.contains("hk")) && (subtype != null) && (!subtype.equals("")) && (subtype.equals("1400")) && (ohlcResponse != null) && (ohlcResponse.historyItems != null) && (ohlcResponse.historyItems.size() > 0)) {
                for (; i < ohlcResponse.historyItems.size(); i++) {
                  ohlcResponse.historyItems.get(i).tradeVolume = "0";
                }
              }
              responseCallback.callback(ohlcResponse);
            }
          }
          
          @Override
          public void exception(ErrorInfo errorInfo)
          {
            OHLCRequestV2.this.deliverError(responseCallback, errorInfo);
          }
        };
        // The endpoint is the period name plus "fk" (mode 0) or "bk" (mode 1). Minute periods
        // always use their plain name, whatever the mode.
        String endpoint = null;
        if (adjustMode == 0)
        {
          if (period.equals("dayk ")) {
            endpoint = "dayfk";
          } else if (period.equals("weekk")) {
            endpoint = "weekfk";
          } else if (period.equals("monthk")) {
            endpoint = "monthfk";
          } else if (period.equals("yeark")) {
            endpoint = "yearfk";
          }
        }
        else if (adjustMode == 1)
        {
          if (period.equals("dayk ")) {
            endpoint = "daybk";
          } else if (period.equals("weekk")) {
            endpoint = "weekbk";
          } else if (period.equals("monthk")) {
            endpoint = "monthbk";
          } else if (period.equals("yeark")) {
            endpoint = "yearbk";
          }
        }
        else if (period.equals("dayk ")) {
          endpoint = "dayk";
        } else if (period.equals("weekk")) {
          endpoint = "weekk";
        } else if (period.equals("monthk")) {
          endpoint = "monthk";
        } else if (period.equals("yeark")) {
          endpoint = "yeark";
        }
        if (period.equals("m1")) {
          endpoint = "m1";
        } else if (period.equals("m5")) {
          endpoint = "m5";
        } else if (period.equals("m15")) {
          endpoint = "m15";
        } else if (period.equals("m30")) {
          endpoint = "m30";
        } else if (period.equals("m60")) {
          endpoint = "m60";
        } else if (period.equals("m120")) {
          endpoint = "m120";
        }
        String permission;
        String market;
        try
        {
          // With no permission the call answers -8 and sends nothing. A failing lookup answers -4.
          permission = MarketPermission.getInstance().getPermission(quoteItem.id);
          if (permission == null)
          {
            if (responseCallback != null) {
              deliverError(responseCallback, -8, "抱歉,您无该股票类型权限");
            }
            return;
          }
          // sh and sz symbols always use market "pb". Others use the market mapped from the
          // permission.
          market = (!stockId.endsWith("sh")) && (!stockId.endsWith("sz")) ? MarketPermission.getInstance().getMarket(permission) : "pb";
        }
        catch (Exception e)
        {
          L.printStackTrace(e);
          deliverError(responseCallback, -4, "参数有误");
          return;
        }
        // The Param header is present whenever extraParam is non-null, including an empty
        // string.
        String[][] headers = extraParam == null ? new String[][] { { "Token", AppInfo.token }, { "Symbol", stockId }, { "permis", permission } } : new String[][] { { "Token", AppInfo.token }, { "Symbol", stockId }, { "Param", extraParam }, { "permis", permission } };
        get(market, "/" + endpoint, headers, requestCallback, "v3");
      }
    }
    else if (responseCallback != null)
    {
      deliverError(responseCallback, -4, "参数有误");
    }
  }
  
  /**
   * Unadjusted request with no Param header.
   */
  public void send(QuoteItem quoteItem, String period, IResponseCallback responseCallback)
  {
    send(quoteItem, period, -1, (String)null, responseCallback);
  }
  
  /**
   * Pages back from an end marker (endMarker) for period period. There is no live-bar
   * merge, and a marker containing "#" is rejected with -4.
   */
  public void send(final QuoteItem quoteItem, String endMarker, final String period, int adjustMode, final IResponseCallback responseCallback)
  {
    if ((quoteItem != null) && (!TextUtils.isEmpty(quoteItem.id)) && (!TextUtils.isEmpty(period)) && (quoteItem.id.contains(".")) && (responseCallback != null) && ((TextUtils.isEmpty(endMarker)) || (!endMarker.contains("#"))))
    {
      if (quoteItem.id.endsWith("cff"))
      {
        new KLineRequestCff().sendCff(quoteItem, endMarker, period, responseCallback);
      }
      else
      {
        String stockId = quoteItem.id;
        String subtype = quoteItem.subtype;
        // "gb" ids use the v3 pb endpoint with Param "<end>,300". For example, end "x" sends
        // "x,300".
        if (stockId.endsWith("gb"))
        {
          IRequestInfoCallback requestCallback = new IRequestInfoCallback()
          {
            @Override
            public void callback(HttpData httpData)
            {
              OHLCResponse ohlcResponse = OHLCHistoryParser.parseKlineByPeriod(period, httpData.data, quoteItem.market, quoteItem.subtype);
              if (ohlcResponse.historyItems == null) {
                ohlcResponse.historyItems = new CopyOnWriteArrayList<>();
              } else {
                ohlcResponse.historyItems = ohlcResponse.historyItems;
              }
              responseCallback.callback(ohlcResponse);
            }
            
            @Override
            public void exception(ErrorInfo errorInfo)
            {
              OHLCRequestV2.this.deliverError(responseCallback, errorInfo);
            }
          };
          String[][] headers = { { "Token", AppInfo.token }, { "Symbol", quoteItem.id }, { "Param", endMarker + ",300" } };
          get("pb", "/" + period, headers, requestCallback, "v3");
        }
        else
        {
          // Other ids use the v1 path with begin=300 and the caller's end marker appended.
          String requestPath = buildRequestPath(stockId, subtype, period, adjustMode) + "&begin=300&end=" + endMarker;
          IRequestInfoCallback requestCallback = new IRequestInfoCallback()
          {
            @Override
            public void callback(HttpData httpData)
            {
              OHLCResponse ohlcResponse = OHLCHistoryParser.parseKlines(httpData.data, quoteItem.market, quoteItem.subtype);
              if (ohlcResponse.historyItems == null) {
                ohlcResponse.historyItems = new CopyOnWriteArrayList<>();
              } else {
                ohlcResponse.historyItems = ohlcResponse.historyItems;
              }
              responseCallback.callback(ohlcResponse);
            }
            
            @Override
            public void exception(ErrorInfo errorInfo)
            {
              OHLCRequestV2.this.deliverError(responseCallback, errorInfo);
            }
          };
          String permission;
          String market;
          try
          {
            permission = MarketPermission.getInstance().getPermission(quoteItem.id);
            if (permission == null)
            {
              if (responseCallback != null) {
                deliverError(responseCallback, -8, "抱歉,您无该股票类型权限");
              }
              return;
            }
            // Same market rule as the period overload: sh and sz go to "pb".
            market = (!stockId.endsWith("sh")) && (!stockId.endsWith("sz")) ? MarketPermission.getInstance().getMarket(permission) : "pb";
          }
          catch (Exception e)
          {
            L.printStackTrace(e);
            deliverError(responseCallback, -4, "参数有误");
            return;
          }
          get(market, requestPath, new String[][] { { "Token", AppInfo.token }, { "Symbol", "getline" }, { "permis", permission } }, requestCallback, "v1");
        }
      }
    }
    else if (responseCallback != null)
    {
      deliverError(responseCallback, -4, "参数有误");
    }
  }
}
