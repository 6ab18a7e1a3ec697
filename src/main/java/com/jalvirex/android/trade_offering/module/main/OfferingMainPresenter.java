/*
 * Presenter for the subscription home screen. Both contract callbacks are empty, so it only
 * carries the attach and detach state inherited from TBPresenter.
 */
package com.jalvirex.android.trade_offering.module.main;

import com.jalvirex.android.trade_base.base.TBPresenter;

/**
 * Description: 申购首页p层
 */

public class OfferingMainPresenter extends TBPresenter<IOfferingMainContract.IView> implements IOfferingMainContract.IPresenter {
    @Override
    public void onClickSubscribeHelp() {

    }

    @Override
    public void onPageSelected(int currentPosition) {

    }
}
