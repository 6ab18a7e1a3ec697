/*
 * Declares the view/presenter pair for ETF subscription. The presenter queries linked ETF data,
 * submits an order and fetches the usable balance, and the view receives each result through its
 * own callback.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.buy;

import com.jalvirex.android.trade_bz.a_fund.bean.ETFLinkBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;

import java.util.List;

/**
 * ETF申购Contract
 */

public interface IETFBuyContract {
    interface IView extends IBaseView<IPresenter> {
        /**
         * Receives the link query's list, which may be null.
         */
        void setLinkResult(List<ETFLinkBean> dataList);
        
        /**
         * Given the complete message to display, already including the entrust number.
         */
        void orderSuccess(String s);
    
        /**
         * Given the enable balance as the server's string, unparsed.
         */
        void setCanUseMoney(String moneyEnable);
    }
    
    interface IPresenter extends IBasePresenter<IView> {
        void queryLink(String etfCode);
        
        void queryLink(String etfCode, String exchangeType);
        
        void submitOrder(String instrBatchNo, String stockCode, String entrustAmount, String stockAccount, String exchangeType, String entrustPrice);
    
        void queryCanUseMoney();
    }
}
