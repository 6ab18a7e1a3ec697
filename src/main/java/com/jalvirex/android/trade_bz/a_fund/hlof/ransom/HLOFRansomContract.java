package com.jalvirex.android.trade_bz.a_fund.hlof.ransom;

import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;

import java.util.List;

/**
 * These interfaces are some contract which will show soon on HLOFRansomFragment
 */
public interface HLOFRansomContract
{
    /**
     * A class will show soon must be implements this interface.
     */
    interface IView extends IBaseView <IPresenter>
    {
        /**
         * Holdings that match the entered code. Only the first element is used.
         */
        void setLinkResult(List<MyStoreStockBean> list);

        /**
         * Empty text resets the page at once. Otherwise the reset waits for the dialog to be
         * confirmed.
         */
        void orderSuccess(String text);
    }

    interface IPresenter extends IBasePresenter <IView>
    {
        void queryLink(String stockCode);

        /**
         * The ransom fragment always passes an empty instrBatchNo and sends the holding's exchange
         * type as entrustProp.
         */
        void submitOrder(String instrBatchNo, String stockCode, String entrustAmount, String stkAccount, String entrustProp, String lastPrice);
    }
}
