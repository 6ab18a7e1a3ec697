/*
 * Declares the transfer submission that OrderRepository routes to when the current account type is
 * "B"; OrderRepository builds an implementation through NetWorkBuilder with
 * TradeTransferNetWorkFactory.
 */
package com.jalvirex.android.trade_bank_transfer.data.request;

import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransResultList;

import io.reactivex.Flowable;

public interface CreditOrderApi {

    @SERVICE(funcNo = "303202")
    Flowable<TransResultList> reqTransfer(@Param("bank_code") String bankCode,
                                          @Param("money_type") String moneyType,
                                          @Param("transfer_direction") String transferDirection,
                                          @Param("tranamt") String tranamt,
                                          @Param("fund_password") String fundPassword,
                                          @Param("bank_password") String bankPass);
}
