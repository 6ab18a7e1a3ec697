/*
 * Presenter for the new-bond home screen on TBPresenter, implementing the help-click and
 * page-selection callbacks with empty bodies.
 */
package com.jalvirex.android.trade_newbond.module.main;

import com.jalvirex.android.trade_base.base.TBPresenter;

public class NewBondMainPresenter extends TBPresenter<NewBondMainContract.IView> implements NewBondMainContract.IPresenter
{
    @Override
    public void onClickSubscribeHelp() {
    }

    /**
     * @param position viewPager当前选中项position
     */
    @Override
    public void onPageSelected(int position) {
    }
}
