package com.jalvirex.android.trade_cdr.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_cdr.data.bean.AgreementContent;
import com.jalvirex.android.trade_cdr.data.bean.CdrAndInnovateResult;

import io.reactivex.Flowable;

/**
 * Same function numbers as CDRCreditApi. Which account a call acts on depends only on the network
 * factory the repository builds it with. The normal factory sends public params "A", the credit
 * factory "B". 301560 takes the whole account list as one string rather than per-account
 * stock_account/exchange_type.
 */
public interface CDRNormalApi {

    /**
     * 签署CDR
     *
     * @param stockAccount 证券账户
     * @param exchangeType 交易所类型
     * @return Flowable<BaseResultBean < CdrAndInnovateResult>>
     */
    @SERVICE(funcNo = "301558")
    Flowable<BaseResultBean<CdrAndInnovateResult>> reqCdrSign(
            @Param("stock_account") String stockAccount,
            @Param("exchange_type") String exchangeType);

    /**
     * 签署创新层
     *
     * @param stockAccount 证券账户
     * @param exchangeType 交易所类型
     * @return Flowable<BaseResultBean < CdrAndInnovateResult>>
     */
    @SERVICE(funcNo = "301559")
    Flowable<BaseResultBean<CdrAndInnovateResult>> reqInnovateSign(
            @Param("stock_account") String stockAccount,
            @Param("exchange_type") String exchangeType);

    /**
     * 签署CDR协议和创新层协议
     *
     * @param accounts 账户列表
     * @return Flowable<BaseResultBean < CdrAndInnovateResult>>
     */
    @SERVICE(funcNo = "301560")
    Flowable<BaseResultBean<CdrAndInnovateResult>> reqCdrAndInnovateSign(
            @Param("accounts_list") String accounts);

    /**
     * 获取协议内容
     *
     * @param queryType 查询类型
     * @return Flowable<BaseResultBean < AgreementContent>>
     */
    @SERVICE(funcNo = "301561")
    Flowable<BaseResultBean<AgreementContent>> reqAgreementContent(
            @Param("query_type") String queryType);
}
