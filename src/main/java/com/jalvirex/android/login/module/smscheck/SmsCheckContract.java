/*
 * Declares the two sides of the SMS-code page: the view exposes inputs and UI updates, and the
 * presenter sends or verifies the code through them.
 */
package com.jalvirex.android.login.module.smscheck;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface SmsCheckContract {

    interface IView extends IBaseView<IPresenter> {
        void setSendSmsClickable(boolean b);
        void setSendSmsText(String text);
        void setTip(String text);
        String getSmsTicket();

        String getPhoneNum();
        void showToast(String text);

        String getSmsType();

        /**
         * Receives the log id returned by a successful code check and moves to the next page.
         */
        void jumpNext(String smsLogId);

        void showLoading();
        void closeLoading();
        void showErrorInfo(String errorInfo);
        void releaseError();
        void startDownTimer();

    }

    interface IPresenter extends IBasePresenter<IView> {
        void submit();

        void sendSms();
    }
}
