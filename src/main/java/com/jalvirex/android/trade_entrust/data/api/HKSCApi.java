/*
 * Declares two remote calls addressed by service function number, each sending its arguments as
 * named request parameters through @Param and returning a Flowable. Function 301602 fetches stock
 * linkage data wrapped in a BaseResultBean, and 301603 places an order and yields the raw
 * JSONObject, leaving the error check to the caller.
 */
package com.jalvirex.android.trade_entrust.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_entrust.data.bean.HKSCStockLinkageBean;

import io.reactivex.Flowable;

import org.json.JSONObject;

/**
 * reqStockLinkage sends a request_timer value besides side, exchange type, code and price, while
 * reqEntrust adds stock account, amount, single flag and maximum price levels; every value goes as
 * a string.
 */
public interface HKSCApi {

    /**
     * 股票联动
     */
    @SERVICE(funcNo = "301602")
    Flowable<BaseResultBean<HKSCStockLinkageBean>> reqStockLinkage(@Param("entrust_bs") String entrustBs,
                                                                   @Param("exchange_type") String marketType,
                                                                   @Param("stock_code") String code,
                                                                   @Param("request_timer") String requestTimer,
                                                                   @Param("entrust_price") String price);

    /**
     * 委托下单
     */
    @SERVICE(funcNo = "301603")
    Flowable<JSONObject> reqEntrust(@Param("entrust_bs") String entrustBs,
                                    @Param("exchange_type") String marketType,
                                    @Param("stock_account") String stockAccount,
                                    @Param("stock_code") String code,
                                    @Param("entrust_price") String price,
                                    @Param("entrust_amount") String amount,
                                    @Param("single_flag") String singleFlag,
                                    @Param("max_price_levels") String maxPriceLevels);

}
