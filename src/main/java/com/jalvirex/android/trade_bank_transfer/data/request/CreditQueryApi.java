/*
 * Declares the query calls used when the current account type is "B", mirroring QueryApi method
 * for method with its own funcNo on each; QueryRepository builds one implementation through
 * NetWorkBuilder and picks it for that type.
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

public interface CreditQueryApi {

    /**
     * Both reqBankList overloads hit the same service number; this one adds money_type, while the
     * other sends only the fund account.
     */
    @SERVICE(funcNo = "303200")
    Flowable<BankList> reqBankList(@Param("money_type") String moneyType,
                                   @Param("appoint_fund_account") String appointAccount);


    /**
     * QueryRepository fills appoint_fund_account from the fund_account entry of the login public
     * parameters.
     */
    @SERVICE(funcNo = "303200")
    Flowable<BankList> reqBankList(@Param("appoint_fund_account") String fundAccount);

    /**
     * transfer_direction travels as a string, even though QuerySource keeps the direction values
     * as ints.
     */
    @SERVICE(funcNo = "303201")
    Flowable<TransferBusinessList> reqTransferBusiness(@Param("bank_code") String bankCode,
                                                       @Param("money_type") String moneyType,
                                                       @Param("transfer_direction") String transferDirection);

    @SERVICE(funcNo = "303203")
    Flowable<TransferFlowList> reqTransferFlow(@Param("begin_date") String beginDate,
                                               @Param("end_date") String endDate);

    @SERVICE(funcNo = "303204")
    Flowable<BankBalanceList> reqBankBalance(@Param("bank_code") String bankCode,
                                             @Param("money_type") String moneyType,
                                             @Param("bank_password") String bankPass,
                                             @Param("fund_password") String fundPass);

    /**
     * Unlike the other methods, the reply is wrapped in the generic BaseResultBean rather than a
     * dedicated list bean.
     */
    @SERVICE(funcNo = "303004")
    Flowable<BaseResultBean<AssetsInfoBean>> reqAssetsInfo(@Param("money_type") String moneyType,
                                             @Param("flag") String assetsFetchType);
}
