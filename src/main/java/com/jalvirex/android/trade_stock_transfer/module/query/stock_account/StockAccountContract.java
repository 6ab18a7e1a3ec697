/*
 * Pairs view and presenter for the stock account query: the presenter fetches accounts and answers
 * through either the list callback or the error callback.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.stock_account;

import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface StockAccountContract {

    interface IView extends IBaseView<IPresenter> {
        void onGetStockAccountList(List<StockAccountInfo> dataList);

        void setError(String error);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void queryStockAccount();
    }
}
