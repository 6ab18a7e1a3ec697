/*
 * Pairs the view and presenter of the after-hours screen through the shared MVP base interfaces;
 * neither adds methods.
 */
package com.jalvirex.android.trade_science_creation.module.closemarket;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

/**
 * 科创普通交易Contract
 */
public interface CloseMarketConstract {

    interface IView extends IBaseView<IPresenter> {

    }

    interface IPresenter extends IBasePresenter<IView> {

    }
}
