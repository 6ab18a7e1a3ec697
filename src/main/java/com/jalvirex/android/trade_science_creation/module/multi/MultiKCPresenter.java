/*
 * Presenter for the multi screen; all of its behaviour comes from TBPresenter.
 */
package com.jalvirex.android.trade_science_creation.module.multi;

import com.jalvirex.android.trade_base.base.TBPresenter;

public class MultiKCPresenter extends TBPresenter<MultiConstract.IView> implements MultiConstract.IPresenter {

}
