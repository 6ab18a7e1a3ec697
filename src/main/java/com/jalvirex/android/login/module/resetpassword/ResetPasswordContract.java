/*
 * Pairs a presenter that has a single resetPassword action with a view. The view supplies the two
 * passwords, the phone number and the SMS log id, and exposes loading, toast, inline-error, result
 * and finish hooks for the presenter to drive.
 */
package com.jalvirex.android.login.module.resetpassword;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface ResetPasswordContract {
    interface IPresenter extends IBasePresenter<IView> {
        void resetPassword ();
    }

    interface IView extends IBaseView<IPresenter> {
        String getPassword ();
        String getPasswordAgain ();
        String getPhoneNum ();

        void showToast (String msg);
        void finish ();

        String getSmsLogId ();
        void showLoading ();
        void closeLoading ();

        void setDataResult ();

        void showErrorInfo (String msg);
        void releaseError ();

    }
}
