/*
 * Loads the user's linked accounts and removes one selected link, reporting each result to the
 * attached view. The view first passes the chosen entry through setCurAccountInfo. removeRelation
 * then reads that entry's type and value, sends the unbinding request, and on success reloads the
 * list through queryRelationAccountList so the view redraws without the removed entry. Network
 * callbacks check isViewAttached because replies can arrive after the view has detached.
 */
package com.jalvirex.android.login.module.personal.accountmanager.relation;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import java.util.List;

public class RelationAccountPresenter extends BasePresenter<RelationAccountContract.IView> implements RelationAccountContract.IPresenter {
    /**
     * Set by setCurAccountInfo and not cleared after a removal, so calling removeRelation again
     * without a new selection reuses the same entry.
     */
    private AccountStatusBean mCurAccountData;

    @Override
    public void queryRelationAccountList() {

        TKLogin.getInstance().getRepository().queryAccountList("", "1").subscribe(new SSODisposableSubscriber<List<AccountStatusBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().showToast(e.getError_info());
                }
            }

            @Override
            public void onNext(List<AccountStatusBean> dataList) {
                if (isViewAttached()) {
                    getView().onGetRelationAccountList(dataList);
                }
            }
        });
    }

    @Override
    public void removeRelation() {
        // Loading is shown before the null check, so the null branch must close it again. getView
        // is used here without an attachment check, so the view must be attached when this is
        // called.
        getView().showLoading("");

        if (mCurAccountData == null) {
            getView().closeLoading();
            getView().showToast("账户信息未设置");
        } else {
            mCurAccountData.getAcct_id();
            String accType = mCurAccountData.getAcct_type();
            String accountNO = mCurAccountData.getAcct_value();

            TKLoginManager.getInstance().removeAccountBinding("1", "A", accType, accountNO).subscribe(new SSODisposableSubscriber<Boolean>() {
                @Override
                public void onFailed(NetResultErrorException e) {
                    if (isViewAttached()) {
                        getView().closeLoading();
                        getView().showToast(e.getError_info());
                    }
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (isViewAttached()) {
                        getView().closeLoading();
                        queryRelationAccountList();
                    }
                }
            });
        }
    }

    @Override
    public void setCurAccountInfo(AccountStatusBean item) {
        mCurAccountData = item;
    }
}
