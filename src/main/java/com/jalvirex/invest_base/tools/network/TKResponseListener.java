/*
 * Default BaseResponseListener that turns a JSON reply or a transport error into a RequestCallback
 * outcome. onResponse sends error_no 0 to parseData, and it turns any other value or a missing
 * field into a failure Bundle. onErrorResponse maps exception types to negative codes. parseData
 * returns the raw JSONObject or converts one named array into a List of the model class. Each
 * outcome is posted to the JalvirexInitializer handler.
 */
package com.jalvirex.invest_base.tools.network;

import android.content.Context;
import android.os.Bundle;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.jalvirex.framework.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础请求回调类
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class TKResponseListener implements BaseResponseListener {
	private TKRequest.RequestCallback mCallback;
	private Class mClazz;
	private Context mContext = JalvirexInitializer.getInstance().getContext();

	@Override
	public void onResponse(JSONObject result) {

		final int ERROR_NO_ERROR = 0;
		int errorNo;
		String errorInfo = "";
		Bundle bundle = new Bundle();
		// optInt yields 0 for a non-numeric value, so such a reply counts as success; a reply with
		// no error_no at all gets code -120.
		if (result.has(TKRequest.ERROR_NO)) {
			errorNo = result.optInt(TKRequest.ERROR_NO);
			// 正确返回
			if (errorNo == ERROR_NO_ERROR) {
				parseData(result);
			} else {
				// error_info stays an empty string when the server omits it, so the Bundle always
				// carries both keys.
				if (result.has(TKRequest.ERROR_INFO)) {
					errorInfo = result.optString(TKRequest.ERROR_INFO);
				}
				bundle.putString(TKRequest.ERROR_NO, String.valueOf(errorNo));
				bundle.putString(TKRequest.ERROR_INFO, errorInfo);
				callbackFailed(bundle);
			}
		} else {
			bundle.putString(TKRequest.ERROR_INFO, "服务器返回数据有误！");
			bundle.putString(TKRequest.ERROR_NO, "-120");
			callbackFailed(bundle);
		}
	}

	@Override
	public void onErrorResponse(Exception e) {

		Bundle bundle = new Bundle();
		// Codes by exception type: -111 for a socket read timeout, -112 for a connect timeout,
		// -113 for an encoding failure, and -119 with the exception's own message for anything
		// else.
		if (e instanceof SocketTimeoutException) {
			bundle.putString(TKRequest.ERROR_NO, "-111");
			bundle.putString(TKRequest.ERROR_INFO, "服务器响应超时!!");
		} else if (e instanceof ConnectTimeoutException) {
			bundle.putString(TKRequest.ERROR_NO, "-112");
			bundle.putString(TKRequest.ERROR_INFO, "服务器请求超时!");
		} else if (e instanceof UnsupportedEncodingException) {
			bundle.putString(TKRequest.ERROR_NO, "-113");
			bundle.putString(TKRequest.ERROR_INFO, "服务器认证身份失败!");
		} else {
			bundle.putString(TKRequest.ERROR_NO, "-119");
			bundle.putString(TKRequest.ERROR_INFO, e.getMessage());
		}
		callbackFailed(bundle);
	}

	/**
	 * 解析返回数据
	 *
	 * @param result
	 */
	private void parseData(JSONObject result) {
		Bundle bundle = new Bundle();
		try {
			if (mCallback == null) {
				Log.e("TKResponseListener:回调接口为空！！");
				return;
			}
			// Without a model class, the whole reply is delivered unparsed as the JSONObject.
			if (mClazz == null) {
				callbackSuccess(result);
				Log.e("TKResponseListener:未设置解析数据格式！！直接返回jsonobject:" + result.toString());
				return;
			}
			// The first entry of dsName names the array that holds the rows. For example,
			// {"error_no":0,"dsName":["results"],"results":[...]} parses "results" into a List of
			// mClazz. A missing or empty dsName, or a missing named array, throws JSONException
			// and ends in the catch.
			Object dsName = result.getJSONArray("dsName").get(0);
			JSONArray jArray = result.getJSONArray(dsName.toString());
			if (jArray != null) {
				List dataList = JsonParseUtil.paseJsonToList(jArray.toString(), mClazz);
				callbackSuccess(dataList);
				Log.d("TKResponseListener:数据解析成功：" + jArray.toString());
			} else {
				bundle.putString(TKRequest.ERROR_INFO, "解析数据错误");
				callbackFailed(bundle);
				Log.d("TKResponseListener:无法获取到dataList");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// This failure Bundle carries only error_info, with no error_no.
			bundle.putString(TKRequest.ERROR_INFO, "解析数据错误");
			callbackFailed(bundle);
		}
	}

	@Override
	public void getDataModel(Class<?> clazz) {
		this.mClazz = clazz;
	}

	@Override
	public void getCallback(TKRequest.RequestCallback<?> callback) {
		this.mCallback = callback;
	}


	private void callbackSuccess(final Object data){
		// Delivery is posted to the JalvirexInitializer handler, so onSuccess runs on that
		// handler's thread, not inside onResponse.
		JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				// Needs no null check because parseData, its only caller, returns before this when
				// mCallback is null.
				mCallback.onSuccess(mContext, data);
			}
		});
	}

	private void callbackFailed(final Bundle error){
		JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				// 请求可不设置回调
				if (mCallback != null) {
					mCallback.onFailed(mContext, error);
				}
			}
		});
	}
}
