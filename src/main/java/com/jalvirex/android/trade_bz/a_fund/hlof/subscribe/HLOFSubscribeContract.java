/*
 * The subscription screen is split into a view side and a presenter side. The presenter looks up
 * the fund linked to a code, fetches the available balance and submits the order. It reports back
 * through the view's three setters plus the loading, toast and dialog calls of the base view.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.subscribe;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFLinkBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;
import com.jalvirex.android.trade_bz.interfaces.RequestCallBack;

import java.util.List;

public interface HLOFSubscribeContract {
    interface IView extends IBaseView<IPresenter> {

        void setLinkResult(List<LOFLinkBean> linkResult);

        void setCanUseMoney(String canUseMoney);

        void orderSuccess(String info);
    }

    interface  IPresenter extends IBasePresenter<IView>{
        void queryLink(String stockCode);

        /**
         * This overload adds an exchange type. The fragment uses it after the user picks one entry
         * from several lookup results.
         */
        void queryLink(String stockCode, String exchange_type);

        void submitOrder(String instrBatchNo, String product_code, String entrust_amount, String stock_account, String exchange_type, String entrust_price);


        void queryCanUseMoney();

        /**
         * The fragment calls submitOrder only from this callback's onSuccess, so this request must
         * succeed before any order is sent.
         */
        void recodeEntrust(String stockCode, RequestCallBack requestCallBack);
    }
}
