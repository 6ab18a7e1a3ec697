/*
 * Runs the submit flow for turning on face login. It first refreshes the account list, then either
 * reports that face login is already on or checks the password and fetches identity info. The
 * account fields set by initAcctInfo are read at each step, so they must be set before submit.
 * Every callback checks that the view is still attached before using it, and the loading dialog
 * stays open until one of the end states closes it.
 */
package com.jalvirex.android.login.module.thirdparty.face.checkpassword;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.FaceHelper;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.bean.UserIdentityInfo;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.loginlib.data.source.SSORepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import org.json.JSONObject;

public class FaceCheckPasswordPresenter extends BasePresenter<FaceCheckPasswordContract.IView> implements FaceCheckPasswordContract.IPresenter {

    private String mCurAccountType;
    private String mCurAcctType;
    private String mCurAcctValue;

    @Override
    public void submit() {
        // Loading opens here and is closed only in the already-enabled branch of checkIsOpenFace
        // or in the callbacks of checkAccountPassword.
        getView().showLoading("正在加载中...");
        getView().releaseError();
        // The returned list is not read here, and success and failure both continue to the
        // open-face check.
        SSORepository.getInstance().queryAccountList("", "").subscribe(new SSODisposableSubscriber<List<AccountStatusBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                //报错时也继续往下执行
                if(isViewAttached()){
                    checkIsOpenFace();
                }
            }

            @Override
            public void onNext(List<AccountStatusBean> accountStatusBeans) {
                if(isViewAttached()){
                    checkIsOpenFace();
                }
            }
        });
    }

    private void checkIsOpenFace() {
        //先判断这个账户是否已经开通过人脸登录
        if(FaceHelper.getInstance().hasOpenFaceLogin(mCurAcctType, mCurAcctValue)){
            //提示用户已经开通过人脸登录足供用户选择
            getView().closeLoading();
            getView().showHasOpenFace();
        }else {
            //开启人脸登录前先校验账号密码
            checkAccountPassword();
        }
    }

    /**
     * 校验账号密码正确性
     */
    private void checkAccountPassword() {
        // Chained so that identity is queried only after the password check emits. A failure in
        // either request reaches onFailed, whose error_info is shown under the password field.
        SSORepository.getInstance().checkAccountWithPassword(mCurAccountType,mCurAcctType, mCurAcctValue,getView().getPassword())
                                    .flatMap(new Function<JSONObject, Flowable<UserIdentityInfo>>() {
                                        @Override
                                        public Flowable<UserIdentityInfo> apply(JSONObject jsonObject) throws Exception {
                                            //校验账号密码成后获取这个账号的证件信息
                                            return SSORepository.getInstance().queryUserIdentityInfo(mCurAcctType, mCurAcctValue);
                                        }
                                    })
                                    .subscribe(new SSODisposableSubscriber<UserIdentityInfo>() {

            @Override
            public void onFailed(NetResultErrorException e) {
                if(isViewAttached()){
                    getView().closeLoading();
                    getView().showError(e.getError_info());
                }
            }

            @Override
            public void onNext(UserIdentityInfo userIdentityInfo) {
                if(isViewAttached()){
                    getView().closeLoading();
                    getView().onCheckSuccess(userIdentityInfo);
                }
            }
        });
    }

    @Override
    public void initAcctInfo(String accountType, String acctType, String acctValue) {
        // Stored as given, nulls included, and every later submit uses the values set last.
        mCurAccountType = accountType;
        mCurAcctType = acctType;
        mCurAcctValue = acctValue;
    }
}
