/*
 * Declares the two roles for the after-hours trading screen. The view only receives its presenter.
 * The presenter has one no-argument entry point per menu action, and each is called from a tap on
 * that screen.
 */
package com.jalvirex.android.trade_science_creation.module.query;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

/**
 * 盘后交易的表述层
 */
public interface AfterHoursTradingContract{
    interface IView extends IBaseView<IPresenter> {

    }

    /**
     * Each start method takes nothing and returns nothing, so every destination is decided inside
     * the implementation.
     */
    interface IPresenter extends IBasePresenter<IView>{
        /**
         * 盘后定价买入
         */
        void startFixedPriceBuy();
        /**
         * 盘后定价卖出
         */
        void startFixedPriceSell();
        /**
         * 撤单
         */
        void startWithdrawal();
        /**
         * 今日委托
         */
        void startTodayEntrust();
        /**
         * 今日成交
         */
        void startTodayBusiness();
        /**
         * 历史委托
         */
        void startHistoryEntrust();
        /**
         * 历史成交
         */
        void startHistoryBusiness();
        /**
         * 普通交易查询
         */
        void startTradeQuery();
        /**
         * 一分钟了解盘后交易
         */
        void startAfterTrade();
    }
}
