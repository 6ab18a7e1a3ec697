/*
 * Contract for a search-by-code query page: the view adds getStockCode to the base query view, and
 * the presenter adds nothing.
 */
package com.jalvirex.android.trade_credit.module.query;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;

/**
 * 股票代码检索页面
 */
public interface StockCodeSearchContract {

    interface IView<T, P extends  TradeQueryContract.IPresenter> extends TradeQueryContract.IView<T, P> {

        String getStockCode();

    }

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {


    }
}
