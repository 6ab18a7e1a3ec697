package com.jalvirex.android.trade_bz.a_fund.etf.shen_subscribe;

import com.jalvirex.android.trade_bz.a_fund.bean.ETFLinkBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;

import java.util.List;

/**
 * Pairs the subscribe screen's view with its presenter.
 */
public interface IETFShenSubscribeContract {
    interface IView extends IBaseView<IPresenter> {
        /**
         * May receive null, an empty list, one item or several items.
         */
        void setLinkResult(List<ETFLinkBean> list);

        void setCanUseMoney(String canUseMoney);

        /**
         * Empty info resets the page at once. Non-empty info is shown in a dialog, and the page
         * resets when it is confirmed.
         */
        void orderSuccess(String info);
    }

    /**
     * Calls are valid only after attachView, because implementations call getView() before sending
     * a request.
     */
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * 开放式基金联动
         *
         * @param foundCode 基金代码
         */
        void queryLink(String foundCode);

        /**
         * 开放式基金联动
         *
         * @param foundCode 基金代码
         * @param exchangeType 交易市场
         */
        void queryLink(String foundCode, String exchangeType);

        /**
         * 下单
         *
         * @param instrBatchNo       匹配批次号
         * @param stockCode          基金代码
         * @param entrustAmount      认购数量
         * @param stockAccount       股东代码
         * @param exchangeType       市场代码
         * @param entrustPrice       委托价格（基金净值）
         */
        void submitOrder(String instrBatchNo, String stockCode, String entrustAmount,
                         String stockAccount, String exchangeType, String entrustPrice);

        /**
         * 查询可用人名币
         */
        void queryCanUseMoney();
    }
}
