/*
 * Callback pair that LoginCommSubscriber calls on each registered listener, with the result on
 * success or with the network error on failure.
 */
package com.jalvirex.android.trade_login.data._source;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

interface ILoginResponseListener<T> {

	void onSuccess(T result);

	void onFailed(NetResultErrorException netResultErrorException);
}
