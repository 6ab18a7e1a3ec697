package com.jalvirex.android.trade_bank_transfer.data.request;

import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransResultList;

import io.reactivex.Flowable;

/**
 * Shared transfer signature with no service number. OrderApi and CreditOrderApi repeat it, each
 * bound to its own funcNo, so keep the parameter order identical in all three.
 */
public interface BaseOrderApi {

    /**
     *
     * @param bankCode
     * 银行编号
     * @param moneyType
     * 资金币种
     * @param transferDirection
     * 转账方向 0:转入银行 1:转出银行
     * @param tranamt
     * 转账金额
     * @param fundPassword
     * 资金密码
     * @param bankPass
     * 银行密码
     */
    Flowable<TransResultList> reqTransfer(@Param("bank_code") String bankCode,
                                          @Param("money_type") String moneyType,
                                          @Param("transfer_direction") String transferDirection,
                                          @Param("tranamt") String tranamt,
                                          @Param("fund_password") String fundPassword,
                                          @Param("bank_password") String bankPass);
}
