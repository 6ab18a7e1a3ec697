/*
 * Gives a processor the entrust view and presenter it works with, plus an isAttach flag.
 */
package com.jalvirex.android.trade_entrust.base.provider;

import com.jalvirex.android.trade_entrust.base.ITradeEntrustPresenter;
import com.jalvirex.android.trade_entrust.base.ITradeEntrustView;

public interface IEntrustProvider {

    ITradeEntrustView getEntrustView();

    ITradeEntrustPresenter getEntrustPresenter();

    boolean isAttach();
}
