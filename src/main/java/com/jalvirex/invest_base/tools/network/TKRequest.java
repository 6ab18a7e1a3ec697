/*
 * Fluent builder for a network call. Each setter either writes into one RequestBean or stores the
 * callback, listener or model class. request() hands the bean and a listener to NetWorkService,
 * creating a TKResponseListener when none was supplied. It pushes the model class and callback
 * into that listener just before sending, so setter order does not matter. Results reach the
 * caller through the nested RequestCallback, whose failure Bundle uses the ERROR_NO and ERROR_INFO
 * keys.
 */
package com.jalvirex.invest_base.tools.network;

import android.content.Context;
import android.os.Bundle;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.network.CacheType;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;

import java.util.HashMap;

public class TKRequest {
	/**
	 * Fetched once from JalvirexInitializer when the class loads, not once per request.
	 */
	private static Context mContext = JalvirexInitializer.getInstance().getContext();

	private RequestCallback mCallback;
	private BaseResponseListener mResponseListener;
	private Class<?> mClazz;
	private final RequestBean mRequestBean;

	public static TKRequest with() {
		return new TKRequest();
	}

	public static TKRequest with(RequestBean requestBean) {
		return new TKRequest(requestBean);
	}

	public TKRequest() {
		this(null);
	}

	/**
	 * A null bean is replaced with a fresh RequestBean, so every later setter has a bean to write
	 * into; a bean that is passed in is used directly and receives those writes.
	 */
	private TKRequest(RequestBean requestBean) {
		if(requestBean == null) {
			mRequestBean = new RequestBean();
		} else {
			mRequestBean = requestBean;
		}
	}

	public void request() {
		if (mResponseListener == null) {
			mResponseListener = new TKResponseListener();
		}
		// Passes mClazz and mCallback even when they are null. With the default listener, a null
		// callback means a success is only logged and a failure is dropped.
		mResponseListener.getDataModel(mClazz);
		mResponseListener.getCallback(mCallback);
		NetWorkService.getInstance().request(mRequestBean, mResponseListener);
	}

	public TKRequest requestCallback(RequestCallback<?> callback){
		this.mCallback = callback;
		return this;
	}

	public TKRequest responseListener(BaseResponseListener responseListener) {
		this.mResponseListener = responseListener;
		return this;
	}

	public TKRequest dataModel(Class<?> clazz) {
		this.mClazz = clazz;
		return this;
	}

	public TKRequest protocolType(ProtocolType protocolType) {
		mRequestBean.setProtocolType(protocolType);
		return this;
	}

	public TKRequest param(HashMap<String, String> param) {
		mRequestBean.setParam(param);
		return this;
	}

	public TKRequest shouldCache(boolean shouldCache) {
		mRequestBean.setShouldCache(shouldCache);
		return this;
	}

	public TKRequest cacheTimeout(long cacheTimeout) {
		mRequestBean.setCacheTimeout(cacheTimeout);
		return this;
	}

	public TKRequest cacheType(CacheType cacheType) {
		mRequestBean.setCacheType(cacheType);
		return this;
	}

	public TKRequest urlName(String urlName) {
		mRequestBean.setUrlName(urlName);
		return this;
	}

	public TKRequest header(HashMap<String,String> requestHeader) {
		// A null map is skipped, so any header already on the bean is kept.
		if (requestHeader != null) {
			mRequestBean.setHeader(requestHeader);
		}
		return this;
	}

	public TKRequest tag(String tag) {
		mRequestBean.setTag(tag);
		return this;
	}

	public TKRequest shouldSign(boolean shouldSign) {
		mRequestBean.setShouldSign(shouldSign);
		return this;
	}

	public TKRequest signKey(String signKey) {
		mRequestBean.setSignKey(signKey);
		return this;
	}

	public TKRequest shouldEncrypt(boolean shouldEncrypt) {
		mRequestBean.setShouldEncrypt(shouldEncrypt);
		return this;
	}

	public TKRequest encryptMode(String encryptMode) {
		mRequestBean.setEncryptMode(encryptMode);
		return this;
	}

	public TKRequest encryptKey(String encryptKey) {
		mRequestBean.setEncryptKey(encryptKey);
		return this;
	}

	/**
	 * 回调接口
	 * 
	 * @param <T>
	 *            回调数据类型
	 */
	public static interface RequestCallback<T> {

		public void onSuccess(Context context, T result);

		public void onFailed(Context context, Bundle error);
	}

	/**
	 * Keys shared by the server JSON reply and by the failure Bundle passed to onFailed.
	 */
	public static final String ERROR_NO = "error_no";

	public static final String ERROR_INFO = "error_info";

}
