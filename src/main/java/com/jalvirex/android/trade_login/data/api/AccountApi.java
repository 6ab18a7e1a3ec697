/*
 * Declares four requests that take no parameters, each bound to its own @SERVICE function number,
 * and each returning a Flowable. Two fetch the shareholder account list, one for the normal
 * counter and one for the credit counter, and decode it into BaseResultBean of StockAccountInfo.
 * The other two fetch the trading rights for the same two counters and decode them into
 * BaseResultBean of StockAccountAuthBean.
 */
package com.jalvirex.android.trade_login.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_login.data.been.StockAccountAuthBean;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;

import io.reactivex.Flowable;

public interface AccountApi {
    //获取股东账户列表（普通柜台）
    @SERVICE(funcNo = "310512")
    Flowable<BaseResultBean<StockAccountInfo>> reqStockNormalAccountList();

    //获取股东账户列表（信用柜台）
    @SERVICE(funcNo = "313512")
    Flowable<BaseResultBean<StockAccountInfo>> reqStockCreditAccountList();

    //获取权限（普通柜台）
    @SERVICE(funcNo = "310114")
    Flowable<BaseResultBean<StockAccountAuthBean>> reqNormalStockAccountAuth();

    //获取权限（信用柜台）
    @SERVICE(funcNo = "313114")
    Flowable<BaseResultBean<StockAccountAuthBean>> reqCreditStockAccountAuth();

}
