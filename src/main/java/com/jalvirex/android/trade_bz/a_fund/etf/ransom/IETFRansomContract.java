/*
 * MVP contract pairing the ETF redemption fragment with its presenter: the presenter looks up a
 * holding by code and submits orders, and the view receives lookup lists and order confirmation
 * messages.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.ransom;

import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;

import java.util.List;

/**
 * ETF赎回Contract
 *
 */

public interface IETFRansomContract {

    interface IView extends IBaseView<IPresenter> {
        void setLinkResult(List<MyStoreStockBean> list);
        void orderSuccess(String info);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void queryLink(String stockCode);

        void submitOrder(String instrBatchNo, String stockCode, String entrustAmount,String stockAccount,String exchangeType,String entrustPrice);
    }
}
