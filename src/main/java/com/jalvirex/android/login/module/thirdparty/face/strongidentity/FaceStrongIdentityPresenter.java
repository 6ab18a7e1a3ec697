/*
 * Presenter for the password-check screen. It stores the account fields and id number from
 * initAccountInfo, then submit runs two requests in a row: an identity check and, only if that
 * succeeds, an account login using the password the view holds. The loading dialog opened by
 * submit is closed in whichever callback ends the chain. Two identity-check error codes open the
 * timeout dialog, and every other failure is shown as an inline error.
 */
package com.jalvirex.android.login.module.thirdparty.face.strongidentity;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.loginlib.data.source.SSORepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceStrongIdentityPresenter extends BasePresenter<FaceStrongIdentityContract.IView> implements
        FaceStrongIdentityContract.IPresenter {

    private String mAccountType;
    private String mAcctType;
    private String mAcctValue;
    private String mIdNo;

    @Override
    public void initAccountInfo(String accountType, String acctType, String acctValue,String id_no) {
        mAccountType = accountType;
        mAcctType = acctType;
        mAcctValue = acctValue;
        mIdNo = id_no;
    }

    /**
     * One loading dialog covers both requests, so the first request's success path does not close
     * it, and each final callback does.
     */
    @Override
    public void submit() {
        // Clears any earlier error before a new attempt, so an old message is not left on screen
        // next to the new result.
        getView().releaseError();
        getView().showLoading("正在登录...");
        SSORepository.getInstance().checkIdentity(mAcctType, mAcctValue, "0", "0",mIdNo)
                .subscribe(new SSODisposableSubscriber<JSONObject>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            // -110629 maps to timeout status 0 and -131017 to status 1; any other
                            // code shows the server's error text under the field.
                            switch(e.getError_no()){
                                // trading password changed
                                case -110629:
                                    getView().showTimeout(0);
                                    break;
                                // password not verified for too long
                                case -131017:
                                    getView().showTimeout(1);
                                    break;
                                default:
                                    getView().showError(e.getError_info());
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (isViewAttached()){
                            // The password is read from the view when the identity check succeeds,
                            // not when the button was pressed.
                            SSORepository.getInstance().accountLoginNew(mAcctValue,getView().getPassword(),mAcctType).subscribe(new SSODisposableSubscriber<JSONObject>() {
                                @Override
                                public void onFailed(NetResultErrorException e) {
                                    if (isViewAttached()){
                                        getView().closeLoading();
                                        getView().showError(e.getError_info());
                                    }
                                }

                                @Override
                                public void onNext(JSONObject jsonObject) {
                                    if (isViewAttached()){
                                        getView().closeLoading();
                                        getView().showToast("登录成功");
                                        getView().closePage();
                                    }
                                }
                            });

                        }
                    }
                });
    }

    /**
     * Builds a new object on each call from the three stored account fields, without the id
     * number; org.json's put drops any key whose value is null, so fields never set are simply
     * absent.
     */
    @Override
    public JSONObject getPasswordCheckData() {
        JSONObject checkData = new JSONObject();
        try {
            checkData.put("account_type", mAccountType);
            checkData.put("acct_type", mAcctType);
            checkData.put("acct_value", mAcctValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return checkData;
    }
}
