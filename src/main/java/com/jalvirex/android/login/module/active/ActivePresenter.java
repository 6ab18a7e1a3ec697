/*
 * Drives the phone activation screen through the TKLogin repository, reporting each result back to
 * the view only while it is still attached, since a response can arrive after the screen is gone.
 * Submitting first runs checkLegal, then verifies the SMS code with checkSMS and, on success,
 * chains straight into active with the returned SMS log id. The loading indicator stays up across
 * both requests and is closed by whichever step ends the chain. sendSms requests a code for the
 * same phone number and starts the view's countdown on success.
 */
package com.jalvirex.android.login.module.active;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.bean.CheckSmsResultBean;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import org.json.JSONObject;

public class ActivePresenter extends BasePresenter<ActiveContract.IView>
        implements ActiveContract.IPresenter {

    @Override
    public void queryOneKeyRegList() {
        // The keyboard is closed and loading is shown before the request; both callbacks only
        // close the loading, and the JSON result is not read.
        getView().closeKeyBoard();
        getView().showLoading();
        TKLogin.getInstance().getRepository()
                .queryOneKeyRegList(DeviceUtil.getDeviceId(JalvirexInitializer.getInstance().getContext()))
                .subscribe(new SSODisposableSubscriber<JSONObject>() {

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()){
                            getView().closeLoading();
                        }
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                        }
                    }
                });
    }

    @Override
    public void submitLogin() {
        getView().closeKeyBoard();
        // Invalid input stops here with no loading shown; checkLegal has already put the matching
        // phone error on the view.
        if (checkLegal()) {
            getView().showLoading();
            TKLogin.getInstance().getRepository().checkSMS(getView().getPhoneNum(), "4", getView().getTicket())
                    .subscribe(new SSODisposableSubscriber<CheckSmsResultBean>() {
                        @Override
                        public void onFailed(NetResultErrorException e) {
                            if (isViewAttached()) {
                                getView().closeLoading();
                                getView().showTicketAndOtherErrorInfo(e.getError_info());
                            }
                        }

                        @Override
                        public void onNext(CheckSmsResultBean result) {
                            // Loading is deliberately left open on success because active
                            // continues the same visible operation and closes it itself.
                            if (isViewAttached()) {
                                active(result.getSms_log_id());
                            }
                        }
                    });
        }
    }

    /**
     * Second step of submitLogin, reached only after checkSMS succeeded; it re-reads the phone
     * number from the view instead of receiving it. Success closes loading and finishes the
     * screen, while failure shows the server's error_info and leaves the user on the screen to
     * retry.
     */
    private void active(String sms_log_id) {
        TKLogin.getInstance().getRepository().active(getView().getPhoneNum(), sms_log_id, true)
                .subscribe(new SSODisposableSubscriber<JSONObject>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            getView().showTicketAndOtherErrorInfo(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            getView().finish();
                        }
                    }
                });
    }

    /**
     * 检查数据的合法性
     */
    private boolean checkLegal() {
        // Only the length is checked: an empty entry shows the "please enter phone number"
        // message, and any other length than 11 shows the format message. For example, a
        // 10-character entry returns false, while any 11-character entry returns true and clears
        // the phone error.
        boolean isLegal = true;

        if (getView().getPhoneNum().length() == 0) {
            getView().showPhoneErrorInfo("请输入手机号");
            isLegal = false;
        } else {
            getView().clearPhoneErrorInfo();
            if (getView().getPhoneNum().length() != 11) {
                getView().showPhoneErrorInfo("手机号格式有误，请重新输入");
                isLegal = false;
            } else {
                getView().clearPhoneErrorInfo();
            }
        }

        return isLegal;
    }

    @Override
    public void sendSms() {
        // The old code error is cleared first, and no checkLegal runs here, so the request goes
        // out with whatever phone text the view holds. On failure the button is relabelled "get
        // again" and made clickable again; on success the countdown starts.
        getView().clearTicketOrOtherErrorInfo();
        TKLogin.getInstance().getRepository().sendSMS(getView().getPhoneNum(), "4")
                .subscribe(new SSODisposableSubscriber<BaseJsonbean>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().showTicketAndOtherErrorInfo(e.getError_info());
                            getView().setSendSmsText("重新获取");
                            getView().setSendSmsClickable(true);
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
