/*
 * Holds the account-type and account-list state for the account-check screen and pushes it to the
 * view. initAccountTypeInfo fetches the supported types for a user type built from the incoming
 * account type. It picks the requested acct type, or falls back to the first one, and delegates to
 * updateAcctTypeData. That method stores the type, shows its description, loads the history and
 * relation accounts for it and fills the input. The fragment reads the lists and the current type
 * back through the getters when it opens pickers or moves on.
 */
package com.jalvirex.android.login.module.thirdparty.face.checkaccount;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.option.PageOptions;

import java.util.List;

public class FaceCheckAccountPresenter extends BasePresenter<FaceCheckAccountContract.IView> implements FaceCheckAccountContract.IPresenter {

    /**
     * Set in initAccountTypeInfo and reused for every later account-list lookup.
     */
    private String mUserType;
    /**
     * Never cleared: each type switch that finds a non-empty list refills the field with this
     * value rather than the list's first entry.
     */
    private String mDefaultAcctValue;
    private List<PageOptions.AcctTypeOption.AcctTypeInfo> mSupportAcctTypes;

    private String mCurAcctType;
    private List<String> mCurAccountList;
    private PageOptions.AcctTypeOption.AcctTypeInfo mCurAcctTypeInfo;

    @Override
    public void initAccountTypeInfo(String accountType, String acctType, String acctValue) {
        // Prefixes the literal "1" by string concatenation; an accountType of "2" gives "12", and
        // null gives "1null".
        mUserType = "1" + accountType;

        List<PageOptions.AcctTypeOption.AcctTypeInfo> acctTypes = TKLogin.getInstance().getSupportAcctTypes(mUserType);
        mSupportAcctTypes = acctTypes;

        mDefaultAcctValue = acctValue;

        // With a null or empty list no type is selected, so mCurAcctTypeInfo stays null and the
        // account views are never filled.
        if (acctTypes != null && acctTypes.size() > 0) {
            if (acctTypes.size() == 1) {
                getView().setAcctTypeMoreVisible(false);
            } else {
                getView().setAcctTypeMoreVisible(true);
            }

            PageOptions.AcctTypeOption.AcctTypeInfo defaultAcctInfo = acctTypes.get(0);
            // A missing or empty requested type falls back to the first supported one, and so does
            // a requested type absent from the list. Example: with types [A, B], a request for B
            // selects B, and a request for C selects A.
            if (acctType == null || "".equals(acctType)) {
                updateAcctTypeData(defaultAcctInfo);
            } else {
                PageOptions.AcctTypeOption.AcctTypeInfo bringAcctTypeInfo = null;
                for (int i = 0; i < acctTypes.size(); i++) {
                    PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo = acctTypes.get(i);
                    // The loop stops at the first match, so if two entries share a type the
                    // earlier one wins.
                    if (acctTypeInfo.getAcctType().equals(acctType)) {
                        bringAcctTypeInfo = acctTypeInfo;
                        break;
                    }
                }

                if (bringAcctTypeInfo != null) {
                    updateAcctTypeData(bringAcctTypeInfo);
                } else {
                    updateAcctTypeData(defaultAcctInfo);
                }
            }
        } else {
            getView().setAcctTypeMoreVisible(false);
        }
    }

    @Override
    public List<PageOptions.AcctTypeOption.AcctTypeInfo> getSupportAcctTypes() {
        return mSupportAcctTypes;
    }

    @Override
    public List<String> getAccountList() {
        return mCurAccountList;
    }

    @Override
    public void updateAcctTypeData(PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo) {
        mCurAcctTypeInfo = acctTypeInfo;
        mCurAcctType = acctTypeInfo.getAcctType();

        getView().setAcctTypeName(acctTypeInfo.getDescription());

        getView().setAcctTypeHint(acctTypeInfo.getDescription());

        // Reloaded on every type switch, replacing the list that the account picker reads.
        mCurAccountList = TKLoginManager.getInstance().getHistoryAndRelationAccountList(mUserType, mCurAcctType);
        if (mCurAccountList != null && mCurAccountList.size() > 0) {
            // Example: with accounts [x, y] and a default of z, the field shows z and the more
            // icon is visible because there are two entries.
            if (mDefaultAcctValue != null && !"".equals(mDefaultAcctValue)) {
                getView().setAccount(mDefaultAcctValue);
            } else {
                getView().setAccount(mCurAccountList.get(0));
            }

            if (mCurAccountList.size() > 1) {
                getView().setAccountMoreVisible(true);
            } else {
                getView().setAccountMoreVisible(false);
            }
        } else {
            // With no accounts the field is cleared, which drops the prefilled default and any
            // text entered under the previous type.
            getView().setAccountMoreVisible(false);
            getView().setAccount("");
        }
    }

    @Override
    public PageOptions.AcctTypeOption.AcctTypeInfo getCurAcctTypeInfo() {
        return mCurAcctTypeInfo;
    }
}
