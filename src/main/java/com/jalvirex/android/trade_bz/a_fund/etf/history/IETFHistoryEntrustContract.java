/*
 * Pairs the history view and presenter: the presenter takes a begin and end date, and the view
 * receives the matching entrusts.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.history;

import com.jalvirex.android.trade_bz.a_fund.bean.ETFEntrustQueryBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;

import java.util.List;

/**
 * ETF历史委托Contract
 */

public interface IETFHistoryEntrustContract {
    interface IView extends IBaseView<IPresenter> {
        /**
         * Receives the result list, which may be null or empty.
         */
        void setQueryList(List<ETFEntrustQueryBean> list);
    }
    
    interface IPresenter extends IBasePresenter<IView>{
        /**
         * Both dates are strings in whatever form the fragment's date fields hold.
         */
        void queryList(String beginTimt, String endTimt);
    }
}
