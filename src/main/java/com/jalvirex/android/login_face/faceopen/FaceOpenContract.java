/*
 * Declares the view and presenter roles for the face login enrolment screen. It also defines the
 * five status codes, 0 to 4, that the presenter passes to IView.updateStatus to pick the hints and
 * buttons.
 */
package com.jalvirex.android.login_face.faceopen;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

import org.json.JSONObject;

/**
 * @fileName FaceOpenContract.java
 */
public interface FaceOpenContract {
    int OPEN_STATUS_ENTRY_SUCCESS = 0;
    int OPEN_STATUS_OPENING = 1;
    int OPEN_STATUS_OPEN_SUCCESS = 2;
    int OPEN_STATUS_OPEN_FAILED = 3;
    int OPEN_STATUS_MATCHING_FAILED = 4;

    interface IView extends IBaseView<IPresenter> {

        void updateStatus(int status);

        void updateStatus(int status, String errorInfo);


        void showLoading(String text);

        void closeLoading();

        void showToast(String error);
    }

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * FaceOpenFragment passes the values read from its arguments here before calling verify.
         */
        void initData(int businessType, String idNo, String clientName, byte[] picData, String accountType, String acctType, String acctValue, int faceLoginType, String password);

        JSONObject getEntryData();

        JSONObject getFaceLoginData();

        void verify();
    }
}
