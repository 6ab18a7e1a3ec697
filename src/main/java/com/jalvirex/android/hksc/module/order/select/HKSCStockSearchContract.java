package com.jalvirex.android.hksc.module.order.select;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;

/**
 * Contract for a stock code search list, where the view adds getStockCode on top of the generic
 * query view contract.
 */
public interface HKSCStockSearchContract {
    interface IView<T, P extends TradeQueryContract.IPresenter> extends TradeQueryContract.IView<T, P> {
        String getStockCode();
    }

    interface IPrenseter extends TradeQueryContract.IPresenter<IView> {
    }
}
