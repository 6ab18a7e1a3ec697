/*
 * Runs the password change for face login. It stores the account fields given by initAcctInfo,
 * then on submit checks the password and sends the change request only after that check emits a
 * result. Results go back to the view, which closes the loading dialog and then either shows the
 * error text or moves on to face login.
 */
package com.jalvirex.android.login.module.thirdparty.face.modifyfacepwd;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.loginlib.data.source.SSORepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.json.JSONObject;

public class ModifyFacePwdPresenter extends BasePresenter<ModifyFacePwdContract.IView>
        implements ModifyFacePwdContract.IPresenter
{

    /**
     * These fields are set only by initAcctInfo and stay null until the view calls it.
     */
    private String mCurAccountType;
    private String mCurAcctType;
    private String mCurAcctValue;


    @Override
    public void submit()
    {
        // The loading dialog opens and the previous error clears before the network chain starts.
        getView().showLoading("正在加载中...");
        getView().releaseError();
        // flatMap runs the change only for each result the account check emits, so a failed check
        // never reaches modifyFacePwd and goes straight to onFailed.
        SSORepository.getInstance()
                .checkAccountWithPassword(mCurAccountType, mCurAcctType, mCurAcctValue, getView().getPassword())
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>()
                {
                    @Override
                    public Flowable<JSONObject> apply( JSONObject jsonObject ) throws Exception
                    {
                        return SSORepository.getInstance()
                                .modifyFacePwd(mCurAcctType, mCurAcctValue, "0", getView().getPassword());
                    }
                })
                .subscribe(new SSODisposableSubscriber<JSONObject>()
                {
                    @Override
                    public void onFailed( NetResultErrorException e )
                    {
                        // Skips the UI work if the view was detached while the request was
                        // running.
                        if (isViewAttached())
                        {
                            getView().closeLoading();
                            getView().showError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext( JSONObject jsonObject )
                    {
                        if (isViewAttached())
                        {
                            getView().closeLoading();
                            getView().goFaceLogin();
                        }
                    }
                });
    }

    @Override
    public void initAcctInfo( String acctType, String acctTpe, String acctValue )
    {
        // The first parameter receives account_type and the second acct_type, matching the order
        // in which the fragment passes them.
        mCurAccountType = acctType;
        mCurAcctType = acctTpe;
        mCurAcctValue = acctValue;
    }
}
