/*
 * Validates the two entered passwords and, when they pass, sends the phone number, SMS log id and
 * password to the login repository's setPassword call. Both the inputs and the feedback go through
 * getView. The result callbacks touch the view only while it is still attached, because the
 * request can complete after the fragment's view is gone.
 */
package com.jalvirex.android.login.module.setpassword.withoutlogin;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

public class SetPasswordWithoutLoginPresenter extends BasePresenter<SetPasswordWithoutLoginContract.IView>
        implements SetPasswordWithoutLoginContract.IPresenter {
    @Override
    public void setPassword() {
        // When the check fails, nothing is sent and no loading is shown; checkLegal has already
        // put the reason on the error line.
        if (checkLegal()) {
            getView().showLoading();
            TKLogin.getInstance().getRepository().setPassword(getView().getPhoneNum(),
                    getView().getSmsLogId(), getView().getPassword()).subscribe(new SSODisposableSubscriber<BaseJsonbean>() {

                @Override
                public void onFailed(NetResultErrorException e) {
                    // A failure closes the loading dialog and shows the server's error info,
                    // leaving the page open for another try.
                    if (isViewAttached()) {
                        getView().closeLoading();
                        getView().showErrorInfo(e.getError_info());
                    }
                }

                @Override
                public void onNext(BaseJsonbean baseJsonbean) {
                    if (isViewAttached()) {
                        // setResult runs before finish so that the caller receives the phone
                        // number.
                        getView().setResult();
                        getView().closeLoading();
                        getView().showToast("设置密码成功");
                        getView().finish();
                    }
                }
            });
        }
    }

    /**
     * 检查参数合法性
     *
     * @return
     */
    private boolean checkLegal() {
        // Returns true only when both trimmed passwords have at least 6 characters and are equal.
        // For example, "abc12" fails on length, "abc123" against "abc124" fails on mismatch, and
        // "abc123" twice passes and clears the error line.
        boolean hasError = false;
        if (getView().getPassword().length() < 6 || getView().getPasswordAgain().length() < 6) {
            getView().showErrorInfo("请输入6-16位的字母、数字组合");
            hasError = false;
        } else {
            getView().releaseError();
            if (!getView().getPassword().equals(getView().getPasswordAgain())) {
                getView().showErrorInfo("两次输入密码不一致，请确认后输入");
                hasError = false;
            } else {
                getView().releaseError();
                hasError = true;
            }
        }
        return hasError;
    }
}
