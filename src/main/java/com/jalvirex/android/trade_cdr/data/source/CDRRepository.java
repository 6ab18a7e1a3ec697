/*
 * Acts as a singleton facade over the two CDRSource implementations. Each call picks the credit or
 * the normal repository from accountType and forwards every argument unchanged, so callers need
 * not know which network factory serves them.
 */
package com.jalvirex.android.trade_cdr.data.source;

import com.jalvirex.android.trade_cdr.data.bean.AgreementContent;
import com.jalvirex.android.trade_cdr.data.bean.CdrAndInnovateResult;

import io.reactivex.Flowable;

import java.util.List;

public class CDRRepository implements CDRSource {

    private static final class Holder {
        private static final CDRRepository INSTANCE = new CDRRepository();
    }

    public static CDRRepository getInstance() {
        return Holder.INSTANCE;
    }

    private final CDRSource mNormalRepository;
    private final CDRSource mCreditRepository;

    /**
     * Both repositories are built when the holder class first loads, and each one creates its own
     * API proxy.
     */
    private CDRRepository() {
        mNormalRepository = new CDRNormalRepository();
        mCreditRepository = new CDRCreditRepository();
    }

    @Override
    public Flowable<List<CdrAndInnovateResult>> signAgreement(int type, String accountType,
                                                              String stockAccount, String exchangeType,
                                                              String accountList) {
        return getRepository(accountType).signAgreement(type, accountType, stockAccount, exchangeType, accountList);
    }

    @Override
    public Flowable<AgreementContent> queryAgreementContent(String accountType, String queryType) {
        return getRepository(accountType).queryAgreementContent(accountType, queryType);
    }

    /**
     * Only the exact string "B" selects the credit repository; null, "b" or any other value, such
     * as "A", goes to the normal one.
     */
    private CDRSource getRepository(String accountType) {
        CDRSource repository;
        // "B" 为信用账户
        if ("B".equals(accountType)) {
            repository = mCreditRepository;
        } else {
            repository = mNormalRepository;
        }
        return repository;
    }
}
