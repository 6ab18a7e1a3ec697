/*
 * Converts a delimited payload of convertible bond rows into a ConvertibleBoundResponse. Each
 * non-empty record fills a ConvertibleBoundItem by field position. Its direction flag, change and
 * change rate are then computed from the raw integer price strings, and only after that are change
 * and prices rewritten with formatPrice for display. Unlike the other parsers here, parse is an
 * instance method.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.bean.quote.ConvertibleBoundItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.response.ConvertibleBoundResponse;
import com.drateto.core.util.FormatUtility;

import java.util.ArrayList;

/**
 * 可转债 Parser
 */
public class ConvertibleBoundParser {

    public ConvertibleBoundResponse parse(String result){
        ConvertibleBoundResponse response = new ConvertibleBoundResponse();
        // items stays unassigned for a null or empty payload, so callers see the response's
        // default.
        if(!TextUtils.isEmpty(result)){
            String[] array = result.split(SeparatorConstants.RECORD_SEPARATOR);
            response.items = new ArrayList<>();
            for(String item : array){
                if(!TextUtils.isEmpty(item)){
                    String[] fields = item.split(SeparatorConstants.FIELD_SEPARATOR);
                    ConvertibleBoundItem data = new ConvertibleBoundItem();
                    // Fields map by position to code, name, market, subtype, last price, previous
                    // close and premium; anything past index 6 is ignored and missing positions
                    // stay unset.
                    for(int i = 0 ; i < fields.length ; i++){
                        switch (i){
                            case 0:
                                data.code = fields[i];
                                break;
                            case 1:
                                data.name = fields[i];
                                break;
                            case 2:
                                data.market = fields[i];
                                break;
                            case 3:
                                data.subtype = fields[i];
                                break;
                            case 4:
                                data.lastPrice = fields[i];
                                break;
                            case 5:
                                data.preClosePrice = fields[i];
                                break;
                            case 6:
                                data.premium = fields[i];
                                break;
                        }
                    }

                    // When isZeroValue accepts the last price the flag is "!", and when it accepts
                    // the previous close the flag is "="; both leave changeRate null and skip the
                    // arithmetic, which divides by the previous close.
                    if(AddValueParser.isZeroValue(data.lastPrice)){
                        data.upDownFlag = "!";
                        data.changeRate = null;
                    }else if(AddValueParser.isZeroValue(data.preClosePrice)){
                        data.upDownFlag = "=";
                        data.changeRate = null;
                    }else{
                        // Both prices must be plain integer strings here, since Long.parseLong
                        // throws NumberFormatException otherwise and this method does not catch
                        // it.
                        long lastPrice = Long.parseLong(data.lastPrice);
                        long preClosePrice = Long.parseLong(data.preClosePrice);
                        long numPart = lastPrice - preClosePrice;

                        if (numPart == 0) {
                            data.upDownFlag = "=";
                        } else if (numPart > 0) {
                            data.upDownFlag = "+";
                        } else {
                            data.upDownFlag = "-";
                        }
                        // Example: last 10250 and previous close 10000 give numPart 250 and flag
                        // "+"; 250 * 100 = 25000, and 25000 divided by 10000 to two decimals is a
                        // rate of 2.5.
                        String lastPrice100 = FormatUtility.multiply("" + numPart, "100");
                        // 涨跌幅(%) = 涨跌 * 100 / 昨收
                        String rate  = FormatUtility.divide(lastPrice100, data.preClosePrice, 2);
                        data.changeRate = FormatUtility.removeChangeFlag(rate);
                        data.change  = ""+numPart;
                        L.i("ConvertibleBoundParser" , "\nlastPrice= " +
                                data.lastPrice + "\npreClosePrice " +
                                data.preClosePrice + "\nlastprice " +
                                lastPrice100 + "\nrate " +
                                rate + "\nchangeRate " +
                                data.changeRate + "\nchange " +
                                data.change);
                    }

                    // Formatting comes last because the arithmetic above needs the unformatted
                    // price strings; change is computed only in the non-zero branch.
                    data.change = FormatUtility.formatPrice(data.change, data.market, data.subtype);
                    data.lastPrice = FormatUtility.formatPrice(data.lastPrice, data.market, data.subtype);
                    data.preClosePrice = FormatUtility.formatPrice(data.preClosePrice, data.market,data.subtype);

                    response.items.add(data);
                }
            }
        }
        return response;
    }
}
