/*
 * Queries shareholder account data through AccountApi proxies built with
 * CreditAccountNetworkFactory. Both methods call their endpoint on the IO scheduler, unwrap the
 * reply to its result list and deliver it on the main thread.
 */
package com.jalvirex.android.trade_login.data.source.account;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_login.data.api.AccountApi;
import com.jalvirex.android.trade_login.data.been.StockAccountAuthBean;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_login.data.net.CreditAccountNetworkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 融资融券账户仓库
 */
public class TradeAccountCreditRepository implements TradeAccountSource {

    private final AccountApi mApi = new NetWorkBuilder()
            .setNetFactory(new CreditAccountNetworkFactory())
            .create(AccountApi.class);

    /**
     * Package-private, so instances are made inside this package, as TradeAccountRepository does
     * for type "B".
     */
    TradeAccountCreditRepository() {
    }


    @Override
    public Flowable<List<StockAccountInfo>> queryStockAccount() {
        // An empty list passes through as is, while a null getResults makes RxJava's map signal a
        // NullPointerException through onError.
        return mApi.reqStockCreditAccountList()
                .subscribeOn(Schedulers.io())
                .map(result -> result.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<StockAccountAuthBean>> queryStockAccountAuth() {
        return mApi.reqCreditStockAccountAuth()
                .subscribeOn(Schedulers.io())
                .map(result -> result.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
