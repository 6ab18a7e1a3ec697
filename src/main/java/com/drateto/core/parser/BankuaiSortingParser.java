/*
 * Builds a BankuaisortingResponse from a JSON array of board sort records, copying each object's
 * short-keyed fields into a Bankuaisorting and formatting rates, prices and volumes with
 * FormatUtility. The lzgex and lzgsb values of a record decide how its ggzf, lzgj and volume
 * values are formatted.
 */
package com.drateto.core.parser;

import com.drateto.core.disklrucache.L;
import com.drateto.core.response.Bankuaisorting;
import com.drateto.core.response.BankuaisortingResponse;
import com.drateto.core.util.FormatUtility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 板塊排序 Parser
 */
public class BankuaiSortingParser {

	public static BankuaisortingResponse parse(String result) {

		BankuaisortingResponse response = new BankuaisortingResponse();
		List<Bankuaisorting> list = new ArrayList<Bankuaisorting>();
		try {

			// A JSONException here or in any later element ends parsing; items added before it
			// stay in the list that is returned.
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {

				Bankuaisorting item = new Bankuaisorting();
				JSONObject jsonObj = (JSONObject) jsonArray.get(i);
				// optString and optLong do not throw for absent keys: a missing string becomes ""
				// and a missing number 0, which then shows as "0".
				item.s = jsonObj.optString("s");
				item.jzf = FormatUtility.formatToSpecificDecimal(jsonObj.optString("jzf"),2);
				item.n = jsonObj.optString("n");
				item.zdjs = jsonObj.optString("zdjs");
				item.hsl = FormatUtility.formatToSpecificDecimal(jsonObj.optString("hsl"),2);
				item.qzf = FormatUtility.formatToSpecificDecimal(jsonObj.optString("qzf"),2);
				item.lzg = jsonObj.optString("lzg");
				item.lzgn = jsonObj.optString("lzgn");
				item.ggzfb = FormatUtility.formatToSpecificDecimal(jsonObj.optString("ggzfb"),2);
				item.netCapitalInflow = String.valueOf(jsonObj.optLong("zlzjjlr"));
				item.ssbk = jsonObj.optString("ssbk");
				item.zlzjlr = String.valueOf(jsonObj.optLong("zlzjlr"));
				item.zlzjlc = String.valueOf(jsonObj.optLong("zlzjlc"));
				item.zlzjjlr5 = String.valueOf(jsonObj.optLong("zlzjjlr5"));
				item.zlzjjlr10 = String.valueOf(jsonObj.optLong("zlzjjlr10"));
				item.hot = jsonObj.optString("hot");
				item.present = String.valueOf(jsonObj.optLong("xcjl"));
				item.totalHand = String.valueOf(jsonObj.optLong("zcjl"));
				// 以所屬板塊 ssbk 作為代碼前綴
				item.s = item.ssbk + "_" + item.s;
				item.zcje = String.valueOf(jsonObj.optLong("zcje"));
				/**
				 * 格式化数据
				 */
				String lzgj = jsonObj.optString("lzgj");
				String lzgsb = jsonObj.optString("lzgsb");
				String lzgex = jsonObj.optString("lzgex");
				int suffixRetainLen = FormatUtility.getSuffixRetainLen(lzgex, lzgsb);
				// getDouble throws when ggzf is missing or not numeric; the catch lets the record
				// still be added with ggzf left unset. A value of exactly zero gives "0" without
				// decimal formatting.
				try {
					double ggzf = jsonObj.getDouble("ggzf");
					if (ggzf == 0) {
						item.ggzf = "0";
					} else {
						item.ggzf = FormatUtility.format(ggzf, suffixRetainLen);
					}
				} catch (Exception e) {

				}
				item.lzgj = FormatUtility.formatPrice(lzgj, lzgex, lzgsb);
				item.present = FormatUtility.formatVolumeRowData(item.present, lzgex, lzgsb);
				item.totalHand = FormatUtility.formatVolumeRowData(item.totalHand, lzgex, lzgsb);
				list.add(item);

			}

		} catch (JSONException e) {
			L.printStackTrace(e);
		}

		response.list = list;

		return response;
	}

}
