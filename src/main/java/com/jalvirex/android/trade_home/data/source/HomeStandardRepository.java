/*
 * Chooses the remote call by account type, runs it, and unwraps each result bean into its list of
 * module entries. Network work is subscribed on the io scheduler and results arrive on the Android
 * main thread, so subscribers can update views directly.
 */
package com.jalvirex.android.trade_home.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_home.data.api.TradeHomeApi;
import com.jalvirex.android.trade_home.data.bean.HomeModuleInfoBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeStandardRepository implements HomeSource {
    /**
     * Built from the shared trade network factory when the repository is constructed; each
     * interface call on it returns a Flowable request.
     */
    private final TradeHomeApi mApi = new NetWorkBuilder().setNetFactory(new TradeBaseNetWorkFactory()).create(TradeHomeApi.class);

    HomeStandardRepository() {
    }

    @Override
    public Flowable<List<HomeModuleInfoBean>> queryHomeModuleInfo(String accountType,
                                                                  String newStockFlag, String newBondFlag, String loanFlag) {
        Flowable<BaseResultBean<HomeModuleInfoBean>> flowable = null;
        // Switching on a String calls its hashCode, so a null accountType throws
        // NullPointerException here. "C" and any unlisted value leave flowable null.
        switch (accountType) {
            case "A":
                flowable = mApi.reqHomeModuleInfo(newStockFlag, newBondFlag, loanFlag);
                break;
            case "B":
                flowable = mApi.reqCreditHomeModuleInfo(newStockFlag, newBondFlag, loanFlag);
                break;
            case "C":
            default:
                break;
        }
        // An unsupported type fails at call time with IllegalArgumentException, not as an error
        // emitted through the Flowable.
        if (flowable == null) {
            throw new IllegalArgumentException("请传入正确的accountType");
        }
        // Each emitted result bean is replaced by its getResults value, so subscribers see only
        // the entry list.
        return flowable.map(new Function<BaseResultBean<HomeModuleInfoBean>, List<HomeModuleInfoBean>>() {
            @Override
            public List<HomeModuleInfoBean> apply(BaseResultBean<HomeModuleInfoBean> resultBean) throws Exception {
                return resultBean.getResults();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


}
