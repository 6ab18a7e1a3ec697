package com.jalvirex.android.trade_science_creation.module.closemarket;

import com.jalvirex.android.trade_base.base.TBPresenter;

/**
 * 科创普通交易Presenter
 */
public class CloseMarketPresenter extends TBPresenter<CloseMarketConstract.IView> implements CloseMarketConstract.IPresenter {
}
