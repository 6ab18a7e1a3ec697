/*
 * JSON ResponseListener that also accepts the model class and the RequestCallback to use;
 * TKRequest.request sets both just before sending.
 */
package com.jalvirex.invest_base.tools.network;

import com.android.jalvirex.framework.network.ResponseListener;

import org.json.JSONObject;

/**
 * 基础类请求回调
 */

@SuppressWarnings({"rawtypes", "unchecked"})
public interface BaseResponseListener extends ResponseListener<JSONObject> {
	public void getDataModel(Class<?> clazz);
	public void getCallback(TKRequest.RequestCallback<?> callback);
}
