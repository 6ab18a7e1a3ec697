/*
 * Fetches a stock's price series, turns it into a percentage-change line and adds it to one shared
 * ContrastChartBean keyed by market:code, then fills that bean's axis labels. addOneContrastLine
 * and getTodayLineData both call getChartData, using the period set by setChartDataType.
 * getChartData sends an intraday request for type 1, or a daily k-line request for other types,
 * with separate parameters for Hong Kong markets. It hands the JSON "results" array to one of two
 * parsers. Each parser builds a line, replaces the bean's shared date list and passes the whole
 * bean to the callback.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.module;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestHelper;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastLineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockContrastChartImpl extends BaseDetailService {
	private static final String TAG = "zk_StockContrastListImpl_";

	/**
	 * getChartData compares against the literals 1 to 6, so these values must stay in step with
	 * its switch.
	 */
	public static int CHART_DATA_TODAY_TYPE = 1;
	public static int CHART_DATA_FIVE_TYPE = 2;
	public static int CHART_DATA_MONTH_TYPE = 3;
	public static int CHART_DATA_QUARTER_TYPE = 4;
	public static int CHART_DATA_HALFYEAR_TYPE = 5;
	public static int CHART_DATA_YEAR_TYPE = 6;

	public void setChartDataType(int chartShowType) {
		this.chartShowType = chartShowType;
	}

	/**
	 * Read when a fetch starts, so setChartDataType must be called before the fetch it should
	 * affect.
	 */
	private int chartShowType = CHART_DATA_TODAY_TYPE;

	/**
	 * Collects the lines from every fetch; fetching the same market and code again replaces the
	 * earlier line.
	 */
	private ContrastChartBean chartBean = new ContrastChartBean();

	@Override
	public void getDataList(BasicServiceParameter param, final ICallBack callBack) {
	}

	@Override
	public void getDataList(final ICallBack callBack) {}

	/**
	 * Forwards both outcomes to the caller unchanged, using the current period type.
	 */
	public void addOneContrastLine(String market, String code, String type, String name, final ICallBack callBack) {
		getChartData(name, code, market, type, chartShowType, new ICallBack() {
			@Override
			public void successCallBack(Object o) {
				callBack.successCallBack(o);
			}

			@Override
			public void failCallBack(String s, String s1) {
				callBack.failCallBack(s,s1);
			}
		});
	}

	public void getTodayLineData(String name, String code, String market, String type, ICallBack callBack) {
			getChartData(name, code, market, type, chartShowType, callBack);
	}

	private void getChartData(final String name, final String code, final String market, String type, int chartDataType, final ICallBack callBack) {
		final int finalIntType = StockTypeUtils.type2int(type);
		// The default of 5 covers type 1 and unknown types; count is used only for daily requests,
		// which ask for count+1 records, e.g. type 4 requests 91.
		int count = 5;
		switch (chartDataType) {
			case 2:
				count = 5;
				break;
			case 3:
				count = 30;
				break;
			case 4:
				count = 90;
				break;
			case 5:
				count = 182;
				break;
			case 6:
				count = 365;
				break;
		}
		// 1 = intraday (today) chart; other types request daily k-line data
		if (chartDataType != 1) {
			Parameter parameter = new Parameter();
			// Non-HK markets are sent as given with funcno 20044; HK markets force market "HK" and
			// use funcno 9028.
			if (!StockTypeUtils.isHKByMarket(market)) {
				parameter.addParameter("stock_code", code);
				parameter.addParameter("market", market);
				parameter.addParameter("type", "day");
				parameter.addParameter("count", "" + (count + 1));
				parameter.addParameter("Lastcount", "0");
				parameter.addParameter("funcno", "20044");
				parameter.addParameter("version", "1");
				parameter.addParameter("urlName", "HQ_URL_SOCKET");
			} else {
				parameter.addParameter("stock_code", code);
				parameter.addParameter("market", "HK");
				parameter.addParameter("type", "1");
				parameter.addParameter("count", "" + (count + 1));
				parameter.addParameter("Lastcount", "0");
				parameter.addParameter("funcno", "9028");
				parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
			}
			// If "results" is missing the caller gets success with null. A JSON parse error is
			// only printed and a request failure only logged, so in those cases the caller's
			// callback is never called.
			RequestHelper.requestString(false, CacheType.DISK_W, parameter, new ICallBack() {
				@Override
				public void successCallBack(Object data) {
					try {
						JSONObject jsonObject = new JSONObject(data.toString());
						JSONArray jsonArray = jsonObject.optJSONArray("results");
						// An empty array still reaches the parser here, unlike the intraday
						// branch, which requires at least one record.
						if (null != jsonArray) {
							figureLineDataParsing(market, code, name, finalIntType, jsonArray, callBack);

						} else {
							callBack.successCallBack(null);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				@Override
				public void failCallBack(String s, String s1) {

					Log.e(s + s1);
				}
			});
		} else {
			Parameter parameter = new Parameter();
			String codes ;
			// For market "HK" or "SK" the code gets a leading zero, e.g. "123" becomes "0123".
			// Only intraday requests do this.
			if("HK".equals(market)||"SK".equals(market)) {
				codes = "0" +code;
			} else {
				codes = code;
			}
			if (!StockTypeUtils.isHKByMarket(market)) {
				parameter.addParameter("dayitems", "1");
				parameter.addParameter("stock_code", codes);
				parameter.addParameter("market", market);
				parameter.addParameter("funcno", "30069");
				parameter.addParameter("version", "1");
				parameter.addParameter("urlName", "HQ_URL_SOCKET");
			} else {
				parameter.addParameter("dayitems", "1");
				parameter.addParameter("stock_code", codes);
				parameter.addParameter("market", "HK");
				parameter.addParameter("funcno", "9029");
				parameter.addParameter("nStart", "0");
				parameter.addParameter("version", "1");
				parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
			}
			RequestHelper.requestString(false, CacheType.DISK_W, parameter, new ICallBack() {
				@Override
				public void successCallBack(Object data) {
					try {
						JSONObject jsonObject = new JSONObject(data.toString());
						JSONArray jsonArray = jsonObject.optJSONArray("results");
						if (null != jsonArray && jsonArray.length() > 0) {
							figureTodayLineDataParsing(market, code, finalIntType, name, jsonArray, callBack);
						} else {
							callBack.successCallBack(null);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void failCallBack(String s, String s1) {
					Log.e(s + s1);
				}
			});
		}
	}

	/**
	 * Each record is an array: field 1 of the first record is the previous close, field 2 a minute
	 * value turned into a time label, and field 3 the price. Each change is measured against the
	 * previous close, e.g. previous close 10 and price 10.5 give 5. Any exception reports failure
	 * with empty strings.
	 */
	private void figureTodayLineDataParsing(String market, String code, int finalIntType, String name, JSONArray jsonArray, ICallBack callBack) {
		float[] zfs = new float[jsonArray.length()];
		float[] prices = new float[jsonArray.length()];
		// This is the bean's own map, so putting the line into it adds the line to the shared
		// bean.
		LinkedHashMap<String, ContrastLineBean> maps = chartBean.getLines();
		ContrastLineBean lineBean = new ContrastLineBean();
		lineBean.setName(name);
		lineBean.setCode(code);
		lineBean.setType(finalIntType);
		lineBean.setMarket(market);
		ArrayList<String> datas = new ArrayList<>();
		try {
			float yesClose = (float) jsonArray.optJSONArray(0).optDouble(1);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONArray arrayItem = jsonArray.optJSONArray(i);
				float now = (float) arrayItem.optDouble(3);
				prices[i] = now;
				zfs[i] = calZfByClose(yesClose, now);
				datas.add(DateUtils.getTimeByMinute(arrayItem.optInt(2)));

			}
			lineBean.setYesterdayClose(yesClose);
			lineBean.setPrice(prices);
			lineBean.setZdf(zfs);
			lineBean.getDatas().addAll(datas);
			maps.put(market + ":" + code, lineBean);
			// Replaces the bean's date list with this line's times, so the last parsed line sets
			// the shared time axis.
			chartBean.setDates(datas);
			callBack.successCallBack(chartBean);
		} catch (Exception e) {
			callBack.failCallBack("", "");
		}
	}

	/**
	 * Builds fixed 365-slot arrays with the data right-aligned. Slots before index cha keep zero
	 * values and the date "00000000", and cha is stored as the effective index of the first real
	 * slot. priceMultiple is 1.0, so closes pass through unchanged.
	 */
	private void figureLineDataParsing(String market, String code, String name,int finalIntType, JSONArray jsonArray, ICallBack callBack) {
		double priceMultiple = 1.0;
		float[] zfs = new float[365];
		float[] prices = new float[365];
		float firstColse = 0;
		HashMap<String, ContrastLineBean> maps = chartBean.getLines();
		ContrastLineBean lineBean = new ContrastLineBean();
		lineBean.setName(name);
		lineBean.setCode(code);
		lineBean.setType(finalIntType);
		lineBean.setMarket(market);
		ArrayList<String> datas = new ArrayList<>();
		boolean isToday = false;
		int arraySize = jsonArray.length();
		if (arraySize > 0) {
			isToday = DateUtils.isToday(jsonArray.optJSONArray(arraySize - 1).optString(0));
		}
		if (isToday) {
			try {
				// When the last record is dated today the data is aligned to 366 slots, so the
				// final record falls past slot 364 and is not used. For example, 91 records give
				// cha 275 and use indexes 0 to 89.
				int cha = 366 - jsonArray.length();
				for (int i = 0; i < 365; i++) {
					if (i >= cha) {
						int index = (i - cha);
						JSONArray arrayItem = jsonArray.optJSONArray(index);
						float close = (float) (arrayItem.optDouble(3) / priceMultiple);
						prices[i] = close;
						// The first record's close is the base, so the first real slot always has
						// a change of 0.
						if (index == 0) {
							firstColse = close;
						}
						zfs[i] = calZfByClose(firstColse, close);
						datas.add(arrayItem.optString(0));
					} else {
						datas.add("00000000");
					}
				}
				lineBean.setPrice(prices);
				lineBean.setZdf(zfs);
				lineBean.getDatas().addAll(datas);
				lineBean.setEffectiveIndex(cha);
				maps.put(market + ":" + code, lineBean);
				chartBean.setDates(datas);
				callBack.successCallBack(chartBean);
			} catch (Exception e) {
				callBack.failCallBack("", "");
			}
		} else {
			// With more than 365 records cha is 0 and the index offset skips the oldest ones. For
			// example, 400 records give indexes 35 to 399.
			int cha = Math.max(0, 365 - arraySize);
			try {
				for (int i = 0; i < 365; i++) {
					if (i >= cha) {
						int index = (i - cha) + Math.max(0, arraySize - 365);
						JSONArray arrayItem = jsonArray.optJSONArray(index);
						float close = (float) (arrayItem.optDouble(3) / priceMultiple);
						prices[i] = close;
						if (i == cha) {
							firstColse = close;
						}
						zfs[i] = calZfByClose(firstColse, close);
						datas.add(arrayItem.optString(0));
					} else {
						datas.add("00000000");
					}
				}
				lineBean.setPrice(prices);
				lineBean.setZdf(zfs);
				lineBean.getDatas().addAll(datas);
				lineBean.setEffectiveIndex(cha);
				maps.put(market + ":" + code, lineBean);
				chartBean.setDates(datas);
				callBack.successCallBack(chartBean);
			} catch (Exception e) {
				callBack.failCallBack("", "");
			}
		}
	}

	/**
	 * 根据收盘价 和初始收盘价计算涨幅百分比
	 */
	private float calZfByClose(float first,float now) {
		// Only a zero current price is caught. A zero base gives infinity or NaN through float
		// division rather than an exception. Example: base 20, now 22 gives 10.
		if(now == 0) {
			return 0.00f;
		}
		return (now - first) / first * 100;
	}

	/**
	 * 计算出来left:(最大 ---  中间 ---  最小)
	 * 计算出来right:(最大 ---  中间 ---  最小)
	 * bean 需要有今日的 昨收, 以及5日     月   季度             半年     年  的最高最低价格和涨幅
	 * latCont 纵向刻度数量
	 * longCount 横向刻度的数量
	 *
	 */
	public void calacChartCoordinatesValues(ContrastChartBean bean, int longCount, int latCont) {
		// The left scale runs from the bean's lowest to highest price, and the right scale over
		// its percentage range. Labels are added top-down, so the maximum comes first. For
		// example, prices 10 to 12 with latCont 5 give steps of 0.5: 12, 11.5, 11, 10.5, 10.
		if (null != bean) {
			try {
				if(null == chartBean) {
					chartBean = bean;
				}
				bean.getLeftScale().clear();
				bean.getRightScale().clear();
				bean.getBottomScale().clear();
				float zfCha = bean.getYMaxPrice() - bean.getYMinPrice();
				float priceCha = bean.getMaxPrice() - bean.getMiniPrice();
				// A minimum of 2 keeps both divisors, latCont-1 and longCount-1, at 1 or more.
				if(latCont < 2) {
					latCont = 2 ;
				}
				if(longCount<2) {
					longCount = 2;
				}
				double zfLp = zfCha / (latCont - 1);
				double priceLp = priceCha / (latCont - 1);
				for (int i = latCont - 1; i >= 0; i--) {
					bean.getLeftScale().add(NumberUtils.format(bean.getMiniPrice() + i * priceLp, 2, true));
					bean.getRightScale().add(NumberUtils.format(bean.getYMinPrice() + i * zfLp, 2, true)+"%");
				}
				int mEffective = -1;
				String miniKey = "";
				String tempKey = "";
				Set<String> keys = bean.getLines().keySet();
				// Among lines marked to show, picks the one with the smallest effective index,
				// i.e. the most real data; its dates drive the bottom axis. tempKey ends as the
				// last key iterated.
				for(String key : keys) {
					tempKey = key;
					ContrastLineBean lineBean = bean.getLines().get(key);
					if(mEffective == -1 && lineBean.isNeedShow()) {
						mEffective = lineBean.getEffectiveIndex();
						miniKey = key;
					} else if(lineBean.getEffectiveIndex() < mEffective && lineBean.isNeedShow()) {
						mEffective = lineBean.getEffectiveIndex();
						miniKey = key;
					}
				}
				ArrayList<String> miniLineDate;
				// If no line is shown, one "--" is used per date of the last line. With an empty
				// map the lookup returns null and the exception is caught, leaving only the
				// vertical scales filled.
				if(mEffective == -1) {
					int dateSize =bean.getLines().get(tempKey).getDatas().size();
					miniLineDate = new ArrayList<>();
					for (int i = 0; i < dateSize; i++) {
						miniLineDate.add("--");
					}
				} else {
					miniLineDate = bean.getLines().get(miniKey).getDatas();
				}

				int pointSize = miniLineDate.size();
				// Step cha is pointSize/(longCount-1) and the last label uses the final point,
				// e.g. 365 points and 5 labels give indexes 0, 91, 182, 273, 364.
				if(longCount <= pointSize) {
					int cha = pointSize / (longCount -1);
					for (int i = 0; i < longCount; i++) {
						String bottomScale ;
						if(i == longCount - 1) {
							bottomScale = miniLineDate.get(pointSize-1);
						} else {
							bottomScale = miniLineDate.get(i*cha);
						}
						// Placeholder dates that parse to 0 become "--". Dates of 8 or more
						// characters show characters 4–5 and 6–7 joined by a dash. Repeated labels
						// after the first are dropped, so fewer than longCount labels can result.
						if ( 0 == NumberUtils.parseLong(bottomScale)) {
							bean.getBottomScale().add("--");
						} else if(bottomScale.length() >= 8)  {
							bottomScale = bottomScale.substring(4, 6) + "-" + bottomScale.substring(6, 8);
							if (i == 0) {
								bean.getBottomScale().add(bottomScale);
							} else if(!bean.getBottomScale().contains(bottomScale)) {
								bean.getBottomScale().add(bottomScale);
							}
						}
					}
				} else {
					// With fewer points than labels, the index is (i+1) times
					// pointSize/(longCount-1) minus 1.
					int pl = (pointSize/(longCount -1))-1;
					for (int i = 0; i < longCount; i++) {
						String bottomScale = miniLineDate.get((i+1)*pl);
						if ( 0 == NumberUtils.parseLong(bottomScale)) {
							bean.getBottomScale().add("--");
						} else if(bottomScale.length() >= 8)  {
							bottomScale = bottomScale.substring(4, 6) + "-" + bottomScale.substring(6, 8);
							if (i == 0) {
								bean.getBottomScale().add(bottomScale);
							} else if(!bean.getBottomScale().contains(bottomScale)) {
								bean.getBottomScale().add(bottomScale);
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void calacTodayChartCoordinatesValues(ContrastChartBean bean, int longCount, int latCont) {
		// Builds the vertical scales the same way. The bottom labels are fixed session times
		// placed only at the first, middle and last positions, with empty strings elsewhere. They
		// are filled only when the bean has a date list.
		if (null != bean) {
			try {
				bean.getLeftScale().clear();
				bean.getRightScale().clear();
				bean.getBottomScale().clear();
				float zfCha = bean.getYMaxPrice() - bean.getYMinPrice();
				float priceCha = bean.getMaxPrice() - bean.getMiniPrice();
				if(latCont < 2) {
					latCont = 2 ;
				}
				if(longCount<2) {
					longCount = 2;
				}
				double zfLp = zfCha / (latCont - 1);
				double priceLp = priceCha / (latCont - 1);
				for (int i = latCont - 1; i >= 0; i--) {
					bean.getLeftScale().add(NumberUtils.format(bean.getMiniPrice() + i * priceLp, 2, true));
					bean.getRightScale().add(NumberUtils.format(bean.getYMinPrice() + i * zfLp, 2, true)+"%");
				}

				if(null != bean.getDates()){
					for (int i = 0; i < longCount; i++) {
						String bottomScale = "";
						if(i == 0) {
							bottomScale = "9:30";
						} else if(i==(longCount/2)&& longCount>2) {
							bottomScale = "11:30/13:00";
						} else if(i==(longCount-1)) {
							bottomScale = "15:00";
						}
						bean.getBottomScale().add(bottomScale);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the shared bean holding every line parsed so far.
	 */
	public ContrastChartBean getChartBean() {
		return chartBean;
	}
}
