/*
 * Validates the typed phone number and picks the next step from the server's answer for each page
 * type. next runs checkLegal, shows loading, and asks the repository whether the account exists.
 * Register pages continue only for new numbers and reset pages only for existing ones.
 * Set-password pages also go through queryHasSetPassword, which asks whether a password was
 * already set. Every callback checks isViewAttached before touching the view and closes the
 * loading dialog.
 */
package com.jalvirex.android.login.module.phoneinput;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.bean.SetPasswordStatus;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

public class PhoneInputPresenter extends BasePresenter<PhoneInputContract.IView> implements PhoneInputContract.IPresenter {

    @Override
    public void next(String pageType) {
        // Nothing is sent when the local checks fail, since checkLegal has already shown the
        // reason on the error line.
        if (checkLegal()) {
            getView().showLoading();
            TKLogin.getInstance().getRepository().isAccountExists("104", getView().getPhoneNum())
                    .subscribe(new SSODisposableSubscriber<Boolean>() {
                        @Override
                        public void onFailed(NetResultErrorException e) {
                            if ( isViewAttached() ) {
                                getView().closeLoading();
                                getView().showErrorInfo( e.getError_info() );
                            }
                        }
                        @Override
                        public void onNext(Boolean isExists) {
                            if ( isViewAttached() ) {
                                // Loading closes on every successful reply. A page type matching
                                // none of the branches below leaves the screen otherwise
                                // unchanged.
                                getView().closeLoading();
                                // Register flow: a registered number gets the login prompt instead
                                // of moving on, and a new number proceeds to the next page.
                                if ( "page_type_register".equals(pageType) ) {
                                    getView().closeLoading();
                                    if ( isExists) {
                                        getView().showLoginTip();
                                    } else {
                                        getView().jumpNext();
                                    }
                                }
                                else if ( "page_type_reset".equals(pageType) ) {
                                    getView().closeLoading();
                                    // Reset is the inverse of register: only an existing account
                                    // may continue to the next page.
                                    if ( isExists ) {
                                        getView().jumpNext();
                                    } else {
                                        getView().showErrorInfo("当前手机号未激活，请重新输入");
                                    }
                                }
                                else if ( "page_type_set_password".equals(pageType) ) {
                                    // Set-password needs a second request, so the outcome waits on
                                    // queryHasSetPassword.
                                    if ( isExists ) {
                                        queryHasSetPassword();
                                    } else {
                                        getView().showErrorInfo("当前手机号未激活，请重新输入");
                                        getView().closeLoading();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    private void queryHasSetPassword() {
        // Reads the number from the view again instead of reusing the one checked earlier, so it
        // reflects the field's text at this moment.
        TKLogin.getInstance().getRepository().checkHasSetPassword( getView().getPhoneNum())
                .subscribe(new SSODisposableSubscriber<SetPasswordStatus>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if ( isViewAttached() ) {
                            getView().showErrorInfo( e.getError_info() );
                            getView().closeLoading();
                        }
                    }

                    @Override
                    public void onNext(SetPasswordStatus setPasswordStatus) {
                        if ( isViewAttached() ) {
                            getView().closeLoading();
                            // 1:设置过密码
                            if ( "1".equals( setPasswordStatus.getIs_set_pwd())) {
                                // Only a status of "1" blocks the flow. Any other value, including
                                // null, lets the user continue.
                                getView().showErrorInfo("您已设置密码，无法再次设置密码");
                            } else {
                                getView().jumpNext();
                            }
                        }
                    }
                });
    }

    /**
     * Returns true only for a trimmed number of exactly 11 characters. It checks length, not
     * digits: for example, 12 characters shows the format error and returns false, and an empty
     * field shows the enter-a-number prompt.
     */
    private boolean checkLegal() {
        boolean phoneIsLegal = false;
        if ( getView().getPhoneNum().length() == 0 ) {
            getView().showErrorInfo( "请输入手机号");
        } else {
            getView().releaseError();
            if (getView().getPhoneNum().length() != 11) {
                getView().showErrorInfo( "手机号格式有误，请重新输入");
            } else {
                getView().releaseError();
                phoneIsLegal = true;
            }
        }

        return phoneIsLegal;
    }
}
