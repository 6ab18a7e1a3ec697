/*
 * Turns a JSON quote payload into QuoteItem objects for display. Both public methods hand the raw
 * string to parseQuoteItems, which walks every object in the RespData array and copies each
 * recognised key into a QuoteItem through FormatUtility, using the per-item decimal count and
 * volume unit. The market code passed in decides which source fields supply the change and change
 * rate: fe and gi use the plain change fields, while dce and zce use the settlement-based ones.
 * Order-book depth keys are written by level index through putLevel. Any failure during item
 * parsing makes the whole list null instead of partial.
 */
package com.drateto.core.parser.quote;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.drateto.core.QuoteItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.response.CateSortingResponse;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.util.DateFormatUtility;
import com.drateto.core.util.FormatUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so each call works only on its arguments and locals, and one instance can serve
 * repeated or interleaved parses.
 */
public class QuoteParser {
    // Sets the up/down flag from the sign of the rate and stores the rate with two decimals
    private void setChangeFlagAndRate(String ZhangFu, QuoteItem quoteItem) {
        // The flag comes from the parsed float, while the stored rate is formatted from the raw
        // string. For example, "-0" parses to -0.0f, which compares equal to 0, so it gets "=". A
        // non-numeric value such as "abc" throws and lands in the catch.
        try {
            float f = Float.parseFloat(ZhangFu);
            if (f == 0) {
                quoteItem.upDownFlag = "=";
            } else if (f > 0) {
                quoteItem.upDownFlag = "+";
            } else {
                quoteItem.upDownFlag = "-";
            }
            // Both formatting calls are inside the try, so if either throws, the flag already set
            // above is overwritten with "!" and the rate becomes "0.00".
            quoteItem.changeRate = FormatUtility.removeChangeFlag(ZhangFu);
            quoteItem.changeRate = FormatUtility.format(quoteItem.changeRate, 2);
        } catch (Exception e) {
            quoteItem.upDownFlag = "!";
            quoteItem.changeRate = "0.00";
        }
    }

    // Stores value at the given depth level, padding missing lower levels with empty strings
    private void putLevel(ArrayList<String> levels, int index, String value) {
        // Grows the list only as far as needed, so an existing slot is simply overwritten.
        // Example: an empty list with index 2 gets three empty strings, and then slot 2 is set,
        // giving ["", "", value].
        while (levels.size() <= index) {
            levels.add("");
        }
        levels.set(index, value);
    }

    /**
     * Returns null for an empty string, a missing or empty RespData array, or any exception.
     * Otherwise it returns one item per array element that is a JSON object with at least one key.
     * Elements that are not objects are skipped silently.
     */
    private ArrayList<QuoteItem> parseQuoteItems(String jsonStr, String market) {
        ArrayList<QuoteItem> list = null;
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject jo = new JSONObject(jsonStr);
                if (jo != null) {
                    JSONArray respDataJA = jo.optJSONArray("RespData");
                    // An empty RespData array leaves the result null rather than an empty list, so
                    // callers must handle null in both cases.
                    if (respDataJA != null && respDataJA.length() != 0) {
                        list = new ArrayList<QuoteItem>();
                        for (int i = 0; i < respDataJA.length(); i++) {
                            JSONObject quoteObj = respDataJA.optJSONObject(i);
                            if (quoteObj != null) {
                                JSONArray keys = quoteObj.names();
                                if (keys != null && keys.length() != 0) {
                                    QuoteItem quoteItem = new QuoteItem();
                                    // Decimal count and volume unit are read before the key loop
                                    // because names() gives no guaranteed order, and every price
                                    // and volume case below needs them whatever position its key
                                    // has. optString yields an empty string when a key is absent.
                                    quoteItem.decimal = quoteObj.optString("XiaoShuWei");
                                    quoteItem.volumeUnit = quoteObj.optString("ChengJiaoLiangDanWei");
                                    // Each depth list starts empty, and its final size equals the
                                    // highest level present in the payload, not always five.
                                    quoteItem.buyPrices = new ArrayList<String>();
                                    quoteItem.buyVolumes = new ArrayList<String>();
                                    quoteItem.sellPrices = new ArrayList<String>();
                                    quoteItem.sellVolumes = new ArrayList<String>();
                                    for (int j = 0; j < keys.length(); j++) {
                                        String key = keys.optString(j);
                                        if (!TextUtils.isEmpty(key)) {
                                            String value;
                                            // Any key containing these substrings is read with
                                            // optLong, so a fractional value is cut to its whole
                                            // part and a missing or non-numeric value becomes "0".
                                            // This also catches ChengJiaoLiangDanWei, which no
                                            // case below uses, since the unit was already read as
                                            // a string above.
                                            if (key.contains("ChengJiaoE") || key.contains("ChengJiaoLiang")) {
                                                value = "" + quoteObj.optLong(key);
                                            } else {
                                                value = quoteObj.optString(key);
                                            }
                                            // Keys with no matching case fall through and are
                                            // ignored, as is ZongChengJiaoBiShu, which has an
                                            // empty case.
                                            switch (key) {
                                                case "Obj":
                                                    // The id joins the code and the market, so code "a1"
                                                    // in market "dce" becomes "a1.dce". The subtype is
                                                    // always cleared here.
                                                    quoteItem.id = value + "." + market;
                                                    quoteItem.market = market;
                                                    quoteItem.subtype = "";
                                                    break;
                                                case "ZhongWenJianCheng":
                                                    quoteItem.name = value;
                                                    break;
                                                case "ZongChengJiaoBiShu":
                                                    break;
                                                case "ZuiXinJia":
                                                    quoteItem.lastPrice = FormatUtility.formatExchangePrice(value, quoteItem.decimal);
                                                    break;
                                                case "ZuoShou":
                                                    quoteItem.preClosePrice = FormatUtility.formatExchangePrice(value, quoteItem.decimal);
                                                    break;
                                                case "KaiPanJia":
                                                    quoteItem.openPrice = FormatUtility.formatExchangePrice(value, quoteItem.decimal);
                                                    break;
                                                case "ZuiGaoJia":
                                                    quoteItem.highPrice = FormatUtility.formatExchangePrice(value, quoteItem.decimal);
                                                    break;
                                                case "ZuiDiJia":
                                                    quoteItem.lowPrice = FormatUtility.formatExchangePrice(value, quoteItem.decimal);
                                                    break;
                                                case "JunJia":
                                                    quoteItem.averageValue = FormatUtility.formatExchangePrice(value, quoteItem.decimal);
                                                    break;
                                                case "ShiJian":
                                                    // Only a value that converts to a positive number is
                                                    // formatted into datetime. Zero or non-numeric input
                                                    // leaves datetime at its default.
                                                    long date = FormatUtility.formatStringToLong(value);
                                                    if (date > 0) {
                                                        quoteItem.datetime = DateFormatUtility.formatDateTime(value,
                                                                "yyyyMMddHHmmss");
                                                    }
                                                    break;
                                                case "ZhangFu":
                                                    // Applied only for fe and gi. For dce and zce, the
                                                    // settlement fields below supply the flag and rate
                                                    // instead. In any other market these stay unset
                                                    // unless the zero-price check after the loop marks
                                                    // the flag.
                                                    if ("fe".equals(market) || "gi".equals(market)) {
                                                        setChangeFlagAndRate(value, quoteItem);
                                                    }
                                                    break;
                                                case "ZhenFu":
                                                    quoteItem.amplitudeRate = value;
                                                    break;
                                                case "ZhangDie":
                                                    if ("fe".equals(market) || "gi".equals(market)) {
                                                        quoteItem.change = FormatUtility.formatExchangePrice(value, quoteItem.decimal);
                                                        // A positive change gets a leading "+", while zero
                                                        // and negative values are left as formatted. For
                                                        // example, a formatted "1.50" becomes "+1.50".
                                                        float fff = FormatUtility.formatStringToFloat(quoteItem.change);
                                                        if (fff > 0f) {
                                                            quoteItem.change = "+" + quoteItem.change;
                                                        }
                                                    }
                                                    break;
                                                case "ChengJiaoLiang":
                                                    // Volume-type fields are scaled or labelled by
                                                    // volumeUnit read earlier, so each depends on that
                                                    // value being present in the same object.
                                                    quoteItem.volume = FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit);
                                                    break;
                                                case "ChengJiaoE":
                                                    quoteItem.amount = value;
                                                    break;
                                                case "WaiPan":
                                                    quoteItem.buyVolume = FormatUtility.formatExchangeVolume(
                                                            FormatUtility.removeChangeFlag(value), quoteItem.volumeUnit);
                                                    break;
                                                case "NeiPan":
                                                    quoteItem.sellVolume = FormatUtility.formatExchangeVolume(
                                                            FormatUtility.removeChangeFlag(value), quoteItem.volumeUnit);
                                                    break;
                                                case "ChiCang":
                                                    quoteItem.openInterest = FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit);
                                                    break;
                                                case "RiZeng":
                                                    quoteItem.position_chg = FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit);
                                                    break;
                                                case "XianShou":
                                                    quoteItem.nowVolume = FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit);
                                                    break;
                                                case "DieTing":
                                                    quoteItem.limitDown = FormatUtility.formatExchangePrice(value, quoteItem.decimal);
                                                    break;
                                                case "ZhangTing":
                                                    quoteItem.limitUP = FormatUtility.formatExchangePrice(value, quoteItem.decimal);
                                                    break;
                                                case "JieSuanJia":
                                                    quoteItem.settlement = FormatUtility.formatExchangePrice(value, quoteItem.decimal);
                                                    break;
                                                case "ZuoRiJieSuanJia":
                                                    quoteItem.preSettlement = FormatUtility.formatExchangePrice(value, quoteItem.decimal);
                                                    // Previous settlement also becomes the source
                                                    // previous close. The check after the loop falls
                                                    // back to the plain previous close when this key is
                                                    // absent.
                                                    quoteItem.srcPreClosePrice = quoteItem.preSettlement;
                                                    break;
                                                case "JieSuanZhangFu":
                                                    // The settlement-based change rate is used only for
                                                    // dce and zce, which are the same markets whose
                                                    // change comes from JieSuanZhangDie below.
                                                    if ("dce".equals(market) || "zce".equals(market)) {
                                                        setChangeFlagAndRate(value, quoteItem);
                                                    }
                                                    break;
                                                case "JieSuanZhangDie":
                                                    if ("dce".equals(market) || "zce".equals(market)) {
                                                        quoteItem.change = FormatUtility.formatExchangePrice(value, quoteItem.decimal);
                                                        float ff = FormatUtility.formatStringToFloat(quoteItem.change);
                                                        // Uses the same "+" rule as the fe and gi branch,
                                                        // but based on the settlement change value.
                                                        if (ff > 0f) {
                                                            quoteItem.change = "+" + quoteItem.change;
                                                        }
                                                    }
                                                    break;
                                                case "WeiBi":
                                                    quoteItem.orderRatio = value;
                                                    break;
                                                case "WeiCha":
                                                    quoteItem.entrustDiff = value;
                                                    break;
                                                case "ZengCang":
                                                    quoteItem.masukura = FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit);
                                                    break;
                                                case "WeiTuoMaiRuJia1":
                                                    // Level 1 also sets buyPrice. Each level is stored
                                                    // at its own index, and missing lower levels are
                                                    // padded with empty strings, so the keys may arrive
                                                    // in any order.
                                                    putLevel(quoteItem.buyPrices, 0, quoteItem.buyPrice = FormatUtility.formatExchangePrice(value, quoteItem.decimal));
                                                    break;
                                                case "WeiTuoMaiRuLiang1":
                                                    putLevel(quoteItem.buyVolumes, 0, FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit));
                                                    break;
                                                case "WeiTuoMaiChuJia1":
                                                    putLevel(quoteItem.sellPrices, 0, quoteItem.sellPrice = FormatUtility.formatExchangePrice(value, quoteItem.decimal));
                                                    break;
                                                case "WeiTuoMaiChuLiang1":
                                                    putLevel(quoteItem.sellVolumes, 0, FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit));
                                                    break;
                                                // Levels 2 to 5 map to indexes 1 to 4. A level that
                                                // arrives before a lower one leaves empty strings in
                                                // the lower slots until their keys are processed.
                                                case "WeiTuoMaiRuJia2":
                                                    putLevel(quoteItem.buyPrices, 1, FormatUtility.formatExchangePrice(value, quoteItem.decimal));
                                                    break;
                                                case "WeiTuoMaiRuLiang2":
                                                    putLevel(quoteItem.buyVolumes, 1, FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit));
                                                    break;
                                                case "WeiTuoMaiChuJia2":
                                                    putLevel(quoteItem.sellPrices, 1, FormatUtility.formatExchangePrice(value, quoteItem.decimal));
                                                    break;
                                                case "WeiTuoMaiChuLiang2":
                                                    putLevel(quoteItem.sellVolumes, 1, FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit));
                                                    break;
                                                case "WeiTuoMaiRuJia3":
                                                    putLevel(quoteItem.buyPrices, 2, FormatUtility.formatExchangePrice(value, quoteItem.decimal));
                                                    break;
                                                case "WeiTuoMaiRuLiang3":
                                                    putLevel(quoteItem.buyVolumes, 2, FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit));
                                                    break;
                                                case "WeiTuoMaiChuJia3":
                                                    putLevel(quoteItem.sellPrices, 2, FormatUtility.formatExchangePrice(value, quoteItem.decimal));
                                                    break;
                                                case "WeiTuoMaiChuLiang3":
                                                    putLevel(quoteItem.sellVolumes, 2, FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit));
                                                    break;
                                                case "WeiTuoMaiRuJia4":
                                                    putLevel(quoteItem.buyPrices, 3, FormatUtility.formatExchangePrice(value, quoteItem.decimal));
                                                    break;
                                                case "WeiTuoMaiRuLiang4":
                                                    putLevel(quoteItem.buyVolumes, 3, FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit));
                                                    break;
                                                case "WeiTuoMaiChuJia4":
                                                    putLevel(quoteItem.sellPrices, 3, FormatUtility.formatExchangePrice(value, quoteItem.decimal));
                                                    break;
                                                case "WeiTuoMaiChuLiang4":
                                                    putLevel(quoteItem.sellVolumes, 3, FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit));
                                                    break;
                                                case "WeiTuoMaiRuJia5":
                                                    putLevel(quoteItem.buyPrices, 4, FormatUtility.formatExchangePrice(value, quoteItem.decimal));
                                                    break;
                                                case "WeiTuoMaiRuLiang5":
                                                    putLevel(quoteItem.buyVolumes, 4, FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit));
                                                    break;
                                                case "WeiTuoMaiChuJia5":
                                                    putLevel(quoteItem.sellPrices, 4, FormatUtility.formatExchangePrice(value, quoteItem.decimal));
                                                    break;
                                                case "WeiTuoMaiChuLiang5":
                                                    putLevel(quoteItem.sellVolumes, 4, FormatUtility.formatExchangeVolume(value, quoteItem.volumeUnit));
                                                    break;
                                            }
                                        }
                                    }

                                    // Runs after every key has been seen, so the fallback to the
                                    // previous close applies whichever order the two keys came in.
                                    // This happens when previous settlement is missing or not
                                    // numeric, as for items without a settlement field.
                                    if (!FormatUtility.couldNum(quoteItem.srcPreClosePrice)) {
                                        quoteItem.srcPreClosePrice = quoteItem.preClosePrice;
                                    }
                                    // A zero last price forces the flag to "!" and overrides any
                                    // flag set by the change-rate fields, because this check runs
                                    // after the loop.
                                    if (FormatUtility.isZero(quoteItem.lastPrice)) {
                                        quoteItem.upDownFlag = "!";
                                    }

                                    list.add(quoteItem);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // One bad element throws away every item parsed so far, so callers receive null rather
            // than a partial list.
            L.printStackTrace(e);
            list = null;
        }

        return list;
    }

    /**
     * quoteItems is null whenever parseQuoteItems fails or finds nothing, so readers of the
     * response must check for null.
     */
    public QuoteResponse parseQuoteResponse(String jsonStr, String market) {
        QuoteResponse response = new QuoteResponse();
        response.quoteItems = parseQuoteItems(jsonStr, market);
        return response;
    }

    /**
     * The string is parsed a second time here, only to read the total count. A failure in this
     * step does not affect the item list already stored.
     */
    public CateSortingResponse parseCateSortingResponse(String jsonStr, String market) {
        CateSortingResponse response = new CateSortingResponse();
        response.list = parseQuoteItems(jsonStr, market);
        try {
            JSONObject jo = new JSONObject(jsonStr);
            // A missing or non-numeric TotalCount gives optInt's default of 0, so totalNumber
            // becomes "0".
            int total = jo.optInt("TotalCount");
            response.totalNumber = String.valueOf(total);
        } catch (JSONException e) {
            // On invalid JSON, totalNumber is left unset and the response is still returned, with
            // list most likely null from the item parse.
            ThrowableExtension.printStackTrace(e);
        }
        return response;
    }
}
