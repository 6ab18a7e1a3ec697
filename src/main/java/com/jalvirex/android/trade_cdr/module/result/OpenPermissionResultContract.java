/*
 * Declares the empty view and presenter pair for the permission result screen.
 */
package com.jalvirex.android.trade_cdr.module.result;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

public interface OpenPermissionResultContract {

	interface IView extends IBaseView<IPresenter> {

	}

	interface IPresenter extends IBasePresenter<IView> {

	}
}
