/*
 * Declares a second view and presenter pairing of the same shape, with each interface typed by its
 * counterpart.
 */
package com.jalvirex.android.trade_science_creation.module.multi;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

public interface MultiContract {
    interface IView extends IBaseView<IPresenter> {

    }

    interface IPresenter extends IBasePresenter<IView> {

    }
}
