/*
 * Queries shareholder account data through AccountApi proxies built with
 * NormalAccountNetworkFactory. Each method sends its request on the IO scheduler, reduces the
 * reply to its result list and emits that list on the main thread.
 */
package com.jalvirex.android.trade_login.data.source.account;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_login.data.api.AccountApi;
import com.jalvirex.android.trade_login.data.been.StockAccountAuthBean;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_login.data.net.NormalAccountNetworkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 普通账户仓库
 */
public class TradeAccountNormalRepository implements TradeAccountSource {

    private final AccountApi mApi = new NetWorkBuilder()
            .setNetFactory(new NormalAccountNetworkFactory())
            .create(AccountApi.class);

    /**
     * Package-private; TradeAccountRepository creates it in this package when the type is "A".
     */
    TradeAccountNormalRepository() {
    }

    @Override
    public Flowable<List<StockAccountInfo>> queryStockAccount() {
        // map returns getResults unchanged: an empty list reaches the subscriber, and a null list
        // ends the stream with a NullPointerException from RxJava.
        return mApi.reqStockNormalAccountList()
                .subscribeOn(Schedulers.io())
                .map(result -> result.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<StockAccountAuthBean>> queryStockAccountAuth() {
        return mApi.reqNormalStockAccountAuth()
                .subscribeOn(Schedulers.io())
                .map(result -> result.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
