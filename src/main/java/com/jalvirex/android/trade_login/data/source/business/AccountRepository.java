/*
 * Changes a trading password through the API matching the account type currently held by
 * TradeLogin. Both proxies are built with BusinessNetworkFactory; the type read at call time
 * chooses which sends the request, and the resulting stream subscribes on IO and emits on the main
 * thread.
 */
package com.jalvirex.android.trade_login.data.source.business;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.data.api.BusinessApi;
import com.jalvirex.android.trade_login.data.api.CreditBusinessApi;
import com.jalvirex.android.trade_login.data.net.BusinessNetworkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 账户管理相关接口仓库
 */
public class AccountRepository implements AccountSource {
    private final BusinessApi mApi = new NetWorkBuilder()
            .setNetFactory(new BusinessNetworkFactory())
            .create(BusinessApi.class);
    private final CreditBusinessApi mCreditApi = new NetWorkBuilder()
            .setNetFactory(new BusinessNetworkFactory())
            .create(CreditBusinessApi.class);

    @Override
    public Flowable<BaseJsonbean> changePassword(String operatorType, String oldPwd, String newPwd) {
        // Read on each call, so a type set in TradeLogin since the last call takes effect.
        String accountType = TradeLogin.getCurAccountType();
        Flowable<BaseJsonbean> flowable = null;
        if ("A".equals(accountType)) {
            flowable = mApi.reqChangePassword(operatorType, oldPwd, newPwd);
        } else if ("B".equals(accountType)) {
            flowable = mCreditApi.reqChangePassword(operatorType, oldPwd, newPwd);
        }
        // Any type other than "A" or "B", null included, returns null rather than a Flowable, so
        // callers must check before subscribing.
        if (flowable == null) {
            return null;
        } else {
            return flowable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }


}
