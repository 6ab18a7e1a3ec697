/*
 * Defines the MVP contract for transfer-in. The presenter loads bank cards, tracks the selected
 * position, queries the balance and submits the transfer. The view exposes the form fields,
 * visibility toggles, dialogs and loading state that the presenter drives.
 */
package com.jalvirex.android.trade_bank_transfer.module.transferin;

import com.jalvirex.android.trade_bank_transfer.data.bean.BankInfoBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.ArrayList;

public interface TransferInContract {

    interface IPresenter extends IBasePresenter<IView> {

        void reqBankList();

        ArrayList<BankInfoBean> getBankList();

        void selectBankCard(int position);

        int getCurPosition();

        /**
         * Called from the query-balance button; the password overload below is called once
         * BankPasswordDialog confirms a six-character entry.
         */
        void queryBalance();

        void queryBalance(String bankPassword);

        void submitTransfer();
    }

    interface IView extends IBaseView<IPresenter> {

        void setSelectedBankCard(String bankInfo);

        void setBankPasswordVisiable(boolean visible);

        void setFundPasswordVisiable(boolean visible);

        String getBankPassword();

        String getFundPassword();

        String getTranamt();

        void showTipDialog(String message);

        void showLoading(String tip);

        void hideLoading();

        void setTranamtUnitName(String unitName);

        void setBankBalance(String balance);

        /**
         * Expected to open BankPasswordDialog, whose confirm calls queryBalance(String).
         */
        void showBankPasswordDialog();

        void setFundPasswordText(String password);

        void setBankPasswordText(String password);

        void setTranamt(String tranamt);

        /**
         * Returns the text last shown through setSelectedBankCard.
         */
        String getSelectedBankInfo();

        void showToast(String message);
    }
}
