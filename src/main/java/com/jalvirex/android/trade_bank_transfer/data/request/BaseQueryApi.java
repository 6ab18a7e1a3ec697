package com.jalvirex.android.trade_bank_transfer.data.request;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.BankBalanceList;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.BankList;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransferBusinessList;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransferFlowList;

import io.reactivex.Flowable;

/**
 * 类描述：基础查询相关接口申明
 */
public interface BaseQueryApi {

    /**
     *查询银行列表
     */
    Flowable<BankList> reqBankList(@Param("money_type") String moneyType,
                                   @Param("appoint_fund_account") String appointAccount);

    /**
     *查询银行列表(不带币种)
     */
    Flowable<BankList> reqBankList(@Param("appoint_fund_account") String fundAccount);

    /**
     * 查询转账业务
     * @param bankCode
     * 银行编号
     * @param moneyType
     * 资金币种
     * @param transferDirection
     * 转账方向 0:转入银行 1:转出银行
     */
    Flowable<TransferBusinessList> reqTransferBusiness(@Param("bank_code") String bankCode,
                                                       @Param("money_type") String moneyType,
                                                       @Param("transfer_direction") String transferDirection);

    /**
     * 查询银行流水
     * @param beginDate
     * 开始日期
     * @param endDate
     * 结束日期
     */
    Flowable<TransferFlowList> reqTransferFlow(@Param("begin_date") String beginDate,
                                               @Param("end_date") String endDate);

    /**
     * 查询银行实时余额
     * @param bankCode
     * 银行编号
     * @param moneyType
     * 资金币种
     * @param bankPass
     * 银行密码
     * @param fundPass
     * 资金密码
     */
    Flowable<BankBalanceList> reqBankBalance(@Param("bank_code") String bankCode,
                                             @Param("money_type") String moneyType,
                                             @Param("bank_password") String bankPass,
                                             @Param("fund_password") String fundPass);

    /**
     * 查询资产信息
     * @param moneyType
     * 资金币种
     * @param assetsFetchType
     * 资产取数方式
     */

    Flowable<BaseResultBean<AssetsInfoBean>> reqAssetsInfo(@Param("money_type") String moneyType,
                                             @Param("flag") String assetsFetchType);
}
