/*
 * Validates and submits the password change for the view. submit first checks the new and confirm
 * passwords, then shows loading and sends the old and new passwords through the login repository.
 * The subscriber turns the result into an error line, a toast, or a logout followed by finish.
 * Each callback checks isViewAttached, because the response can arrive after the fragment has
 * detached in onDestroyView.
 */
package com.jalvirex.android.login.module.personal.modifypwd;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import org.json.JSONObject;
import org.reactivestreams.Subscriber;

/**
 * 修改密码页面Presenter
 */
public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordContract.IView>
        implements ModifyPasswordContract.IPresenter {
    @Override
    public void submit() {
        // When validation fails, nothing is sent and no loading shows; checkLegal has already put
        // the message on the error line.
        if (checkLegal()) {
            getView().showLoading();
            TKLogin.getInstance().getRepository().modifyPassword(getView().getOldPassword(),
                    getView().getNewPassword())
                    .subscribe((Subscriber) new SSODisposableSubscriber<BaseJsonbean>() {
                        @Override
                        public void onFailed(NetResultErrorException e) {
                            if (isViewAttached()) {
                                getView().closeLoading();
                                getView().showErrorInfo(e.getError_info());
                            }
                        }

                        @Override
                        public void onNext(BaseJsonbean baseJsonbean) {
                            if (isViewAttached()) {
                                getView().closeLoading();
                                // A negative error_no is treated as a rejected change, while zero
                                // or positive counts as success.
                                if (baseJsonbean.getError_no() < 0) {
                                    getView().showToast(baseJsonbean.getError_info());
                                } else {
                                    getView().showToast("修改密码成功");
                                    // After a successful change, the session is logged out before
                                    // the screen closes.
                                    TKLogin.getInstance().logout("2", "C", "", new JSONObject());
                                    getView().finish();
                                }
                            }
                        }
                    });
        }
    }

    private boolean checkLegal() {
        boolean result = true;

        // Example: a new password "abc12" (5 characters) fails here whatever the confirm field
        // holds, while "abc123" and "abc124" pass this length check but fail the match check
        // below.
        if (getView().getNewPassword().length() < 6 || getView().getConfirmPassword().length() < 6) {
            getView().showErrorInfo("请输入6-16位的字母、数字组合");
            result = false;
        } else {
            getView().releaseError();
            if (!getView().getNewPassword().equals(getView().getConfirmPassword())) {
                getView().showErrorInfo("两次输入密码不一致，请确认后输入");
                result = false;
            } else {
                getView().releaseError();
            }
        }
        return result;
    }

}
