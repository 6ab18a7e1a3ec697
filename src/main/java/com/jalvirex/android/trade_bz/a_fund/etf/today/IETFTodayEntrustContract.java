/*
 * Pairs view and presenter for today's ETF entrusts: the presenter's queryList ends by calling the
 * view's setQueryList with the results.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.today;

import com.jalvirex.android.trade_bz.a_fund.bean.ETFEntrustQueryBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;

import java.util.List;

public interface IETFTodayEntrustContract {

    interface IView extends IBaseView<IPresenter> {

        void setQueryList(List<ETFEntrustQueryBean> list);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryList();

    }
}
