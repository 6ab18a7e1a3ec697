/*
 * Declares the two sides of a fund redemption screen. The view receives the holding found for a
 * code and the outcome of an order. The presenter runs the holding lookup and the order
 * submission, and the lookup has to succeed before the view allows a submission.
 */
package com.jalvirex.android.trade_bz.a_fund.slof.ransom;

import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;

import java.util.List;

/**
 * <h>
 * 功能描述：深市LOF赎回Contract
 * </h>
 */

public interface ISLOFRansomContract {


    /**
     * The fragment uses only the first entry passed to setLinkResult, and a null or empty list
     * resets its page. orderSuccess gets the message returned for the order, which may be empty.
     */
    interface IView extends IBaseView<IPresenter>{
        /**
         * 设置联动结果
         * @param list
         */
        void setLinkResult(List<MyStoreStockBean> list);

        /**
         * 下单成功
         * @param info
         */
        void orderSuccess(String info);
    }


    /**
     * submitOrder takes the stock account, exchange type and price from the holding found by
     * queryLink, so queryLink must be called and succeed first.
     */
    interface IPresenter extends IBasePresenter<IView> {

        /**
         * 联动查询
         * @param stockCode
         */
        void queryLink(String stockCode);

        /**
         * 提交订单
         */
        void submitOrder(String instrBatchNo, String stockCode, String entrustAmount,
                         String stockAccount, String exchangeType, String entrustPrice);
    }
}
