/*
 * Ties the buy and sell screen's presenter and view to each other through the generic query
 * contract, with HKSCPositionBean as the row type.
 */
package com.jalvirex.android.hksc.module.order.buysell;

import com.jalvirex.android.hksc.data.bean.HKSCPositionBean;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;

public interface HKSCBuyOrSellContract {

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {
    }

    interface IView extends TradeQueryContract.IView<HKSCPositionBean, IPresenter> {
    }

}
