/*
 * Defines the view and presenter pair for the more-actions screen: the view only receives its
 * presenter, and the presenter exposes four actions that the view triggers from row clicks.
 */
package com.jalvirex.android.trade_offering.module.more;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

/**
 *
 * 新股申购-更多
 */

public interface IOfferingMoreContract {

    interface IView extends IBaseView<IPresenter> {}

    interface IPresenter extends IBasePresenter<IView> {

        void startQuerySubscribeRecord();

        void startAbandonBuyDeclare();

        void startAbandonBuyDeclareRevocation();

        void startQueryPaymentHistory();
    }
}
