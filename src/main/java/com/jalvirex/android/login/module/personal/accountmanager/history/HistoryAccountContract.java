/*
 * Pairs the history-account view and presenter. The view needs nothing beyond the base contract,
 * and the presenter only supplies the stored history accounts, which the fragment shows and
 * reloads after deletions.
 */
package com.jalvirex.android.login.module.personal.accountmanager.history;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;
import com.jalvirex.android.loginlib.data.database.AccountCacheBean;

import java.util.List;

public interface HistoryAccountContract {

    interface IView extends IBaseView<IPresenter> {

    }

    interface IPresenter extends IBasePresenter<IView> {

        List<AccountCacheBean> getAllHistoryList();
    }

}
