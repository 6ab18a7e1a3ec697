/*
 * Defines the MVP contract for the cash-sweep pages. The presenter methods start repository
 * requests, and the view gets the results back through its onGet callbacks. The view's showLoading
 * and hideLoading calls bracket each of the two submit requests.
 */
package com.jalvirex.android.trade_cash_sweep.module;

import com.jalvirex.android.trade_cash_sweep.bean.AccountBean;
import com.jalvirex.android.trade_cash_sweep.bean.SubmitOneKeyCollectionBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface CashSweepConstract {

    /**
     * Both submit requests, one-key collection and transfer, report their results through
     * onGetSubmitOneKeyCollectionList.
     */
    interface IView extends IBaseView<IPresenter> {
        void showLoading();

        void hideLoading();

        /**
         * 获取资金账号
         *
         * @param list 资金账号列表
         */
        void onGetCashSweepList(List<AccountBean> list);

        /**
         * 一键归集
         */
        void onGetSubmitOneKeyCollectionList(List<SubmitOneKeyCollectionBean> data);
    }

    /**
     * queryCashSweepList is the only request that does not call showLoading first.
     */
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * 获取一键归集资金账号列表
         */
        void queryCashSweepList(String money_type_type);

        /**
         * 一键归集[提交数据]
         *
         * @param money_type_type 币种
         */
        void requestSubmitOneKeyCollection(String money_type_type);

        /**
         * 资金转帐 [提交数据]
         *
         * @param outAccount      转出资金账号
         * @param inAccount       转入资金账号
         * @param money_type_type 币种
         * @param tranamt         转帐金额
         */
        void requestSubmitTransfer(String outAccount, String inAccount, String money_type_type, String tranamt);
    }
}
