/*
 * MVP contract for the new-bond home screen: the view declares no methods of its own, and the
 * presenter receives help clicks and page selection.
 */
package com.jalvirex.android.trade_newbond.module.main;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

/**
 * 新债申购Contract
 */

public interface NewBondMainContract
{

    interface IView extends IBaseView<IPresenter>
    {

    }

    interface IPresenter extends IBasePresenter<IView>
    {
        void onClickSubscribeHelp();

        void onPageSelected(int position);
    }

}
