/*
 * Declares the one login call that both the guarding repository and the standard repository
 * implement, emitting the logged-in user.
 */
package com.jalvirex.android.trade_login.data.source;

import com.jalvirex.android.trade_login.data.been.TradeUserInfo;

import io.reactivex.Flowable;

/**
 * 交易登录接口
 *
 */
public interface TradeLoginSource {
    Flowable<TradeUserInfo> login(String accountType, String inputType, String account, final String password, String verifyCode, final boolean isRememberAccount, String mobile_key);
}
