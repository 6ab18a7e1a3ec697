/*
 * Declares the view and presenter roles for the set-password screen. The presenter reads both
 * password entries from the view, drives its error line and loading dialog, and closes it when
 * done.
 */
package com.jalvirex.android.login.module.setpassword.haslogin;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface SetPasswordContract {

    interface IView extends IBaseView<IPresenter> {
        /**
         * 获取密码
         */
        String getPassword();
        /**
         * 获取第二次输入的密码
         */
        String getPasswordAgain();

        void showErrorInfo(String errorInfo);

        void releaseErrorInfo();
        /**
         * 显示 loading
         */
        void showLoading();
        /**
         * 销毁 loading
         */
        void closeLoading();

        void finish();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void next();
    }
}
