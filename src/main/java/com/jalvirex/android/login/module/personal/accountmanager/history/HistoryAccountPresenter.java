/*
 * Supplies the history account list to the view by passing the request to the login manager
 * singleton. It keeps no state of its own, and the view is attached through the base presenter.
 */
package com.jalvirex.android.login.module.personal.accountmanager.history;

import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.database.AccountCacheBean;

import java.util.List;

public class HistoryAccountPresenter extends BasePresenter<HistoryAccountContract.IView>
        implements HistoryAccountContract.IPresenter {


    @Override
    public List<AccountCacheBean> getAllHistoryList() {
        return TKLoginManager.getInstance().getAllHistoryAccountList();
    }
}
