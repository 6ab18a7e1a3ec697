/*
 * Pairs the login-exception view and presenter; the view adds nothing to IBaseView, and the
 * presenter adds only tradeLogin.
 */
package com.jalvirex.android.login.module.loginexception;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface LoginExceptionContract {
    interface IView extends IBaseView<IPresenter> {

    }

    interface IPresenter extends IBasePresenter<IView> {
        void tradeLogin();
    }
}
