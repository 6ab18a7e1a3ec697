/*
 * Binds TBPresenter to this query contract's view type without adding any behavior of its own.
 */
package com.jalvirex.android.trade_newbond.module.query;

import com.jalvirex.android.trade_base.base.TBPresenter;

public class NewBondQueryPresenter extends TBPresenter<NewBondQueryContract.IView> implements NewBondQueryContract.IPresenter {

}
