/*
 * Pairs the offering query view and presenter types on the shared MVP base interfaces, adding no
 * methods of their own.
 */
package com.jalvirex.android.trade_offering.module.query;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

/**
 * mvp接口类 遵循统一规范
 */

public interface IOfferingQueryContract {

	interface IView extends IBaseView<IPresenter>{

	}

	interface IPresenter extends IBasePresenter<IView>{

	}

}
