/*
 * Contract between the Shenzhen LOF purchase screen and its presenter. The view receives listing
 * lookups, available funds and the order result. The presenter offers the lookup, a funds query,
 * recodeEntrust and order submission; recodeEntrust reports through a RequestCallBack so the
 * caller can submit only after it succeeds.
 */
package com.jalvirex.android.trade_bz.a_fund.slof.buy;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFLinkBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;
import com.jalvirex.android.trade_bz.interfaces.RequestCallBack;

import java.util.List;

/**
 * 深圳LOF申购协议
 */
public interface ISLOFBuyContract
{
    interface IView extends IBaseView<IPresenter>
    {
        void setLinkResult( List<LOFLinkBean> linkBeans );

        void setCanUseMoney( String balance );

        void orderSuccess( String msg );
    }

    interface IPresenter extends IBasePresenter<IView>
    {

        /**
         * Lookup by code alone, used when the user first completes a code.
         */
        void queryLink( String stockCode );

        /**
         * Lookup narrowed to one exchange type, used when the user picks one of several listings.
         */
        void queryLink( String stockCode, String exchange_type );

        void submitOrder( String instrBatchNo, String stockCode, String entrustAmount, String stockAccount, String exchangeType, String entrustPrice );

        /**
         * Reports only through callBack; the fragment sends submitOrder from its onSuccess.
         */
        void recodeEntrust( String stockCode, RequestCallBack callBack );

        void queryCanUseMoney();
    }
}
