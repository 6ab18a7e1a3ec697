/*
 * Pairs the presenter and view of the face-password change screen. The presenter stores the
 * account and submits the entered password, and the view supplies that password and shows loading,
 * errors and the next step.
 */
package com.jalvirex.android.login.module.thirdparty.face.modifyfacepwd;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface ModifyFacePwdContract
{
    interface IPresenter extends IBasePresenter<IView> {

        void initAcctInfo(String acctType, String acctTpe, String acctValue);

        void submit();
    }

    interface IView extends IBaseView<IPresenter> {

        String getPassword();

        void showError(String password);

        void showLoading(String s);

        void closeLoading();

        void releaseError();

        void goFaceLogin();
    }
}
