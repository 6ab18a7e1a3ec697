/*
 * Defines the view/presenter pair for setting a password. The view exposes the two typed passwords
 * plus error and loading feedback, and the presenter offers a single submit action.
 */
package com.jalvirex.android.login.module.personal.setpassword;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface PersonalSetPasswordContract {

    interface IView extends IBaseView<IPresenter> {
        String getPassword();
        String getPasswordAgain();
        void showErrorInfo( String error );
        void releaseErrorInfo();
        void showLoading( String message );
        void closeLoading();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void submit();
    }

}
