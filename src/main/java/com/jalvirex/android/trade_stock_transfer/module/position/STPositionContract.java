/*
 * Pairs the position screen's view and presenter, adding a toast callback to the view and a call
 * that stops position polling to the presenter.
 */
package com.jalvirex.android.trade_stock_transfer.module.position;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_stock_transfer.data.bean.STPositionBean;

/**
 * 持仓Fragment 的 MVP 契约类
 */
public interface STPositionContract {

    interface IView extends TradeQueryContract.IView<STPositionBean, IPresenter> {

        void showToast(String message);
    }

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {

        /**
         * Disposes the periodic position query; query() starts it again.
         */
        void hangupPosition();
    }
}
