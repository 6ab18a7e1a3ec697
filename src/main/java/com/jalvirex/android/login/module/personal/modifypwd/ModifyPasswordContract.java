/*
 * Defines the password-change contract: IPresenter offers only submit, and IView exposes the new,
 * confirmation and old passwords as strings, plus callbacks for errors, toasts, the loading
 * indicator, closing and releaseError.
 */
package com.jalvirex.android.login.module.personal.modifypwd;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface ModifyPasswordContract {
    interface IPresenter extends IBasePresenter<IView> {

        void submit();
    }

    interface IView extends IBaseView<IPresenter> {
        String getNewPassword();

        String getConfirmPassword();

        String getOldPassword();

        void showErrorInfo(String error_info);

        void showToast(String toast);

        void showLoading();

        void closeLoading();

        void finish();

        void releaseError();
    }
}
