/*
 * Validates the two passwords on the view and, if they pass, sends the phone number, the password
 * and the SMS log id to the login repository, then reports the outcome back to the view.
 * resetPassword is the only entry point. Validation errors are shown inline and no request is
 * made. Both callbacks check isViewAttached, so a reply that arrives with no view attached is
 * dropped.
 */
package com.jalvirex.android.login.module.resetpassword;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.IView>
        implements ResetPasswordContract.IPresenter {

    @Override
    public void resetPassword () {
        if (checkLegal()) {
            // The dialog opens before the request; both callbacks close it.
            getView().showLoading();
            TKLogin.getInstance()
                    .getRepository()
                    .resetPassword(getView().getPhoneNum(), getView().getPassword(), getView().getSmsLogId())
                    .subscribe(new SSODisposableSubscriber<BaseJsonbean>() {

                        @Override
                        public void onNext (BaseJsonbean baseJsonbean) {
                            if (isViewAttached()) {
                                // The result is set before finish so the launcher receives
                                // phone_num. The dialog is closed before the toast and the finish.
                                getView().setDataResult();
                                getView().closeLoading();
                                getView().showToast("重置密码成功");
                                getView().finish();
                            }
                        }

                        @Override
                        public void onFailed (NetResultErrorException e) {
                            if (isViewAttached()) {
                                // On failure the dialog closes and the server's error_info appears
                                // inline, so the user can correct the input and submit again.
                                getView().closeLoading();
                                getView().showErrorInfo(e.getError_info());
                            }
                        }
                    });
        }

    }

    /**
     * Checks length first, then equality. Each trimmed field needs at least 6 characters: "abc12"
     * (5) fails with the length message even if both match, while "abc123" and "abc124" pass
     * length but fail with the mismatch message.
     */
    private boolean checkLegal () {
        boolean isLegal = true;
        if (getView().getPassword().length() < 6 || getView().getPasswordAgain().length() < 6) {
            getView().showErrorInfo("请输入6-16位的字母、数字组合");
            isLegal = false;
        } else {
            // Clears an earlier length error before the equality check, so a stale message does
            // not stay visible.
            getView().releaseError();
            if (!getView().getPassword().equals(getView().getPasswordAgain())) {
                getView().showErrorInfo("两次输入密码不一致，请确认后输入");
                isLegal = false;
            } else {
                getView().releaseError();
            }
        }
        return isLegal;
    }
}
