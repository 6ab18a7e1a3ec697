/*
 * Declares the public-issue main contract: the view can toggle a red dot on a tab by index, and
 * the presenter adds no methods.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.main;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

public interface PubIssueMainContract {

    interface IView extends IBaseView<IPresenter> {

        //显示红点标识
        void showRedPoint(int pos, boolean isShow);

    }

    interface IPresenter extends IBasePresenter<IView> {

    }
}
