/*
 * Contract for loading the home module entries of one account type as a Flowable list, with the
 * three flags passed through to the request.
 */
package com.jalvirex.android.trade_home.data.source;

import com.jalvirex.android.trade_home.data.bean.HomeModuleInfoBean;

import io.reactivex.Flowable;

import java.util.List;

public interface HomeSource {
    Flowable<List<HomeModuleInfoBean>> queryHomeModuleInfo(String accountType,String newStockFlag, String newBondFlag, String loanFlag);
}
