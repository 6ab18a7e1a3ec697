/*
 * Declares the view and presenter pair for face-login settings. The presenter receives account
 * info, queries the relation and switches password modes. The view shows loading and toasts and
 * sets its toggle, first from a string and later from an int status.
 */
package com.jalvirex.android.login.module.thirdparty.face.setting;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface FaceLoginSettingContract {

    interface IView extends IBaseView<IPresenter> {
        void showLoading(String message);

        void closeLoading();

        void initToggleStatus(String allowFace);

        void updateToggle(int status);

        void showToast(String message);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void queryRelation();

        void modifyFeaturePwdMode(int oldPwdMode, int newPwdMode);

        void initAccountInfo(String accountType, String acctType, String acctValue);
    }
}
