/*
 * Runs a phone-number login screen that works in SMS-code mode or password mode. submit picks the
 * mode from the view's page type, validates the fields through the view's show/release error
 * methods, and then calls the TKLogin repository. Each result arrives in an
 * SSODisposableSubscriber callback that touches the view only while it is still attached. SMS
 * login chains two requests, checkSMS and then active with the returned sms log id. Either login,
 * when it succeeds, posts a PhoneLoginEvent on RxBus and finishes the screen. Password-error
 * failures are counted, and from the second one a local verification code is required and error
 * text moves to that field.
 */
package com.jalvirex.android.login.module.phonelogin;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.login.tool.LoginDataHelper;
import com.jalvirex.android.loginlib.LoginParam;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.bean.CheckSmsResultBean;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import org.json.JSONObject;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginContract.IView>
        implements PhoneLoginContract.IPresenter {
    /**
     * Counts only failures that LoginDataHelper classifies as password errors; nothing in this
     * class resets it, so it lasts as long as the presenter.
     */
    private int mPasswordErrorCount;
    /**
     * Set once the second password error is counted and never cleared here; while true, validation
     * checks the local code and login errors are shown in the local-code area.
     */
    private boolean mNeedCheckLocalTicket;

    @Override
    public void submit() {
        // Page type 0 means SMS login and 1 means password login; any other value makes submit do
        // nothing.
        switch (getView().getLoginPageType()) {
            case 0:
                if (checkSmsLoginLegal()) {
                    loginWithSms();
                }
                break;
            case 1:
                if (checkPasswordLoginLegal()) {
                    loginWithPassword();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendSms() {
        // Uses the same "4" argument as checkSMS in loginWithSms. On failure the send button gets
        // its label back and becomes clickable so the user can retry; on success the view starts
        // its countdown.
        TKLogin.getInstance().getRepository()
                .sendSMS(getView().getPhoneNum(), "4")
                .subscribe(new SSODisposableSubscriber<BaseJsonbean>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        if (isViewAttached()) {
                            getView().showSmsTicketErrorInfo(exception.getError_info());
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

    @Override
    public void filling() {
        LoginParam loginParam = TKLogin.getInstance().getLoginParam();
        String acct = null;
        String acctType = null;
        if (loginParam != null) {
            acct = loginParam.getAccount();
            acctType = loginParam.getAcct_type();
        }
        // The login param account is used only when it is non-empty, has account type "104" and is
        // exactly 11 characters. For example, a 10-character account of type "104" falls back to
        // the active phone. If that is also null or empty, the phone field is left untouched.
        if (acct == null || "".equals(acct) || !"104".equals(acctType) ||
                acct.length() != 11) {
            String activePhone = TKLogin.getInstance().getActivePhone();
            if (activePhone == null || "".equals(activePhone)) {
                return;
            }
            getView().setPhoneNum(activePhone);
        } else {
            getView().setPhoneNum(acct);
        }
    }

    /**
     * Checks are done in order: the phone is non-empty, the phone is 11 characters, the SMS code
     * is non-empty. It stops at the first failure, so only one message shows, and clears the error
     * of each check that passes. getPhoneNum must not return null.
     */
    private boolean checkSmsLoginLegal() {
        boolean legal = true;
        if (getView().getPhoneNum().length() == 0) {
            legal = false;
            getView().showPhoneErrorInfo("请输入手机号");
        } else {
            getView().releasePhoneError();
            if (getView().getPhoneNum().length() != 11) {
                legal = false;
                getView().showPhoneErrorInfo("手机号格式有误，请重新输入");
            } else {
                getView().releasePhoneError();
                if (getView().getSmsTicket() == null || "".equals(getView().getSmsTicket())) {
                    legal = false;
                    getView().showSmsTicketErrorInfo("请输入短信验证码");
                } else {
                    getView().releaseSmsTicketError();
                }
            }
        }
        return legal;
    }

    private boolean checkPasswordLoginLegal() {
        // Clears all four error areas up front so messages from an earlier attempt or from SMS
        // mode do not remain.
        getView().releaseLocalError();
        getView().releaseSmsTicketError();
        getView().releasePhoneError();
        getView().releasePasswordError();
        boolean legal = true;
        if (getView().getPhoneNum().length() == 0) {
            legal = false;
            getView().showPhoneErrorInfo("请输入手机号");
        } else {
            getView().releasePhoneError();
            if (getView().getPhoneNum().length() != 11) {
                legal = false;
                getView().showPhoneErrorInfo("手机号格式有误，请重新输入");
            } else {
                getView().releasePhoneError();
                // The local code is checked only after the phone passes. A wrong code empties the
                // entry and asks the view to refresh before the user tries again; a correct one
                // still triggers checkRefresh.
                if (mNeedCheckLocalTicket) {
                    if (!getView().checkLocalTicket()) {
                        legal = false;
                        getView().showLocalErrorInfo("您输入的验证码有误，请重新输入");
                        getView().releasePasswordError();
                        getView().setLocalTicket("");
                        getView().checkRefresh();
                    } else {
                        getView().releaseLocalError();
                        getView().checkRefresh();
                        getView().releasePasswordError();
                    }
                }
            }
        }
        return legal;
    }

    private void loginWithSms() {
        // The keyboard is closed and loading is shown before the request. Every callback path
        // below calls closeLoading, so the indicator is never left running while the view is
        // attached.
        getView().closeKeyBoard();
        getView().showLoading();
        TKLogin.getInstance().getRepository()
                .checkSMS(getView().getPhoneNum(), "4", getView().getSmsTicket())
                .subscribe(new SSODisposableSubscriber<CheckSmsResultBean>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            getView().showSmsTicketErrorInfo(exception.getError_info());
                        }
                    }

                    @Override
                    public void onNext(CheckSmsResultBean checkSmsResultBean) {
                        if (isViewAttached()) {
                            // active runs only if the view is still attached when checkSMS
                            // succeeds, and it takes the sms log id from that response. A failure
                            // at either step shows its error under the SMS code field.
                            TKLogin.getInstance().getRepository()
                                    .active(getView().getPhoneNum(), checkSmsResultBean.getSms_log_id(),
                                            false)
                                    .subscribe(new SSODisposableSubscriber<JSONObject>() {
                                        @Override
                                        public void onFailed(NetResultErrorException exception) {
                                            if (isViewAttached()) {
                                                getView().closeLoading();
                                                getView().showSmsTicketErrorInfo(exception.getError_info());
                                            }
                                        }

                                        @Override
                                        public void onNext(JSONObject jsonObject) {
                                            if (isViewAttached()) {
                                                // Type 1 marks an SMS login; the password path posts
                                                // type 0. The event is posted before finish so
                                                // subscribers get it while the screen is still
                                                // closing.
                                                PhoneLoginEvent loginEvent = new PhoneLoginEvent();
                                                loginEvent.setType(1);
                                                loginEvent.setLogin(true);
                                                RxBus.get().post(loginEvent);
                                                getView().closeLoading();
                                                getView().finish();
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    private void loginWithPassword() {
        getView().closeKeyBoard();
        getView().showLoading();
        TKLogin.getInstance().getRepository()
                .phoneLoginWithPassword("104", getView().getPhoneNum(), getView().getPassword())
                .subscribe(new SSODisposableSubscriber<JSONObject>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            // The count is updated before the target field is chosen, so the
                            // failure that turns on the local code already shows its message
                            // there. Trace: the first password error goes to count 1 and shows
                            // under the password field; the second goes to count 2, turns on the
                            // local code, and shows in the local-code area.
                            if (LoginDataHelper.isPasswordError(exception.getError_no())) {
                                refreshPasswordErrorCount();
                            }
                            if (mNeedCheckLocalTicket) {
                                getView().showLocalErrorInfo(exception.getError_info());
                            } else {
                                getView().showPasswordErrorInfo(exception.getError_info());
                            }
                        }
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            PhoneLoginEvent loginEvent = new PhoneLoginEvent();
                            loginEvent.setType(0);
                            loginEvent.setLogin(true);
                            RxBus.get().post(loginEvent);
                            getView().closeLoading();
                            getView().finish();
                        }
                    }
                });
    }

    /**
     * A threshold of more than 1 means the second counted error and every later one. Each of these
     * calls shows the local-code layout again and asks the view to recheck the code and update the
     * login button.
     */
    private void refreshPasswordErrorCount() {
        mPasswordErrorCount++;
        if (mPasswordErrorCount > 1) {
            getView().showLocalTicketLayout(true);
            mNeedCheckLocalTicket = true;
            getView().checkTicketLegal();
            getView().updateLoginButtonStatus();
        }
    }
}
