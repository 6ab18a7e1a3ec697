/*
 * Singleton facade over TransferStockSource. It forwards every call, arguments unchanged, to a
 * TransferStockStanderRepository created once in the private constructor. Callers reach it through
 * getInstance, and the delegate type is fixed in that constructor.
 */
package com.jalvirex.android.trade_transfer_stock.data.source;

import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.data.bean.StockLinkageBean;

import io.reactivex.Flowable;

import java.util.List;

public class TransferStockRepository implements TransferStockSource {

    private final TransferStockSource mRepository;

    private TransferStockRepository() {
        mRepository = new TransferStockStanderRepository();
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization ensures it is built only once, even under concurrent first calls.
     */
    private static final class Holder {
        private static final TransferStockRepository INSTANCE = new TransferStockRepository();
    }

    public static TransferStockRepository getInstance() {
        return TransferStockRepository.Holder.INSTANCE;
    }

    @Override
    public Flowable<List<PositionBean>> queryPosition(String moduleName) {
        return mRepository.queryPosition(moduleName);
    }

    @Override
    public Flowable<List<StockLinkageBean>> queryStockLinkage(String stock_code, String entrust_bs, String entrust_price, String exchange_type) {
        return mRepository.queryStockLinkage(stock_code, entrust_bs, entrust_price, exchange_type);
    }

    @Override
    public Flowable<String> orderEntrust(String stock_code, String entrust_bs, String exchange_type, String stock_account, String entrust_price, String entrust_amount) {
        return mRepository.orderEntrust(stock_code, entrust_bs, exchange_type, stock_account, entrust_price, entrust_amount);
    }
}
