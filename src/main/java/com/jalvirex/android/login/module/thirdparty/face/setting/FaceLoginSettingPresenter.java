/*
 * Presenter for the face-login settings page: it holds the account identifiers given by
 * initAccountInfo, which must be called before modifyFeaturePwdMode because that call sends
 * mAcctType and mAcctValue to the SSO repository. Each request shows the view's loading dialog,
 * and its callbacks close it only while a view is still attached. A failed mode change also puts
 * the toggle back to its previous value, so the switch never shows a setting the server rejected.
 */
package com.jalvirex.android.login.module.thirdparty.face.setting;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.loginlib.data.source.SSORepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import java.util.List;

import org.json.JSONObject;

public class FaceLoginSettingPresenter extends BasePresenter<FaceLoginSettingContract.IView> implements
        FaceLoginSettingContract.IPresenter {

    private String mAccountType;
    private String mAcctType;
    private String mAcctValue;
    /**
     * Sends the new mode to the server at once; the old mode is kept only to restore the toggle if
     * the request fails.
     */
    @Override
    public void modifyFeaturePwdMode(final int faceLoginType, final int oldFaceLoginType) {
        getView().showLoading("正在加载中...");
        SSORepository.getInstance().modifyFeaturePwdMode(mAcctType,mAcctValue,"0",String.valueOf(faceLoginType))
                .subscribe(new SSODisposableSubscriber<JSONObject>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()){
                            getView().showToast(e.getError_info());
                            // Rolls the toggle back, e.g. if the user switched from 0 to 1 and the
                            // call failed, the view is set to 0 again.
                            getView().updateToggle(oldFaceLoginType);
                            getView().closeLoading();
                        }

                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (isViewAttached()){
                            getView().closeLoading();
                        }

                    }
                });
    }

    @Override
    public void initAccountInfo(String accountType, String acctType, String acctValue) {
        mAccountType = accountType;
        mAcctType = acctType;
        mAcctValue = acctValue;
    }

    /**
     * Asks for the account list and, on success, has the view set its toggle from the stored
     * mAcctValue; the returned list itself is not read.
     */
    @Override
    public void queryRelation() {
        getView().showLoading("正在加载中...");
        SSORepository.getInstance().queryAccountList("", "1")
                .subscribe(new SSODisposableSubscriber<List<AccountStatusBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                        }
                    }

                    @Override
                    public void onNext(List<AccountStatusBean> accountStatusBeans) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            getView().initToggleStatus(mAcctValue);
                        }
                    }
                });
    }
}
