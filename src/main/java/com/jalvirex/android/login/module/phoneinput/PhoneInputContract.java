/*
 * Defines the phone-number entry contract. The presenter's next takes a page type and reports back
 * through the view, which can show loading, errors, a login or register prompt, or move to the
 * next page.
 */
package com.jalvirex.android.login.module.phoneinput;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface PhoneInputContract {
    interface IView extends IBaseView<IPresenter> {

        String getPhoneNum();

        void setPhoneNum(String phoneNum);

        void showToast(String msg);

        void jumpNext();

        void showLoading();

        void closeLoading();

        void showLoginTip();

        void showRegisterTip();

        void showErrorInfo(String errorInfo);

        void releaseError();
    }

    interface IPresenter extends IBasePresenter<IView> {

        void next(String pageType);

    }
}
