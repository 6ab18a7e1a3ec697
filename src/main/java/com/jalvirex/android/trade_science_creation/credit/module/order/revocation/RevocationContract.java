/*
 * Defines the MVP pair for the cancel-order screen, with both sides built on the generic trade
 * query contract that supplies list loading. The presenter keeps one current order:
 * setCurRevocationData stores it, submit asks the view for the confirm dialog, and the submit
 * methods send the cancel. The view reports results through message dialogs, loading indicators
 * and list refreshes.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.revocation;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.DangRiKeCheDanWeiTuoBean;
import com.jalvirex.android.trade_science_creation.module.dialog.EntrustConfirmDialog;

public interface RevocationContract {

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {
        /**
         * This form takes no argument and acts on the order stored by setCurRevocationData.
         */
        void submitRevocation();

        void setCurRevocationData(DangRiKeCheDanWeiTuoBean data);

        void submitRevocation(DangRiKeCheDanWeiTuoBean revocationBean);

        void submitContinueBuy(DangRiKeCheDanWeiTuoBean revocationBean);

        void submit();
    }

    interface IView extends TradeQueryContract.IView<DangRiKeCheDanWeiTuoBean, IPresenter> {

        void showEntrustDialog(EntrustConfirmDialog.EntrustConfirmData orderDataAdapter);

        void showRevocationDialog(DangRiKeCheDanWeiTuoBean bean);

        /**
         * isRefresh tells the view to reload the list once the message is dismissed.
         */
        void showInfoDialog(String msg, boolean isRefresh);

        //刷新撤单列表
        void refreshRevocation();

        void closeLoading();

        void showLoading(String msg);
    }
}
