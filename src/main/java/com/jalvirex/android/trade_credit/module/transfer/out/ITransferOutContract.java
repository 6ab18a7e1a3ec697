/*
 * Declares the view and presenter roles for moving positions out. The shape matches the
 * transfer-in contract: the view keeps the tapped row, the link result and the typed amount
 * between steps, and the presenter adds link and order to the inherited list query.
 */
package com.jalvirex.android.trade_credit.module.transfer.out;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.TransferLinkBean;
import com.jalvirex.android.trade_credit.data.bean.TransferOutBean;

/**
 * 转出Contract
 */

public interface ITransferOutContract {
    interface IView extends TradeQueryContract.IView<TransferOutBean, IPresenter> {
        TransferOutBean getTransferOutBean();

        TransferLinkBean getTransferLinkBean();

        void showLoadingDialog();

        void dismissLoadingDialog();

        void showToast(String errorInfo);

        void linkSuccess(TransferLinkBean response);

        void cleanData();

        void orderSuccess(String response);

        String getEntrustAmount();
    }

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {
        void link();

        void order();
    }
}
