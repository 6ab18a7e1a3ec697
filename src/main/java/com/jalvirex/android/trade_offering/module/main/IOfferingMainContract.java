/*
 * Contract for the subscription home screen. The view adds nothing to the base view, and the
 * presenter exposes a help-click handler and a page-selection hook.
 */
package com.jalvirex.android.trade_offering.module.main;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

/**
 * Description: 申购首页契约层
 */

public interface IOfferingMainContract {
    interface IView extends IBaseView<IPresenter> {

    }

    interface IPresenter extends IBasePresenter<IView> {
        void onClickSubscribeHelp();

        /**
         * 设置显示当前页标题
         */
        void onPageSelected(int currentPosition);
    }
}
