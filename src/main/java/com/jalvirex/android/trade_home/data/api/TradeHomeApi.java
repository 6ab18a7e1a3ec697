/*
 * Declares the remote service calls behind the home module counts. The network builder in the
 * repository turns this interface into a working object, mapping each method to a function number
 * and each argument to a named request parameter.
 */
package com.jalvirex.android.trade_home.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_home.data.bean.HomeModuleInfoBean;

import io.reactivex.Flowable;

public interface TradeHomeApi {

    /**
     * Home module info for the normal account. The three flag strings are sent unchanged as
     * new_stock_flag, new_bond_flag and loan_flag.
     */
    @SERVICE(funcNo = "300300")
    Flowable<BaseResultBean<HomeModuleInfoBean>> reqHomeModuleInfo(@Param(value = "new_stock_flag") String newStockFlag,
                                                                   @Param(value = "new_bond_flag") String newBondFlag,
                                                                   @Param(value = "loan_flag") String loanFlag);

    /**
     * Takes the same parameters and returns the same result type as the call above, but targets a
     * different function number. The repository uses it for account type "B".
     */
    @SERVICE(funcNo = "303300")
    Flowable<BaseResultBean<HomeModuleInfoBean>> reqCreditHomeModuleInfo(@Param(value = "new_stock_flag") String newStockFlag,
                                                                   @Param(value = "new_bond_flag") String newBondFlag,
                                                                   @Param(value = "loan_flag") String loanFlag);
}
