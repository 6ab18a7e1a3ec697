/*
 * Contract for the query menu: the view adds nothing to the base view, and the presenter has one
 * start method for each screen the menu can open.
 */
package com.jalvirex.android.trade_normal.module.query;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

public interface QueryConstract {

    /**
     * Empty because the menu view only needs to receive its presenter through the base contract.
     */
    interface IView extends IBaseView<IPresenter> {

    }

    interface IPresenter extends IBasePresenter<IView> {

        void startTodayEntrust();

        void startTodayBusiness();

        void startHistoryEntrust();

        void startHistoryBusiness();

        void startHistoryCapitalFlow();

        void startTodayCapitalFlow();

        void startCapitalFlow();

        void startStatement();

    }

}
