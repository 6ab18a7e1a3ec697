/*
 * Defines the view and presenter roles for cancelling transfer orders. The view shows the
 * confirmation dialog, toasts and loading state, and the presenter keeps the selected order and
 * sends the cancellation.
 */
package com.jalvirex.android.trade_credit.module.transfer.revocation;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.TransferRevocationBean;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;

public interface ITransferRevocationContract {
    interface IView extends TradeQueryContract.IView<TransferRevocationBean, IPresenter> {
        void showEntrustDialog(EntrustConfirmDialog.EntrustConfirmData orderDataAdapter);
        void showToast(String errorInfo);
        void refreshRevocation();
        /**
         * 关闭loading
         */
        void closeLoading();

        /**
         * 显示loading
         */
        void showLoading(String loadingTitle);
    }

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {
        /**
         * Callers are expected to call setCurRevocationData first, then submit to ask for
         * confirmation, then submitRevocation once the user confirms.
         */
        void submitRevocation();
        void setCurRevocationData(TransferRevocationBean revocationData);
        void submit();
    }
}
