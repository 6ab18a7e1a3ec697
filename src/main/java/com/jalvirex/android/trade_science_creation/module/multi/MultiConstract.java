/*
 * Declares the MVP pairing for the multi screen, with the view and presenter each typed by the
 * other.
 */
package com.jalvirex.android.trade_science_creation.module.multi;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

public interface MultiConstract {
    interface IView extends IBaseView<IPresenter> {

    }

    interface IPresenter extends IBasePresenter<IView> {

    }
}
