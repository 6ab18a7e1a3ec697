/*
 * Contract pairing a presenter and a view for stock-code queries on top of TradeQueryContract. The
 * view also supplies a stock code to the presenter.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;

public interface StockCodeSearchContract {

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {

    }

    interface IView<T, P extends TradeQueryContract.IPresenter> extends TradeQueryContract.IView<T, P> {
        String getStockCode();
    }
}
