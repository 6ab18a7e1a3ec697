/*
 * Pairs the old-password screen with its presenter: confirmOldPsd reads getPsd and answers through
 * showErrorInfo or finish.
 */
package com.jalvirex.android.login.module.personal.modifypwd;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface ConfirmOldPsdContract {
    interface IPresenter extends IBasePresenter<IView> {

        void confirmOldPsd();
    }

    interface IView extends IBaseView<IPresenter> {
        String getPsd();

        void showErrorInfo(String error_info);

        void finish();
    }
}
