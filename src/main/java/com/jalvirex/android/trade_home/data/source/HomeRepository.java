/*
 * Public HomeSource that forwards each query unchanged to a HomeStandardRepository it creates
 * itself; that class's constructor is package-private.
 */
package com.jalvirex.android.trade_home.data.source;

import com.jalvirex.android.trade_home.data.bean.HomeModuleInfoBean;

import io.reactivex.Flowable;

import java.util.List;

public class HomeRepository implements HomeSource {
    /**
     * Each HomeRepository instance builds its own standard repository, and with it its own API
     * proxy.
     */
    private final HomeSource mRepository = new HomeStandardRepository();

    @Override
    public Flowable<List<HomeModuleInfoBean>> queryHomeModuleInfo(String accountType,
                                                                  String newStockFlag, String newBondFlag, String loanFlag) {

        return mRepository.queryHomeModuleInfo(accountType, newStockFlag, newBondFlag, loanFlag);
    }
}
