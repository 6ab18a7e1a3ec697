/*
 * MVP contract for the trade home page. The presenter queries module info, and the view receives
 * loan, new bond and new stock figures through separate callbacks. The view also exposes its
 * account type for the presenter to read.
 */
package com.jalvirex.android.trade_home.home;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

public interface TradeHomeContract {

    interface IView extends IBaseView<IPresenter> {
        /**
         * 获取主页item信息完成
         */
        void onGetLoanInfo(String total_money, String yesterday_profit);

        /**
         * 获取主页item信息完成
         */
        void onGetNewBondInfo(String fund_number, String def);
        void onGetNewStockInfo(String fund_number, String def);
        String getAccountType();
    }

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * 查询首页模块消息
         */
        void queryHomeModuleInfo();
    }
}
