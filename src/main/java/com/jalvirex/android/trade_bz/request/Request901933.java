/*
 * Sends function 901933 with the caller's parameters to the trade socket URL. It then reports
 * action 11 with an empty bundle, ignoring the reply's content.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

public class Request901933 extends BaseRequest {

	public Request901933(HashMap<String, String> paramHashMap, IRequestAction requestAction) {
		super(requestAction);
		// The caller's map is changed in place to carry funcNo.
		paramHashMap.put("funcNo", "901933");
		setParamHashMap(paramHashMap);
		setUrlName("TRADE_SOCKET_URL");

	}

	@Override
	public void getJsonDataWithoutError(JSONObject jsonObject) {
		transferAction(11, new Bundle());

	}
}
