/*
 * Pairs view and presenter types that name each other as generic parameters and add no methods.
 */
package com.jalvirex.android.trade_newbond.module.query;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

public interface NewBondQueryContract {
  interface IView extends IBaseView<IPresenter> {

  }
  interface IPresenter extends IBasePresenter<IView> {

  }
}
