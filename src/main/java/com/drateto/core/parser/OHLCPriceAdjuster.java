/*
 * Applies ex-rights/ex-dividend price adjustment to a single K-line item, in forward or backward
 * direction, using a list of OHLCSubR adjustment records. Each public method copies the bar into a
 * new OHLCItem and compares the bar's numeric datetime with each record's compacted date (field
 * a). For matching records it rewrites the prices by formatting them with
 * FormatUtility.formatPrice and feeding them to a formula that uses fields b, c, d and e. The
 * formulas return the adjusted price as an integer string scaled by 10 to the power of the
 * market's decimal count, and the input dest is only read.
 */
package com.drateto.core.parser;

import com.drateto.core.OHLCItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.OHLCSubR;
import com.drateto.core.util.FormatUtility;

import java.util.List;

public class OHLCPriceAdjuster {
	
	/**
	 * KLINE前復權
	 */
	public static OHLCItem applyForwardAdjust(OHLCItem dest, List<OHLCSubR> fqList, QuoteItem quote){
		if(dest == null || dest.datetime == null){
			return null;
		}
        final String market = quote.market;
        final String subtype = quote.subtype;
		OHLCItem item = new OHLCItem();
		item.openPrice = dest.openPrice;
		item.highPrice = dest.highPrice;
		item.lowPrice = dest.lowPrice;
		item.closePrice = dest.closePrice;
		item.datetime = dest.datetime;
		item.tradeVolume = dest.tradeVolume;
		item.averagePrice = dest.averagePrice;
		item.change = dest.change;
		item.changeRate = dest.changeRate;
		item.reference_price = dest.reference_price;
		item.transaction_price = dest.transaction_price;
		item.time = dest.time;
		// Starting at -1 when fqList is null skips the loop and returns an unadjusted copy.
		for(int i = fqList == null ? -1 : fqList.size() - 1 ; i >= 0 ; i--){
			OHLCSubR fq = fqList.get(i);
			// 取得除息除權日期
			String d = toCompactDate(fq.a);
			// 當前天數大於或等於除息除權日期時，將除息除權資訊代入
			if(Long.valueOf(item.datetime) >= Long.valueOf(d)){
				// Each price passes through formatPrice before the formula, so a later record in
				// the loop works on the formatted output of the previous record's result;
				// reference_price is adjusted here as well.
				item.openPrice = forwardAdjustPrice(FormatUtility.formatPrice(item.openPrice, market, subtype), fq, quote);
				item.highPrice = forwardAdjustPrice(FormatUtility.formatPrice(item.highPrice, market, subtype), fq, quote);
				item.lowPrice = forwardAdjustPrice(FormatUtility.formatPrice(item.lowPrice, market, subtype), fq, quote);
				item.closePrice = forwardAdjustPrice(FormatUtility.formatPrice(item.closePrice, market, subtype), fq, quote);
				item.reference_price = forwardAdjustPrice(FormatUtility.formatPrice(item.reference_price, market, subtype), fq, quote);
			}
			
		}
		return item;
		
	}
	
	
	
	/**
	 * Turns a record date shaped like "YYYY-MM-DD hh:mm:ss" into "YYYYMMDD" by keeping the text
	 * before the first space and removing dashes, so that it compares numerically with the bar's
	 * datetime.
	 */
	private static String toCompactDate(String date){
		// 取空白前的日期部分，並去掉「-」
		String d =date.split(" ")[0];
		return removeDashes(d);
	}
	
	private static String removeDashes(String s){	
		return s.replaceAll("-", "");
	}
	
	/**
	 * Computes price*(1+c+e) + (b - d*e), scales it by 10^n with n from getSuffixRetainLen2 for
	 * the quote's market, and rounds. For example, with n = 2, price 10.00, b = 0.5, c = 0.1, d =
	 * 0 and e = 0 give 10*1.1 + 0.5 = 11.5, returned as "1150". An unparseable price returns "0";
	 * a failure parsing b to e is not caught here.
	 */
	private static String forwardAdjustPrice(String price,OHLCSubR fq, QuoteItem item){
		/**
		 * 	公式
		 * 	(價格 x (1+c+e) + (b-d*e)) x 10的小數位數次方
		 */
		double closedPrice;
		try{
			closedPrice = FormatUtility.formatStringToDouble(price);
		}catch(Exception e){
			return "0";
		}
		
		
		
		double b = FormatUtility.formatStringToDouble(fq.b);
	    double c = FormatUtility.formatStringToDouble(fq.c);
	    double d = FormatUtility.formatStringToDouble(fq.d);
	    double e = FormatUtility.formatStringToDouble(fq.e);
	    double value = ((closedPrice*(c+1+e)) + (b-d*e));
	    String returnValue = String.valueOf(Math.round(value * Math.pow(10, FormatUtility.getSuffixRetainLen2(item.market, item.subtype))));
		return returnValue;
	}
	
	/**
	 * KLINE 後復權
	 */
	
	public static OHLCItem applyBackwardAdjust(OHLCItem dest, List<OHLCSubR> fqList, QuoteItem quote){
		if(dest == null || dest.datetime == null){
			return null;
		}
		
        final String market = quote.market;
        final String subtype = quote.subtype;
		OHLCItem item = new OHLCItem();
		item.openPrice = dest.openPrice;
		item.highPrice = dest.highPrice;
		item.lowPrice = dest.lowPrice;
		item.closePrice = dest.closePrice;
		item.datetime = dest.datetime;
		item.tradeVolume = dest.tradeVolume;
		item.averagePrice = dest.averagePrice;
		item.change = dest.change;
		item.changeRate = dest.changeRate;
		item.reference_price = dest.reference_price;
		item.transaction_price = dest.transaction_price;
		item.time = dest.time;
		for(int i = 0 ; fqList != null && i < fqList.size() ; i++){
			OHLCSubR fq = fqList.get(i);
			String date = toCompactDate(fq.a);
			if(Long.valueOf(item.datetime) < Long.valueOf(date)){
				item.openPrice = backwardAdjustPrice(FormatUtility.formatPrice(item.openPrice, market, subtype), fq, quote);
				item.highPrice = backwardAdjustPrice(FormatUtility.formatPrice(item.highPrice, market, subtype), fq, quote);
				item.lowPrice = backwardAdjustPrice(FormatUtility.formatPrice(item.lowPrice, market, subtype), fq, quote);
				item.closePrice = backwardAdjustPrice(FormatUtility.formatPrice(item.closePrice, market, subtype), fq, quote);
			}			
		}
		return item;
	}
	
	/**
	 * Inverse of forwardAdjustPrice: (price - (b - d*e)) / (1+c+e), scaled by 10^n and rounded.
	 * With the same record and n = 2, 11.5 gives (11.5 - 0.5)/1.1 = 10, returned as "1000". If
	 * 1+c+e is 0, the double division yields infinity or NaN, which Math.round maps to
	 * Long.MAX_VALUE, Long.MIN_VALUE or 0.
	 */
	private static String backwardAdjustPrice(String price,OHLCSubR fq, QuoteItem item){
		/**
		 * 	公式
		 * 	(價格 - (b-d*e)) / (1+c+e) x 10的小數位數次方
		 */
		double closedPrice;
		try{
			closedPrice = FormatUtility.formatStringToDouble(price);
		}catch(Exception e){
			return "0";
		}
		
		
		
		double b = FormatUtility.formatStringToDouble(fq.b);
	    double c = FormatUtility.formatStringToDouble(fq.c);
	    double d = FormatUtility.formatStringToDouble(fq.d);
	    double e = FormatUtility.formatStringToDouble(fq.e);
	    String returnValue = String.valueOf(Math.round(((closedPrice-(b-d*e))/(1+c+e)*Math.pow(10, FormatUtility.getSuffixRetainLen2(item.market, item.subtype)))));
		return returnValue;
	}
	
	
}
