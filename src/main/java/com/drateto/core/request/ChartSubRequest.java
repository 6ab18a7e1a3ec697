/*
 * Requests the sub-chart series (ddx, ddy, ddz, bbd, ratioBS, money-flow and similar fields) under
 * a Shanghai or Shenzhen intraday chart. Several send overloads differ in whether they take a
 * field-type number, an explicit field list or the default one, and whether begin and end are
 * given or fixed at 0 and -1. All of them reach the five-argument-plus-callback send. That method
 * checks the item and market, builds a "/cna/line/<id>" path with buildUrl, resolves a permission,
 * and issues a "v1" GET. The parser receives the same fields string, so it can map the columns it
 * asked for.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.ChartParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;

/**
 * 分时图副图
 */
public class ChartSubRequest extends Request {

	/*
	 * 按类型附加字段
	 */
	private String getFieldsByType(int type) {
		// Types 1 to 7 map to a fixed "time,…" list. Any other number returns null, which buildUrl
		// turns into the default column set.
		String fields = null;
		if (type == 1) {
			fields = "time,ddx";
		} else if (type == 2) {
			fields = "time,ddy";
		} else if (type == 3) {
			fields = "time,ddz";
		} else if (type == 4) {
			fields = "time,bbd";
		} else if (type == 5) {
			fields = "time,ratioBS";
		} else if (type == 6) {
			fields = "time,largeMoneyInflow,bigMoneyInflow,midMoneyInflow,smallMoneyInflow";
		} else if (type == 7) {
			fields = "time,bigNetVolume";
		}
		return fields;
	}

	/**
	 * 构造api url
	 * 
	 * @param id
	 * @param period
	 * @param begin
	 * @param end
	 * @param fields
	 */
	private String buildUrl(String id, String period, int begin, int end,
			String fields) {
		String selectFields;

		// A null fields value selects the default columns "seqNo,time,bbd,ddx,ddy,ddz,ratioBS".
		// Otherwise the caller's list is used as given.
		if (fields == null) {
			selectFields = "&select=seqNo,time,bbd,ddx,ddy,ddz,ratioBS";
		} else {
			selectFields = "&select=" + fields;
		}

		String api = null;
		String add = null;

		// Only "ChartTypeFiveDay" adds "&period=5". For example, id "X", five-day, begin 0, end -1
		// and null fields give
		// "/cna/line/X?begin=0&end=-1&select=seqNo,time,bbd,ddx,ddy,ddz,ratioBS&period=5".
		switch (period) {
		case "ChartTypeFiveDay":
			add = "&period=5";
			break;
		default:
			// ChartTypeOneDay
			break;
		}

		if (add == null) {
			api = "/cna/line/" + id + "?begin=" + begin + "&end=" + end
					+ selectFields;
		} else {
			api = "/cna/line/" + id + "?begin=" + begin + "&end=" + end
					+ selectFields + add;
		}

		return api;
	}

	/**
	 * 按字段类型请求副图数据
	 */
	public void send(final QuoteItem item, final String chartType, final int begin, final int end, int type,
			final IResponseCallback callback) {

		send(item, chartType, begin, end, getFieldsByType(type), callback);
	}

	/**
	 * 按默认字段请求副图数据
	 */
	public void send(final QuoteItem item, final String chartType,
			final int begin, final int end,
			final IResponseCallback callback) {
		send(item, chartType, begin, end, null, callback);
	}

	/**
	 * 请求副图数据，fields 为 null 时取默认字段
	 */
	public void send(final QuoteItem item, final String chartType, final int begin, final int end, final String fields,
			final IResponseCallback callback) {
		// A null item, an empty id or an empty chart type gives error -4 when a callback exists.
		if (item == null || TextUtils.isEmpty(item.id)
				|| TextUtils.isEmpty(chartType)) {
			if (callback != null) {
				deliverError(callback, -4, "参数有误");
			}
			return;
		}

		// Only items in market "sh" or "sz" whose subtype is not "1400" continue. All others get
		// error -4. The empty branch is the pass case.
		if ((item.market.equals("sh") || item.market.equals("sz"))
				&& (item.subtype.equals("1400") == false)) {

		} else {
			if (callback != null) {
				deliverError(callback, -4, "参数有误");
			}
			return;
		}

		String api = buildUrl(item.id, chartType, begin, end, fields);

		final IRequestInfoCallback httpCallback = new IRequestInfoCallback() {
			public void callback(HttpData httpData) {
				callback.callback(ChartParser.parseChartSubResponse(
						httpData.data, fields, item.market, item.subtype));
			}

			public void exception(ErrorInfo exception) {
				deliverError(callback, exception);
			}
		};

		String permis;

		// A null permission gives error -8. Any exception while looking it up is logged and
		// reported as error -4.
		try {
			permis = MarketPermission.getInstance()
					.getPermission(item.id);
			if (permis == null) {
				if (callback != null) {
					deliverError(callback, -8, "抱歉,您无该股票类型权限");
				}
				return;
			}
		} catch (Exception ex) {
			L.printStackTrace(ex);

			deliverError(callback, -4, "参数有误");
			return;
		}

		String tempMarketType = MarketPermission.getInstance().getMarket(
				permis);

		// The path carries the real endpoint. Symbol here is the fixed value "getaddvaluelinenew",
		// and the permission also picks the market host.
		String[][] pairs = null;// 求附加分时图url,与分时图不同参数
		pairs = new String[][] { { "Token", AppInfo.token },
				{ "Symbol", "getaddvaluelinenew" }, { "permis", permis } };
		get(tempMarketType, api, pairs, httpCallback, "v1");
	}

	/**
	 * 按字段类型请求全部副图数据
	 */
	public void send(final QuoteItem item, final String chartType, int type,
			final IResponseCallback callback) {

		// These overloads fix begin at 0 and end at -1, and leave range choice to the
		// five-argument send.
		send(item, chartType, 0, -1, getFieldsByType(type), callback);
	}

	/**
	 * 按默认字段请求全部副图数据
	 */
	public void send(final QuoteItem item, final String chartType,
			final IResponseCallback callback) {
		send(item, chartType, 0, -1, null, callback);
	}

	/**
	 * 按指定字段请求全部副图数据
	 */
	public void send(final QuoteItem item, final String chartType,
			final String fields, final IResponseCallback callback) {
		send(item, chartType, 0, -1, fields, callback);
	}
}
