/*
 * Defines how the new-password screen and its presenter talk. The view hands over the entered
 * passwords, the phone number and the SMS log id, and it shows loading, errors, toasts and the
 * result. The presenter exposes one action, setPassword.
 */
package com.jalvirex.android.login.module.setpassword.withoutlogin;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface SetPasswordWithoutLoginContract  {
    interface IView extends IBaseView<IPresenter> {

        String getPassword();

        String getPasswordAgain();

        String getPhoneNum();

        void showToast(String message);

        void finish();

        String getSmsLogId();

        void showLoading();

        void closeLoading();

        void setResult();

        void showErrorInfo(String info);

        void releaseError();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void setPassword();
    }
}
