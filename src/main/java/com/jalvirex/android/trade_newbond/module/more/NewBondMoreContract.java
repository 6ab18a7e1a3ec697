/*
 * Pairs the presenter and view for NewBondMoreFragment's screen: the view forwards four row
 * actions to the presenter, and IView adds no members beyond those IBaseView already declares.
 */
package com.jalvirex.android.trade_newbond.module.more;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

public interface NewBondMoreContract{

    interface IPresenter extends IBasePresenter<IView>{

        /**
         * 查询申购信息
         */
        void startQuerySubscribeRecord();

        /**
         * 其他申购信息.缴款历史
         */
        void startQueryPaymentHistory();

        /**
         * 放弃认购
         */
        void startAbandonBuyDeclare();

        /**
         * 放弃认购撤销
         */
        void startAbandonBuyDeclareRevocation();
    }

    interface IView extends IBaseView<IPresenter>{

    }

}
