/*
 * Declares a view and presenter pair with nothing beyond the base contracts; GemMainFragment
 * implements the view and ignores any presenter.
 */
package com.jalvirex.android.trade_gem.module.multi;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

public interface MultiContract {
    /**
     * 自定义view
     */
    interface IView extends IBaseView<IPresenter>{}

    /**
     * 自定义P层
     */
    interface IPresenter extends IBasePresenter<IView>{}
}
