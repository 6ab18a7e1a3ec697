/*
 * Presenter for the multi-tab screen, adding nothing beyond what TBPresenter provides.
 */
package com.jalvirex.android.trade_normal.module.multi;

import com.jalvirex.android.trade_base.base.TBPresenter;

public class MultiPresenter extends TBPresenter<MultiConstract.IView> implements MultiConstract.IPresenter {

}
