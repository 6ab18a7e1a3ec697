/*
 * Contract between the face-login password-check screen and its presenter, listing what the
 * presenter may ask of the view and what the view may ask of the presenter.
 */
package com.jalvirex.android.login.module.thirdparty.face.strongidentity;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

import org.json.JSONObject;

public interface FaceStrongIdentityContract {

    interface IView extends IBaseView<IPresenter> {
        String getPassword();

        void showLoading(String message);

        void closeLoading();

        void showError(String message);

        void showToast(String message);

        void closePage();

        void releaseError();

        /**
         * The status picks the dialog text: 0 and 1 are the two cases the presenter sends.
         */
        void showTimeout(int timeoutStatus);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void submit();

        void initAccountInfo(String accountType, String acctType, String acctValue,String id_no);

        /**
         * Returns the account fields that the password-change page needs.
         */
        JSONObject getPasswordCheckData();
    }
}
