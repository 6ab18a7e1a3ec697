/*
 * Validates the two entries, then asks the login repository to set the password for the logged-in
 * account's mobile number, with a loading dialog shown during the call. On success the view is
 * closed; on failure the server's error text is shown under the second field.
 */
package com.jalvirex.android.login.module.setpassword.haslogin;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

public class SetPasswordPresenter extends BasePresenter<SetPasswordContract.IView>
        implements SetPasswordContract.IPresenter {
    @Override
    public void next() {
        // checkLegal shows its own error message, so nothing else happens when it fails.
        if (checkLegal()) {
            getView().releaseErrorInfo();
            getView().showLoading();
            // The mobile number comes from the stored account info, and the second setPassword
            // argument is passed as null.
            String mobile = TKLoginManager.getInstance().getCornerstoneInfo().getMobile();
            TKLogin.getInstance().getRepository()
                    .setPassword(mobile, null, getView().getPassword())
                    .subscribe(new SSODisposableSubscriber<BaseJsonbean>() {
                        @Override
                        public void onFailed(NetResultErrorException e) {
                            // The view may have been detached while the request ran, so the result
                            // is dropped in that case.
                            if (isViewAttached()) {
                                getView().closeLoading();
                                getView().showErrorInfo(e.getError_info());
                            }
                        }

                        @Override
                        public void onNext(BaseJsonbean baseJsonbean) {
                            if (isViewAttached()) {
                                getView().closeLoading();
                                getView().finish();
                            }
                        }
                    });
        }
    }

    private boolean checkLegal() {
        boolean result = false;
        // Both trimmed entries need at least 6 characters. For example, "12345" with "123456"
        // fails here with the format hint, while "123456" entered twice goes on to the equality
        // check.
        if (getView().getPassword().length() >= 6 && getView().getPasswordAgain().length() >= 6) {
            getView().releaseErrorInfo();
            if (!getView().getPassword().equals(getView().getPasswordAgain())) {
                getView().showErrorInfo("两次输入密码不一致，请确认后输入");
            } else {
                getView().releaseErrorInfo();
                result = true;
            }
        } else {
            getView().showErrorInfo("请输入6-16位的字母、数字组合");
        }
        return result;
    }
}
