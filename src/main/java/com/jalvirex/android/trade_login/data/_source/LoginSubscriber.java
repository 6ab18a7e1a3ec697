/*
 * Takes the first user record from a login response, copies the password the user entered onto it,
 * and passes it to the subclass through onLoginSuccess.
 */
package com.jalvirex.android.trade_login.data._source;

import android.os.Bundle;

import com.jalvirex.android.trade_base.util.Log4Trade;
import com.jalvirex.android.trade_login.data.been.LoginViewDataBean;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.data.been.json_been.ResultUserInfo;

public abstract class LoginSubscriber extends LoginCommSubscriber<ResultUserInfo> {

	private LoginViewDataBean mLoginViewBean;
	private Bundle mContextBundle;

	protected LoginSubscriber(Bundle contextBundle, LoginViewDataBean loginViewBean) {
		super("login.trade_login");
		mContextBundle = contextBundle;
		mLoginViewBean = loginViewBean;
	}

	@Override
	public void onNext(ResultUserInfo resultUserInfo) {
		// A null or empty result is only logged. Because this override does not call super,
		// listeners added with addOnLoginResultListener never get onSuccess, although failures
		// still reach them through the parent's onFailed.
		if (resultUserInfo != null && resultUserInfo.getResults() != null
				&& resultUserInfo.getResults().size() > 0) {
			
			TradeUserInfo tradeUserInfo = resultUserInfo.getResults().get(0);
			tradeUserInfo.setPassword(mLoginViewBean.getPwd());
			onLoginSuccess(tradeUserInfo);
		} else {
			Log4Trade.e("服务器返回的用户信息为空！！");
		}
	}
	
	public abstract void onLoginSuccess(TradeUserInfo tradeUserInfo);
}
