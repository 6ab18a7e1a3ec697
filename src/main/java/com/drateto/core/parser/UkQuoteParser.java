package com.drateto.core.parser;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.drateto.core.bean.UKQuoteItem;
import com.drateto.core.response.UKQuoteResponse;
import com.drateto.util.Base93;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * UK 報價接口的報文解析
 *
 */
public class UkQuoteParser {
    /**
     * The order matches the field positions of each record; inserting or moving a name shifts
     * every later column. There are thirty-one columns.
     */
    public static final String[] columnNames = new String[]{
            "code", "name", "datetime", "subtype",
            "openPrice", "lastPrice", "averageValue", "volume", "amount", "key29", "transactionNumber",
            "closeBuyPrice", "closeSellPrice", "highPriceDayAuto", "lowPriceDayAuto",
            "highPriceDayNonAuto", "lowPriceDayNonAuto", "highPriceYearAuto", "highPriceTimeYearAuto",
            "lowPriceYearAuto", "lowPriceTimeYearAuto", "highPriceYearNonAuto", "highPriceTimeYearNonAuto",
            "lowPriceYearNonAuto", "lowPriceTimeYearNonAuto", "currency", "listingDate", "conversionBase",
            "securitiesConversionBase", "subjectClosingReferencePrice", "premium"};

    /**
     * An empty body returns a response whose ukQuoteItems is never assigned. Otherwise each
     * non-empty record yields one item.
     */
    public UKQuoteResponse parseUkQuotes(String data) {
        UKQuoteResponse response = new UKQuoteResponse();

        if (!TextUtils.isEmpty(data)) {
            String[] items = data.split(SeparatorConstants.RECORD_SEPARATOR);
            response.ukQuoteItems = new ArrayList<>();
            for (String strItem : items) {
                if (TextUtils.isEmpty(strItem)) {
                    continue;
                }

                // split drops trailing empty fields, so a record can be shorter than columnNames.
                // Math.min keeps the index inside both arrays: later item fields stay unassigned
                // and extra fields are ignored.
                String[] strItems = strItem.split(SeparatorConstants.FIELD_SEPARATOR);
                if (strItems != null) {
                    int length = Math.min(strItems.length, columnNames.length);

                    UKQuoteItem item = new UKQuoteItem();

                    for (int i = 0; i < length; i++) {
                        String columnName = columnNames[i];
                        String valueStr = strItems[i];

                        // Only datetime, openPrice, lastPrice, volume, amount, averageValue,
                        // listingDate and the two conversion bases are Base93-decoded. The rest,
                        // including the close, high/low and premium values, are stored as sent.
                        switch (columnName) {
                            case "code":
                                item.code = valueStr;
                                break;
                            case "name":
                                item.name = valueStr;
                                break;
                            case "datetime":
                                item.datetime = Base93.getDecodeNumber(valueStr);
                                break;
                            case "subtype":
                                item.subtype = valueStr;
                                break;
                            case "openPrice":
                                item.openPrice = Base93.getDecodeNumber(valueStr);
                                break;
                            case "lastPrice":
                                item.lastPrice = Base93.getDecodeNumber(valueStr);
                                break;
                            case "volume":
                                item.volume = Base93.getDecodeNumber(valueStr);
                                break;
                            case "amount":
                                item.amount = Base93.getDecodeNumber(valueStr);
                                break;
                            case "transactionNumber":
                                item.transactionNumber = valueStr;
                                break;
                            case "closeBuyPrice":
                                item.closeBuyPrice = valueStr;
                                break;
                            case "closeSellPrice":
                                item.closeSellPrice = valueStr;
                                break;
                            case "highPriceDayAuto":
                                item.highPriceDayAuto = valueStr;
                                break;
                            case "lowPriceDayAuto":
                                item.lowPriceDayAuto = valueStr;
                                break;
                            case "highPriceDayNonAuto":
                                item.highPriceDayNonAuto = valueStr;
                                break;
                            case "lowPriceDayNonAuto":
                                item.lowPriceDayNonAuto = valueStr;
                                break;
                            case "highPriceYearAuto":
                                item.highPriceYearAuto = valueStr;
                                break;
                            case "highPriceTimeYearAuto":
                                item.highPriceTimeYearAuto = valueStr;
                                break;
                            case "lowPriceYearAuto":
                                item.lowPriceYearAuto = valueStr;
                                break;
                            case "lowPriceTimeYearAuto":
                                item.lowPriceTimeYearAuto = valueStr;
                                break;
                            case "highPriceYearNonAuto":
                                item.highPriceYearNonAuto = valueStr;
                                break;
                            case "highPriceTimeYearNonAuto":
                                item.highPriceTimeYearNonAuto = valueStr;
                                break;
                            case "lowPriceYearNonAuto":
                                item.lowPriceYearNonAuto = valueStr;
                                break;
                            case "lowPriceTimeYearNonAuto":
                                item.lowPriceTimeYearNonAuto = valueStr;
                                break;
                            case "averageValue":
                                item.averageValue = Base93.getDecodeNumber(valueStr);
                                break;
                            case "currency":
                                item.currency = valueStr;
                                break;
                            case "key29":
                                // key29 carries a JSON object with keys st, cdr, gdr, hltc and
                                // hltn. Empty or unparsable text leaves those item fields unset
                                // without affecting the other columns.
                                if (!TextUtils.isEmpty(valueStr)) {
                                    try {
                                        JSONObject jsonObj = new JSONObject(valueStr);
                                        item.subtypes = jsonObj.optString("st");
                                        item.CDR = jsonObj.optString("cdr");
                                        item.GDR = jsonObj.optString("gdr");

                                        item.stockCode = jsonObj.optString("hltc");
                                        item.stockName = jsonObj.optString("hltn");


                                    } catch (Exception e) {
                                        ThrowableExtension.printStackTrace(e);
                                    }
                                }
                                break;
                            case "conversionBase":
                                item.conversionBase = Base93.getDecodeNumber(valueStr);
                                break;
                            case "securitiesConversionBase":
                                item.securitiesConversionBase = Base93.getDecodeNumber(valueStr);
                                break;
                            case "listingDate":
                                item.listingDate = Base93.getDecodeNumber(valueStr);
                                break;
                            case "subjectClosingReferencePrice":
                                item.subjectClosingReferencePrice = valueStr;
                                break;
                            case "premium":
                                item.premium = valueStr;
                                break;
                            default:
                                break;
                        }
                    }

                    // Runs once per item after every column is assigned, before the item joins the
                    // list.
                    item.formatColumnValue();
                    response.ukQuoteItems.add(item);

                }
            }
        }

        return response;
    }

}
