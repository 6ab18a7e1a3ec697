/*
 * Pairs the password page's view and presenter: the presenter reads passwords, phone number and
 * SMS log id from the view and drives it through toasts, loading, setResult and finish.
 */
package com.jalvirex.android.login.module.register;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface RegisterContract {

    interface IView extends IBaseView<IPresenter> {

        String getPassword();

        String getPasswordAgain();

        String getPhoneNum();

        void showToast(String text);

        void finish();

        String getSmsLogId();

        void showLoading();

        void closeLoading();

        void setResult();
    }

    interface IPresenter extends IBasePresenter<IView> {

        void register();
    }
}
