/*
 * Runs an account-login screen: it reads the credentials from the view, sends them through the SSO
 * repository and turns each result into view calls. initAccountInfo must run before login. It sets
 * the user type and the supported account types, then updateAccountTypeData picks the current
 * account type and fills the account field. Password-error failures raise a counter, and from the
 * second one on the verification-code check is switched on, which checkLegal then enforces before
 * each later attempt. openEntrustRights reads customer fields from the manager's stored multiple
 * results and calls the trade repository.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.login.tool.LoginDataHelper;
import com.jalvirex.android.login.tool.MultiClickUtil;
import com.jalvirex.android.loginlib.LoginParam;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.loginlib.data.source.SSOSource;
import com.jalvirex.android.loginlib.extra.trade.data.source.LoginTradeRepository;
import com.jalvirex.android.loginlib.option.PageOptions;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountLoginPresenter extends BasePresenter<AccountLoginContract.IView>
        implements AccountLoginContract.IPresenter {

    /**
     * Accounts from history and relations for the current user type and account type; replaced on
     * every updateAccountTypeData call and read by getHistoryAccountList.
     */
    private List<String> mHistoryAccountList;
    /**
     * Default user type with every "1" character removed, e.g. "12" becomes "2"; returned by
     * getCurAccountType.
     */
    private String mAccountType;
    /**
     * User type used as the key for history lookups, so it must be set before
     * updateAccountTypeData runs.
     */
    private String mCurUserType;
    /**
     * Account type string sent with login; it follows the AcctTypeInfo last passed to
     * updateAccountTypeData.
     */
    private String mAcctType;
    private PageOptions.AcctTypeOption.AcctTypeInfo mCurAcctTypeInfo;
    private List<PageOptions.AcctTypeOption.AcctTypeInfo> mSupportAcctTypes;
    private final SSOSource mRepository;
    /**
     * Only ever set to true, in updateView; no shown path turns it back off, so once on the code
     * check stays on for this presenter.
     */
    private boolean mNeedCheckVerifyCode;
    /**
     * Counts password errors for the presenter's whole life; no shown path resets it.
     */
    private int mPasswordErrorCount;

    /**
     * Fetches the repository once; every login call reuses it.
     */
    AccountLoginPresenter() {
        mRepository = TKLogin.getInstance().getRepository();
    }

    @Override
    public void login() {
        // Returns early when MultiClickUtil reports a repeated click, so a burst of taps starts
        // only one request.
        if (MultiClickUtil.isMultiClick()) return;
        // checkLegal also clears old error lines and refreshes the ticket, even when it passes.
        if (checkLegal()) {
            getView().showLoading("");
            getView().closeKeyBoard();
            final String account = getView().getAccount();
            final String password = getView().getPassword();
            // Captured as finals so the follow-up request in onNext sends the same values even if
            // the selection changes meanwhile.
            final String acctType = getCurAcctType();
            mRepository.accountLoginNew(account, password, acctType)
                    .subscribe(new SSODisposableSubscriber<JSONObject>() {
                        @Override
                        public void onFailed(NetResultErrorException exception) {
                            // Callbacks can arrive after the view detaches, so every view call
                            // here sits behind this check.
                            if (isViewAttached()) {
                                getView().closeLoading();
                                getView().refreshTicket();
                                // The counter is raised before the flag check. On the first
                                // password error the count becomes 1 and the password error line
                                // is shown. On the second, the count becomes 2, updateView sets
                                // the flag, and the same call already shows the message under the
                                // ticket field.
                                if (LoginDataHelper.isPasswordError(exception.getError_no())) {
                                    refreshPasswordErrorCount();
                                }
                                if (mNeedCheckVerifyCode) {
                                    getView().showTicketErrorInfo(exception.getError_info());
                                    return;
                                }
                                // These two error numbers open a dialog with the entrust-rights
                                // text instead of the password error line. The branch is never
                                // reached once the code check is on.
                                if (-300100116 == exception.getError_no() || -303100116 == exception.getError_no()) {
                                    getView().showMessageDialog(getView().getContext().getString(R.string.net_entrust_rights));
                                    return;
                                }
                                getView().showPasswordErrorInfo(exception.getError_info());
                            }
                        }

                        @Override
                        public void onNext(final JSONObject resultBean) {
                            if (isViewAttached()) {
                                // The login event is posted before any parsing, so subscribers
                                // hear of success even if the stored results fail to parse.
                                AccountLoginEvent accountLoginEvent = new AccountLoginEvent();
                                accountLoginEvent.setLogin(true);
                                RxBus.get().post(accountLoginEvent);
                                getView().closeLoading();
                                TKLoginManager tkLoginManager = TKLoginManager.getInstance();
                                // Reads the manager's stored multiple-result JSON, not resultBean.
                                // A non-empty clientRight_txt shows the entrust dialog and
                                // returns, which skips both finish and the steps below.
                                String results = tkLoginManager.getCurrentMultipleResults();
                                try {
                                    JSONObject jsonObject = new JSONObject(results);
                                    String content = jsonObject.optString("clientRight_txt");
                                    String url = jsonObject.optString("clientRight_url_name");
                                    if (!TextUtils.isEmpty(content)) {
                                        getView().showPhoneEntrustDialog(content, url);
                                        return;
                                    }
                                    // After finish, execution still goes on to the isNewLoginType
                                    // check. A JSONException skips finish but also falls through
                                    // to it.
                                    getView().finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // A missing flag defaults to "false", so only an explicit "true"
                                // starts the second SSO request. Failures of that request are
                                // ignored.
                                String isNewLoginType = resultBean.optString("isNewLoginType", "false");
                                if ("true".equals(isNewLoginType)) {
                                    mRepository.ssoAccountLoginNew(resultBean, account, password, acctType)
                                            .subscribe(new SSODisposableSubscriber<JSONObject>() {
                                                @Override
                                                public void onFailed(NetResultErrorException exception) {
                                                }

                                                @Override
                                                public void onNext(JSONObject resultBean) {
                                                    // The success toast goes through the initializer's
                                                    // handler and context rather than the view's.
                                                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(JalvirexInitializer.getInstance().getContext(), "登录成功", Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                }
                                            });
                                } else {
                                    getView().showToast("登录成功");
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void initAccountInfo() {
        String defaultUserType = TKLogin.getInstance().getDefaultUserType();
        // Calls replace on the default user type, so a null value throws here.
        mAccountType = defaultUserType.replace("1", "");
        updateUserType(defaultUserType);
        mSupportAcctTypes = TKLogin.getInstance().getSupportAcctTypes(defaultUserType);
        getView().updateAccountTypeList(mSupportAcctTypes);
        // With an empty list no account type is chosen, and getCurAcctType stays null.
        if (mSupportAcctTypes.size() > 0) {
            PageOptions.AcctTypeOption.AcctTypeInfo defaultAcctInfo = mSupportAcctTypes.get(0);

            LoginParam loginParam = TKLogin.getInstance().getLoginParam();
            String bringAcctType = loginParam.getAcct_type();
            // An account type carried in the login parameters wins if it is in the supported list;
            // otherwise the first entry is used. The select icon is hidden only when the first
            // entry is used and it is the sole type.
            if (!TextUtils.isEmpty(bringAcctType)) {
                PageOptions.AcctTypeOption.AcctTypeInfo bringAcctTypeInfo = null;
                // Exact string match; with duplicate entries the first one wins.
                for (int i = 0; i < mSupportAcctTypes.size(); i++) {
                    PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo = mSupportAcctTypes.get(i);
                    if (acctTypeInfo.getAcctType().equals(bringAcctType)) {
                        bringAcctTypeInfo = acctTypeInfo;
                        break;
                    }
                }
                if (bringAcctTypeInfo != null) {
                    updateAccountTypeData(bringAcctTypeInfo);
                    return;
                } else {
                    updateAccountTypeData(defaultAcctInfo);
                    if (mSupportAcctTypes.size() == 1) {
                        getView().hideSelectAcctTypeIcon();
                    }
                    return;
                }
            }
            updateAccountTypeData(defaultAcctInfo);
            if (mSupportAcctTypes.size() == 1) {
                getView().hideSelectAcctTypeIcon();
            }
        }
    }

    @Override
    public void updateUserType(String userType) {
        mCurUserType = userType;
    }

    @Override
    public void updateAccountTypeData(PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo) {
        mCurAcctTypeInfo = acctTypeInfo;
        // Stored before the history lookup. That lookup also relies on mCurUserType, which
        // initAccountInfo sets first.
        updateAcctType(acctTypeInfo.getAcctType());
        getView().updateAccountTypeView(acctTypeInfo);
        mHistoryAccountList = TKLoginManager.getInstance()
                .getHistoryAndRelationAccountList(mCurUserType
                        , acctTypeInfo.getAcctType());
        getView().updateAccountList(mHistoryAccountList);
        LoginParam loginParam = TKLogin.getInstance().getLoginParam();
        // The account from the login parameters is used only if its account type equals this one.
        // Otherwise the first history entry is shown, and the "more" icon appears only with two or
        // more entries. Example: with no parameter account and three history entries, the icon is
        // visible and the field shows entry 0.
        if (!TextUtils.isEmpty(loginParam.getAccount())
                && acctTypeInfo.getAcctType().equals(loginParam.getAcct_type())) {
            getView().updateAccountView(loginParam.getAccount());
        } else if (mHistoryAccountList.size() > 0) {
            if (mHistoryAccountList.size() > 1) {
                getView().updateAccountMoreIconVisible(true);
            } else {
                getView().updateAccountMoreIconVisible(false);
            }
            getView().updateAccountView(mHistoryAccountList.get(0));
        } else {
            getView().updateAccountMoreIconVisible(false);
            getView().setAccount("");
        }
    }

    @Override
    public PageOptions.AcctTypeOption.AcctTypeInfo getCurAcctTypeInfo() {
        return mCurAcctTypeInfo;
    }

    @Override
    public void updateAcctType(String acctType) {
        mAcctType = acctType;
    }

    @Override
    public String getCurAcctType() {
        return mAcctType;
    }

    @Override
    public List<PageOptions.AcctTypeOption.AcctTypeInfo> getCurAccountTypeList() {
        return mSupportAcctTypes;
    }

    @Override
    public void queryRelationAccount() {
        TKLogin.getInstance().getRepository().queryAccountList("", "1")
                .subscribe(new SSODisposableSubscriber<List<AccountStatusBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {

                    }

                    @Override
                    public void onNext(List<AccountStatusBean> accountStatusBeans) {

                    }
                });
    }

    @Override
    public List<String> getHistoryAccountList() {
        return mHistoryAccountList;
    }

    @Override
    public String getCurAccountType() {
        return mAccountType;
    }

    @Override
    public String getCurUserType() {
        return mCurUserType;
    }

    @Override
    public void openEntrustRights() {
        getView().showLoading("");
        TKLoginManager tkLoginManager = TKLoginManager.getInstance();
        // optString yields "" for missing keys, so absent fields are sent as empty strings.
        String results = tkLoginManager.getCurrentMultipleResults();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(results);
            String custCode = jsonObject.optString("cust_code");
            String fundAccount = jsonObject.optString("fund_account");
            String branchNo = jsonObject.optString("branch_no");
            new LoginTradeRepository().openEntrustRights(custCode, fundAccount, branchNo)
                    .subscribe(new SSODisposableSubscriber<BaseJsonbean>() {
                        @Override
                        public void onNext(BaseJsonbean resultBean) {
                            if (isViewAttached()) {
                                getView().closeLoading();
                                // Passes the server's error number and info to the view, which
                                // decides whether the opening worked.
                                getView().onOpenResult(resultBean.getError_no(), resultBean.getError_info());
                            }
                        }

                        @Override
                        public void onFailed(NetResultErrorException exception) {
                            if (isViewAttached()) {
                                getView().closeLoading();
                                getView().showToast("开通失败：" + exception.getError_info());
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean checkLegal() {
        // Fails only when the code check is on and the view reports the ticket as invalid. Before
        // the second password error, any ticket passes.
        if (!getView().checkTicket() && mNeedCheckVerifyCode) {
            getView().showTicketErrorInfo("您输入的验证码有误，请重新输入");
            getView().refreshTicket();
            return false;
        } else {
            // On a pass, both error lines are cleared and the ticket is refreshed before the
            // request is sent.
            getView().releaseTicketErrorInfo();
            getView().refreshTicket();
            getView().releasePasswordError();
            return true;
        }
    }

    private void setNeedCheckVerifyCode(boolean checkVerifyCode) {
        mNeedCheckVerifyCode = checkVerifyCode;
    }

    private void refreshPasswordErrorCount() {
        mPasswordErrorCount = mPasswordErrorCount + 1;
        // The first password error is only counted. The second and each later one call updateView
        // again.
        if (mPasswordErrorCount > 1) {
            updateView();
        }
    }

    private void updateView() {
        // The layout is shown, the ticket is checked, the flag is set, and only then is the login
        // button status updated, so the button reflects the new requirement.
        getView().showVerifyLayout(true);
        getView().checkTicketLegal();
        setNeedCheckVerifyCode(true);
        getView().updateLoginButtonStatus();
    }
}
