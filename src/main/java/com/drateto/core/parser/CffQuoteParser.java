/*
 * Turns CFF quote JSON into QuoteItem and TradeQuoteItem objects holding display-ready strings.
 * Each parse entry point reads values by position: index j of a row or "snap" array is named by
 * the key at index j of a key table. That value is then copied into the matching field by
 * applyQuoteField or applyBaseField. Once all of an item's fields are read, formatQuote or
 * normalizeFlags sets the up/down flag and reformats prices, using the market and subtype stored
 * on the item. A failure on one field is logged and skipped; a failure of the whole payload is
 * logged too, and the caller still gets a response object with its fields left unassigned.
 */
package com.drateto.core.parser;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.drateto.core.QuoteItem;
import com.drateto.core.TradeQuoteItem;
import com.drateto.core.bean.BaseQuoteItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.keys.KeysQuoteCff;
import com.drateto.core.keys.KeysQuoteDetailCff;
import com.drateto.core.response.CateSortingResponse;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.TradeQuoteResponse;
import com.drateto.core.util.FormatUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * cff報價解析
 */
public class CffQuoteParser extends PriceFormatBase {

  /**
   * Log tag that parseQuoteJson passes to L.i when it logs the raw payload.
   */
  private final String tag = CffQuoteParser.class.getSimpleName();

  /**
   * Reads market and subtype from the item at call time, so a price formatted before the "type"
   * column is applied uses whatever subtype the item held then; column order in the key table
   * therefore matters.
   */
  private String formatPrice(String price, BaseQuoteItem quoteItem) {
    return formatPriceByMarket(price, quoteItem.market, quoteItem.subtype);
  }

  /**
   * Builds one QuoteItem per row of the "list" array; each row is itself an array whose column j
   * is named by KeysQuoteCff.keysQuote[j]. Every item gets the same datetime and the market "cff"
   * before its columns are read, so formatters that look up the market already see it. A column
   * that throws, including one past the end of the key table, is logged and the rest of the row is
   * still read. Each finished item then goes through formatQuote.
   */
  @NonNull
  private ArrayList<QuoteItem> parseListItems(JSONObject jsonObject) {
    JSONArray list = jsonObject.optJSONArray("list");
    int listLen = list.length();
    // 日期時間格式化
    String dateTime = parseDateTime(jsonObject);
    ArrayList<QuoteItem> quoteItems = new ArrayList<>();
    for (int i = 0; i < listLen; i++) {
      JSONArray item = list.optJSONArray(i);
      int itemLen = item.length();
      QuoteItem quoteItem = new QuoteItem();
      quoteItem.datetime = dateTime;
      quoteItem.market = "cff";

      String key;
      for (int j = 0; j < itemLen; ++j) {
        try {
          key = KeysQuoteCff.keysQuote[j];
          applyQuoteField(item, quoteItem, j, key);
        } catch (Exception e) {
          L.printStackTrace(e);
        }
      }

      // format
      formatQuote(quoteItem);

      quoteItems.add(quoteItem);
    }
    return quoteItems;
  }

  /**
   * 狀態旗標與PrePrice與change正規化
   */
  private void normalizeFlags(BaseQuoteItem quoteItem) {
    // Chooses the flag in priority order: a zero last price gives "!" and clears both last price
    // and change. Otherwise a zero previous close gives "=" and clears it and change. Otherwise
    // the sign of change decides between "+", "-" and "=", and the "=" case also rewrites change
    // to "0". The zero tests see the raw strings because formatting only happens afterwards.
    if (true == FormatUtility.isZero(quoteItem.lastPrice)) {
      quoteItem.lastPrice = null;
      quoteItem.upDownFlag = "!";
      quoteItem.change = null;
    } else if (true == FormatUtility.isZero(quoteItem.preClosePrice)) {
      quoteItem.preClosePrice = null;
      quoteItem.upDownFlag = "=";
      quoteItem.change = null;
    } else {
      Float change = FormatUtility.formatStringToFloat(quoteItem.change);
      if (change == 0) {
        quoteItem.upDownFlag = "=";
        quoteItem.change = "0";
      } else if (change > 0) {
        quoteItem.upDownFlag = "+";
      } else {
        quoteItem.upDownFlag = "-";
      }
    }

    quoteItem.preClosePrice = formatPrice(quoteItem.preClosePrice, quoteItem);
    quoteItem.lastPrice = formatPrice(quoteItem.lastPrice, quoteItem);
    quoteItem.change = formatPrice(quoteItem.change, quoteItem);
    // 漲跌幅 去除+-
    quoteItem.changeRate = FormatUtility.removeChangeFlag(quoteItem.changeRate);

    // After formatting, a change that parses above zero gets a leading "+" unless it already has
    // one, so a raw "1.5" ends as "+" followed by its formatted digits; zero and negative values
    // stay as formatted.
    if (!TextUtils.isEmpty(quoteItem.change) && isPositive(quoteItem.change)) {
      if (!quoteItem.change.contains("+")) {
        quoteItem.change = "+" + quoteItem.change;
      }
    }
    quoteItem.limitUP = formatPrice(quoteItem.limitUP, quoteItem);
    quoteItem.limitDown = formatPrice(quoteItem.limitDown, quoteItem);
  }

  /**
   * Maps one positional value, named by key, onto a QuoteItem field using the formatter that field
   * needs: volumes by market and subtype, open-interest style counts with no decimals, and
   * underlying prices with two decimals. Keys not listed here fall through to applyBaseField, so
   * "chg_rate" is handled here, and its copy there is reached only from parseTradeQuote.
   */
  private void applyQuoteField(JSONArray item, QuoteItem quoteItem, int j, String key) throws JSONException {
    switch (key) {
      case "open":
        quoteItem.openPrice = item.optString(j);
        break;
      case "high":
        quoteItem.highPrice = item.optString(j);
        break;
      case "low":
        quoteItem.lowPrice = item.optString(j);
        break;
      case "avg":
        quoteItem.averageValue = item.optString(j);
        break;
      case "volume":
        quoteItem.volume = formatVolume(item.optString(j), quoteItem);
        break;
      case "amount":
        quoteItem.amount = item.optString(j);
        break;
      case "now_vol":
        quoteItem.nowVolume = formatVolume(item.optString(j), quoteItem);
        break;
      case "sell_vol":
        quoteItem.sellVolume = formatVolume(item.optString(j), quoteItem);
        break;
      case "buy_vol":
        quoteItem.buyVolume = formatVolume(item.optString(j), quoteItem);
        break;
      case "chg_rate":
        quoteItem.changeRate = FormatUtility.formatChangeRate(item.optString(j));
        break;
      case "tradingDay":
        quoteItem.tradingDay = item.optString(j);
        break;
      case "settlementGroupID":
        quoteItem.settlementGroupID = item.optString(j);
        break;
      case "settlementID":
        quoteItem.settlementID = item.optString(j);
        break;
      case "preSettlement":
        quoteItem.preSettlement = item.optString(j);
        // The previous settlement is also kept as the source previous close, but formatQuote later
        // overwrites srcPreClosePrice from preSettlement.
        quoteItem.srcPreClosePrice = item.optString(j);
        break;
      case "preOpenInterest":
        quoteItem.preInterest = formatNoDecimal(item.optString(j));
        break;
      case "opt":
        quoteItem.openInterest = formatNoDecimal(item.optString(j));
        break;
      case "position_chg":
        quoteItem.position_chg = formatNoDecimal(item.optString(j));
        break;
      case "close":
        quoteItem.close = item.optString(j);
        break;
      case "settlement":
        quoteItem.settlement = item.optString(j);
        break;
      case "preDelta":
        quoteItem.preDelta = item.optString(j);
        break;
      case "currDelta":
        quoteItem.currDelta = item.optString(j);
        break;
      case "updateMillisec":
        quoteItem.updateMillisec = item.optString(j);
        break;
      // Each level-one column appends one formatted entry and creates its list on first use.
      case "bidpx1":
        if (null == quoteItem.buyPrices) {
          quoteItem.buyPrices = new ArrayList<>();
        }
        quoteItem.buyPrices.add(formatPrice(item.optString(j), quoteItem));
        break;
      case "bidvol1":
        if (null == quoteItem.buyVolumes) {
          quoteItem.buyVolumes = new ArrayList<>();
        }
        quoteItem.buyVolumes.add(formatVolume(item.optString(j), quoteItem));
        break;
      case "askpx1":
        if (null == quoteItem.sellPrices) {
          quoteItem.sellPrices = new ArrayList<>();
        }
        quoteItem.sellPrices.add(formatPrice(item.optString(j), quoteItem));
        break;
      case "askvol1":
        if (null == quoteItem.sellVolumes) {
          quoteItem.sellVolumes = new ArrayList<>();
        }
        quoteItem.sellVolumes.add(formatVolume(item.optString(j), quoteItem));
        break;
      case "underlyingLastPx":
        quoteItem.underlyingLastPx = formatTwoDecimal(item.optString(j));
        break;
      case "amp_rate":
        quoteItem.amplitudeRate = item.optString(j);
        break;
      case "entrustRatio":
        // The null fallback makes a missing entry stay null rather than become an empty string. A
        // value that parses to zero is written as "0.00" directly; any other value goes through
        // formatTwoDecimal.
        String value = item.optString(j, null);
        if (!TextUtils.isEmpty(value)) {
          if (FormatUtility.formatStringToFloat(value) == 0) {
            quoteItem.orderRatio = "0.00";
          } else {
            quoteItem.orderRatio = formatTwoDecimal(item.optString(j));
          }
        } else {
          quoteItem.orderRatio = value;
        }
        break;

      // 委託量平衡
      case "entrustDiff":
        quoteItem.entrustDiff = formatNoDecimal(item.optString(j));
        break;
      // 部位量平衡
      case "posDiff":
        quoteItem.posDiff = formatNoDecimal(item.optString(j));
        break;
      // 近月量平衡
      case "currDiff":
        quoteItem.currDiff = formatOneDecimal(item.optString(j));
        break;
      // 標的資產種類
      case "underlyingType":
        quoteItem.underlyingType = item.optString(j);
        break;
      // 標的資產昨收
      case "underlyingPreClose":
        quoteItem.underlyingPreClose = formatTwoDecimal(item.optString(j));
        break;
      case "underlyingchg":
        quoteItem.underlyingchg = formatTwoDecimal(item.optString(j));
        break;
      case "underlyingSymbol":
        quoteItem.underlyingSymbol = item.optString(j);
        break;
      case "deliveryDay":
        quoteItem.deliveryDay = item.optString(j);
        break;
      default:
        applyBaseField(item, quoteItem, j, key);
        break;
    }
  }

  /**
   * Handles the keys shared by QuoteItem and TradeQuoteItem and writes only BaseQuoteItem fields;
   * unknown keys are ignored. "bid" and "offer" hold a nested array read with getJSONArray, which
   * throws when the value is not an array; the caller logs that and moves on.
   */
  private void applyBaseField(JSONArray item, BaseQuoteItem quoteItem, int j, String key) throws JSONException {
    JSONArray jsonArray;
    switch (key) {
      case "code":
        // The id is the raw code with ".cff" appended, e.g. "ABC" becomes "ABC.cff".
        quoteItem.id = item.optString(j) + ".cff";
        break;
      case "name":
        quoteItem.name = item.optString(j);
        break;
      case "prev_close":
        quoteItem.preClosePrice = item.optString(j);
        break;
      case "last":
        quoteItem.lastPrice = item.optString(j);
        break;
      case "change":
        quoteItem.change = item.optString(j);
        break;
      case "chg_rate":
        quoteItem.changeRate = FormatUtility.formatChangeRate(item.optString(j));
        break;
      case "type":
        quoteItem.subtype = item.optString(j);
        break;
      case "upperLimit":
        quoteItem.limitUP = item.optString(j);
        break;
      case "downLimit":
        quoteItem.limitDown = item.optString(j);
        break;
      case "bid":
        // 買盤 價量交錯排列
        jsonArray = item.getJSONArray(j);
        // The nested array alternates price and volume, with prices at even indices and volumes at
        // odd ones. Both lists are then appended in reverse, so [10, 5, 9, 3] adds prices 9, 10
        // and volumes 3, 5 after anything already in the item's lists.
        if (jsonArray != null && jsonArray.length() > 0) {
          ArrayList<String> buyPrice = new ArrayList<>();
          ArrayList<String> buyVolume = new ArrayList<>();
          int len = jsonArray.length();

          String price;
          for (int i = 0; i < len; i++) {
            price = jsonArray.optString(i);
            if ((i % 2) == 0) {
              buyPrice.add(price);
            } else {
              buyVolume.add(price);
            }
          }

          if (null == quoteItem.buyPrices) {
            quoteItem.buyPrices = new ArrayList<>();
          }
          if (null == quoteItem.buyVolumes) {
            quoteItem.buyVolumes = new ArrayList<>();
          }

          int size;
          size = buyPrice.size();
          for (int i = size - 1; i >= 0; --i) {
            // Uses the market and subtype already on the item, so subtype-specific formatting
            // needs "type" to be read before "bid".
            quoteItem.buyPrices.add(formatPriceByMarket(buyPrice.get(i), quoteItem.market, quoteItem.subtype));
          }
          size = buyVolume.size();
          for (int i = size - 1; i >= 0; --i) {
            quoteItem.buyVolumes.add(formatVolumeByMarket(buyVolume.get(i), quoteItem.market, quoteItem.subtype));
          }
        }
        break;
      case "offer":
        // 賣盤 價量交錯排列
        jsonArray = item.getJSONArray(j);
        // Unlike bid, the offer levels keep their incoming order and replace the item's sell lists
        // outright. For [11, 4, 12, 6] the prices are 11, 12 and the volumes 4, 6, each formatted
        // as it is split off.
        if (jsonArray != null && jsonArray.length() > 0) {
          ArrayList<String> sellPrices = new ArrayList<>();
          ArrayList<String> sellVolumes = new ArrayList<>();
          int len = jsonArray.length();
          String price;
          for (int i = 0; i < len; i++) {
            price = jsonArray.optString(i);
            if ((i % 2) == 0) {
              sellPrices.add(formatPriceByMarket(price, quoteItem.market, quoteItem.subtype));
            } else {
              sellVolumes.add(formatVolumeByMarket(price, quoteItem.market, quoteItem.subtype));
            }
          }

          quoteItem.sellPrices = sellPrices;
          quoteItem.sellVolumes = sellVolumes;

        }
        break;
      default:
        break;
    }
  }

  /**
   * Volume counterpart of formatPrice; it also reads market and subtype at call time.
   */
  private String formatVolume(String raw, BaseQuoteItem quoteItem) {
    return formatVolumeByMarket(raw, quoteItem.market, quoteItem.subtype);
  }

  /**
   * <pre>
   *   時間="HHmmss" 不足六碼時於前方補0
   * </pre>
   *
   * @param jsonObject 由JSON解析出來的物件
   * @return datetime="yyyyMMddHHmmss"
   */
  @NonNull
  private String parseDateTime(JSONObject jsonObject) {
    // Pads the time on the left to six digits, e.g. "93005" becomes "093005". Longer values are
    // left unchanged, and a missing time becomes "000000". An absent "date" contributes an empty
    // prefix.
    String time = jsonObject.optString("time");
    if (TextUtils.isEmpty(time)) {
      time = "000000";
    } else {
      int rest = 6 - time.length();
      for (int i = 0; i < rest; i++) {
        time = "0" + time;
      }
    }
    return jsonObject.optString("date") + time;
  }

  /**
   * True only when the string parses above zero, so zero and negative values both give false.
   */
  private boolean isPositive(String str) {
    return (FormatUtility.formatStringToFloat(str) > 0);
  }

  /**
   * 即時報價 快照
   */
  public QuoteResponse parseSnapQuote(String data, String[] keys) {
    // Parses one detail snapshot whose "snap" values follow the order of keys; if keys is null or
    // empty, KeysQuoteDetailCff.keysQuoteDetail is used instead. A value whose index runs past
    // keys throws and is logged, so extra values are dropped. Invalid JSON or a missing snap array
    // is logged, and quoteItems is then never assigned.
    QuoteResponse result = new QuoteResponse();

    if (null == keys || keys.length == 0) {
      keys = KeysQuoteDetailCff.keysQuoteDetail;
    }

    try {
      JSONObject jsonObject = new JSONObject(data);
      JSONArray snapArray = jsonObject.optJSONArray("snap");

      int snapLen = snapArray.length();

      ArrayList<QuoteItem> quoteItems = new ArrayList<>();

      QuoteItem quoteItem = new QuoteItem();
      String dateTime = parseDateTime(jsonObject);
      quoteItem.datetime = dateTime;
      quoteItem.market = "cff";

      for (int i = 0; i < snapLen; i++) {
        try {
          String key = keys[i];
          applyQuoteField(snapArray, quoteItem, i, key);
        } catch (Exception e) {
          L.printStackTrace(e);
        }
      }

      // format
      formatQuote(quoteItem);

      quoteItems.add(quoteItem);
      result.quoteItems = quoteItems;
    } catch (Exception e) {
      L.printStackTrace(e);
    }
    return result;
  }

  /**
   * 報價格式化
   */
  public void formatQuote(QuoteItem quoteItem) {
    // Runs first because normalizeFlags tests the raw last price, previous close and change for
    // zero before they are reformatted.
    normalizeFlags(quoteItem);

    quoteItem.openPrice = formatPrice(quoteItem.openPrice, quoteItem);
    quoteItem.highPrice = formatPrice(quoteItem.highPrice, quoteItem);
    quoteItem.lowPrice = formatPrice(quoteItem.lowPrice, quoteItem);
    quoteItem.averageValue = formatPrice(quoteItem.averageValue, quoteItem);
    quoteItem.preSettlement = formatPrice(quoteItem.preSettlement, quoteItem);
    quoteItem.close = formatPrice(quoteItem.close, quoteItem);
    quoteItem.settlement = formatPrice(quoteItem.settlement, quoteItem);
    quoteItem.preDelta = formatPrice(quoteItem.preDelta, quoteItem);
    quoteItem.currDelta = formatPrice(quoteItem.currDelta, quoteItem);
    quoteItem.buyPrice = formatPrice(quoteItem.buyPrice, quoteItem);
    quoteItem.sellPrice = formatPrice(quoteItem.sellPrice, quoteItem);
    // Replaces whatever applyQuoteField stored in srcPreClosePrice with preSettlement, which was
    // itself formatted just above.
    quoteItem.srcPreClosePrice = formatPrice(quoteItem.preSettlement, quoteItem);
  }

  /**
   * 成交報價 快照
   */
  public TradeQuoteResponse parseTradeQuote(String data, String[] keys) {
    // Parses one trade snapshot, with KeysQuoteDetailCff.keysQuoteTrade as the default key order.
    // Only "qtyUnit" and "priceUnit" are trade-specific; every other key goes to applyBaseField.
    // The item then gets normalizeFlags but not the wider formatQuote pass.
    TradeQuoteResponse result = new TradeQuoteResponse();
    if (null == keys || keys.length == 0) {
      keys = KeysQuoteDetailCff.keysQuoteTrade;
    }
    try {
      JSONObject jsonObject = new JSONObject(data);
      JSONArray snapArray = jsonObject.optJSONArray("snap");

      int snapLen = snapArray.length();

      ArrayList<TradeQuoteItem> tradeQuoteItems = new ArrayList<>();

      TradeQuoteItem tradeQuoteItem = new TradeQuoteItem();
      tradeQuoteItem.market = "cff";

      for (int i = 0; i < snapLen; i++) {
        try {
          String key = keys[i];
          switch (key) {
            case "qtyUnit":
              tradeQuoteItem.setQuantityUnit(snapArray.optString(i));
              break;
            case "priceUnit":
              tradeQuoteItem.pricePosition = snapArray.optString(i);
              break;
            default:
              applyBaseField(snapArray, tradeQuoteItem, i, key);
              break;
          }
        } catch (Exception e) {
          L.printStackTrace(e);
        }
      }

      // format
      normalizeFlags(tradeQuoteItem);

      tradeQuoteItems.add(tradeQuoteItem);
      result.tradeQuoteItems = tradeQuoteItems;
    } catch (Exception e) {
      L.printStackTrace(e);
    }
    return result;
  }


  public QuoteResponse parseQuoteJson(String data) {
    L.i(tag, "QuoteParserCff:parserQuote: [data]=" + data);
    QuoteResponse result = new QuoteResponse();
    try {
      JSONObject jsonObject = new JSONObject(data);
      // 解析cff的quote
      result.quoteItems = parseListItems(jsonObject);
    } catch (Exception e) {
      L.printStackTrace(e);
    }
    return result;
  }

  /**
   * {"total":4, "list":[....]}
   *
   * @param jsonStr 由jsonStr解析的數據
   * @return CateSortingResponse
   */
  public CateSortingResponse parseCateSorting(String jsonStr) {
    // totalNumber is copied as text from "total", and the rows take the same parseListItems path
    // as parseQuoteJson. If "total" is present but "list" is missing, totalNumber stays set and
    // the exception from the list parse is logged.
    CateSortingResponse result = new CateSortingResponse();
    try {
      JSONObject jsonObject = new JSONObject(jsonStr);
      result.totalNumber = jsonObject.optString("total");
      result.list = parseListItems(jsonObject);
    } catch (Exception e) {
      L.printStackTrace(e);
    }
    return result;
  }
}
