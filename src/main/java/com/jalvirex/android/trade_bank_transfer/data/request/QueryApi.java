/*
 * Declares the bank-transfer queries used when the current account type is "A": bank lists,
 * transfer business details, transfer flow, live bank balance and assets. QueryRepository holds
 * one implementation built by NetWorkBuilder and routes each call either here or to
 * CreditQueryApi.
 */
package com.jalvirex.android.trade_bank_transfer.data.request;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.BankBalanceList;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.BankList;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransferBusinessList;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransferFlowList;

import io.reactivex.Flowable;

public interface QueryApi {

    /**
     * Shares its service number with the single-argument overload below; the two requests differ
     * only in whether money_type is sent.
     */
    @SERVICE(funcNo = "300200")
    Flowable<BankList> reqBankList(@Param("money_type") String moneyType,
                                   @Param("appoint_fund_account") String appointAccount);


    @SERVICE(funcNo = "300200")
    Flowable<BankList> reqBankList(@Param("appoint_fund_account") String fundAccount);


    @SERVICE(funcNo = "300201")
    Flowable<TransferBusinessList> reqTransferBusiness(@Param("bank_code") String bankCode,
                                                       @Param("money_type") String moneyType,
                                                       @Param("transfer_direction") String transferDirection);

    /**
     * Dates pass through as given; the no-argument queryTransferFlow in QueryRepository sends both
     * as empty strings.
     */
    @SERVICE(funcNo = "300203")
    Flowable<TransferFlowList> reqTransferFlow(@Param("begin_date") String beginDate,
                                               @Param("end_date") String endDate);

    /**
     * Takes the bank password before the fund password, the reverse of reqTransfer's order, so
     * callers must keep the argument order straight.
     */
    @SERVICE(funcNo = "300204")
    Flowable<BankBalanceList> reqBankBalance(@Param("bank_code") String bankCode,
                                             @Param("money_type") String moneyType,
                                             @Param("bank_password") String bankPass,
                                             @Param("fund_password") String fundPass);

    @SERVICE(funcNo = "301504")
    Flowable<BaseResultBean<AssetsInfoBean>> reqAssetsInfo(@Param("money_type") String moneyType,
                                             @Param("flag") String assetsFetchType);
}
