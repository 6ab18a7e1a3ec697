/*
 * Drives the screen for linking a further account: it loads the supported account types from
 * TKLogin, tracks the chosen account type and, within it, the chosen account-number type, and
 * submits the typed account and password. Choosing an account type through updateCurAccountType
 * looks up the account-number types for it and selects the first, which updates the labels and
 * input hints through updateCurAcctType. relationAccount sends mCurAcctType with the view's input,
 * so the init or update methods must have run first. Replies come back through the repository's
 * subscriber and touch the view only while it is still attached.
 */
package com.jalvirex.android.login.module.personal.accountmanager.accountcheck;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.config.AccountTypeItem;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.loginlib.option.PageOptions;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import java.util.List;

public class AccountCheckPresenter extends BasePresenter<AccountCheckContract.IView> implements AccountCheckContract.IPresenter {

    /**
     * Copy of the list TKLogin returns at init; when it is null or empty, no type is selected and
     * the view is left unchanged.
     */
    private List<AccountTypeItem> mSupportAccountTypeList;
    private AccountTypeItem mCurAccountTypeInfo;
    /**
     * Type value of the chosen AccountTypeItem; getAcctTypes builds its lookup key from it, so it
     * must be set before that lookup.
     */
    private String mCurAccountType;

    /**
     * Passed as the first argument of addAccount; it stays null until updateCurAcctType runs.
     */
    private String mCurAcctType;

    private PageOptions.AcctTypeOption.AcctTypeInfo mCurAccTypeInfo;

    @Override
    public void relationAccount() {
        getView().showLoading("");
        String mAccount = getView().getAccount();
        String mPassword = getView().getPassword();
        TKLogin.getInstance().getRepository().addAccount(mCurAcctType,mAccount,mPassword,"1").
                subscribe(new SSODisposableSubscriber<String>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // The reply may arrive after the view detached, so each view call in both
                        // callbacks is guarded.
                        if(isViewAttached()){
                            getView().closeLoading();
                            getView().showErrorInfo(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if(isViewAttached()){
                            getView().closeLoading();
                            getView().onAddAccountSuccess();
                        }
                    }
                });
    }

    @Override
    public void initAccountTypeInfo() {
        mSupportAccountTypeList = TKLogin.getInstance().getSupportAccountTypeList();
        if (mSupportAccountTypeList != null && mSupportAccountTypeList.size() > 0) {
            AccountTypeItem accountTypeInfo = mSupportAccountTypeList.get(0);
            // Selecting the first account type also selects its first account-number type and
            // shows or hides that selector.
            updateCurAccountType(accountTypeInfo);
            // 如果只有一个，隐藏掉账户类型筛选
            if (mSupportAccountTypeList.size() <= 1) {
                // The selector is only ever hidden here, never shown, so it keeps its layout
                // default when there are several types.
                getView().hideAccountTypeView();
            }

            //设置资金账号信息
            List<PageOptions.AcctTypeOption.AcctTypeInfo> mAcctTypeList = getAcctTypes();
            if (mAcctTypeList != null && mAcctTypeList.size() > 0) {
                // 初始化状态
                PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo = mAcctTypeList.get(0);
                updateCurAcctType(acctTypeInfo);
                // 如果只有一个，隐藏掉账号类型筛选框
                if (mAcctTypeList.size() == 1) {
                    getView().hideAcctTypeView();
                } else {
                    getView().showAcctTypeView();
                }
            }
        }
    }

    @Override
    public void updateCurAccountType(AccountTypeItem accountType) {
        mCurAccountTypeInfo = accountType;
        mCurAccountType = accountType.getTypeValue();
        getView().setCurAccountType(accountType.getTypeName());

        List<PageOptions.AcctTypeOption.AcctTypeInfo> mAcctTypeList = getAcctTypes();
        if (mAcctTypeList != null && mAcctTypeList.size() > 0) {
            // 初始化状态
            PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo = mAcctTypeList.get(0);
            updateCurAcctType(acctTypeInfo);
            // 如果只有一个，隐藏掉账号类型筛选框
            if (mAcctTypeList.size() == 1) {
                getView().hideAcctTypeView();
            } else {
                getView().showAcctTypeView();
            }
        }
    }

    @Override
    public List<AccountTypeItem> getSupportAccountTypes() {
        return mSupportAccountTypeList;
    }

    @Override
    public List<PageOptions.AcctTypeOption.AcctTypeInfo> getAcctTypes() {
        // Before any account type is chosen, mCurAccountType is null and the concatenation gives
        // the key "1null".
        return TKLogin.getInstance().getSupportAcctTypes("1" + mCurAccountType);
    }

    @Override
    public void updateCurAcctType(PageOptions.AcctTypeOption.AcctTypeInfo acctType) {
        mCurAccTypeInfo = acctType;
        // This value is what relationAccount submits; the description becomes the selector label
        // and both input hints.
        mCurAcctType = acctType.getAcctType();
        getView().setCurAcctType(acctType.getDescription());
        getView().setAccountHint(acctType.getDescription());
        getView().setPasswordHint(acctType.getDescription());
    }

    @Override
    public PageOptions.AcctTypeOption.AcctTypeInfo getCurAcctTypeInfo() {
        return mCurAccTypeInfo;
    }

    @Override
    public AccountTypeItem getCurAccountTypeInfo() {
        return mCurAccountTypeInfo;
    }

}
