/*
 * Defines the view and presenter calls for a dialog that sends an SMS code to a phone number and
 * checks the code the user types. The presenter drives the view through IView, and the view
 * forwards the user's clicks to sendSms and submit.
 */
package com.jalvirex.android.login.module.personal.accountmanager;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface SmsCheckDialogContract {

    interface IView extends IBaseView<IPresenter> {

        String getPhoneNum();

        String getSmsTicket();

        void setSendSmsClickable(boolean clickable);

        void setSendSmsText(String text);

        void showToast(String text);

        void closeLoading();

        void showLoading();

        void onCheckSuccess();

        void dismissDialog();

        void startDownTimer();
    }

    interface IPresenter extends IBasePresenter<IView> {

        void sendSms();

        void submit();
    }
}
