package com.jalvirex.android.trade_login.data.source.account;

import com.jalvirex.android.trade_login.data.been.StockAccountAuthBean;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 交易账户接口
 */
public interface TradeAccountSource {
    /**
     * 查询股东账号
     */
    Flowable<List<StockAccountInfo>> queryStockAccount();

    /**
     * 查询股东账号鉴权
     */
    Flowable<List<StockAccountAuthBean>> queryStockAccountAuth();
}
