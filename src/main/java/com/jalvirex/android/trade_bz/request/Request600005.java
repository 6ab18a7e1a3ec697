/*
 * Sends function 600005 to the trade socket URL through BaseNormalRequest and answers every reply
 * with action 11. The reply's error_info text travels under BUNDLE_KEY_RESULT.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

public class Request600005 extends BaseNormalRequest {

	public static final String BUNDLE_KEY_RESULT = "Request600005_result";

	public Request600005(HashMap<String, String> paramHashMap, IRequestAction requestAction) {
		super(requestAction);

		paramHashMap.put("funcNo", "600005");
		setParamHashMap(paramHashMap);
		setUrlName("TRADE_SOCKET_URL");
	}


	@Override
	public void getJsonDataWithoutError(JSONObject jsonObject) {
		try {
			// Starts with a non-null value, so receivers get a string even when the reply lacks
			// error_info.
			String jsonString = "";
			if (jsonObject.has("error_info")) {
				jsonString = jsonObject.optString("error_info");
			}
			Bundle bundle = new Bundle();
			bundle.putString(BUNDLE_KEY_RESULT, jsonString);
			transferAction(11, bundle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
