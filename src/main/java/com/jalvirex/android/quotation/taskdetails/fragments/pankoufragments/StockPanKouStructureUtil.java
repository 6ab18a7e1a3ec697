/*
 * Formats quote data for a security detail header and for its expandable list of detail rows,
 * choosing the layout from an integer category called typeName. showPanKouData fills eight
 * title/value text views. showPanKouDataPrdK and showPanKouDataPrd refresh only some value slots
 * and leave the rest as the full pass wrote them. createViewMapData fills an ordered label-to-text
 * map and appends section-boundary positions to a caller-supplied list. makeFieldBean copies
 * nonzero limit prices or inside/outside volumes from an earlier bean into the current one, and
 * the map-based getters read raw string values by numeric field id. Up, down and neutral colours
 * come from static fields of QuotationConfigUtils that every method here reads.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.MapDataUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.bean.PlateInfoBean;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.NdoModule;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouModule;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.StockPlateModule;
import com.jalvirex.android.quotation.utils.factory.ServicesModuleFactory;
import com.jalvirex.android.quotation.views.TkAutoTextView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 盘口相关
 */
public class StockPanKouStructureUtil {
	/**
	 * 获取不同地区盘口module
	 * */
	public static PanKouModule createModule(int marketType){
		// Each call asks the factory singleton for a module; whether the result is new or shared
		// is decided there, since nothing is cached in this class.
		return ServicesModuleFactory.getInstance().createPanKouModule(marketType);
	}

	/**
	 * Returns the numeric field-id list for a pan kou type, with many types sharing one list. Each
	 * non-null result is a newly allocated array, so a caller may change it without affecting
	 * later calls. Callers must handle a null result, which is returned for a handful of types.
	 */
	public static int [] createParam(int panKouType,String subType) {
		// Case labels that are stacked without a return fall through to the same list, so moving
		// one label into another group changes the ids requested for that type only.
		switch(panKouType){
			case 17:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
				// Shared list for type 17 and types 31 to 41, ending with the same trailing ids as
				// the default list plus several extra ones.
				return new int[] {22,23,24,21,
					2,3,55,
					1,9,14,12,
					16,10,11,
					6,50,51,52,56,
					8,30,29,46,45,32,27,49,47,13,48,26,31,
					74,73,18,19,91,92,
					94, 96, 97, 15, 80, 34, 35, 36, 37,60, 93,58,4,5,68,17,95,132,146};
			case 60:
			case 61:
			case 62:
				// Types 60 to 62 use a shorter list in an order of its own, not a subset laid out
				// like the other lists.
				return new int[] {34, 46,33, 2,9,3,1, 21, 10,11, 4, 5, 17, 6, 45,25,19,18,44,77, 73, 40, 72, 78, 74,75,76, 26, 37, 12, 23, 24, 22};
			case 0:
			case 1:
			case 2:
			case 8:
			case 9:
			case 10:
			case 16:
			case 18:
			case 64:
			case 65:
			case 66:
				// Types 0, 1, 2, 8, 9, 10, 16, 18 and 64 to 66 share this list, which extends the
				// common prefix with the longest set of trailing ids.
				return new int[] {22,23,24,21,
					2,3,55,
					1,9,14,12,
					16,10,11,
					6,50,51,52,56,
					8,30,29,46,45,32,27,49,47,13,48,26,31,
					74,73,18,19,15,
					91, 92,  94, 96, 97, 58,  4,  5, 17, 39, 38, 111, 95,120,125,126,121,122,127,128,140,141,146};
			case 3:
			case 4:
			case 11:
			case 12:
			case 19:
			case 20:
				// The second id is chosen on every call from
				// QuotationConfigUtils.isSupportFundLongName: 139 when the flag is true, otherwise
				// 7. A change to the flag therefore takes effect on the next call, and the rest of
				// the list is unchanged.
				return new int[] {
					22, QuotationConfigUtils.isSupportFundLongName?139:7, 23,24,21,
					2,3,55,
					1,9,14,12,
					16,10,11,
					6,50,51,52,56,
					8,30,29,46,45,32,27,49,47,13,48,26,31,
					74,73,18,19,15,  80,
					91, 92,  94, 96, 97, 58,  4,  5, 17, 95,142,143,146
				};
			case 42:
			case 7:
			case 15:
				// Types 42, 7 and 15 get the common prefix cut short after id 31, without the
				// later groups.
				return new int[] {22,23,24,21,
					2,3,55,
					1,9,14,12,
					16,10,11,
					6,50,51,52,56,
					8,30,29,47,27,31};
			case 6:
			case 14:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 30:
				// Types 6, 14 and 21 to 30 (except 28 and 29, which fall to the default) share
				// this list.
				return new int[] {22,23,24,21,
					2,3,55,
					1,9,14,12,
					16,10,11,
					6,50,51,52,56,
					8,30,29,46,45,32,27,49,47,13,48,26,31,
					74,73,18,19,15,  80, 17,
					91, 92,  94, 96, 97, 58,  4,  5, 95,128,129,146
				};
			case 67:
			case 68:
			// Type 771 is grouped with 67 to 70 and therefore also yields null.
			case 69:case 70:case 771:
				// Null, not an empty array: a caller that iterates the result without a null check
				// would throw NullPointerException for these types.
				return null;
			case 71:
				// Type 71 omits id 55 and id 16 and reorders 52 before 51 compared with the common
				// prefix.
				return new int[] {22,23,24,21,
						2,3,
						1,9,14,12,
						10,11,
						6,50,52,51,
						8};
			case 98:
			case 99:
				// Types 98 and 99 put 12 before 14 and add 16 to the same row, which changes the
				// order of the returned ids.
				return new int[]{22,23,24,21,
						2,3,
						1,9,12,14,16,
						10,11,
						6,56,  18, 47, 19,
						17,8,30,29};
			case 106:
				// Type 106 keeps the short prefix and appends 50, 51, 52, 27 and 31.
				return new int[]{22,23,24,21,
						2,3,
						1,9,14,12,16,
						10,11,
						6,56,
						50, 51, 52, 27, 31};
			case 100:
			case 101:
			case 102:
			case 103:
			case 104:
			case 105:
				// Types 100 to 105 insert id 48 right after the first four ids.
				return new int[]{22,23,24,21, 48,
						2,3,
						1,9,12,14,16,
						10,11,
						6,56,  19, 18, 17,
						8,30,29};
			default:
				// Any type not listed above, for example 5 or 13, gets this list.
				return new int[] {22,23,24,21,
						2,3,55,
						1,9,14,12,
						16,10,11,
						6,50,51,52,56,
						8,30,29,46,45,32,27,49,47,13,48,26,31,
						74,73,18,19,91,92,
						94, 96, 97, 95,128,146};
		}
	}

	public static StockPlateModule createPlateModule(int marketType){
		// Same delegation as createModule, for the plate module of a market type.
		return ServicesModuleFactory.getInstance().createPlateModule(marketType);
	}

	public static NdoModule createNdoModule(int marketType){
		// Same delegation as createModule, for the Ndo module of a market type.
		return ServicesModuleFactory.getInstance().createNdoModule(marketType);
	}



	/**
	 * Fills the full eight-slot header for typeName 7, so both arrays need at least eight entries.
	 * Slots 0 to 3 and 4 to 7 pair up as high/open/volume/inside and low/previous
	 * close/amount/outside. A null bean returns before any view is touched.
	 */
	private static void showHKPanKouData(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hkFieldBean, double yesterdayPrice, boolean isFirst) {
		if (hkFieldBean == null) {
			return;
		}
		// Titles are written only on the first call or while slot 0 still shows the "--"
		// placeholder, so later calls change values only.
		String title = mTitles[0].getText().toString().trim();
		if (isFirst || "--".equals(title)) {
			mTitles[0].setText("高");
			mTitles[1].setText("开");
			mTitles[2].setText("量");
			mTitles[3].setText("内盘");
			mTitles[4].setText("低");
			mTitles[5].setText("昨");
			mTitles[6].setText("额");
			mTitles[7].setText("外盘");
		}
		// A zero high shows "--". makeTextColor also gives a zero price the neutral colour, so the
		// placeholder is never shown in red or green.
		mValues[0].setText(hkFieldBean.getHighPri() == 0 ? "--" : NumberUtils.formatPanKou(hkFieldBean.getHighPri(), type));
		makeTextColor(mValues[0], hkFieldBean.getHighPri(), yesterdayPrice);
		mValues[1].setText(hkFieldBean.getOpenPri() == 0 ? "--" : NumberUtils.formatPanKou(hkFieldBean.getOpenPri(), type));
		makeTextColor(mValues[1], hkFieldBean.getOpenPri(), yesterdayPrice);
		// Volume goes through formatToChineseCount with no zero check, so a zero volume is shown
		// in whatever form that formatter gives zero.
		mValues[2].setText(NumberUtils.formatToChineseCount(hkFieldBean.getVolume()));
		mValues[3].setText(NumberUtils.formatToChineseSide(hkFieldBean.getInside()));
		mValues[4].setText(hkFieldBean.getLowPri() == 0 ? "--" : NumberUtils.formatPanKou(hkFieldBean.getLowPri(), type));
		// Inside volume always uses the down colour and outside volume (slot 7) always the up
		// colour, whatever their values.
		mValues[3].setTextColor(QuotationConfigUtils.sPriceDownColorInt);
		makeTextColor(mValues[4], hkFieldBean.getLowPri(), yesterdayPrice);
		// The previous close is formatted with format rather than formatPanKou, unlike the high,
		// open and low in the same header.
		mValues[5].setText(yesterdayPrice == 0 ? "--" : NumberUtils.format(yesterdayPrice, type));
		mValues[6].setText(NumberUtils.formatToChineseTurnover(hkFieldBean.getAmount()));
		mValues[7].setText(NumberUtils.formatToChineseSide(hkFieldBean.getOutside()));
		mValues[7].setTextColor(QuotationConfigUtils.sPriceUpColorInt);
	}

	/**
	 * Periodic refresh for typeName 7. It has no null check and writes no titles. It skips slots 3
	 * and 7, so the inside and outside volumes keep the text and colour from the last full pass.
	 */
	private static void showHKPanKouDataPrdK(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hkFieldBean, double yesterdayPrice, boolean isFirst) {
		mValues[0].setText(hkFieldBean.getHighPri() == 0 ? "--" : NumberUtils.format(hkFieldBean.getHighPri(), type));
		makeTextColor(mValues[0], hkFieldBean.getHighPri(), yesterdayPrice);
		mValues[1].setText(hkFieldBean.getOpenPri() == 0 ? "--" : NumberUtils.format(hkFieldBean.getOpenPri(), type));
		makeTextColor(mValues[1], hkFieldBean.getOpenPri(), yesterdayPrice);
		mValues[2].setText(NumberUtils.formatToChineseCount(hkFieldBean.getVolume()));
		mValues[4].setText(hkFieldBean.getLowPri() == 0 ? "--" : NumberUtils.format(hkFieldBean.getLowPri(), type));
		makeTextColor(mValues[4], hkFieldBean.getLowPri(), yesterdayPrice);
		mValues[5].setText(yesterdayPrice == 0 ? "--" : NumberUtils.format(yesterdayPrice, type));
		double amount = hkFieldBean.getAmount();
		// A negative amount leaves slot 6 as it was, so only values of zero or more replace the
		// displayed turnover.
		if (amount >= 0) {
			mValues[6].setText(NumberUtils.formatToChineseTurnover(amount));
		}
	}

	/**
	 * Light refresh shared by most categories: only volume (slot 2) and amount (slot 6) change. A
	 * negative amount is skipped, as in the other refresh methods.
	 */
	private static void showPanKouDataPrd(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hsFieldBean) {
		mValues[2].setText(NumberUtils.formatToChineseCount(hsFieldBean.getVolume()));
		double amount = hsFieldBean.getAmount();
		if (amount >= 0) {
			mValues[6].setText(NumberUtils.formatToChineseTurnover(amount));
		}
	}

	/**
	 * Full header for typeName 6. Slots 3 and 7 show counts of rising and falling constituents as
	 * plain integers, built by string concatenation; that concatenation is what the lint
	 * suppression covers.
	 */
	@SuppressLint("SetTextI18n")
	private static void showHKIndexPanKouData(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hkFieldBean, double yesterdayPrice, boolean isFirst) {
		if (hkFieldBean == null) {
			return;
		}
		String title = mTitles[0].getText().toString().trim();
		// As in the stock headers, titles are rewritten only on the first call or while slot 0
		// shows "--".
		if (isFirst || "--".equals(title)) {
			mTitles[0].setText("高");
			mTitles[1].setText("开");
			mTitles[2].setText("量");
			mTitles[3].setText("上涨");
			mTitles[4].setText("低");
			mTitles[5].setText("昨");
			mTitles[6].setText("额");
			mTitles[7].setText("下跌");
		}
		mValues[0].setText(hkFieldBean.getHighPri() == 0 ? "--" : NumberUtils.formatPanKou(hkFieldBean.getHighPri(), type));
		makeTextColor(mValues[0], hkFieldBean.getHighPri(), yesterdayPrice);
		mValues[1].setText(hkFieldBean.getOpenPri() == 0 ? "--" : NumberUtils.formatPanKou(hkFieldBean.getOpenPri(), type));
		makeTextColor(mValues[1], hkFieldBean.getOpenPri(), yesterdayPrice);
		mValues[2].setText(NumberUtils.formatToChineseCount(hkFieldBean.getVolume()));
		mValues[3].setText(hkFieldBean.getUpAmount() + "");
		// The rising count is always in the up colour and the falling count in the down colour.
		mValues[3].setTextColor(QuotationConfigUtils.sPriceUpColorInt);
		mValues[4].setText(hkFieldBean.getLowPri() == 0 ? "--" : NumberUtils.formatPanKou(hkFieldBean.getLowPri(), type));
		makeTextColor(mValues[4], hkFieldBean.getLowPri(), yesterdayPrice);
		mValues[5].setText(yesterdayPrice == 0 ? "--" : NumberUtils.format(yesterdayPrice, type));
		mValues[6].setText(NumberUtils.formatToChineseTurnover(hkFieldBean.getAmount()));
		mValues[7].setText(hkFieldBean.getDownAmount() + "");
		mValues[7].setTextColor(QuotationConfigUtils.sPriceDownColorInt);
	}

	/**
	 * Periodic refresh for typeName 6. Its body matches the stock refresh: the constituent counts
	 * in slots 3 and 7 are not refreshed here.
	 */
	@SuppressLint("SetTextI18n")
	private static void showHKIndexPanKouDataPrdK(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hkFieldBean, double yesterdayPrice, boolean isFirst) {
		mValues[0].setText(hkFieldBean.getHighPri() == 0 ? "--" : NumberUtils.format(hkFieldBean.getHighPri(), type));
		makeTextColor(mValues[0], hkFieldBean.getHighPri(), yesterdayPrice);
		mValues[1].setText(hkFieldBean.getOpenPri() == 0 ? "--" : NumberUtils.format(hkFieldBean.getOpenPri(), type));
		makeTextColor(mValues[1], hkFieldBean.getOpenPri(), yesterdayPrice);
		mValues[2].setText(NumberUtils.formatToChineseCount(hkFieldBean.getVolume()));
		mValues[4].setText(hkFieldBean.getLowPri() == 0 ? "--" : NumberUtils.format(hkFieldBean.getLowPri(), type));
		makeTextColor(mValues[4], hkFieldBean.getLowPri(), yesterdayPrice);
		mValues[5].setText(yesterdayPrice == 0 ? "--" : NumberUtils.format(yesterdayPrice, type));
		double amount = hkFieldBean.getAmount();
		if (amount >= 0) {
			mValues[6].setText(NumberUtils.formatToChineseTurnover(amount));
		}
	}

	/**
	 * Full header for typeName 3 and typeName 11, with the same slot layout as the index header
	 * for typeName 6.
	 */
	@SuppressLint("SetTextI18n")
	private static void showIndexPanKouData(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hsFieldBean, double yesterdayPrice, boolean isFirst) {///指数和板块
		if (hsFieldBean == null) {
			return;
		}
		String title = mTitles[0].getText().toString().trim();
		if (isFirst || "--".equals(title)) {
			mTitles[0].setText("高");
			mTitles[1].setText("开");
			mTitles[2].setText("量");
			mTitles[3].setText("上涨");
			mTitles[4].setText("低");
			mTitles[5].setText("昨");
			mTitles[6].setText("额");
			mTitles[7].setText("下跌");
		}
		mValues[0].setText(hsFieldBean.getHighPri() == 0 ? "--" : NumberUtils.formatPanKou(hsFieldBean.getHighPri(), type));
		makeTextColor(mValues[0], hsFieldBean.getHighPri(), yesterdayPrice);
		mValues[1].setText(hsFieldBean.getOpenPri() == 0 ? "--" : NumberUtils.formatPanKou(hsFieldBean.getOpenPri(), type));
		makeTextColor(mValues[1], hsFieldBean.getOpenPri(), yesterdayPrice);
		mValues[2].setText(NumberUtils.formatToChineseCount(hsFieldBean.getVolume()));
		mValues[3].setText(hsFieldBean.getUpAmount() + "");
		mValues[3].setTextColor(QuotationConfigUtils.sPriceUpColorInt);
		mValues[4].setText(hsFieldBean.getLowPri() == 0 ? "--" : NumberUtils.formatPanKou(hsFieldBean.getLowPri(), type));
		makeTextColor(mValues[4], hsFieldBean.getLowPri(), yesterdayPrice);
		mValues[5].setText(yesterdayPrice == 0 ? "--" : NumberUtils.format(yesterdayPrice, type));
		mValues[6].setText(NumberUtils.formatToChineseTurnover(hsFieldBean.getAmount()));
		mValues[7].setText(hsFieldBean.getDownAmount() + "");
		mValues[7].setTextColor(QuotationConfigUtils.sPriceDownColorInt);
	}

	/**
	 * Periodic refresh for typeName 3 and 11. When a price is zero it writes "--" but skips
	 * makeTextColor, so that view keeps its previous colour. For example, if the high was shown
	 * red and becomes 0, the "--" stays red, whereas the other refresh methods would reset it to
	 * neutral.
	 */
	@SuppressLint("SetTextI18n")
	private static void showIndexPanKouDataPrdK(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hsFieldBean, double yesterdayPrice, boolean isFirst) {///指数和板块
		if (hsFieldBean.getHighPri() == 0) {
			mValues[0].setText("--");
		} else {
			mValues[0].setText(NumberUtils.format(hsFieldBean.getHighPri(), type));
			makeTextColor(mValues[0], hsFieldBean.getHighPri(), yesterdayPrice);
		}
		if (hsFieldBean.getOpenPri() == 0) {
			mValues[1].setText("--");
		} else {
			mValues[1].setText(NumberUtils.format(hsFieldBean.getOpenPri(), type));
			makeTextColor(mValues[1], hsFieldBean.getOpenPri(), yesterdayPrice);
		}
		mValues[2].setText(NumberUtils.formatToChineseCount(hsFieldBean.getVolume()));
		if (hsFieldBean.getLowPri() == 0) {
			mValues[4].setText("--");
		} else {
			mValues[4].setText(NumberUtils.format(hsFieldBean.getLowPri(), type));
			makeTextColor(mValues[4], hsFieldBean.getLowPri(), yesterdayPrice);
		}
		mValues[5].setText(yesterdayPrice == 0 ? "--" : NumberUtils.format(yesterdayPrice, type));
		double amount = hsFieldBean.getAmount();
		if (amount >= 0) {
			mValues[6].setText(NumberUtils.formatToChineseTurnover(amount));
		}
	}

	/**
	 * Full header for typeName 2, 5, 9 and unknown categories. Titles are written on every call,
	 * unlike the other full variants, so slots 3 and 7 go back to the limit labels even after the
	 * refresh has switched them to after-hours labels.
	 */
	private static void showABPanKouData(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hsFieldBean, double yesterdayPrice, boolean isFirst) {
		if (hsFieldBean == null) {
			return;
		}

		mTitles[0].setText("高");
		mTitles[1].setText("开");
		mTitles[2].setText("量");
		mTitles[3].setText("涨停");
		mTitles[4].setText("低");
		mTitles[5].setText("换");
		mTitles[6].setText("额");
		mTitles[7].setText("跌停");

		mValues[0].setText(hsFieldBean.getHighPri() == 0 ? "--" : NumberUtils.formatPanKou(hsFieldBean.getHighPri(), type));
		makeTextColor(mValues[0], hsFieldBean.getHighPri(), yesterdayPrice);
		mValues[1].setText(hsFieldBean.getOpenPri() == 0 ? "--" : NumberUtils.formatPanKou(hsFieldBean.getOpenPri(), type));
		makeTextColor(mValues[1], hsFieldBean.getOpenPri(), yesterdayPrice);
		mValues[2].setText(NumberUtils.formatToChineseCount(hsFieldBean.getVolume()));
		// isLimitUpDownPrice is true when either limit is zero, and then both slot 3 and slot 7
		// show "--". A single missing limit therefore hides both.
		mValues[3].setText(isLimitUpDownPrice(hsFieldBean.getLimitUpPri(), hsFieldBean.getLimitDownPri()) ? "--" : NumberUtils.format(hsFieldBean.getLimitUpPri(), type));
		mValues[3].setTextColor(QuotationConfigUtils.sPriceUpColorInt);
		mValues[4].setText(hsFieldBean.getLowPri() == 0 ? "--" : NumberUtils.formatPanKou(hsFieldBean.getLowPri(), type));
		makeTextColor(mValues[4], hsFieldBean.getLowPri(), yesterdayPrice);
		// Turnover is stored as a fraction: 0.0123 becomes 1.23 after multiplying by 100 and is
		// shown as "1.23%". Zero skips formatting and shows "0.00%" directly.
		mValues[5].setText(hsFieldBean.getHsl() == 0 ? "0.00%" : NumberUtils.format(hsFieldBean.getHsl() * 100, 2, true) + "%");
		mValues[6].setText(NumberUtils.formatToChineseTurnover(hsFieldBean.getAmount()));
		mValues[7].setText(isLimitUpDownPrice(hsFieldBean.getLimitUpPri(), hsFieldBean.getLimitDownPri()) ? "--" : NumberUtils.format(hsFieldBean.getLimitDownPri(), type));
		mValues[7].setTextColor(QuotationConfigUtils.sPriceDownColorInt);
	}

	/**
	 * Periodic refresh for the typeName 2, 5, 9 and default layout. For CYB or KCB subtypes it may
	 * relabel slots 3 and 7 to after-hours volume and amount. For every other type it rewrites the
	 * limit labels and values.
	 */
	private static void showABPanKouDataPrdK(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hsFieldBean, double yesterdayPrice, boolean isFirst) {
		mValues[0].setText(hsFieldBean.getHighPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getHighPri(), type));
		makeTextColor(mValues[0], hsFieldBean.getHighPri(), yesterdayPrice);
		mValues[1].setText(hsFieldBean.getOpenPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getOpenPri(), type));
		makeTextColor(mValues[1], hsFieldBean.getOpenPri(), yesterdayPrice);
		mValues[2].setText(NumberUtils.formatToChineseCount(hsFieldBean.getVolume()));
		mValues[4].setText(hsFieldBean.getLowPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getLowPri(), type));
		makeTextColor(mValues[4], hsFieldBean.getLowPri(), yesterdayPrice);
		mValues[5].setText(hsFieldBean.getHsl() == 0 ? "0.00%" : NumberUtils.format(hsFieldBean.getHsl() * 100, 2, true) + "%");
		double amount = hsFieldBean.getAmount();
		if (amount >= 0) {
			mValues[6].setText(NumberUtils.formatToChineseTurnover(amount));
		}
		if (StockTypeUtils.isCYB(type, hsFieldBean.getSubType()) || StockTypeUtils.isKCB(type, hsFieldBean.getSubType())) {
			// A value of -1 in either after-hours field means that data is absent, and both fields
			// must be present before the after-hours labels replace the limits.
			if(hsFieldBean.getKcbVolume() != -1 && hsFieldBean.getKcbAmount() != -1) {
				mTitles[3].setText("盘后量");
				mTitles[7].setText("盘后额");
				mValues[3].setText(NumberUtils.formatToChineseCount(hsFieldBean.getKcbVolume()));
				// Passing 0 as the target always takes makeTextColor's neutral branch, so the
				// after-hours figures are never coloured up or down.
				makeTextColor(mValues[3], 0, 0);
				mValues[7].setText(NumberUtils.formatToChineseTurnover(hsFieldBean.getKcbAmount()));
				makeTextColor(mValues[7], 0, 0);
			} else {
				// Without after-hours data, the limit titles are restored here too, in case an
				// earlier refresh had switched them.
				mTitles[3].setText("涨停");
				mTitles[7].setText("跌停");
				mValues[3].setText(isLimitUpDownPrice(hsFieldBean.getLimitUpPri(), hsFieldBean.getLimitDownPri()) ? "--" :
						NumberUtils.format(hsFieldBean.getLimitUpPri(), type));
				mValues[3].setTextColor(QuotationConfigUtils.sPriceUpColorInt);
				mValues[7].setText(isLimitUpDownPrice(hsFieldBean.getLimitUpPri(), hsFieldBean.getLimitDownPri()) ? "--" :
						NumberUtils.format(hsFieldBean.getLimitDownPri(), type));
				mValues[7].setTextColor(QuotationConfigUtils.sPriceDownColorInt);
			}
		} else {
			mTitles[3].setText("涨停");
			mTitles[7].setText("跌停");
			mValues[3].setText(isLimitUpDownPrice(hsFieldBean.getLimitUpPri(), hsFieldBean.getLimitDownPri()) ? "--" :
					NumberUtils.format(hsFieldBean.getLimitUpPri(), type));
			mValues[3].setTextColor(QuotationConfigUtils.sPriceUpColorInt);
			mValues[7].setText(isLimitUpDownPrice(hsFieldBean.getLimitUpPri(), hsFieldBean.getLimitDownPri()) ? "--" :
					NumberUtils.format(hsFieldBean.getLimitDownPri(), type));
			mValues[7].setTextColor(QuotationConfigUtils.sPriceDownColorInt);
		}
	}

	/**
	 * Full header for typeName 10. It uses slots 0, 1, 2, 4, 5 and 6 and never touches slots 3 and
	 * 7 or their titles. Prices are coloured against getPreSettPri, and the yesterdayPrice
	 * argument is not used.
	 */
	private static void showNdoPanKouData(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hsFieldBean, double yesterdayPrice, boolean isFirst) {
		if (hsFieldBean == null) {
			return;
		}

		String title = mTitles[0].getText().toString().trim();
		if (isFirst || "--".equals(title)) {
			// Slot 1 holds the total volume, slot 2 the open position, slot 5 the latest volume
			// and slot 6 the previous settlement price, a different layout from the stock headers.
			mTitles[0].setText("最高");
			mTitles[1].setText("总手");
			mTitles[2].setText("持仓");
			mTitles[4].setText("最低");
			mTitles[5].setText("现手");
			mTitles[6].setText("昨结");
		}

		mValues[0].setText(hsFieldBean.getHighPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getHighPri(), type));
		// Comparing against the previous settlement price means a high above it shows the up
		// colour, even though the bean also carries a previous close.
		makeTextColor(mValues[0], hsFieldBean.getHighPri(), hsFieldBean.getPreSettPri());
		mValues[1].setText(NumberUtils.formatToChineseCount(hsFieldBean.getVolume()));
		mValues[2].setText(NumberUtils.formatToChineseCount(hsFieldBean.getTotalLongPosition()));
		mValues[4].setText(hsFieldBean.getLowPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getLowPri(), type));
		makeTextColor(mValues[4], hsFieldBean.getLowPri(), hsFieldBean.getPreSettPri());
		mValues[5].setText(NumberUtils.formatToChineseCount(hsFieldBean.getNewVol()));
		mValues[6].setText(hsFieldBean.getPreSettPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getPreSettPri(), type));
	}

	/**
	 * Light refresh for typeName 10: it updates volume, open position and previous settlement
	 * only, leaving prices and latest volume to the other passes.
	 */
	private static void showNdoPanKouDataPrd(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hsFieldBean, double yesterdayPrice) {
		mValues[1].setText(NumberUtils.formatToChineseCount(hsFieldBean.getVolume()));
		mValues[2].setText(NumberUtils.formatToChineseCount(hsFieldBean.getTotalLongPosition()));
		mValues[6].setText(hsFieldBean.getPreSettPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getPreSettPri(), type));
	}

	/**
	 * Periodic refresh for typeName 10. It has no null check and leaves slot 5 (latest volume) as
	 * the full pass set it.
	 */
	private static void showNdoPanKouDataPrdK(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hsFieldBean, double yesterdayPrice, boolean isFirst) {
		mValues[0].setText(hsFieldBean.getHighPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getHighPri(), type));
		makeTextColor(mValues[0], hsFieldBean.getHighPri(), yesterdayPrice);
		mValues[1].setText(NumberUtils.formatToChineseCount(hsFieldBean.getVolume()));
		mValues[2].setText(NumberUtils.formatToChineseCount(hsFieldBean.getTotalLongPosition()));
		mValues[4].setText(hsFieldBean.getLowPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getLowPri(), type));
		makeTextColor(mValues[4], hsFieldBean.getLowPri(), yesterdayPrice);
		// The periodic refresh colours against yesterdayPrice and fills slot 6 from getPreSettPri().
		mValues[6].setText(hsFieldBean.getPreSettPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getPreSettPri(), type));
	}

	/**
	 * Full header for typeName 1. Its layout is like the stock header, but slot 5 shows turnover
	 * percentage instead of the previous close.
	 */
	private static void showBondPanKouData(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hsFieldBean, double yesterdayPrice, boolean isFirst) {//债券盘口
		if (hsFieldBean == null) {
			return;
		}

		String title = mTitles[0].getText().toString().trim();
		if (isFirst || "--".equals(title)) {
			mTitles[0].setText("高");
			mTitles[1].setText("开");
			mTitles[2].setText("量");
			mTitles[3].setText("内盘");
			mTitles[4].setText("低");
			mTitles[5].setText("换");
			mTitles[6].setText("额");
			mTitles[7].setText("外盘");
		}

		mValues[0].setText(hsFieldBean.getHighPri() == 0 ? "--" : NumberUtils.formatPanKou(hsFieldBean.getHighPri(), type));
		makeTextColor(mValues[0], hsFieldBean.getHighPri(), yesterdayPrice);
		mValues[1].setText(hsFieldBean.getOpenPri() == 0 ? "--" : NumberUtils.formatPanKou(hsFieldBean.getOpenPri(), type));
		makeTextColor(mValues[1], hsFieldBean.getOpenPri(), yesterdayPrice);
		mValues[2].setText(NumberUtils.formatToChineseCount(hsFieldBean.getVolume()));
		mValues[3].setText(NumberUtils.formatToChineseSide(hsFieldBean.getInside()));
		// Inside volume is fixed to the down colour and outside volume to the up colour, as in the
		// stock headers.
		mValues[3].setTextColor(QuotationConfigUtils.sPriceDownColorInt);
		mValues[4].setText(hsFieldBean.getLowPri() == 0 ? "--" : NumberUtils.formatPanKou(hsFieldBean.getLowPri(), type));
		makeTextColor(mValues[4], hsFieldBean.getLowPri(), yesterdayPrice);
		mValues[5].setText(hsFieldBean.getHsl() == 0 ? "0.00%" : NumberUtils.format(hsFieldBean.getHsl() * 100, 2, true) + "%");
		mValues[6].setText(NumberUtils.formatToChineseTurnover(hsFieldBean.getAmount()));
		mValues[7].setText(NumberUtils.formatToChineseSide(hsFieldBean.getOutside()));
		mValues[7].setTextColor(QuotationConfigUtils.sPriceUpColorInt);
	}

	/**
	 * Periodic refresh for typeName 1. It leaves inside and outside volumes (slots 3 and 7)
	 * untouched and refreshes turnover percentage in slot 5.
	 */
	private static void showBondPanKouDataPrdK(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hsFieldBean, double yesterdayPrice, boolean isFirst) {
		mValues[0].setText(hsFieldBean.getHighPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getHighPri(), type));
		makeTextColor(mValues[0], hsFieldBean.getHighPri(), yesterdayPrice);
		mValues[1].setText(hsFieldBean.getOpenPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getOpenPri(), type));
		makeTextColor(mValues[1], hsFieldBean.getOpenPri(), yesterdayPrice);
		mValues[2].setText(NumberUtils.formatToChineseCount(hsFieldBean.getVolume()));
		mValues[4].setText(hsFieldBean.getLowPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getLowPri(), type));
		makeTextColor(mValues[4], hsFieldBean.getLowPri(), yesterdayPrice);
		mValues[5].setText(hsFieldBean.getHsl() == 0 ? "0.00%" : NumberUtils.format(hsFieldBean.getHsl() * 100, 2, true) + "%");
		double amount = hsFieldBean.getAmount();
		if (amount >= 0) {
			mValues[6].setText(NumberUtils.formatToChineseTurnover(amount));
		}
	}

	/**
	 * Reads raw values from a field-id map instead of a bean and writes them into viewMapData
	 * under fixed labels. Because the keys are fixed, a repeated call overwrites the same entries,
	 * and a LinkedHashMap keeps their original insertion order.
	 */
	private static void showFundPanKouData(int type, LinkedHashMap<String, String> viewMapData,
										   Map dataMap, String yesterdayPrice, String isSuspend) {
		// The zero test uses the float reading of the field, while the displayed text formats the
		// string reading with default "0". A zero field shows "--", and any other value is
		// formatted with type's precision.
		viewMapData.put("高" , MapDataUtils.getFloatDataFromMapByField(10, dataMap)==0?"--":NumberUtils.format(MapDataUtils.getDataFromMapByField(10, dataMap, "0"), type));
		viewMapData.put("开" , MapDataUtils.getFloatDataFromMapByField(9, dataMap)==0?"--":NumberUtils.format(MapDataUtils.getDataFromMapByField(9, dataMap, "0"), type));
		viewMapData.put("量" , NumberUtils.formatToChineseCount(NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(6, dataMap))));
		// The limit prices have no zero guard here, so a zero field is formatted like any other
		// value.
		viewMapData.put("涨停" , NumberUtils.format(MapDataUtils.getDataFromMapByField(45, dataMap), type));
		viewMapData.put("低" , MapDataUtils.getFloatDataFromMapByField(11, dataMap)==0?"--":NumberUtils.format(MapDataUtils.getDataFromMapByField(11, dataMap, "0"), type));
		// The turnover field is parsed, multiplied by 100 and given two decimals, so "0.05" is
		// shown as "5.00%". A zero reading shows "0.00%".
		viewMapData.put("换" , MapDataUtils.getFloatDataFromMapByField(8, dataMap)==0?"0.00%":NumberUtils.format(NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(8, dataMap, "0"))*100, 2, true) + "%");
		viewMapData.put("额" , MapDataUtils.getFloatDataFromMapByField(14, dataMap)==0?"--":NumberUtils.formatToChineseTurnover(NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(14, dataMap,"0"))));
		viewMapData.put("跌停" , NumberUtils.format(MapDataUtils.getDataFromMapByField(46, dataMap), type));
	}

	/**
	 * Full header for typeName 4, with the same slot layout and colouring as the header for
	 * typeName 7.
	 */
	private static void showGGTPanKouData(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hsFieldBean, double yesterdayPrice, boolean isFirst) { //港股通盘口
		if (hsFieldBean == null) {
			return;
		}

		String title = mTitles[0].getText().toString().trim();
		if (isFirst || "--".equals(title)) {
			mTitles[0].setText("高");
			mTitles[1].setText("开");
			mTitles[2].setText("量");
			mTitles[3].setText("内盘");
			mTitles[4].setText("低");
			mTitles[5].setText("昨");
			mTitles[6].setText("额");
			mTitles[7].setText("外盘");
		}

		mValues[0].setText(hsFieldBean.getHighPri() == 0 ? "--" : NumberUtils.formatPanKou(hsFieldBean.getHighPri(), type));
		makeTextColor(mValues[0], hsFieldBean.getHighPri(), yesterdayPrice);
		mValues[1].setText(hsFieldBean.getOpenPri() == 0 ? "--" : NumberUtils.formatPanKou(hsFieldBean.getOpenPri(), type));
		makeTextColor(mValues[1], hsFieldBean.getOpenPri(), yesterdayPrice);
		mValues[2].setText(NumberUtils.formatToChineseCount(hsFieldBean.getVolume()));
		mValues[3].setText(NumberUtils.formatToChineseSide(hsFieldBean.getInside()));
		mValues[3].setTextColor(QuotationConfigUtils.sPriceDownColorInt);
		mValues[4].setText(hsFieldBean.getLowPri() == 0 ? "--" : NumberUtils.formatPanKou(hsFieldBean.getLowPri(), type));
		makeTextColor(mValues[4], hsFieldBean.getLowPri(), yesterdayPrice);
		mValues[5].setText(yesterdayPrice == 0 ? "--" : NumberUtils.format(yesterdayPrice, type));
		mValues[6].setText(NumberUtils.formatToChineseTurnover(hsFieldBean.getAmount()));
		mValues[7].setText(NumberUtils.formatToChineseSide(hsFieldBean.getOutside()));
		mValues[7].setTextColor(QuotationConfigUtils.sPriceUpColorInt);
	}

	/**
	 * Periodic refresh for typeName 4. Inside and outside volumes in slots 3 and 7 stay as the
	 * full pass wrote them.
	 */
	private static void showGGTPanKouDataPrdK(int type, TextView[] mTitles, TkAutoTextView[] mValues, StockFieldBean hsFieldBean, double yesterdayPrice, boolean isFirst) { //港股通盘口
		mValues[0].setText(hsFieldBean.getHighPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getHighPri(), type));
		makeTextColor(mValues[0], hsFieldBean.getHighPri(), yesterdayPrice);
		mValues[1].setText(hsFieldBean.getOpenPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getOpenPri(), type));
		makeTextColor(mValues[1], hsFieldBean.getOpenPri(), yesterdayPrice);
		mValues[2].setText(NumberUtils.formatToChineseCount(hsFieldBean.getVolume()));
		mValues[4].setText(hsFieldBean.getLowPri() == 0 ? "--" : NumberUtils.format(hsFieldBean.getLowPri(), type));
		makeTextColor(mValues[4], hsFieldBean.getLowPri(), yesterdayPrice);
		mValues[5].setText(yesterdayPrice == 0 ? "--" : NumberUtils.format(yesterdayPrice, type));
		double amount = hsFieldBean.getAmount();
		if (amount >= 0) {
			mValues[6].setText(NumberUtils.formatToChineseTurnover(amount));
		}
	}

	/**
	 * Colours a value view by comparing target with compared. A zero target or an equal pair is
	 * neutral, higher is the up colour and lower is the down colour. For example, target 10.5
	 * against 10.0 gives up, and target 9.8 against 10.0 gives down. A compared value of 0 makes
	 * any positive target up.
	 */
	private static void makeTextColor(TkAutoTextView mValueTv, double target, double compared) {
		if (target == 0) {
			mValueTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
		} else if (target > compared) {
			mValueTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
		} else if (target < compared) {
			mValueTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
		} else {
			mValueTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
		}

	}

	/**
	 * Dispatches the periodic refresh by typeName. Every non-empty branch casts fieldBean to
	 * StockFieldBean, so any other BaseFieldBean subtype throws ClassCastException. Categories 3
	 * and 11 share the index refresh, 8 does nothing, and any category not listed gets the AB
	 * refresh.
	 */
	public static void showPanKouDataPrdK(int typeName, int type, @NonNull TextView[] mTitles, @NonNull TkAutoTextView[] mValues, @NonNull BaseFieldBean fieldBean, double yesterdayPrice, boolean isFirst) {
		switch (typeName) {
			case 1:
				showBondPanKouDataPrdK(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 2:
			case 5:
			case 9:
				showABPanKouDataPrdK(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 3:
				showIndexPanKouDataPrdK(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 4:
				showGGTPanKouDataPrdK(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 6:
				showHKIndexPanKouDataPrdK(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 7:
				showHKPanKouDataPrdK(type,mTitles,mValues,(StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 8:
				break;
			case 10:
				showNdoPanKouDataPrdK(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 11:
				showIndexPanKouDataPrdK(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			default:
				showABPanKouDataPrdK(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
		}
	}

	/**
	 * Dispatches the light refresh. Every category except 8 and 10 ends in the same two-slot
	 * volume/amount update, so the separate case groups make no difference to the result.
	 */
	public static void showPanKouDataPrd(int typeName, int type, @NonNull TextView[] mTitles, @NonNull TkAutoTextView[] mValues, @NonNull BaseFieldBean fieldBean, double yesterdayPrice, boolean isFirst) {
		switch (typeName) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 9:
				showPanKouDataPrd(type, mTitles, mValues, (StockFieldBean) fieldBean);
				break;
			case 6:
			case 7:
				showPanKouDataPrd(type, mTitles, mValues, (StockFieldBean) fieldBean);
				break;
			case 8:
				break;
			case 10:
				showNdoPanKouDataPrd(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice);
				break;
			case 11:
				showPanKouDataPrd(type, mTitles, mValues, (StockFieldBean) fieldBean);
				break;
			default:
				showPanKouDataPrd(type, mTitles, mValues, (StockFieldBean) fieldBean);
				break;
		}
	}

	/**
	 * 将上一次数据中非0的涨跌停价或内外盘复制到本次数据中
	 */
	public static void makeFieldBean(int typeName, BaseFieldBean fieldBean, BaseFieldBean lastFieldBean) {
		// If either bean is null, nothing is copied and the current bean keeps whatever it already
		// holds.
		if (fieldBean == null || lastFieldBean == null) {
			return;
		}
		switch (typeName) {
			case 1:
				// Note the swap: nowFieldBean1 is the earlier bean (the source) and
				// nowLastFieldBean1 is the current bean (the destination).
				StockFieldBean nowFieldBean1 = (StockFieldBean) lastFieldBean;
				StockFieldBean nowLastFieldBean1 = (StockFieldBean) fieldBean;
				// A nonzero earlier value overwrites the current one even if the current one is
				// also nonzero, and a zero earlier value leaves the current one as it was. For
				// example, earlier outside 1200 and current 0 gives current 1200, while earlier 0
				// and current 800 leaves 800.
				if (nowFieldBean1.getOutside() != 0) {
					nowLastFieldBean1.setOutside(nowFieldBean1.getOutside());
				}
				if (nowFieldBean1.getInside() != 0) {
					nowLastFieldBean1.setInside(nowFieldBean1.getInside());
				}
				break;
			case 2:
			case 5:
			case 9:
				StockFieldBean nowFieldBean = (StockFieldBean) lastFieldBean;
				StockFieldBean nowLastFieldBean = (StockFieldBean) fieldBean;
				// For typeName 2, 5 and 9 the limit prices are carried forward the same way. A
				// current limit of 0 then no longer triggers the "--" output of isLimitUpDownPrice
				// when the earlier bean had a price.
				if (nowFieldBean.getLimitUpPri() != 0) {
					nowLastFieldBean.setLimitUpPri(nowFieldBean.getLimitUpPri());
				}
				if (nowFieldBean.getLimitDownPri() != 0) {
					nowLastFieldBean.setLimitDownPri(nowFieldBean.getLimitDownPri());
				}
				break;
			case 4:
				StockFieldBean nowFieldBean2 = (StockFieldBean) lastFieldBean;
				StockFieldBean nowLastFieldBean2 = (StockFieldBean) fieldBean;
				if (nowFieldBean2.getOutside() != 0) {
					nowLastFieldBean2.setOutside(nowFieldBean2.getOutside());
				}
				if (nowFieldBean2.getInside() != 0) {
					nowLastFieldBean2.setInside(nowFieldBean2.getInside());
				}
				break;
			// Every other category, including the index and Ndo ones, copies nothing.
			default:
				break;
		}
	}

	/**
	 * Dispatches the full header fill with the same category mapping as showPanKouDataPrdK: 3 and
	 * 11 share the index header, 8 is a no-op, and unknown categories use the AB header. The same
	 * StockFieldBean cast applies.
	 */
	public static void showPanKouData(int typeName, int type, @NonNull TextView[] mTitles, @NonNull TkAutoTextView[] mValues, @NonNull BaseFieldBean fieldBean, double yesterdayPrice, boolean isFirst) {
		switch (typeName) {
			case 1:
				showBondPanKouData(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 2:
			case 5:
			case 9:
				showABPanKouData(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 3:
				showIndexPanKouData(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 4:
				showGGTPanKouData(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 6:
				showHKIndexPanKouData(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 7:
				showHKPanKouData(type,mTitles,mValues,(StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 8:
				break;
			case 10:
				showNdoPanKouData(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			case 11:
				showIndexPanKouData(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
			default:
				showABPanKouData(type, mTitles, mValues, (StockFieldBean) fieldBean, yesterdayPrice, isFirst);
				break;
		}
	}

	/**
	 * Dispatches the detail-list build by typeName. Unlike the header methods, category 11 has its
	 * own builder here and does not share the index one. Category 8 leaves both the map and the
	 * index list unchanged.
	 */
	public static void createViewMapData(List<Integer> LineDetailIndex,
										 LinkedHashMap<String, String> viewMapData,
										 int typeName,
										 int type,
										 double yesterdayPrice,
										 String isSuspend,
										 BaseFieldBean fieldBean) {
		switch (typeName) {
			case 1:
				createBondViewMapData(LineDetailIndex, viewMapData, type, yesterdayPrice, isSuspend, (StockFieldBean) fieldBean);
				break;
			case 2:
			case 5:
			case 9:
				createABViewMapData(LineDetailIndex, viewMapData, type, yesterdayPrice, isSuspend, (StockFieldBean) fieldBean);
				break;
			case 3:
				createIndexViewMapData(LineDetailIndex, viewMapData, type, yesterdayPrice, isSuspend, (StockFieldBean) fieldBean);
				break;
			case 4:
				createGgtViewMapData(LineDetailIndex, viewMapData, type, yesterdayPrice, isSuspend, (StockFieldBean) fieldBean);
				break;
			case 6:
				createHKIndexViewMapData(LineDetailIndex, viewMapData, type, yesterdayPrice, isSuspend, (StockFieldBean) fieldBean);
				break;
			case 7:
				createHKViewMapData(LineDetailIndex, viewMapData, type, yesterdayPrice, isSuspend, (StockFieldBean) fieldBean);
				break;
			case 8:
				break;
			case 10:
				createNdoViewMapData(LineDetailIndex, viewMapData, type, yesterdayPrice, isSuspend, (StockFieldBean) fieldBean);
				break;
			case 11:
				createBkViewMapData(LineDetailIndex, viewMapData, type, yesterdayPrice, isSuspend, (StockFieldBean) fieldBean);
				break;
			default:
				createABViewMapData(LineDetailIndex, viewMapData, type, yesterdayPrice, isSuspend, (StockFieldBean) fieldBean);
				break;
		}
	}

	/**
	 * Builds the AB and default detail list. Each LineDetailIndex entry is the map size at that
	 * moment, so positions count from what the map already held on entry. Because keys are unique,
	 * putting a label that already exists replaces its value without growing the map, which shifts
	 * every later recorded position.
	 */
	private static void createABViewMapData(List<Integer> LineDetailIndex, LinkedHashMap<String, String> viewMapData, int type, double yesterdayPrice, String isSuspend, StockFieldBean fieldBean) {
		viewMapData.put("今开", fieldBean.getOpenPri() == 0 ? "--" : NumberUtils.format(fieldBean.getOpenPri(), type));
		viewMapData.put("最高", fieldBean.getHighPri() == 0 ? "--" : NumberUtils.format(fieldBean.getHighPri(), type));
		viewMapData.put("昨收", yesterdayPrice == 0 ? "--" : NumberUtils.format(yesterdayPrice, type));
		viewMapData.put("最低", fieldBean.getLowPri() == 0 ? "--" : NumberUtils.format(fieldBean.getLowPri(), type));
		viewMapData.put("涨停", isLimitUpDownPrice(fieldBean.getLimitUpPri(), fieldBean.getLimitDownPri()) ? "--" : NumberUtils.format(fieldBean.getLimitUpPri(), type));
		viewMapData.put("成交量", NumberUtils.formatToChineseCount(fieldBean.getVolume()));
		viewMapData.put("跌停", isLimitUpDownPrice(fieldBean.getLimitUpPri(), fieldBean.getLimitDownPri()) ? "--" : NumberUtils.format(fieldBean.getLimitDownPri(), type));
		viewMapData.put("成交额", NumberUtils.formatToChineseTurnover(fieldBean.getAmount()));
		// The average price has no zero guard, unlike the open, high and low above it.
		viewMapData.put("均价", NumberUtils.format(fieldBean.getAveragePri(), type));
		// The empty-string key is a placeholder row: nine labelled entries plus this one make ten.
		// On an empty map the position recorded next is 10.
		viewMapData.put("", "");
		LineDetailIndex.add(viewMapData.size());
		viewMapData.put("内盘", NumberUtils.formatToChineseSide(fieldBean.getInside()));
		viewMapData.put("换手", fieldBean.getHsl() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getHsl() * 100, 2, true) + "%");
		viewMapData.put("外盘", NumberUtils.formatToChineseSide(fieldBean.getOutside()));
		// The volume ratio text is formatted before the zero test. Zero shows "--" and the
		// formatted text is discarded.
		String s = NumberUtils.format(fieldBean.getVolRate(), 2, true);
		viewMapData.put("量比", fieldBean.getVolRate() == 0 ? "--" : s);
		// Third-board types skip both order-ratio rows (委比 here and 委差 below), so their section is
		// two entries shorter.
		if (!StockTypeUtils.isThird(type)) {
			viewMapData.put("委比", fieldBean.getWb() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getWb() * 100, 2, true) + "%");
		}
		viewMapData.put("振幅", fieldBean.getFlux() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getFlux() * 100, 2, true) + "%");
		if (!StockTypeUtils.isThird(type)) {
			viewMapData.put("委差", NumberUtils.format(fieldBean.getWc(), 0, true));
		}
		// A single space is a different key from the empty string used earlier, so both
		// placeholders survive. A third placeholder would need yet another distinct key.
		viewMapData.put(" ", "");
		// Counting on an empty map: for non-third types, 10 plus seven rows plus this placeholder
		// gives position 18. For third-board types the result is 16.
		LineDetailIndex.add(viewMapData.size());


		// Only AB and third-board types get the rows from here on. Any other type ends the list
		// after the second placeholder.
		if (StockTypeUtils.isAB(type)) {
			// Fund types skip the valuation and per-share rows but still get the capitalisation
			// rows.
			if (!StockTypeUtils.isfound(type)) {
				viewMapData.put("市盈(动)\u24d8", NumberUtils.format(fieldBean.getPe(), 2, true));
				viewMapData.put("市盈(静)\u24d8", NumberUtils.format(fieldBean.getJtPE(), 2, true));
				viewMapData.put("市净率", NumberUtils.format(fieldBean.getPb(), 2, true));
				viewMapData.put("市盈(TTM)\u24d8", NumberUtils.format(fieldBean.getTtmPE(), 2, true));
				viewMapData.put("每股净资产", NumberUtils.format(fieldBean.getBvps(), 2, true));
				viewMapData.put("每股收益", NumberUtils.format(fieldBean.getMgsy(), 2, true));
			}
			viewMapData.put("流通市值", fieldBean.getLtsz() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getLtsz(), 2, true));
			viewMapData.put("流通股本", fieldBean.getLtag() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getLtag(), 2, true));
			viewMapData.put("总市值", fieldBean.getMarketValue() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getMarketValue(), 2, true));
			// Total share capital is multiplied by 10000 before formatting, unlike the other
			// capitalisation values, so getZgb is held in units 10000 times larger.
			viewMapData.put("总股本", fieldBean.getZgb() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getZgb() * 10000, 2, true));
			// A CDR state of "1", "2" or "3" takes the else branch. The only difference for
			// non-KCB, non-CYB types is that the else branch also adds the profit and equal-rights
			// rows. Any other state value, including null, takes this branch.
			if (!("1".equals(fieldBean.getCdrState()) || "2".equals(fieldBean.getCdrState()) || "3".equals(fieldBean.getCdrState()))) {
				if (StockTypeUtils.isKCB(type, fieldBean.getSubType())) {
					// KCB registered and issued capital also use the factor of 10000 but go
					// through formatToChinese2 instead of formatToChinese.
					viewMapData.put("总注册股本", NumberUtils.formatToChinese2(fieldBean.getRgCapitalStock() * 10000, 2, true));
					viewMapData.put("发行股本", NumberUtils.formatToChinese2(fieldBean.getIssueCapitalStock() * 10000, 2, true));
					// Starts a new section before the after-hours rows, after the two KCB capital
					// rows.
					LineDetailIndex.add(viewMapData.size());
					viewMapData.put("盘后量", NumberUtils.formatToChineseCount(fieldBean.getKcbVolume()));
					viewMapData.put("盘后额", NumberUtils.formatToChineseTurnover(fieldBean.getKcbAmount()));
					// The level-2 rows are put in between the others (trade count and cancelled
					// buys before the profit row, cancelled sells after it), so the row order
					// depends on level2Show.
					boolean level2Show = StockTypeUtils.isLevel2Show(fieldBean.getType());
					if (level2Show) {
						viewMapData.put("盘后成交笔数", fieldBean.getKcbPhDealAmount());
						viewMapData.put("盘后撤单买量", NumberUtils.formatToChineseCount(fieldBean.getKcbPhCancelBuyAmount()));
					}

					// An empty value shows "--", "1" shows "否" and any other non-empty value shows
					// "是". For example, "0" or "2" both give "是".
					String ylType = fieldBean.getIsProfit();//是否盈利
					if (VerifyUtils.isEmptyStr(ylType)) {
						ylType = "--";
					} else if ("1".equals(ylType)) {
						ylType = "否";
					} else {
						ylType = "是";
					}
					viewMapData.put("是否盈利", ylType);

					if (level2Show) {
						viewMapData.put("盘后撤单卖量", NumberUtils.formatToChineseCount(fieldBean.getKcbPhCancelSellAmount()));
					}

					// Only "1" and "2" are mapped; any other value, including null, shows "--".
					// "1".equals(null) is simply false, so a null value does not throw.
					String IsHaveTPQ = fieldBean.getIsRightDiff();//是否同股同权
					if ("1".equals(IsHaveTPQ)) {
						IsHaveTPQ = "否";
					} else if ("2".equals(IsHaveTPQ)) {
						IsHaveTPQ = "是";
					} else {
						IsHaveTPQ = "--";
					}
					viewMapData.put("同股同权", IsHaveTPQ);
				} else if (StockTypeUtils.isCYB(type, fieldBean.getSubType())) {
					// CYB types with a CDR state other than "1"–"3" get their own section with
					// after-hours, profit, equal-rights, registration and control-structure rows.
					// Non-CYB, non-KCB types in this branch add nothing more.
					LineDetailIndex.add(viewMapData.size());
					viewMapData.put("盘后量", NumberUtils.formatToChineseCount(fieldBean.getKcbVolume()));
					viewMapData.put("盘后额", NumberUtils.formatToChineseTurnover(fieldBean.getKcbAmount()));
					String ylType = fieldBean.getIsProfit();//是否盈利
					if (VerifyUtils.isEmptyStr(ylType)) {
						ylType = "--";
					} else if ("1".equals(ylType)) {
						ylType = "否";
					} else {
						ylType = "是";
					}
					viewMapData.put("是否盈利", ylType);
					String IsHaveTPQ = fieldBean.getIsRightDiff();//是否同股同权
					if ("1".equals(IsHaveTPQ)) {
						IsHaveTPQ = "否";
					} else if ("2".equals(IsHaveTPQ)) {
						IsHaveTPQ = "是";
					} else {
						IsHaveTPQ = "--";
					}
					viewMapData.put("同股同权", IsHaveTPQ);
					String IsRegister = fieldBean.getIsRegister(); //是否实行注册制
					// equalsIgnoreCase accepts "y" or "Y". Null or any other value shows "--".
					if ("Y".equalsIgnoreCase(IsRegister)) {
						IsRegister = "是";
					} else if ("N".equalsIgnoreCase(IsRegister)) {
						IsRegister = "否";
					} else {
						IsRegister = "--";
					}
					viewMapData.put("注册制", IsRegister);
					String IsProControl = fieldBean.getIsProControl();//是否存在协议控制架构
					// The same Y/N rule is applied, with "有" and "无" as the displayed words.
					if ("Y".equalsIgnoreCase(IsProControl)) {
						IsProControl = "有";
					} else if ("N".equalsIgnoreCase(IsProControl)) {
						IsProControl = "无";
					} else {
						IsProControl = "--";
					}
					viewMapData.put("协议控制架构", IsProControl);
				}
			} else {
				// This KCB block matches the KCB block in the branch above, row for row.
				if (StockTypeUtils.isKCB(type, fieldBean.getSubType())) {
					viewMapData.put("总注册股本", NumberUtils.formatToChinese2(fieldBean.getRgCapitalStock() * 10000, 2, true));
					viewMapData.put("发行股本", NumberUtils.formatToChinese2(fieldBean.getIssueCapitalStock() * 10000, 2, true));
					LineDetailIndex.add(viewMapData.size());
					viewMapData.put("盘后量", NumberUtils.formatToChineseCount(fieldBean.getKcbVolume()));
					viewMapData.put("盘后额", NumberUtils.formatToChineseTurnover(fieldBean.getKcbAmount()));
					boolean level2Show = StockTypeUtils.isLevel2Show(fieldBean.getType());
					if (level2Show) {
						viewMapData.put("盘后成交笔数", fieldBean.getKcbPhDealAmount());
						viewMapData.put("盘后撤单买量", NumberUtils.formatToChineseCount(fieldBean.getKcbPhCancelBuyAmount()));
					}

					String ylType = fieldBean.getIsProfit();//是否盈利
					if (VerifyUtils.isEmptyStr(ylType)) {
						ylType = "--";
					} else if ("1".equals(ylType)) {
						ylType = "否";
					} else {
						ylType = "是";
					}
					viewMapData.put("是否盈利", ylType);

					if (level2Show) {
						viewMapData.put("盘后撤单卖量", NumberUtils.formatToChineseCount(fieldBean.getKcbPhCancelSellAmount()));
					}

					String IsHaveTPQ = fieldBean.getIsRightDiff();//是否同股同权
					if ("1".equals(IsHaveTPQ)) {
						IsHaveTPQ = "否";
					} else if ("2".equals(IsHaveTPQ)) {
						IsHaveTPQ = "是";
					} else {
						IsHaveTPQ = "--";
					}
					viewMapData.put("同股同权", IsHaveTPQ);
				} else {
					// For CDR states "1" to "3", every non-KCB type gets a new section here, even
					// when only the profit and equal-rights rows follow.
					LineDetailIndex.add(viewMapData.size());
					if (StockTypeUtils.isCYB(type, fieldBean.getSubType())) {
						viewMapData.put("盘后量", NumberUtils.formatToChineseCount(fieldBean.getKcbVolume()));
						viewMapData.put("盘后额", NumberUtils.formatToChineseTurnover(fieldBean.getKcbAmount()));
					}
					String ylType = fieldBean.getIsProfit();//是否盈利
					if (VerifyUtils.isEmptyStr(ylType)) {
						ylType = "--";
					} else if ("1".equals(ylType)) {
						ylType = "否";
					} else {
						ylType = "是";
					}
					viewMapData.put("是否盈利", ylType);
					String IsHaveTPQ = fieldBean.getIsRightDiff();//是否同股同权
					if ("1".equals(IsHaveTPQ)) {
						IsHaveTPQ = "否";
					} else if ("2".equals(IsHaveTPQ)) {
						IsHaveTPQ = "是";
					} else {
						IsHaveTPQ = "--";
					}
					viewMapData.put("同股同权", IsHaveTPQ);

					// Only CYB types get the registration and control-structure rows. They come
					// after the equal-rights row, whereas the after-hours rows above come before
					// the profit row.
					if (StockTypeUtils.isCYB(type, fieldBean.getSubType())) {
						String IsRegister = fieldBean.getIsRegister(); //是否实行注册制
						if ("Y".equalsIgnoreCase(IsRegister)) {
							IsRegister = "是";
						} else if ("N".equalsIgnoreCase(IsRegister)) {
							IsRegister = "否";
						} else {
							IsRegister = "--";
						}
						viewMapData.put("注册制", IsRegister);
						String IsProControl = fieldBean.getIsProControl();//是否存在协议控制架构
						if ("Y".equalsIgnoreCase(IsProControl)) {
							IsProControl = "有";
						} else if ("N".equalsIgnoreCase(IsProControl)) {
							IsProControl = "无";
						} else {
							IsProControl = "--";
						}
						viewMapData.put("协议控制架构", IsProControl);
					}
				}
			}
		} else if (StockTypeUtils.isThird(type)) {
			// Third-board listed types split on transferType. "C" and "B" get the matching rows,
			// "M" adds the block-trade row after the total market value, and other values get only
			// the total market value.
			if (StockTypeUtils.isThirdListed(type)) {

				String transferType = fieldBean.getTransferType();
				viewMapData.put("市盈率", NumberUtils.format(fieldBean.getPe(), 2, true));
				viewMapData.put("每股净资产", NumberUtils.format(fieldBean.getBvps(), 2, true));
				viewMapData.put("市净率", NumberUtils.format(fieldBean.getPb(), 2, true));
				viewMapData.put("市销率", NumberUtils.format(fieldBean.getSxl(), 2, true));
				viewMapData.put("流通市值", fieldBean.getLtsz() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getLtsz(), 2, true));
				if (!("C".equalsIgnoreCase(transferType) || "B".equalsIgnoreCase(transferType))) {
					if ("M".equalsIgnoreCase(transferType)) {
						viewMapData.put("总市值", fieldBean.getMarketValue() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getMarketValue(), 2, true));
						viewMapData.put("大宗交易", "T".equalsIgnoreCase(fieldBean.getAfterTradeFlag()) ? "允许" : "不允许");//大宗交易 T 允许
					} else {
						viewMapData.put("总市值", fieldBean.getMarketValue() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getMarketValue(), 2, true));
					}
				} else {
					// Matched and unmatched volumes are formatted with zero decimals. The
					// reference price shows "0.00" when it is zero.
					String matchVolume = NumberUtils.format(fieldBean.getMatchVolume(), 0, true);//匹配量
					String noMatchVolume = NumberUtils.format(fieldBean.getNoMatchVolume(), 0, true);//未匹配量
					String refPri;//参考成交价
					if (fieldBean.getRefPri() == 0) {
						refPri = "0.00";
					} else {
						refPri = NumberUtils.format(fieldBean.getRefPri(), type);
					}
					// For transfer type "B" while suspended (isSuspend "1"), the three matching
					// values are replaced by "--". Transfer type "C" keeps its numbers when
					// suspended.
					if ("B".equalsIgnoreCase(transferType) && "1".equals(isSuspend)) {
						matchVolume = "--";
						noMatchVolume = "--";
						refPri = "--";
					}
					// The total market value row is put between the matched and unmatched volumes,
					// so the display order differs from the order in which the values were
					// computed.
					viewMapData.put("匹配量", matchVolume);//匹配量
					viewMapData.put("总市值", fieldBean.getMarketValue() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getMarketValue(), 2, true));
					viewMapData.put("未匹配量", noMatchVolume);//未匹配量
					viewMapData.put("较上一笔涨跌", NumberUtils.format(fieldBean.getMxUpDown(), type));
					viewMapData.put("参考成交价", refPri);
					viewMapData.put("大宗交易", "T".equalsIgnoreCase(fieldBean.getAfterTradeFlag()) ? "允许" : "不允许");//大宗交易 T 允许
				}
			} else if (StockTypeUtils.isThirdTwoNetworksDeListed(type)) {//两网及退市
				// Two-network and delisted types get the valuation rows plus the reference price,
				// with no matching or block-trade rows.
				viewMapData.put("市盈率", NumberUtils.format(fieldBean.getPe(), 2, true));
				viewMapData.put("每股净资产", NumberUtils.format(fieldBean.getBvps(), 2, true));
				viewMapData.put("市净率", NumberUtils.format(fieldBean.getPb(), 2, true));
				viewMapData.put("市销率", NumberUtils.format(fieldBean.getSxl(), 2, true));
				viewMapData.put("流通市值", fieldBean.getLtsz() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getLtsz(), 2, true));
				viewMapData.put("总市值", fieldBean.getMarketValue() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getMarketValue(), 2, true));
				viewMapData.put("参考成交价", fieldBean.getRefPri() == 0 ? "0.00" : NumberUtils.format(fieldBean.getRefPri(), type));
			} else {
				// Any other third-board type gets only the valuation and capitalisation rows.
				viewMapData.put("市盈率", NumberUtils.format(fieldBean.getPe(), 2, true));
				viewMapData.put("每股净资产", NumberUtils.format(fieldBean.getBvps(), 2, true));
				viewMapData.put("市净率", NumberUtils.format(fieldBean.getPb(), 2, true));
				viewMapData.put("市销率", NumberUtils.format(fieldBean.getSxl(), 2, true));
				viewMapData.put("流通市值", fieldBean.getLtsz() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getLtsz(), 2, true));
				viewMapData.put("总市值", fieldBean.getMarketValue() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getMarketValue(), 2, true));
			}
		}
	}

	/**
	 * Builds the index detail list for typeName 3. Prices have no zero guards here, so a zero open
	 * or high is formatted instead of being shown as "--".
	 */
	private static void createIndexViewMapData(List<Integer> LineDetailIndex, LinkedHashMap<String, String> viewMapData, int type, double yesterdayPrice, String isSuspend, StockFieldBean fieldBean) {
		viewMapData.put("今开", NumberUtils.format(fieldBean.getOpenPri(), type));
		viewMapData.put("最高", NumberUtils.format(fieldBean.getHighPri(), type));
		viewMapData.put("昨收", NumberUtils.format(yesterdayPrice, type));
		viewMapData.put("最低", NumberUtils.format(fieldBean.getLowPri(), type));
		viewMapData.put("成交量", NumberUtils.formatToChineseCount(fieldBean.getVolume()));
		viewMapData.put("成交额", NumberUtils.formatToChineseTurnover(fieldBean.getAmount()));

		// First section boundary after six rows, which is position 6 on an empty map.
		LineDetailIndex.add(viewMapData.size());
		viewMapData.put("上涨", fieldBean.getUpAmount() + "");
		viewMapData.put("换手", fieldBean.getHsl() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getHsl() * 100, 2, true) + "%");
		viewMapData.put("下跌", fieldBean.getDownAmount() + "");
		// Amplitude is computed here rather than read from the bean: high 3050 and low 2990
		// against yesterday 3000 give 60 / 3000 × 100 = 2.00%. A zero yesterdayPrice avoids the
		// division and shows "0.00" with no percent sign.
		viewMapData.put("振幅", yesterdayPrice == 0 ? "0.00" : NumberUtils.format((fieldBean.getHighPri() - fieldBean.getLowPri()) / yesterdayPrice * 100, 2, true) + "%");
		viewMapData.put("平盘", fieldBean.getFlatAmount() + "");
		// Five rows and this placeholder bring the count to 12, which is recorded next as the
		// second boundary.
		viewMapData.put(" ", "");
		LineDetailIndex.add(viewMapData.size());
		viewMapData.put("流通市值", fieldBean.getLtsz() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getLtsz(), 2, true));
		viewMapData.put("总市值", fieldBean.getMarketValue() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getMarketValue(), 2, true));
	}

	/**
	 * Category 11 uses the same first two sections as the index list but stops after the
	 * unchanged-count row. It adds no placeholder, no second boundary and no market-value rows.
	 */
	private static void createBkViewMapData(List<Integer> LineDetailIndex, LinkedHashMap<String, String> viewMapData, int type, double yesterdayPrice, String isSuspend, StockFieldBean fieldBean) {
		viewMapData.put("今开", NumberUtils.format(fieldBean.getOpenPri(), type));
		viewMapData.put("最高", NumberUtils.format(fieldBean.getHighPri(), type));
		viewMapData.put("昨收", NumberUtils.format(yesterdayPrice, type));
		viewMapData.put("最低", NumberUtils.format(fieldBean.getLowPri(), type));
		viewMapData.put("成交量", NumberUtils.formatToChineseCount(fieldBean.getVolume()));
		viewMapData.put("成交额", NumberUtils.formatToChineseTurnover(fieldBean.getAmount()));

		LineDetailIndex.add(viewMapData.size());
		viewMapData.put("上涨", fieldBean.getUpAmount() + "");
		viewMapData.put("换手", fieldBean.getHsl() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getHsl() * 100, 2, true) + "%");
		viewMapData.put("下跌", fieldBean.getDownAmount() + "");
		viewMapData.put("振幅", yesterdayPrice == 0 ? "0.00" : NumberUtils.format((fieldBean.getHighPri() - fieldBean.getLowPri()) / yesterdayPrice * 100, 2, true) + "%");
		viewMapData.put("平盘", fieldBean.getFlatAmount() + "");
	}

	/**
	 * Builds the bond detail list for typeName 1. Seven rows plus the empty placeholder give the
	 * first boundary at 8, then six more rows follow. The convertible-bond and repo blocks are
	 * checked independently, and each adds its own boundary.
	 */
	private static void createBondViewMapData(List<Integer> LineDetailIndex, LinkedHashMap<String, String> viewMapData, int type, double yesterdayPrice, String isSuspend, StockFieldBean fieldBean) {
		viewMapData.put("今开", fieldBean.getOpenPri() == 0 ? "--" : NumberUtils.format(fieldBean.getOpenPri(), type));
		viewMapData.put("最高", fieldBean.getHighPri() == 0 ? "--" : NumberUtils.format(fieldBean.getHighPri(), type));
		viewMapData.put("昨收", yesterdayPrice == 0 ? "--" : NumberUtils.format(yesterdayPrice, type));
		viewMapData.put("最低", fieldBean.getLowPri() == 0 ? "--" : NumberUtils.format(fieldBean.getLowPri(), type));
		viewMapData.put("成交量", NumberUtils.formatToChineseCount(fieldBean.getVolume()));
		viewMapData.put("均价", fieldBean.getAveragePri() == 0 ? "--" : NumberUtils.format(fieldBean.getAveragePri(), type));
		viewMapData.put("成交额", NumberUtils.formatToChineseTurnover(fieldBean.getAmount()));
		viewMapData.put("", "");
		LineDetailIndex.add(viewMapData.size());
		viewMapData.put("内盘", NumberUtils.formatToChineseSide(fieldBean.getInside()));
		viewMapData.put("换手", fieldBean.getHsl() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getHsl() * 100, 2, true) + "%");
		viewMapData.put("外盘", NumberUtils.formatToChineseSide(fieldBean.getOutside()));
		viewMapData.put("量比", fieldBean.getVolRate() == 0 ? "--" : NumberUtils.format(fieldBean.getVolRate(), 2, true));
		viewMapData.put("委比", fieldBean.getWb() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getWb() * 100, 2, true) + "%");
		viewMapData.put("委差", NumberUtils.format(fieldBean.getWc(), 0, true));
		if (StockTypeUtils.isKzz(type)) {//可转债
			LineDetailIndex.add(viewMapData.size());
			// Convertible values use getKzzStockType as the format type, so their precision
			// follows the underlying stock rather than the bond's own type.
			viewMapData.put("转股价值", fieldBean.getKzzConvertValue() == 0 ? "--" : NumberUtils.format(fieldBean.getKzzConvertValue(), fieldBean.getKzzStockType()));
			viewMapData.put("溢价率", fieldBean.getKzzPremiumRate() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getKzzPremiumRate() * 100, 2, true) + "%");
			viewMapData.put("转股价格", fieldBean.getKzzConvertPrice() == 0 ? "--" : NumberUtils.format(fieldBean.getKzzConvertPrice(), fieldBean.getKzzStockType()));
			viewMapData.put("正股现价", fieldBean.getKzzNow() == 0 ? "--" : NumberUtils.format(fieldBean.getKzzNow(), fieldBean.getKzzStockType()));
			viewMapData.put("正股名称", TextUtils.isEmpty(fieldBean.getKzzName()) ? "--" : fieldBean.getKzzName());
			viewMapData.put("转股截止", TextUtils.isEmpty(fieldBean.getKzzExpiredDate()) ? "--" : fieldBean.getKzzExpiredDate());
		}
		if (StockTypeUtils.isHG(type)) {//国债（逆回购）
			LineDetailIndex.add(viewMapData.size());
			viewMapData.put("资金可用", TextUtils.isEmpty(fieldBean.getGzCashUseDate()) ? "--" : fieldBean.getGzCashUseDate());
			viewMapData.put("万元收益", NumberUtils.format(fieldBean.getGzWanProfit(), 3, true));
			viewMapData.put("资金可取", TextUtils.isEmpty(fieldBean.getGzCashGetDate()) ? "--" : fieldBean.getGzCashGetDate());
			// The interest-day count is appended as an integer followed by "天", with no zero
			// guard.
			viewMapData.put("计息天数", fieldBean.getZkDays() + "天");
		}
	}

	/**
	 * Builds the detail list for typeName 4. Amplitude has no zero special case, so zero is
	 * formatted and suffixed with "%". The list ends with a separate section holding the fixed
	 * currency row "HKD".
	 */
	private static void createGgtViewMapData(List<Integer> LineDetailIndex, LinkedHashMap<String, String> viewMapData, int type, double yesterdayPrice, String isSuspend, StockFieldBean fieldBean) {
		viewMapData.put("今开", fieldBean.getOpenPri() == 0 ? "--" : NumberUtils.format(fieldBean.getOpenPri(), type));
		viewMapData.put("最高", fieldBean.getHighPri() == 0 ? "--" : NumberUtils.format(fieldBean.getHighPri(), type));
		viewMapData.put("昨收", yesterdayPrice == 0 ? "--" : NumberUtils.format(yesterdayPrice, type));
		viewMapData.put("最低", fieldBean.getLowPri() == 0 ? "--" : NumberUtils.format(fieldBean.getLowPri(), type));
		viewMapData.put("成交量", NumberUtils.formatToChineseCount(fieldBean.getVolume()));
		viewMapData.put("均价", fieldBean.getAveragePri() == 0 ? "--" : NumberUtils.format(fieldBean.getAveragePri(), type));
		viewMapData.put("成交额", NumberUtils.formatToChineseTurnover(fieldBean.getAmount()));
		viewMapData.put("", "");
		LineDetailIndex.add(viewMapData.size());
		viewMapData.put("内盘", NumberUtils.formatToChineseSide(fieldBean.getInside()));
		viewMapData.put("振幅", NumberUtils.format(fieldBean.getFlux() * 100, 2, true) + "%");
		viewMapData.put("外盘", NumberUtils.formatToChineseSide(fieldBean.getOutside()));
		viewMapData.put("换手", fieldBean.getHsl() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getHsl() * 100, 2, true) + "%");
		viewMapData.put("委比", fieldBean.getWb() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getWb() * 100, 2, true) + "%");
		viewMapData.put("委差", NumberUtils.format(fieldBean.getWc(), 0, true));
		// Boundary recorded before the currency row, so the currency sits in a section of its own.
		LineDetailIndex.add(viewMapData.size());
		viewMapData.put("币种", "HKD");
	}

	/**
	 * Builds the detail list for typeName 6 with no placeholder rows. On an empty map the
	 * boundaries fall at 6 and 10.
	 */
	private static void createHKIndexViewMapData(List<Integer> LineDetailIndex,
												 LinkedHashMap<String, String> viewMapData,
												 int type,
												 double yesterdayPrice,
												 String isSuspend,
												 StockFieldBean fieldBean) {
		viewMapData.put("今开", NumberUtils.format(fieldBean.getOpenPri(), type));
		viewMapData.put("最高", NumberUtils.format(fieldBean.getHighPri(), type));
		viewMapData.put("昨收", NumberUtils.format(yesterdayPrice, type));
		viewMapData.put("最低", NumberUtils.format(fieldBean.getLowPri(), type));
		viewMapData.put("成交量", NumberUtils.formatToChineseCount(fieldBean.getVolume()));
		viewMapData.put("成交额", NumberUtils.formatToChineseTurnover(fieldBean.getAmount()));

		LineDetailIndex.add(viewMapData.size());
		viewMapData.put("上涨", fieldBean.getUpAmount() + "");
		viewMapData.put("平盘", fieldBean.getFlatAmount() + "");
		viewMapData.put("下跌", fieldBean.getDownAmount() + "");
		viewMapData.put("振幅", fieldBean.getFlux() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getFlux() * 100, 2, true) + "%");
		// Up, unchanged, down and amplitude add four rows after the first boundary, so this
		// records 10 before the market-value rows.
		LineDetailIndex.add(viewMapData.size());
		viewMapData.put("流通市值", fieldBean.getLtsz() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getLtsz(), 2, true));
		viewMapData.put("总市值", fieldBean.getMarketValue() == 0 ? "--" : NumberUtils.formatToChinese(fieldBean.getMarketValue(), 2, true));
	}

	/**
	 * Builds the detail list for typeName 7 with the same rows, placeholders and boundaries as the
	 * typeName 4 list, including the trailing "HKD" row.
	 */
	private static void createHKViewMapData(List<Integer> LineDetailIndex,
											LinkedHashMap<String, String> viewMapData,
											int type,
											double yesterdayPrice,
											String isSuspend, StockFieldBean fieldBean) {
		viewMapData.put("今开", fieldBean.getOpenPri() == 0 ? "--" : NumberUtils.format(fieldBean.getOpenPri(), type));
		viewMapData.put("最高", fieldBean.getHighPri() == 0 ? "--" : NumberUtils.format(fieldBean.getHighPri(), type));
		viewMapData.put("昨收", yesterdayPrice == 0 ? "--" : NumberUtils.format(yesterdayPrice, type));
		viewMapData.put("最低", fieldBean.getLowPri() == 0 ? "--" : NumberUtils.format(fieldBean.getLowPri(), type));
		viewMapData.put("成交量", NumberUtils.formatToChineseCount(fieldBean.getVolume()));
		viewMapData.put("均价", fieldBean.getAveragePri() == 0 ? "--" : NumberUtils.format(fieldBean.getAveragePri(), type));
		viewMapData.put("成交额", NumberUtils.formatToChineseTurnover(fieldBean.getAmount()));
		viewMapData.put("", "");
		LineDetailIndex.add(viewMapData.size());
		viewMapData.put("内盘", NumberUtils.formatToChineseSide(fieldBean.getInside()));
		viewMapData.put("振幅", NumberUtils.format(fieldBean.getFlux() * 100, 2, true) + "%");
		viewMapData.put("外盘", NumberUtils.formatToChineseSide(fieldBean.getOutside()));
		viewMapData.put("换手", fieldBean.getHsl() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getHsl() * 100, 2, true) + "%");
		viewMapData.put("委比", fieldBean.getWb() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getWb() * 100, 2, true) + "%");
		viewMapData.put("委差", NumberUtils.format(fieldBean.getWc(), 0, true));

		LineDetailIndex.add(viewMapData.size());
		viewMapData.put("币种", "HKD");
	}

	/**
	 * Builds the detail list for typeName 10. It takes the previous close from getPrec instead of
	 * the yesterdayPrice argument. The first boundary falls at 8, and seven rows plus the "Null2"
	 * placeholder put the second at 16 on an empty map.
	 */
	private static void createNdoViewMapData(List<Integer> LineDetailIndex, LinkedHashMap<String, String> viewMapData, int type, double yesterdayPrice, String isSuspend, StockFieldBean fieldBean) {
		viewMapData.put("最高", fieldBean.getHighPri() == 0 ? "--" : NumberUtils.format(fieldBean.getHighPri(), type));
		viewMapData.put("涨停", fieldBean.getLimitUpPri() == 0 ? "--" : NumberUtils.format(fieldBean.getLimitUpPri(), type));
		viewMapData.put("最低", fieldBean.getLowPri() == 0 ? "--" : NumberUtils.format(fieldBean.getLowPri(), type));
		viewMapData.put("跌停", fieldBean.getLimitDownPri() == 0 ? "--" : NumberUtils.format(fieldBean.getLimitDownPri(), type));
		viewMapData.put("开盘", fieldBean.getOpenPri() == 0 ? "--" : NumberUtils.format(fieldBean.getOpenPri(), type));
		viewMapData.put("均价", fieldBean.getAveragePri() == 0 ? "--" : NumberUtils.format(fieldBean.getAveragePri(), type));
		viewMapData.put("昨收", fieldBean.getPrec() == 0 ? "--" : NumberUtils.format(fieldBean.getPrec(), type));
		viewMapData.put("昨结", fieldBean.getPreSettPri() == 0 ? "--" : NumberUtils.format(fieldBean.getPreSettPri(), type));
		LineDetailIndex.add(viewMapData.size());
		viewMapData.put("总手", NumberUtils.formatToChineseCount(fieldBean.getVolume()));
		// The position change is formatted with zero decimals through format, not through the
		// count formatter used for the volume rows.
		viewMapData.put("仓差", NumberUtils.format(fieldBean.getCangcha(), 0, true));
		viewMapData.put("现手", NumberUtils.formatToChineseCount(fieldBean.getNewVol()));
		viewMapData.put("外盘", NumberUtils.formatToChineseSide(fieldBean.getOutside()));
		viewMapData.put("持仓", NumberUtils.formatToChineseCount(fieldBean.getTotalLongPosition()));
		viewMapData.put("内盘", NumberUtils.formatToChineseSide(fieldBean.getInside()));
		// The contract unit is count-formatted and suffixed with "股".
		viewMapData.put("合约单位", NumberUtils.formatToChineseCount(fieldBean.getRoundLot()) + "股");
		// "Null2" is a literal key used as a placeholder, with an empty value; it is shown
		// wherever the list renders its keys.
		viewMapData.put("Null2", "");
		LineDetailIndex.add(viewMapData.size());
		// Delta, Gamma, Rho, Theta and Vega use type's price precision, while leverage always uses
		// two decimals.
		viewMapData.put("Delta", NumberUtils.format(fieldBean.getDeleta(), type));
		viewMapData.put("隐含波动率", fieldBean.getImplicitWave() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getImplicitWave() * 100, 2, true) + "%");
		viewMapData.put("Gamma", NumberUtils.format(fieldBean.getGamma(), type));
		viewMapData.put("隐波涨跌幅", fieldBean.getYbUpPercent() == 0 ? "0.00%" : NumberUtils.format(fieldBean.getYbUpPercent() * 100, 2, true) + "%");
		viewMapData.put("Rho", NumberUtils.format(fieldBean.getRho(), type));
		viewMapData.put("Theta", NumberUtils.format(fieldBean.getTheta(), type));
		viewMapData.put("Vega", NumberUtils.format(fieldBean.getVega(), type));
		viewMapData.put("杠杆比率", NumberUtils.format(fieldBean.getLeverage(), 2, true));
	}

	/**
	 * Reads field 12 as a string for every category except 8 and 10, which get the literal "0".
	 * The value is returned as read, without parsing.
	 */
	public static String getYesterdayPriceByMap(int typeName, Map dataMap) {
		switch (typeName) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 9:
				return MapDataUtils.getDataFromMapByField(12, dataMap);
			case 6:
			case 7:
				return MapDataUtils.getDataFromMapByField(12, dataMap);
			case 8:
			case 10:
				return "0";
			default:
		}
		return MapDataUtils.getDataFromMapByField(12, dataMap);
	}

	/**
	 * Reads field 48 for every category except 8 and 10, which get "0". createABViewMapData
	 * compares this value with "1" when it decides whether to hide the matching figures.
	 */
	public static String getIsSuspendByMap(int typeName, Map dataMap) {
		switch (typeName) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 9:
				return MapDataUtils.getDataFromMapByField(48, dataMap);
			case 6:
			case 7:
				return MapDataUtils.getDataFromMapByField(48, dataMap);
			case 8:
			case 10:
				return "0";
			default:
		}
		return MapDataUtils.getDataFromMapByField(48, dataMap);
	}

	/**
	 * Unlike the neighbouring getters, the default here returns "0". Categories 1 to 10 read field
	 * 10, the same id that showFundPanKouData shows under "高", while 11 and any unlisted category
	 * get "0".
	 */
	public static String getMaxPrice(int typeName, Map dataMap) {
		switch (typeName) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 9:
				return MapDataUtils.getDataFromMapByField(10, dataMap);
			case 6:
			case 7:
				return MapDataUtils.getDataFromMapByField(10, dataMap);
			case 8:
				return MapDataUtils.getDataFromMapByField(10, dataMap);
			case 10:
				return MapDataUtils.getDataFromMapByField(10, dataMap);
			default:
		}
		return "0";
	}

	/**
	 * Same pattern as getMaxPrice with field 11, which showFundPanKouData shows under "低".
	 * Category 11 and unlisted categories get "0".
	 */
	public static String getMiniPrice(int typeName, Map dataMap) {
		switch (typeName) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 9:
				return MapDataUtils.getDataFromMapByField(11, dataMap);
			case 6:
			case 7:
				return MapDataUtils.getDataFromMapByField(11, dataMap);
			case 8:
				return MapDataUtils.getDataFromMapByField(11, dataMap);
			case 10:
				return MapDataUtils.getDataFromMapByField(11, dataMap);
			default:
		}
		return "0";
	}

	/**
	 * Reads field 2 for every category except 8 and 10, which get "0".
	 */
	public static String getNowPriceByMap(int typeName, Map dataMap) {
		switch (typeName) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 9:
				return MapDataUtils.getDataFromMapByField(2, dataMap);
			case 6:
			case 7:
				return MapDataUtils.getDataFromMapByField(2, dataMap);
			case 8:
			case 10:
				return "0";
			default:
		}
		return MapDataUtils.getDataFromMapByField(2, dataMap);
	}

	/**
	 * Reads field 3 for every category except 8 and 10, which get "0".
	 */
	public static String getUpByMap(int typeName, Map dataMap) {
		switch (typeName) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 9:
				return MapDataUtils.getDataFromMapByField(3, dataMap);
			case 6:
			case 7:
				return MapDataUtils.getDataFromMapByField(3, dataMap);
			case 8:
			case 10:
				return "0";
			default:
		}
		return MapDataUtils.getDataFromMapByField(3, dataMap);
	}

	/**
	 * Reads field 1 for every category except 8 and 10, which get "0".
	 */
	public static String getUpPercentByMap(int typeName, Map dataMap) {
		switch (typeName) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 9:
				return MapDataUtils.getDataFromMapByField(1, dataMap);
			case 6:
			case 7:
				return MapDataUtils.getDataFromMapByField(1, dataMap);
			case 8:
			case 10:
				return "0";
			default:
		}
		return MapDataUtils.getDataFromMapByField(1, dataMap);
	}

	/**
	 * Shows a plate's name and change. A null bean returns without hiding mPlantRl, so an earlier
	 * plate stays visible. mPlantRl must be non-null when a bean is given, while the two text
	 * views may each be null.
	 */
	public static void showPalntInfo(PlateInfoBean plateInfoBean, View mPlantRl, TextView mPlantNameTv, TextView mPlantUppercentTv) {
		if (plateInfoBean != null) {
			mPlantRl.setVisibility(View.VISIBLE);
			if (mPlantNameTv != null) {
				mPlantNameTv.setText(plateInfoBean.getBkname());
			}
			// The change is a fraction: 0.0153 × 100 is formatted as "1.53%", and the plus sign is
			// added below only for positive values.
			String up = NumberUtils.format(plateInfoBean.getUpdown() * 100, 2, true) + "%";
			if (mPlantUppercentTv != null) {
				if (plateInfoBean.getUpdown() > 0) {
					up = "+" + up;
					// Colours are parsed from configuration strings on each call with
					// Color.parseColor, which throws IllegalArgumentException if a string is not a
					// valid colour.
					mPlantUppercentTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
				} else if (plateInfoBean.getUpdown() < 0) {
					mPlantUppercentTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
				} else {
					// A change of exactly zero uses sPricelowColor, not the neutral colour used by
					// makeTextColor.
					mPlantUppercentTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPricelowColor));
				}
				mPlantUppercentTv.setText(up);
			}
		}
	}


	/**
	 * Returns true when either limit is zero, and callers then show "--" for both the up and the
	 * down limit.
	 */
	private static boolean isLimitUpDownPrice(double limitUpPri, double limitDownPri) {
		if (limitUpPri == 0 || limitDownPri == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns a change string that matches now minus yesterday. When both prices are positive and
	 * the parsed change differs from their difference, the difference replaces it: now "10.50",
	 * yesterday "10.00" and upStr "0.48" give "+0.50". The test is exact equality on floats, so a
	 * value that differs only by rounding is also replaced.
	 */
	public static String getChangeValue(String nowStr, String yesterdayPriceStr, String upStr) {
		float nowPriceF = NumberUtils.parseFloat(nowStr);//现价
		float yesterdayPriceF = NumberUtils.parseFloat(yesterdayPriceStr);//昨收价
		float changeValueF = NumberUtils.parseFloat(upStr);
		// If either price parses to zero or less, upStr is returned unchanged, with whatever sign
		// and decimals it already had.
		if (nowPriceF > 0 && yesterdayPriceF > 0) {
			if (changeValueF != nowPriceF - yesterdayPriceF) {
				changeValueF = nowPriceF - yesterdayPriceF;
				String changeValueFStr = NumberUtils.format(changeValueF, 2, true);
				// Only a positive recomputed change gets "+". A negative one keeps the sign the
				// formatter produces, and zero gets no sign.
				if (changeValueF > 0) {
					upStr = "+" + changeValueFStr;
				} else {
					upStr = changeValueFStr;
				}
			}
		}

		return upStr;
	}
}
