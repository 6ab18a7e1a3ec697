/*
 * Declares the view and presenter interfaces for a fund subscription screen. The presenter looks
 * up a code's link records, queries the available balance, runs the recodeEntrust step and submits
 * orders. It reports back through the view's three result methods.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.buy;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFLinkBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;
import com.jalvirex.android.trade_bz.interfaces.RequestCallBack;

import java.util.List;

public interface HLOFBuyContract {
    interface IView extends IBaseView<IPresenter> {

        void setLinkResult(List<LOFLinkBean> list);

        void setCanUseMoney(String can_use_money);

        void orderSuccess(String info);
    }

    interface IPresenter extends IBasePresenter<IView> {
        //查询代码链接信息 （code只传代码，需要判断当同一只基金在深市或者沪市都有的时候）
        void queryLink(String code);

        /**
         * Passing an exchange type narrows the lookup when the same code exists on more than one
         * exchange.
         */
        void queryLink(String code, String exchange_type);

        /**
         * Reports the outcome only through the callback, so a caller can chain submitOrder onto
         * success.
         */
        void recodeEntrust(String stockCode, RequestCallBack callBack);

        //提交订单 instrBatchNo 匹配批次号 stockCode 基金代码 entrustAmount 交易数量 stockAccount 股东-股票账号 exchangeType 交易所类型 entrustPrice 委托价格
        void submitOrder(String instrBatchNo, String stockCode, String entrustAmount, String stockAccount, String exchangeType, String entrustPrice);

        //查询可用金额
        void queryCanUseMoney();
    }
}
