/*
 * Picks, once at construction, which account repository serves both queries and forwards every
 * call to it: "A" selects the normal repository and "B" the credit one.
 */
package com.jalvirex.android.trade_login.data.source.account;

import com.jalvirex.android.trade_login.data.been.StockAccountAuthBean;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 交易账户仓库
 */
public class TradeAccountRepository implements TradeAccountSource {

    /**
     * Fixed after the constructor; nothing else assigns it.
     */
    private TradeAccountSource mRepository;

    /**
     * 创建账户仓库
     *
     * @param accountType 交易账户类型
     */
    public TradeAccountRepository(String accountType) {
        // Any other value, null included, leaves mRepository unassigned, so it stays null.
        if ("A".equals(accountType)) {
            mRepository = new TradeAccountNormalRepository();
        } else if ("B".equals(accountType)) {
            mRepository = new TradeAccountCreditRepository();
        }

    }


    @Override
    public Flowable<List<StockAccountInfo>> queryStockAccount() {
        return mRepository.queryStockAccount();
    }

    @Override
    public Flowable<List<StockAccountAuthBean>> queryStockAccountAuth() {
        return mRepository.queryStockAccountAuth();
    }
}
