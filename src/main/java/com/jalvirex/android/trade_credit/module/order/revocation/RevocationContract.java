/*
 * Declares both sides of the cancel-order screen. The view extends the shared query view with
 * dialog, toast, loading and refresh calls. The presenter adds a submit step, a confirmed-submit
 * step and a setter for the chosen order.
 */
package com.jalvirex.android.trade_credit.module.order.revocation;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.DangRiKeCheDanWeiTuoBean;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;

public interface RevocationContract {

    interface IView extends TradeQueryContract.IView<DangRiKeCheDanWeiTuoBean, IPresenter>{

        void showEntrustDialog(EntrustConfirmDialog.EntrustConfirmData data);

        void showToast(String err);

        void refreshRevocation();

        void closeLoading();

        void showLoading(String loadingMsg);
    }

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {
        void submit();

        void submitRevocation();

        /**
         * The fragment calls this on each cancel tap, just before submit.
         */
        void setCurRevocationData(DangRiKeCheDanWeiTuoBean bean);
    }
}
