/*
 * Pre-page presenter, with no behavior beyond what BasePresenter provides.
 */
package com.jalvirex.android.login.module.prepage;

import com.jalvirex.android.login.mvp.BasePresenter;

public class PrePagePresenter extends BasePresenter<PrePageContract.IView>
        implements PrePageContract.IPresenter {

}
