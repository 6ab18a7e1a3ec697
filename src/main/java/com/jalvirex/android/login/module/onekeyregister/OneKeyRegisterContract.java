/*
 * Ties the one-key registration view to its presenter. The presenter runs the steps (SMS ticket
 * query, SMS send, registration, post-registration login) and calls back into the view for
 * loading, toasts, result dialogs and closing.
 */
package com.jalvirex.android.login.module.onekeyregister;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface OneKeyRegisterContract {
    interface IView extends IBaseView<IPresenter> {

        void finish();

        void showToast(String message);

        void showLoading(String message, boolean isShowProgressBar);

        void closeLoading();

        void showOneKeyRegFailedDialog();

        void showOneKeyRegSucceedDialog();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void querySmsTicket();

        void sendSmsTo(String receiveNumber, String ticket, String randomKey);

        void oneKeyRegister(String deviceId, String randomKey, String ticket);

        void oneKeyRegisterAfter();
    }
}
