/*
 * Runs SmsCheckFragment's network calls through the SSOSource repository taken from TKLogin.
 * sendSms requests a code for the view's phone and SMS type: success starts the view's countdown,
 * and failure shows the error and re-enables the send link. submit verifies the entered code and
 * shows loading until the reply arrives, then either shows the error or passes the returned log id
 * to jumpNext. Each callback first checks isViewAttached, because a reply can arrive after
 * onDestroyView has detached the view.
 */
package com.jalvirex.android.login.module.smscheck;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.bean.CheckSmsResultBean;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.loginlib.data.source.SSOSource;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

public class SmsCheckPresenter extends BasePresenter<SmsCheckContract.IView> implements SmsCheckContract.IPresenter {


    private final SSOSource mRepository;

    public SmsCheckPresenter() {
        mRepository = TKLogin.getInstance().getRepository();
    }

    @Override
    public void submit() {
        // Clears any earlier error before the request; the repository receives the phone, type and
        // trimmed code in that order.
        getView().releaseError();
        getView().showLoading();
        mRepository.checkSMS(getView().getPhoneNum(), getView().getSmsType(), getView().getSmsTicket())
                .subscribe(new SSODisposableSubscriber<CheckSmsResultBean>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            // Loading is closed on both outcomes, so the dialog shown above never
                            // stays up after a reply.
                            getView().closeLoading();
                            getView().showErrorInfo(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(CheckSmsResultBean checkSmsResultBean) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            getView().jumpNext(checkSmsResultBean.getSms_log_id());
                        }
                    }
                });
    }

    @Override
    public void sendSms() {
        String phoneNum = getView().getPhoneNum();
        // No loading dialog is shown here, because the fragment has already disabled the link and
        // shows its sending text.
        mRepository.sendSMS(phoneNum, getView().getSmsType())
                .subscribe(new SSODisposableSubscriber<BaseJsonbean>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().showErrorInfo(e.getError_info());
                            getView().setSendSmsClickable(true);
                            getView().setSendSmsText("重新获取");
                        }
                    }

                    @Override
                    public void onNext(BaseJsonbean baseJsonbean) {
                        if (isViewAttached()) {
                            getView().startDownTimer();
                        }
                    }
                });
    }
}
