/*
 * Turns a delimited text payload of board ranking rows into a BankuaiRankingResponse whose list
 * holds one RankingItem per record. parseWithKeys splits the payload into records and each record
 * into fields, and hands each field to assignField by position. It then runs computeDerivedFields
 * and formatItemPrices on the item, in that order, so derived numbers come from the raw strings
 * before the price fields are rewritten for display. parse is the entry point for the default
 * eight-key layout; callers with another column layout pass their own key array.
 */
package com.drateto.core.parser;

import com.drateto.core.RankingItem;
import com.drateto.core.response.BankuaiRankingResponse;
import com.drateto.core.util.FormatUtility;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 板块排行Parser
 */
public class BankuaiRankingParser {

	/**
	 * Column order of the default layout: the field at position i of a record goes to the key at
	 * index i. None of these keys sets lastPrice, so with this layout computeDerivedFields always
	 * takes its empty-lastPrice branch.
	 */
	public final static String[] bankuaiRankingKeys = new String[] { "bankname", "BankID", "bankpercent", "bankup",
			"bankupname", "bankupid", "bankuuppercent", "bankuup" };

	public static BankuaiRankingResponse parse(String result) {
		return parseWithKeys(result, bankuaiRankingKeys);
	}

	/**
	 * Each field of a record is assigned to the key at the same position.
	 */
	public static BankuaiRankingResponse parseWithKeys(String result, String[] keys) {
		BankuaiRankingResponse response = new BankuaiRankingResponse();
		// The list is created before any input check, so a null or empty payload yields a response
		// with an empty list rather than a null one.
		response.list = new ArrayList<RankingItem>();

		if (result != null && result.length() != 0) {

			// String.split treats the separator as a regular expression and drops trailing empty
			// strings, so a payload ending in a record separator adds no blank item.
			String[] rankItems = result.split(SeparatorConstants.RECORD_SEPARATOR);

			if (rankItems.length > 0) {

				for (String rankItem : rankItems) { // items
					RankingItem item = new RankingItem();

					String[] lines = rankItem.split(SeparatorConstants.FIELD_SEPARATOR);
					// Fields beyond the key array are skipped, and a record with fewer fields than
					// keys leaves the remaining item fields at their defaults. Example: with 8
					// keys, a record of 10 fields assigns fields 0 to 7 only.
					for (int i = 0; i < lines.length; i++) {
						if (i < keys.length) {
							assignField(keys[i], item, lines[i]);
						}
					}
					// Must run before formatItemPrices: it fills change from the raw lastPrice and
					// preClosePrice, and formatItemPrices then formats that change along with the
					// other prices.
					computeDerivedFields(item);
					formatItemPrices(item); // 格式化价格

					response.list.add(item);
				}
			}
		}
		return response;
	}

	/**
	 * Fills the calculated fields of an item in place from its raw numeric strings. Every path
	 * below writes changeRate, turnoverRate, pe, roe, totalValue, flowValue and amplitudeRate, so
	 * values that assignField stored for those keys are replaced. Each ratio falls back to "0"
	 * when an input it checks is null or empty.
	 */
	public static void computeDerivedFields(RankingItem item) {
		// With no last price the item gets flag "!" and a zero change; preClosePrice is left as it
		// is, so an empty one later makes changeRate "0".
		if (item.lastPrice == null || item.lastPrice.length() == 0) {
			item.lastPrice = "0";
			item.upDownnFlag = "!";
			item.change = "0";
		} else {
			// Empty preClosePrice and limit prices become "0" so the long conversions and string
			// comparisons below have a value to work on.
			if (item.preClosePrice == null || item.preClosePrice.length() == 0) {
				item.preClosePrice = "0";
			}

			if (item.limitUP == null || item.limitUP.length() == 0) {
				item.limitUP = "0";
			}

			if (item.limitDown == null || item.limitDown.length() == 0) {
				item.limitDown = "0";
			}

			long lastPrice = FormatUtility.formatStringToLong(item.lastPrice);
			long preClosePrice = FormatUtility.formatStringToLong(item.preClosePrice);
			long change = lastPrice - preClosePrice;

			// The limit checks compare raw strings and come before the sign test, so a last price
			// equal to limitUP gets "*" even though its change is positive. The key "limitUp" is
			// what fills limitUP.
			if (item.lastPrice.equals(item.limitUP)) {
				item.upDownnFlag = "*"; // 涨停
			} else if (item.lastPrice.equals(item.limitDown)) {
				item.upDownnFlag = "/"; // 跌停
			} else if (change > 0) {
				item.upDownnFlag = "+";
			} else {
				item.upDownnFlag = "-";
			}

			item.change = Long.toString(change); // 涨跌
			// Only gains get an explicit sign; losses keep the minus from Long.toString, for
			// example "+50" or "-30".
			if (change > 0) {
				item.change = "+" + item.change;
			}

		}

		if (item.change != null && item.change.length() != 0) {
			if (item.preClosePrice == null || item.preClosePrice.length() == 0) {
				item.changeRate = "0";
			} else {
				// Percentage of the previous close: 50 / 1000 * 100 = 5.0, kept to two decimals by
				// formatSuffixLen.
				double changeRate = FormatUtility.formatStringToDouble(item.change)
						/ FormatUtility.formatStringToDouble(item.preClosePrice) * 100;

				// The rate is stored unsigned and direction is carried by upDownnFlag, so a change
				// of -30 on 1000 gives 3.0, not -3.0.
				if (changeRate < 0) {
					changeRate = changeRate * -1;
				}

				item.changeRate = Double.toString(changeRate); // 涨跌幅
				item.changeRate = FormatUtility.formatSuffixLen(item.changeRate, 2);
			}
		} else {
			item.changeRate = "0";
		}

		if (item.volume == null || item.volume.length() == 0 || item.circulatingShares == null
				|| item.circulatingShares.length() == 0) {
			item.turnoverRate = "0";

		} else {
			// Ratio of volume to circulating shares with no percent factor, for example 500 /
			// 10000 = 0.05.
			double turnoverRate = FormatUtility.formatStringToDouble(item.volume)
					/ FormatUtility.formatStringToDouble(item.circulatingShares);

			item.turnoverRate = Double.toString(turnoverRate);
			item.turnoverRate = FormatUtility.formatSuffixLen(item.turnoverRate, 2);
		}

		if (item.lastPrice == null || item.lastPrice.length() == 0 || item.receipts == null
				|| item.receipts.length() == 0) {
			item.pe = "0";
		} else {
			// Last price divided by the receipts field, for example 1200 / 60 = 20.0, trimmed to
			// two decimals.
			double pe = FormatUtility.formatStringToDouble(item.lastPrice)
					/ FormatUtility.formatStringToDouble(item.receipts);
			item.pe = Double.toString(pe);
			item.pe = FormatUtility.formatSuffixLen(item.pe, 2);
		}

		if (item.lastPrice == null || item.lastPrice.length() == 0 || item.netAsset == null
				|| item.netAsset.length() == 0) {
			item.roe = "0";
		} else {
			// Last price divided by netAsset, computed and trimmed the same way as pe above.
			double roe = FormatUtility.formatStringToDouble(item.lastPrice)
					/ FormatUtility.formatStringToDouble(item.netAsset);
			item.roe = Double.toString(roe);
			item.roe = FormatUtility.formatSuffixLen(item.roe, 2);
		}

		if (item.lastPrice == null || item.lastPrice.length() == 0 || item.capitalization == null
				|| item.capitalization.length() == 0) {
			item.totalValue = "0";
		} else {
			// Whole-number product of last price and capitalization; Java long multiplication
			// wraps around without error if the product exceeds the long range.
			long totalValue = FormatUtility.formatStringToLong(item.lastPrice)
					* FormatUtility.formatStringToLong(item.capitalization);
			item.totalValue = Long.toString(totalValue);
		}

		if (item.lastPrice == null || item.lastPrice.length() == 0 || item.circulatingShares == null
				|| item.circulatingShares.length() == 0) {
			item.flowValue = "0";
		} else {
			// Same long product as totalValue, using circulatingShares instead of capitalization.
			long flowValue = FormatUtility.formatStringToLong(item.lastPrice)
					* FormatUtility.formatStringToLong(item.circulatingShares);
			item.flowValue = Long.toString(flowValue);
		}

		if (item.preClosePrice == null || item.preClosePrice.length() == 0) {
			item.amplitudeRate = "0";
		} else {
			// Day range over the previous close as a fraction, not a percentage, for example (1100
			// - 950) / 1000 = 0.15.
			double amplitudeRate = (FormatUtility.formatStringToDouble(item.highPrice) - FormatUtility
					.formatStringToDouble(item.lowPrice))
					/ FormatUtility.formatStringToDouble(item.preClosePrice);
			item.amplitudeRate = Double.toString(amplitudeRate);
			item.amplitudeRate = FormatUtility.formatSuffixLen(item.amplitudeRate, 2);
		}
	}

	/**
	 * Stores one raw field on the item by exact, case-sensitive key match; unknown keys are
	 * ignored. Some keys land in differently named fields: "hkType" goes to market, "totalVolume"
	 * to totalValue and "flowVolume" to flowValue.
	 */
	public static void assignField(String key, RankingItem item, String line) {
		if (key.equals("status")) {
			item.status = line;
		} else if (key.equals("BankID")) {
			item.bankid = line;
		} else if (key.equals("bankname")) {
			item.bankname = line;
		} else if (key.equals("bankupname")) {
			item.bankupname = line;
		} else if (key.equals("bankupid")) {
			item.bankupid = line;
		} else if (key.equals("bankup")) {
			item.bankup = line;
		} else if (key.equals("bankpercent")) {
			item.bankpercent = line;
		} else if (key.equals("bankuuppercent")) {
			item.bankuuppercent = line;
		} else if (key.equals("bankuup")) {
			item.bankuup = line;
		}

		else if (key.equals("datetime")) {
			item.datetime = line;
		}

		else if (key.equals("pinyin")) {
			item.pinyin = line;
		} else if (key.equals("hkType")) {
			item.market = line;
		} else if (key.equals("subtype")) {
			item.subtype = line;
		}

		else if (key.equals("lastPrice")) {
			item.lastPrice = line;
		} else if (key.equals("highPrice")) {
			item.highPrice = line;
		} else if (key.equals("lowPrice")) {
			item.lowPrice = line;
		} else if (key.equals("openPrice")) {
			item.openPrice = line;
		} else if (key.equals("preClosePrice")) {
			item.preClosePrice = line;
		} else if (key.equals("changeRate")) {
			item.changeRate = line;
		}

		else if (key.equals("volume")) {
			item.volume = line;
		} else if (key.equals("nowVolume")) {
			item.nowVolume = line;
		} else if (key.equals("turnoverRate")) {
			item.turnoverRate = line;
		}

		else if (key.equals("limitUp")) {
			item.limitUP = line;
		} else if (key.equals("limitDown")) {
			item.limitDown = line;
		} else if (key.equals("averageValue")) {
			item.averageValue = line;
		} else if (key.equals("change")) {
			item.change = line;
		}

		else if (key.equals("amount")) {
			item.amount = line;
		}

		else if (key.equals("volumeRatio")) { // 量比
			item.volumeRatio = line;
		}

		else if (key.equals("buyPrice")) {
			item.buyPrice = line;
		} else if (key.equals("sellPrice")) {
			item.sellPrice = line;
		} else if (key.equals("buyVolume")) {
			item.buyVolume = line;
		} else if (key.equals("sellVolume")) {
			item.sellVolume = line;
		}

		else if (key.equals("totalVolume")) {
			item.totalValue = line;
		} else if (key.equals("flowVolume")) {
			item.flowValue = line;
		} else if (key.equals("netAsset")) {
			item.netAsset = line;
		} else if (key.equals("PE")) {
			item.pe = line;
		} else if (key.equals("ROE")) {
			item.roe = line;
		} else if (key.equals("capitalization")) {
			item.capitalization = line;
		} else if (key.equals("circulatingShares")) {
			item.circulatingShares = line;
		}

		else if (key.equals("buyPrices")) {
			// Each list key builds a new list, so a repeated key replaces rather than appends;
			// "101,100,99" yields three entries, which formatItemPrices later formats one by one
			// for the price lists.
			item.buyPrices = new ArrayList<String>();
			String[] l = line.split(",");
			Collections.addAll(item.buyPrices, l);
		} else if (key.equals("buyVolumes")) {
			item.buyVolumes = new ArrayList<String>();
			String[] l = line.split(",");
			Collections.addAll(item.buyVolumes, l);
		} else if (key.equals("sellPrices")) {
			item.sellPrices = new ArrayList<String>();
			String[] l = line.split(",");
			Collections.addAll(item.sellPrices, l);
		} else if (key.equals("sellVolumes")) {
			item.sellVolumes = new ArrayList<String>();
			String[] l = line.split(",");
			Collections.addAll(item.sellVolumes, l);
		}

		else if (key.equals("amplitudeRate")) { // 振幅
			item.amplitudeRate = line;
		}

		else if (key.equals("receipts")) { // EPS
			item.receipts = line;
		}
	}

	/**
	 * Rewrites each price field in place with formatPrice using the item's market and subtype, so
	 * those must be assigned first; market comes from the "hkType" key. Volumes and the buy and
	 * sell volume lists are left untouched.
	 */
	public static void formatItemPrices(RankingItem item) {
		item.change = FormatUtility.formatPrice(item.change, item.market, item.subtype);
		item.lastPrice = FormatUtility.formatPrice(item.lastPrice, item.market, item.subtype);
		item.highPrice = FormatUtility.formatPrice(item.highPrice, item.market, item.subtype);
		item.lowPrice = FormatUtility.formatPrice(item.lowPrice, item.market, item.subtype);
		item.openPrice = FormatUtility.formatPrice(item.openPrice, item.market, item.subtype);
		item.preClosePrice = FormatUtility.formatPrice(item.preClosePrice, item.market, item.subtype);
		item.limitUP = FormatUtility.formatPrice(item.limitUP, item.market, item.subtype);
		item.limitDown = FormatUtility.formatPrice(item.limitDown, item.market, item.subtype);

		item.averageValue = FormatUtility.formatPrice(item.averageValue, item.market, item.subtype);
		item.buyPrice = FormatUtility.formatPrice(item.buyPrice, item.market, item.subtype);
		item.sellPrice = FormatUtility.formatPrice(item.sellPrice, item.market, item.subtype);

		// Elements are replaced by index so the list keeps its order and size; a null or empty
		// list is skipped.
		if (item.buyPrices != null && item.buyPrices.size() > 0) {
			for (int i = 0; i < item.buyPrices.size(); i++) {
				item.buyPrices.set(i, FormatUtility.formatPrice(item.buyPrices.get(i), item.market, item.subtype));
			}
		}

		if (item.sellPrices != null && item.sellPrices.size() > 0) {
			for (int i = 0; i < item.sellPrices.size(); i++) {
				item.sellPrices.set(i, FormatUtility.formatPrice(item.sellPrices.get(i), item.market, item.subtype));
			}
		}
	}

}
