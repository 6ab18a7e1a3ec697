/*
 * Declares empty view and presenter interfaces that type PrePageFragment and PrePagePresenter
 * against each other.
 */
package com.jalvirex.android.login.module.prepage;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

public interface PrePageContract {

    interface IView extends IBaseView<IPresenter> {

    }

    interface IPresenter extends IBasePresenter<IView> {

    }
}
