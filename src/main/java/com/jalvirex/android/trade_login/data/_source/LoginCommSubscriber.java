/*
 * Fans each network result out to every registered ILoginResponseListener, in the order the
 * listeners were added. On failure it first logs the request tag with error_no and error_info, and
 * then notifies the listeners.
 */
package com.jalvirex.android.trade_login.data._source;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.subscriber.MyDisposableSubscriber;
import com.jalvirex.android.trade_base.util.Log4Trade;

import java.util.ArrayList;

public class LoginCommSubscriber<T> extends MyDisposableSubscriber<T> {

	private String mTag;
	/**
	 * Listeners must be added before the Flowable emits, because one added later misses events
	 * already delivered. A listener added twice is called twice.
	 */
	private ArrayList<ILoginResponseListener<T>> mResponseListeners;

	public LoginCommSubscriber(String tag) {
		mTag = tag;
		mResponseListeners = new ArrayList<>();
	}

	@Override
	public void onNext(T t) {
		for (ILoginResponseListener<T> iLoginResponseListener : mResponseListeners) {
			iLoginResponseListener.onSuccess(t);
		}
	}

	@Override
	public void onFailed(NetResultErrorException e) {
		int errorNo = e.getError_no();
		String errorInfo = e.getError_info();
		Log4Trade.e("交易登录模块请求：\"" + mTag + "\"失败，error_no：" + errorNo + "，error_info：" + errorInfo);

		for (ILoginResponseListener<T> responseCallback : mResponseListeners) {
			responseCallback.onFailed(e);
		}
	}

	public void addOnLoginResultListener(ILoginResponseListener<T> responseCallback) {
		mResponseListeners.add(responseCallback);
	}

}
