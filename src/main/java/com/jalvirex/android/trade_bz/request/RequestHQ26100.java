/*
 * Sends quote request 26100 over the quote socket and turns each row of the "results" array into a
 * CodeTableBean. Each row is a positional array, and the loop copies its columns into named keys
 * of a new JSONObject. JsonParseUtil then maps that object onto the bean. Every outcome goes out
 * through transferAction(11) under REQUEST26100_RESULT: a parcelable list when rows exist, or an
 * error string otherwise.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.JsonParseUtil;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_bz.a_stock.bean.CodeTableBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：行情-- 26100- 规则模糊匹配
 */
public class RequestHQ26100 extends SocketBaseRequest {
		
	/**
	 * The same key carries either an ArrayList of beans or an error String, so a receiver has to
	 * check the value's type to tell success from failure.
	 */
	public static final String REQUEST26100_RESULT = "Request26100_result";
	
    public RequestHQ26100(HashMap<String, String> paramMap, IRequestAction action) {
    	
        super(action);
        // The funcno is written into the caller's own map, so that map is changed by constructing
        // the request.
        paramMap.put("funcno", "26100");
        setParamHashMap(paramMap);
        setUrlName("HQ_URL_SOCKET");
    }

	@Override
	public void getJsonDataWithoutError(JSONObject jsonObject) {
		try {
			// getJSONArray throws JSONException when "results" is absent, which sends control to
			// the catch block, so jArray is never null here.
			JSONArray jArray = jsonObject.getJSONArray("results");
			if(jArray != null && jArray.length()>0) {
				ArrayList<CodeTableBean> dataList = new ArrayList<>();
				for(int i = 0; i<jArray.length(); i++){
					JSONObject data = new JSONObject();
					JSONArray res = jArray.optJSONArray(i);
					String stktype = res.optString(1);
					String chaIsKCB = res.optString(8);//科创板标识
					data.put("name",res.opt(2));
					data.put("code",res.opt(4));
					data.put("now",res.opt(0));
					data.put("market",res.opt(3));
					data.put("stockType", stktype);
					data.put("upLimit",res.optString(5));//涨停价
					data.put("downLimit",res.optString(6));//跌停价
					data.put("suspend",res.opt(7));//行情停牌标识
					data.put("isKC", chaIsKCB);
					data.put("chaHQTradeStatus",res.opt(9));
					data.put("price_step",res.opt(10));
					data.put("buy_unit",res.opt(11));
					// exchange_type is derived from column 1, the same value stored as stockType,
					// so the two fields always agree.
					data.put("exchange_type",StockInfoTool.transferExchangeType(stktype));
					data.put("chaVentureFlag",res.opt(12));//创业板交易标志
					
					// The bean is filled only from the keys put above, so a column reaches the
					// bean only if it was copied into data first.
					CodeTableBean bean = JsonParseUtil.parseJsonToObject(data, CodeTableBean.class);
					dataList.add(bean);
				}

				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList(REQUEST26100_RESULT, dataList);
				transferAction(11, bundle);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString(REQUEST26100_RESULT, "服务器返回数据出错，或解析数据出错！");
				transferAction(11, bundle);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Bundle bundle = new Bundle();
			bundle.putString(REQUEST26100_RESULT, "服务器返回数据出错，或解析数据出错！");
			transferAction(11, bundle);
		}
	}


}
