/*
 * Declares the remote calls for stock transfer trading. Each method is tagged with a function
 * number and named parameters, which NetWorkBuilder.create reads when building the implementation
 * in TransferStockStanderRepository. The two query calls return BaseResultBean wrappers whose
 * result lists the repository unwraps, while reqOrder returns a bare BaseJsonbean.
 */
package com.jalvirex.android.trade_transfer_stock.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.data.bean.StockLinkageBean;

import io.reactivex.Flowable;

public interface TransferStockApi {

    /**
     * Parameter order is stock_code, entrust_bs, entrust_price, exchange_type, which differs from
     * reqOrder, so callers must match it by position.
     */
    @SERVICE(funcNo = "301514")
    Flowable<BaseResultBean<StockLinkageBean>> reqStockLinkage(@Param("stock_code") String stock_code,
                                                               @Param("entrust_bs") String entrust_bs,
                                                               @Param("entrust_price") String entrust_price,
                                                               @Param("exchange_type") String exchange_type);

    /**
     * The reply is a plain BaseJsonbean with no result list; the repository keeps only its
     * error_info.
     */
    @SERVICE(funcNo = "301501")
    Flowable<BaseJsonbean> reqOrder(@Param("stock_code") String stock_code,
                                    @Param("entrust_bs") String entrust_bs,
                                    @Param("exchange_type") String exchange_type,
                                    @Param("stock_account") String stock_account,
                                    @Param("entrust_price") String entrust_price,
                                    @Param("entrust_amount") String entrust_amount);

    /**
     * Positions are requested by module name alone.
     */
    @SERVICE(funcNo = "301503")
    Flowable<BaseResultBean<PositionBean>> reqPositionList(@Param("moduleName") String moduleName);

}
