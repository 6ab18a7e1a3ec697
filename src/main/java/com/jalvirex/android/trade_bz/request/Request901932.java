/*
 * Sends function 901932 with the caller's parameters to the trade socket URL. Whatever the reply
 * body holds, it then signals action 11 with an empty bundle.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

public class Request901932 extends BaseRequest {

	public Request901932(HashMap<String, String> paramHashMap, IRequestAction requestAction) {
		super(requestAction);
		// funcNo is added to the caller's map, changing it in place.
		paramHashMap.put("funcNo", "901932");
		setParamHashMap(paramHashMap);
		setUrlName("TRADE_SOCKET_URL");
	}

	@Override
	public void getJsonDataWithoutError(JSONObject jsonObject) {
		transferAction(11, new Bundle());

	}
}
