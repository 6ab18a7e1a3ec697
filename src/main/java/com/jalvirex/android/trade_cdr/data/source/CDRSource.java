package com.jalvirex.android.trade_cdr.data.source;

import com.jalvirex.android.trade_cdr.data.bean.AgreementContent;
import com.jalvirex.android.trade_cdr.data.bean.CdrAndInnovateResult;

import io.reactivex.Flowable;

import java.util.List;

/**
 * type is 0 for CDR, 1 for innovate, 2 for both. Both implementations return null from
 * signAgreement for other values. accountType chooses the normal or credit service.
 */
public interface CDRSource {

    /**
     * 签署协议
     *
     * @param type 权限类型
     * @param accountType 账户类型
     * @param stockAccount 证券账户
     * @param exchangeType 交易所类型
     * @param accountList 账户列表
     * @return Flowable<List < CdrAndInnovateResult>>
     */
    Flowable<List<CdrAndInnovateResult>> signAgreement(int type, String accountType,
                                                       String stockAccount, String exchangeType,
                                                       String accountList);

    /**
     * 获取协议内容
     *
     * @param accountType 账户类型
     * @param queryType 查询类型
     * @return Flowable<AgreementContent>
     */
    Flowable<AgreementContent> queryAgreementContent(String accountType, String queryType);
}
