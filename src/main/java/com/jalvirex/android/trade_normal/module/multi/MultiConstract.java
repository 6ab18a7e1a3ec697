/*
 * Contract for the multi-tab trade screen, pairing its view and presenter types.
 */
package com.jalvirex.android.trade_normal.module.multi;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

public interface MultiConstract {
    interface IView extends IBaseView<IPresenter>{

    }
    interface IPresenter extends IBasePresenter<IView>{

    }
}
