/*
 * Defines the two sides of the password check. The presenter reads the password through the view,
 * drives its loading, error and dialog states, and hands identity data back once the check passes.
 * initAcctInfo has to be called before submit.
 */
package com.jalvirex.android.login.module.thirdparty.face.checkpassword;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;
import com.jalvirex.android.loginlib.data.bean.UserIdentityInfo;

public interface FaceCheckPasswordContract {

    interface IView extends IBaseView<IPresenter>{

        String getPassword();

        void showError(String error);

        void releaseError();

        void showLoading(String loading);

        void closeLoading();

        void showHasOpenFace();

        void onCheckSuccess(UserIdentityInfo userIdentityInfo);
    }
    interface IPresenter extends IBasePresenter<IView>{

        void submit();

        void initAcctInfo(String accountType, String acctType, String acctValue);
    }
}
