/*
 * Declares the presenter and view contracts for the relation account screen. The presenter queries
 * the list and removes a relation, and the view receives the list, toasts and loading state.
 */
package com.jalvirex.android.login.module.personal.accountmanager.relation;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;

import java.util.List;

/**
 * <p>
 * <p>
 * 账号管理p、m、v接口定义
 */

public interface RelationAccountContract {

    interface IPresenter extends IBasePresenter<IView> {

        void queryRelationAccountList();

        void removeRelation();

        /**
         * Stores the account that the argument-free removeRelation acts on; the fragment calls
         * this just before removeRelation when removal is confirmed.
         */
        void setCurAccountInfo(AccountStatusBean accountStatusBean);

    }


    interface IView extends IBaseView<IPresenter> {

        void showToast(String string);

        void onGetRelationAccountList(List<AccountStatusBean> allHistoryList);

        void showLoading(String message);

        void closeLoading();
    }

}
