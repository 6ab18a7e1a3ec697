/*
 * Defines the contract between the account-check fragment and its presenter. The presenter pushes
 * state into IView: the account-type label and input hint, the account text, and whether the two
 * "more" icons show. It reads the typed account back through getAccount. IPresenter holds the
 * supported types, the current type and that type's account list.
 */
package com.jalvirex.android.login.module.thirdparty.face.checkaccount;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;
import com.jalvirex.android.loginlib.option.PageOptions;

import java.util.List;

public interface FaceCheckAccountContract {
    interface IView extends IBaseView<IPresenter> {
        void setAcctTypeMoreVisible(boolean visible);
        void setAcctTypeName(String description);
        void setAcctTypeHint(String description);
        void setAccount(String acctValue);
        void setAccountMoreVisible(boolean visible);
        String getAccount();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void initAccountTypeInfo(String accountType, String acctType, String acctValue);
        List<PageOptions.AcctTypeOption.AcctTypeInfo> getSupportAcctTypes();
        List<String> getAccountList();
        /**
         * In the shown presenter, switching the type also reloads the account list and refills the
         * account field.
         */
        void updateAcctTypeData(PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo);
        PageOptions.AcctTypeOption.AcctTypeInfo getCurAcctTypeInfo();
    }
}
