/*
 * Ties HKSCEntrustPresenter to HKSCEntrustContract.IView, giving the buy and sell screen a
 * presenter of its own type.
 */
package com.jalvirex.android.hksc.module.order.buysell;

import com.jalvirex.android.trade_entrust.hksc.HKSCEntrustContract;
import com.jalvirex.android.trade_entrust.hksc.HKSCEntrustPresenter;

public class HKSCBuyOrSellEntrustPresenter extends HKSCEntrustPresenter<HKSCEntrustContract.IView> {
// do nothing
}
