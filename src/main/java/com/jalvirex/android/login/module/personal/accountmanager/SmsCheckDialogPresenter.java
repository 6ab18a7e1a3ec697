/*
 * Implements the SMS check dialog's presenter: sendSms asks the login repository to send a code to
 * the view's phone number, and submit asks it to check that number together with the typed code.
 * Both calls pass the fixed type "4" and subscribe with an SSODisposableSubscriber. Every callback
 * first checks that the view is still attached, so results that arrive after the dialog is torn
 * down are dropped.
 */
package com.jalvirex.android.login.module.personal.accountmanager;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.bean.CheckSmsResultBean;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

public class SmsCheckDialogPresenter extends BasePresenter<SmsCheckDialogContract.IView> implements SmsCheckDialogContract.IPresenter {


    @Override
    public void submit() {
        getView().showLoading();

        // The phone number and code are read from the view when the request is built, not when it
        // completes.
        TKLogin.getInstance().getRepository().checkSMS(
                getView().getPhoneNum(), "4", getView().getSmsTicket())
                .subscribe(
                        new SSODisposableSubscriber<CheckSmsResultBean>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if(isViewAttached()) {
                            getView().closeLoading();
                            getView().showToast(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(CheckSmsResultBean data) {
                        if(isViewAttached()) {
                            getView().closeLoading();
                            // The dialog is dismissed before the listener is notified, so the
                            // listener runs while the dialog is already closing.
                            getView().dismissDialog();
                            getView().onCheckSuccess();
                        }
                    }
                });
    }

    @Override
    public void sendSms() {
        final String phoneNum = getView().getPhoneNum();
        TKLogin.getInstance().getRepository().sendSMS(phoneNum, "4")
                .subscribe(
                        new SSODisposableSubscriber<BaseJsonbean>() {
                            @Override
                            public void onFailed(NetResultErrorException e) {
                                if(isViewAttached()) {
                                    getView().showToast(e.getError_info());
                                    // Undoes the view's disabled "sending" state so the user can
                                    // try again.
                                    getView().setSendSmsClickable(true);
                                    getView().setSendSmsText("重新获取");
                                }
                            }

                            @Override
                            public void onNext(BaseJsonbean baseJsonbean) {
                                if(isViewAttached()) {
                                    // This callback does not enable the send button; the countdown
                                    // enables it when it finishes.
                                    getView().startDownTimer();
                                }
                            }
                        });
    }

}
