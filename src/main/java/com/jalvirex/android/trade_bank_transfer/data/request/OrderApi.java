/*
 * Declares the transfer submission used for account type "A"; OrderRepository builds it through
 * NetWorkBuilder with TradeTransferNetWorkFactory, so the current account's public parameters go
 * out with each call.
 */
package com.jalvirex.android.trade_bank_transfer.data.request;

import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransResultList;

import io.reactivex.Flowable;

public interface OrderApi {
    /**
     * The parameters mirror CreditOrderApi exactly; only this funcNo sends the request to a
     * different service.
     */
    @SERVICE(funcNo = "300202")
    Flowable<TransResultList> reqTransfer(@Param("bank_code") String bankCode,
                                          @Param("money_type") String moneyType,
                                          @Param("transfer_direction") String transferDirection,
                                          @Param("tranamt") String tranamt,
                                          @Param("fund_password") String fundPassword,
                                          @Param("bank_password") String bankPass);
}
