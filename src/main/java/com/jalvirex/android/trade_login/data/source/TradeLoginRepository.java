/*
 * Guards the login call: a null or empty account type yields a Flowable that fails with
 * NetResultErrorException once subscribed, and any other value goes unchanged to a
 * TradeLoginStandardRepository.
 */
package com.jalvirex.android.trade_login.data.source;

import android.text.TextUtils;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * 登录仓库
 */
public class TradeLoginRepository implements TradeLoginSource {
    private final TradeLoginSource mRepository = new TradeLoginStandardRepository();

    @Override
    public Flowable<TradeUserInfo> login(String accountType, String inputType, String account, final String password, String verifyCode, final boolean isRememberAccount, String mobile_key) {
        // The delegate switches on accountType, which would throw a NullPointerException at call
        // time for null instead of reporting through the stream.
        if (TextUtils.isEmpty(accountType)) {
            // Flowable.create hands the exception thrown in subscribe to the subscriber's onError.
            return Flowable.create(new FlowableOnSubscribe<TradeUserInfo>() {
                @Override
                public void subscribe(FlowableEmitter<TradeUserInfo> e) throws Exception {
                    throw new NetResultErrorException("accountType不能为空", -1024);
                }
            }, BackpressureStrategy.BUFFER);
        }
        return mRepository.login(accountType, inputType, account, password, verifyCode, isRememberAccount, mobile_key);
    }
}
